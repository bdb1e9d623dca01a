/*
 * Represents an AI platform entry in a selection list: a name, a code, popularity and order as
 * strings, an icon URL, tags and a selected flag. The same class also acts as a response wrapper
 * through data, and as a mode entry through mode, type and name, so one instance may fill only
 * some of its fields. toString covers only the seven fields that the full constructor sets.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AiPlatformBean implements Serializable {
    private String plateName;
    private String plateCode;
    /**
     * hotNum and orderNum are stored as strings, so sorting or comparing them as numbers means
     * parsing them first.
     */
    private String hotNum;
    private String orderNum;
    private String iconUrl;
    private List<String> tags;
    private boolean isSelected;
    private ArrayList<AiPlatformBean> data;
    /** The platform's switchable modes (deep thinking, online search), each with its type. */
    private ArrayList<AiPlatformBean> mode;
    private String type;
    private String name;

    /**
     * Leaves every reference null and isSelected false, for beans filled in through setters.
     */
    public AiPlatformBean() {
    }

    public ArrayList<AiPlatformBean> getData() {
        return data;
    }

    public ArrayList<AiPlatformBean> getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getHotNum() {
        return hotNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public String getPlateName() {
        return plateName;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setData(ArrayList<AiPlatformBean> data) {
        this.data = data;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    /**
     * The parameter is named selected, so this assignment to isSelected needs no this prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Sets the seven display fields; data, mode, type and name stay null.
     */
    public AiPlatformBean(String plateName, String plateCode, String hotNum, String orderNum, String iconUrl, List<String> tags, boolean isSelected) {
        this.plateName = plateName;
        this.plateCode = plateCode;
        this.hotNum = hotNum;
        this.orderNum = orderNum;
        this.iconUrl = iconUrl;
        this.tags = tags;
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        // Leaves out data, mode, type and name, so two beans can print the same text and still
        // differ in those fields.
        return "AiPlatformBean{" +
                "plateName='" + plateName + '\'' +
                ", plateCode='" + plateCode + '\'' +
                ", hotNum='" + hotNum + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", tags=" + tags +
                ", isSelected=" + isSelected +
                '}';
    }
}
