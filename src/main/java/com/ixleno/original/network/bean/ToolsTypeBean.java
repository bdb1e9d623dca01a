/*
 * Extends TextBean with a name, an order number and two picture strings. It parcels them after the
 * full TextBean block, followed by a second copy of fifteen base fields. The Parcel constructor,
 * readFromParcel and writeToParcel share that order. getIdStr turns the inherited int id into
 * text.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;

public class ToolsTypeBean extends TextBean {
    private String name;
    private String orderNumber;
    private String pic_left;
    private String pic_right;

    public ToolsTypeBean() {

    }

    /**
     * super(in) reads the base block. The later base-field reads replay the repeated copy and set
     * the same values again, keeping the read position in step with writeToParcel.
     */
    protected ToolsTypeBean(Parcel in) {
        super(in);
        name = in.readString();
        orderNumber = in.readString();
        pic_left = in.readString();
        pic_right = in.readString();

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
        imgIdKey = in.readString();
        imgUrl = in.readString();
        styleId = in.readString();
        selected = in.readByte() != 0;
        mTextBean = in.readParcelable(TextBean.class.getClassLoader());
    }

    /**
     * Uses string concatenation, so id 42 gives "42" and the default 0 gives "0".
     */
    public String getIdStr(){
        return ""+id;
    }

    public static final Creator<ToolsTypeBean> CREATOR = new Creator<ToolsTypeBean>() {
        @Override
        public ToolsTypeBean createFromParcel(Parcel source) {
            return new ToolsTypeBean(source);
        }

        @Override
        public ToolsTypeBean[] newArray(int size) {
            return new ToolsTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPic_left() {
        return pic_left;
    }

    public String getPic_right() {
        return pic_right;
    }

    /**
     * new TextBean(source) reads the base block into an object that is then dropped, which only
     * advances the parcel. Fields outside the second copy, such as ttfId or fontPath, keep this
     * instance's current values.
     */
    public void readFromParcel(final Parcel source) {
        new TextBean(source);
        this.name = source.readString();
        this.orderNumber = source.readString();
        this.pic_left = source.readString();
        this.pic_right = source.readString();

        this.text = source.readString();
        this.firstContent = source.readString();
        this.secondContent = source.readString();
        this.content = source.readString();
        this.contentKey = source.readString();
        this.title = source.readString();
        this.type = source.readInt();
        this.id = source.readInt();
        this.imgId = source.readInt();
        this.imgId2 = source.readInt();
        this.imgIdKey = source.readString();
        this.imgUrl = source.readString();
        this.styleId = source.readString();
        this.selected = source.readByte() != 0;
        this.mTextBean = source.readParcelable(TextBean.class.getClassLoader());
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPic_left(String pic_left) {
        this.pic_left = pic_left;
    }

    public void setPic_right(String pic_right) {
        this.pic_right = pic_right;
    }

    /**
     * Must stay in step with the Parcel constructor and readFromParcel: the base block, then the
     * four own strings, then the fifteen repeated base fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(orderNumber);
        dest.writeString(pic_left);
        dest.writeString(pic_right);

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
        dest.writeString(imgIdKey);
        dest.writeString(imgUrl);
        dest.writeString(styleId);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mTextBean, flags);
    }
}
