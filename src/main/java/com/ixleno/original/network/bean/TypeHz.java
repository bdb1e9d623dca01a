package com.ixleno.original.network.bean;

import java.util.ArrayList;
import java.util.List;

/** One top tab of the outfit-change styles, with its sub types. */
public class TypeHz {
    private String name;
    private boolean checked;
    private List<HbType> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<HbType> getList() {
        return list;
    }
}
