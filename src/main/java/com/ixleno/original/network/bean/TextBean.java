/*
 * Generic item model carrying text pieces, ids, image references, colours, font and layout
 * settings, a selection flag, one nested TextBean and a list of role entries. Its many overloaded
 * constructors each fill a different subset of fields and leave the rest at their declared
 * defaults. It implements Parcelable: writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order. ToolsBean and ToolsTypeBean call both and
 * then continue the stream with their own values after this block.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TextBean implements Parcelable {

    public String text;//显示文字
    public String firstContent;
    public String secondContent;//语言
    public String content;//显示文字
    public String contentKey;//发送到服务器的文字
    public String title;
    public int type;//类型
    public int id;
    public int imgId;
    public int imgId2;
    public String imgIdKey;
    public String imgUrl;
    public String colorStr;
    public int ttfId;
    public float radio;
    public float time;
    /**
     * Fields with declared defaults (alpha 1, frameRate 25, fontColorStr "#333333", fontSize 16,
     * fontInterval and lineInterval -1) keep them under every constructor except the Parcel one,
     * which overwrites each parcelled field with the value that was written.
     */
    public float alpha = 1f;
    public int frameRate = 25;
    public String styleId;//样式id
    public String fontPath;//样式path
    public String fontColorStr = "#333333";//样式字体颜色
    public String resolution;
    public String promptId;
    public int fontSize = 16;
    public int fontInterval = -1;
    public int lineInterval = -1;
    public int top;
    public int left;
    public int right;
    public boolean selected = false;
    public TextBean mTextBean;
    /**
     * reqStr is neither written to nor read from the parcel, so a copy rebuilt from a Parcel has
     * it null.
     */
    public String reqStr;
    public List<TextBean> roleList;

    public TextBean() {}

    public TextBean(int id, String imgUrl, String content, String firstContent, List<TextBean> roleList) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.content = content;
        this.firstContent = firstContent;
        this.roleList = roleList;
    }

    public TextBean(String title, String text, int id, int imgId) {
        this.text = text;
        this.title = title;
        this.id = id;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, String firstContent, String text) {
        this.text = text;
        this.firstContent = firstContent;
        this.title = title;
        this.id = id;
    }

    public TextBean(int id, String title, String text) {
        this.text = text;
        this.title = title;
        this.id = id;
    }

    /**
     * Only this constructor and the five-argument one that takes a TextBean set selected at
     * creation; all others leave it false.
     */
    public TextBean(String title, int id, boolean selected) {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }

    public TextBean(String imgUrl, int id, String title, int ttfId, String fontPath) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.title = title;
        this.ttfId = ttfId;
        this.fontPath = fontPath;
    }

    public TextBean(int id, String title, int imgId, TextBean mTextBean) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.mTextBean = mTextBean;
    }

    public TextBean(int id, String title, int imgId, boolean selected, TextBean mTextBean) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.selected = selected;
        this.mTextBean = mTextBean;
    }

    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    /**
     * The id arrives as text and goes through Integer.parseInt, so "7" becomes 7, while null or
     * non-numeric text throws NumberFormatException. The third argument is stored in text, not in
     * content.
     */
    public TextBean(String id, String title, String content) {
        this.id = Integer.parseInt(id);
        this.title = title;
        this.text = content;
    }

    public TextBean(int id, String title, int imgId, int imgId2) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.imgId2 = imgId2;
    }

    public TextBean(int id, String title, String text, int imgId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId, float radio, String resolution) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.radio = radio;
        this.resolution = resolution;
    }

    public TextBean(String title) {
        this.title = title;
    }

    public TextBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public TextBean(int id, int imgId) {
        this.id = id;
        this.imgId = imgId;
    }

    public TextBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * line on one side without the other shifts every later value. Subclass Parcel constructors
     * call this first and then read their own values from where it stops.
     */
    protected TextBean(Parcel in) {
        text = in.readString();
        firstContent = in.readString();
        secondContent = in.readString();
        content = in.readString();
        contentKey = in.readString();
        title = in.readString();
        type = in.readInt();
        id = in.readInt();
        imgId = in.readInt();
        imgId2 = in.readInt();
        ttfId = in.readInt();
        radio = in.readFloat();
        time = in.readFloat();
        alpha = in.readFloat();
        frameRate = in.readInt();
        resolution = in.readString();
        imgIdKey = in.readString();
        imgUrl = in.readString();
        colorStr = in.readString();
        styleId = in.readString();
        fontPath = in.readString();
        fontColorStr = in.readString();
        promptId = in.readString();
        fontSize = in.readInt();
        fontInterval = in.readInt();
        lineInterval = in.readInt();
        top = in.readInt();
        left = in.readInt();
        right = in.readInt();
        // selected travels as one byte, and any non-zero byte reads back as true.
        selected = in.readByte() != 0;
        // writeParcelable stored the concrete class name, so a nested ToolsBean or ToolsTypeBean
        // is rebuilt as that subclass; a null mTextBean reads back as null.
        mTextBean = in.readParcelable(TextBean.class.getClassLoader());
        // A null roleList was written as a count of -1 and reads back as null; elements are
        // rebuilt through TextBean.CREATOR.
        roleList = in.createTypedArrayList(TextBean.CREATOR);
    }

    /**
     * Used by Parcel and by createTypedArrayList. ToolsBean and ToolsTypeBean each declare their
     * own static CREATOR, which hides this one under the subclass name.
     */
    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResolutionToPoint() {
        return resolution;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Flips the flag, so two calls restore the original state.
     */
    public void toggleSelected() {
        this.selected = !selected;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 32 entries, ending with the nested bean and the role list. Any field added to the
     * class needs a matching write here and a read at the same position in the Parcel constructor,
     * or subclass data written after this block will be read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(firstContent);
        dest.writeString(secondContent);
        dest.writeString(content);
        dest.writeString(contentKey);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeInt(imgId);
        dest.writeInt(imgId2);
        dest.writeInt(ttfId);
        dest.writeFloat(radio);
        dest.writeFloat(time);
        dest.writeFloat(alpha);
        dest.writeInt(frameRate);
        dest.writeString(resolution);
        dest.writeString(imgIdKey);
        dest.writeString(imgUrl);
        dest.writeString(colorStr);
        dest.writeString(styleId);
        dest.writeString(fontPath);
        dest.writeString(fontColorStr);
        dest.writeString(promptId);
        dest.writeInt(fontSize);
        dest.writeInt(fontInterval);
        dest.writeInt(lineInterval);
        dest.writeInt(top);
        dest.writeInt(left);
        dest.writeInt(right);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(mTextBean, flags);
        dest.writeTypedList(roleList);
    }
}
