/*
 * Top of the tree: it has the same scalar String fields as its items plus a list of
 * PortraitAndIDCardsItem. Unlike the two lower levels it does not implement Serializable, so it
 * cannot pass through Java serialization itself, though the items in its list can.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class PortraitAndIDCardsResult {
    private String cove_url;
    private String id;
    private String is_cat;
    /**
     * getList returns this same object rather than a copy; it stays null until setList runs.
     */
    private List<PortraitAndIDCardsItem> list;
    private String name;
    private String order_num;
    private String pid;
    private String template_id;

    /**
     * Leaves all fields null.
     */
    public PortraitAndIDCardsResult() {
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

    public List<PortraitAndIDCardsItem> getList() {
        return list;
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

    public void setList(List<PortraitAndIDCardsItem> list) {
        this.list = list;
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
