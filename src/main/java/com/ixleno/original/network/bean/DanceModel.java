/*
 * A model entry with two texts and a label image, plus a select flag; select is the only field
 * that can change after creation, through setSelect.
 */
package com.ixleno.original.network.bean;

/** A model offered in the select-model dialog. */
public class DanceModel {
    private String text;
    private String text1;
    private String labeimage;
    private boolean select;

    public String getText() {
        return text;
    }

    public String getText1() {
        return text1;
    }

    public String getLabeimage() {
        return labeimage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
