/*
 * Plain data bean for one style or background entry; MarketStyleAndBgsResult.DataBean holds lists
 * of it for bgs, styles and thirdProStyles. Every field except localPath is private behind a
 * getter and setter, and all are strings, including sort_no, type_id and valid, so numeric
 * ordering or flag checks need to parse them first.
 */
package com.ixleno.original.network.bean;

public class MarketStyleAndBgsBean {

    private String id;
    private String styles;
    private String style_name;
    private String template;
    private String prompt_words;
    private String bg_url;
    private String styleType;
    /**
     * Public with no accessors and never set in this class; as a plain field, Gson also fills it
     * if a response carries a localPath key.
     */
    public String localPath;

    /**
     * Held as text, so sorting on it directly compares strings: "10" orders before "9".
     */
    private String sort_no;
    private String type_id;
    private String platform;
    private String valid;



    public String getBg_url() {
        return bg_url;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPrompt_words() {
        return prompt_words;
    }

    public String getSort_no() {
        return sort_no;
    }

    public String getStyleType() {
        return styleType;
    }

    public String getStyle_name() {
        return style_name;
    }

    public String getStyles() {
        return styles;
    }

    public String getTemplate() {
        return template;
    }

    public String getType_id() {
        return type_id;
    }

    public String getValid() {
        return valid;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrompt_words(String prompt_words) {
        this.prompt_words = prompt_words;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
