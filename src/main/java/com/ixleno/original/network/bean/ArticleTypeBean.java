/*
 * Holds one article category (name, numeric id, content text, two icon strings and a string list)
 * and passes it between Android components as a Parcelable. writeToParcel, the Parcel constructor
 * reached through CREATOR, and readFromParcel must all use the same field order.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleTypeBean implements Parcelable {
    private String name;
    private int id;
    private String content;
    private String unSelectIcon;
    private String selectIcon;
    private List<String> list;

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, id, content,
     * unSelectIcon, selectIcon, list. A mismatch would shift every later value into the wrong
     * field.
     */
    protected ArticleTypeBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
        content = in.readString();
        unSelectIcon = in.readString();
        selectIcon = in.readString();
        list = in.createStringArrayList();
    }

    public ArticleTypeBean() {
    }

    /**
     * Android uses this static final field to rebuild single instances and arrays after
     * unparcelling.
     */
    public static final Creator<ArticleTypeBean> CREATOR = new Creator<ArticleTypeBean>() {
        @Override
        public ArticleTypeBean createFromParcel(Parcel in) {
            return new ArticleTypeBean(in);
        }

        @Override
        public ArticleTypeBean[] newArray(int size) {
            return new ArticleTypeBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setUnSelectIcon(String unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(unSelectIcon);
        dest.writeString(selectIcon);
        // writeStringList stores a length before the items, so a null list comes back as null from
        // createStringArrayList rather than as an empty list.
        dest.writeStringList(list);
    }

    /**
     * Uses the same read sequence as the Parcel constructor but overwrites this object in place,
     * so keep the two in step when adding a field.
     */
    public void readFromParcel(Parcel dest) {
        name = dest.readString();
        id = dest.readInt();
        content = dest.readString();
        unSelectIcon = dest.readString();
        selectIcon = dest.readString();
        list = dest.createStringArrayList();
    }

}
