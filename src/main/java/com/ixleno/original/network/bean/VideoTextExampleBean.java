/*
 * Describes one text example as six strings (id, type, title, example text, sort number and style
 * id) and makes it Parcelable so it can be passed between Android components. The constructor and
 * writeToParcel handle the six strings in declaration order.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTextExampleBean implements Parcelable {
    private String id;
    private String type;
    private String title;
    private String example_text;
    private String sort_no;
    private String style_id;

    public String getExample_text() {
        return example_text;
    }

    public String getId() {
        return id;
    }

    public String getSort_no() {
        return sort_no;
    }

    public String getStyle_id() {
        return style_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setExample_text(String example_text) {
        this.example_text = example_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Because all six fields are strings,
     * swapping two lines would raise no error and would silently put, for example, the title into
     * the type field.
     */
    protected VideoTextExampleBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        example_text = in.readString();
        sort_no = in.readString();
        style_id = in.readString();
    }

    /**
     * A new field needs a write here and a read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(example_text);
        dest.writeString(sort_no);
        dest.writeString(style_id);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static hook Parcel uses to rebuild the bean through the protected
     * constructor; newArray allocates an empty array of the given size.
     */
    public static final Creator<VideoTextExampleBean> CREATOR = new Creator<VideoTextExampleBean>() {
        @Override
        public VideoTextExampleBean createFromParcel(Parcel in) {
            return new VideoTextExampleBean(in);
        }

        @Override
        public VideoTextExampleBean[] newArray(int size) {
            return new VideoTextExampleBean[size];
        }
    };
}
