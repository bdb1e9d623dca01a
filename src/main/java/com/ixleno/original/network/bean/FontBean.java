/*
 * Parcelable font description holding names, codes, download and preview addresses, size, line
 * height, color and position. Its only constructor reads a Parcel, so instances come from CREATOR,
 * for example when read back from an Intent or Bundle, or from code that can reach the protected
 * constructor. The Parcel order starts fontName, code, previewUrl, name, which differs from the
 * declaration order. A new field must be added by following writeToParcel, not the field list.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FontBean implements Parcelable {
    private String name;
    private String fontName;
    private String code;
    private String previewUrl;
    private String fontUrl;
    private String type;
    private int fontSize;
    private String fontCode;
    private int lineHeight;
    private String fontColor;
    private String fontPosition;

    /**
     * Reads in writeToParcel's order: seven strings up to fontPosition, then fontSize and
     * lineHeight as ints, then fontColor and fontCode. Reading in declaration order instead would
     * put the written fontName into name and shift the rest.
     */
    protected FontBean(Parcel in) {
        fontName = in.readString();
        code = in.readString();
        previewUrl = in.readString();
        name = in.readString();
        fontUrl = in.readString();
        type = in.readString();
        fontPosition = in.readString();
        fontSize = in.readInt();
        lineHeight = in.readInt();
        fontColor = in.readString();
        fontCode = in.readString();
    }

    /**
     * Rebuilds FontBean objects from a Parcel and allocates arrays for them; the array slots start
     * as null.
     */
    public static final Creator<FontBean> CREATOR = new Creator<FontBean>() {
        @Override
        public FontBean createFromParcel(Parcel in) {
            return new FontBean(in);
        }

        @Override
        public FontBean[] newArray(int size) {
            return new FontBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getFontCode() 	{
        return fontCode;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontPosition() {
        return fontPosition;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFontCode(String fontCode) {
        this.fontCode = fontCode;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontPosition(String fontPosition) {
        this.fontPosition = fontPosition;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, field for field and type for type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontName);
        dest.writeString(code);
        dest.writeString(previewUrl);
        dest.writeString(name);
        dest.writeString(fontUrl);
        dest.writeString(type);
        dest.writeString(fontPosition);
        dest.writeInt(fontSize);
        dest.writeInt(lineHeight);
        dest.writeString(fontColor);
        dest.writeString(fontCode);
    }
}
