/*
 * Middle level of a three-level tree: a result holds a list of these items, and each item holds a
 * list of child entries with the same scalar fields. Every value, including id and order_num, is a
 * String, so comparing order_num as text puts "10" before "9".
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.List;

public class PortraitAndIDCardsItem implements Serializable {
    private String cove_url;
    private String id;
    private String is_cat;
    /**
     * Null until setList is called; getList returns this same list object, so a caller's changes
     * to it show up in the item.
     */
    private List<PortraitAndIDCardsItemChild> list;
    private String name;
    private String order_num;
    private String pid;
    private String template_id;

    public PortraitAndIDCardsItem() {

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

    public List<PortraitAndIDCardsItemChild> getList() {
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

    public void setList(List<PortraitAndIDCardsItemChild> list) {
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
