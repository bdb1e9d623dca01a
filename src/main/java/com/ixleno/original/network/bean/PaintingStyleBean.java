/*
 * Holds one painting style record and moves it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the same fourteen fields in the same fixed order, so
 * the two must change together. getIcon and getStyleName fall back across several fields and
 * return an empty string when no field qualifies. Every other getter and setter reads or writes
 * its field unchanged.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixleno.original.utils.StringUtil;

public class PaintingStyleBean implements Parcelable{
    private String template;
    private String styles;

    private int id;

    private String styleName;

    private String platform;
    private String promptWords;
    private String styleWord;
    private String icon;
    private String title;
    private String prompt;
    private String url;
    private String styleId;
    private String resolution;
    private String styleType;



    public PaintingStyleBean() {

    }

    /**
     * Sets only id and styleName; every String field, styleName aside, stays null until a setter
     * runs.
     */
    public PaintingStyleBean(int id, String styleName) {
        this.id = id;
        this.styleName = styleName;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, with id as the only int,
     * third in line. A read out of step would give every later field the value meant for its
     * neighbour.
     */
    protected PaintingStyleBean(Parcel in) {
        template = in.readString();
        styles = in.readString();
        id = in.readInt();
        styleName = in.readString();
        platform = in.readString();
        promptWords = in.readString();
        styleWord = in.readString();
        icon = in.readString();
        title = in.readString();
        prompt = in.readString();
        url = in.readString();
        styleId = in.readString();
        resolution = in.readString();
        styleType = in.readString();
    }


    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates the array, so each
     * slot starts null.
     */
    public static final Creator<PaintingStyleBean> CREATOR = new Creator<PaintingStyleBean>() {
        @Override
        public PaintingStyleBean createFromParcel(Parcel in) {
            return new PaintingStyleBean(in);
        }

        @Override
        public PaintingStyleBean[] newArray(int size) {
            return new PaintingStyleBean[size];
        }
    };

    /**
     * Returns the first of icon, url and template that StringUtil.isNotEmpty accepts, in that
     * priority, and an empty string if it accepts none, so the result is never null. Example: if
     * icon is rejected and both url and template are accepted, url is returned.
     */
    public String getIcon() {
        if (StringUtil.isNotEmpty(icon)) {
            return icon;
        } else if (StringUtil.isNotEmpty(url)) {
            return url;
        } else if (StringUtil.isNotEmpty(template)) {
            return template;
        }
        return "";
    }

    public int getId() {
        return id;
    }
    public String getPlatform() {
        return platform;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getPromptWords() {
        return promptWords;
    }

    public String getResolution() {
        return resolution;
    }

    public String getStyleId() {
        return styleId;
    }

    /**
     * Prefers styleName, then title, using the same StringUtil.isNotEmpty test, and returns an
     * empty string if both are rejected; title is used only when styleName fails the test.
     */
    public String getStyleName() {
        if (StringUtil.isNotEmpty(styleName)) {
            return styleName;
        } else if (StringUtil.isNotEmpty(title)) {
            return title;
        }
        return "";
    }

    public String getStyleType() {
        return styleType;
    }

    public String getStyleWord() {
        return styleWord;
    }

    public String getStyles() {
        return styles;
    }

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the raw value; getIcon may still return url or template if this value fails its
     * check.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPromptWords(String promptWords) {
        this.promptWords = promptWords;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setStyleWord(String styleWord) {
        this.styleWord = styleWord;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields rather than the fallback results of getIcon or getStyleName, so a
     * round trip keeps icon and styleName exactly as stored, null included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(template);
        dest.writeString(styles);
        dest.writeInt(id);
        dest.writeString(styleName);
        dest.writeString(platform);
        dest.writeString(promptWords);
        dest.writeString(styleWord);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(prompt);
        dest.writeString(url);
        dest.writeString(styleId);
        dest.writeString(resolution);
        dest.writeString(styleType);
    }
}
