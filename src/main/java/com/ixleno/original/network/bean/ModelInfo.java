/*
 * A model entry with public id, name, code, description and icon fields, plus a private selection
 * flag that callers change only through setSelect.
 */
package com.ixleno.original.network.bean;

public class ModelInfo {
    public String id;
    public String name;
    public String code;
    public String desc;
    public String icon;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
