/*
 * Style item with a title, an optional custom label, an image address, a prompt and two ids. isAdd
 * sets an entry apart from the normal ones, and selected holds a selection flag. Both constructors
 * start the item unselected and leave url, prompt, ids and the custom label null.
 */
package com.ixleno.original.network.bean;

public class HbStyleBean {
    public HbStyleBean() {
        selected = false;
        isAdd = false;
    }

    public HbStyleBean(String title, boolean isAdd) {
        this.title = title;
        this.isAdd = isAdd;
        selected = false;
    }
    private String title;
    private String url;
    private boolean isAdd;
    private boolean selected;
    private String prompt;
    private String id;
    private String styleId;
    private String customTv;
    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns customTv when it is non-null and non-empty. Otherwise it returns title, which is
     * null for an item made with the no-argument constructor until setTitle is called.
     */
    public String getTitleOrCustomTv() {
        if(customTv==null||customTv.isEmpty()){
            return title;
        }
        return customTv;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setCustomTv(String customTv) {
        this.customTv = customTv;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getCustomTv() {
        return customTv;
    }
}
