/*
 * Describes one example video entry as ten strings: id, type, video and cover URLs, resource name,
 * sort number, category and style ids, example text and display name. It implements Parcelable so
 * the entry can travel in intents or bundles. The constructor and writeToParcel handle the ten
 * strings in declaration order.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoExampleBean implements Parcelable {
    private String id;
    private String type;
    private String video_url;
    private String cover_url;
    private String resource_name;
    private String sort_no;
    private String cat_id;
    private String style_id;
    private String example_text;
    private String name;

    public String getCat_id() {
        return cat_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getExample_text() {
        return example_text;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getSort_no() {
        return sort_no;
    }

    public String getStyle_id() {
        return style_id;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setExample_text(String example_text) {
        this.example_text = example_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Reads the ten strings in the same order writeToParcel writes them; a mismatch would shift
     * every later value into the wrong field. Null strings round-trip as null.
     */
    protected VideoExampleBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        video_url = in.readString();
        cover_url = in.readString();
        resource_name = in.readString();
        sort_no = in.readString();
        cat_id = in.readString();
        style_id = in.readString();
        example_text = in.readString();
        name = in.readString();
    }

    /**
     * The order of writes here defines the layout the constructor relies on, so a new field must
     * be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(video_url);
        dest.writeString(cover_url);
        dest.writeString(resource_name);
        dest.writeString(sort_no);
        dest.writeString(cat_id);
        dest.writeString(style_id);
        dest.writeString(example_text);
        dest.writeString(name);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the protected constructor; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<VideoExampleBean> CREATOR = new Creator<VideoExampleBean>() {
        @Override
        public VideoExampleBean createFromParcel(Parcel in) {
            return new VideoExampleBean(in);
        }

        @Override
        public VideoExampleBean[] newArray(int size) {
            return new VideoExampleBean[size];
        }
    };
}
