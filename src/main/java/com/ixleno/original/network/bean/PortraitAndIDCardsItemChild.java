/*
 * Leaf of the same tree: it has the same seven String fields as its parent item but no list, so
 * the nesting ends here. It implements Serializable, which a Serializable parent item needs before
 * its list of these can be serialized.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;

public class PortraitAndIDCardsItemChild implements Serializable {
    private String cove_url;
    private String id;
    private String is_cat;
    private String name;
    private String order_num;
    private String pid;
    private String template_id;

    /**
     * Leaves every field null until the setters run.
     */
    public PortraitAndIDCardsItemChild() {
    }

    public String getCove_url() {
        return cove_url;
    }

    public String getId() {
        return id;
    }

    public String getIs_cat() {
        return is_cat;
    }

    public String getName() {
        return name;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPid() {
        return pid;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setCove_url(String cove_url) {
        this.cove_url = cove_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_cat(String is_cat) {
        this.is_cat = is_cat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
