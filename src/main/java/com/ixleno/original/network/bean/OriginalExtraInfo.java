/*
 * Describes one selectable option with a label, an image resource id, an int change type and a
 * selection flag. The three-argument constructor leaves the option unselected; the four-argument
 * one sets the flag directly.
 */
package com.ixleno.original.network.bean;

public class OriginalExtraInfo {
    /**
     * A plain int code; this class puts no range or meaning on it.
     */
    private int changeType;
    private String extraText;
    /**
     * Stored as given, with no check that it names an existing resource.
     */
    private int imageResId;
    private boolean isSelect = false;


    public OriginalExtraInfo(String extraText, int imageResId, int changeType) {
        this.extraText = extraText;
        this.imageResId = imageResId;
        this.changeType = changeType;
    }

    /**
     * Same as the three-argument form but lets the caller start the option selected.
     */
    public OriginalExtraInfo(String extraText, int imageResId, int changeType, boolean isSelect) {
        this.extraText = extraText;
        this.imageResId = imageResId;
        this.changeType = changeType;
        this.isSelect = isSelect;
    }

    //----------------------------------------------------------[getter]-----------------------------------------------------------------------------
    public int getChangeType() {
        return changeType;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSelect() {
        return isSelect;
    }
    //----------------------------------------------------------[setter]-----------------------------------------------------------------------------

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
