/*
 * Extends TextBean with a name, a sub-name, a description, an order number, a list count, a system
 * string, a hot flag, a list of nested ToolsBean questions, an anchor id and type, and a speed.
 * Its parcel layout is the full TextBean block, then its own fields, then a second copy of fifteen
 * base fields, then anchorId, speed and anchorType. The Parcel constructor, readFromParcel and
 * writeToParcel all follow this order. ResponseData wraps a status, a description and a map from
 * string keys to lists of these beans.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;

import java.util.HashMap;
import java.util.List;

public class ToolsBean extends TextBean {

    private String name;
    private int orderNum;
    private String desc;//描述
    private String anchorId;
    private String anchorType;
    private String listCount;
    private String subName;
    private String system;
    private boolean hotType;
    private List<ToolsBean> questionList;
    private int speed;

    public ToolsBean() {}

    /**
     * super(in) consumes the whole TextBean block first, and the reads after it must mirror
     * writeToParcel line for line. The second run of base fields overwrites the values super(in)
     * just set with the same written values, so it matters only for the read position.
     */
    protected ToolsBean(Parcel in) {
        super(in);
        name = in.readString();
        subName = in.readString();
        desc = in.readString();
        hotType = in.readByte() != 0;
        orderNum = in.readInt();
        listCount = in.readString();
        system = in.readString();
        // Elements are rebuilt with this class's CREATOR, so each nested question reads the full
        // ToolsBean layout, matching writeTypedList, which calls each element's own writeToParcel.
        questionList = in.createTypedArrayList(ToolsBean.CREATOR);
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
        anchorId = in.readString();
        speed = in.readInt();
        anchorType = in.readString();
    }

    /**
     * Hides TextBean.CREATOR; code that needs ToolsBean instances from a parcel must name
     * ToolsBean.CREATOR.
     */
    public static final Creator<ToolsBean> CREATOR = new Creator<ToolsBean>() {
        @Override
        public ToolsBean createFromParcel(Parcel source) {
            return new ToolsBean(source);
        }

        @Override
        public ToolsBean[] newArray(int size) {
            return new ToolsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorType() {
        return anchorType;
    }

    /**
     * Accessor pair for the public content field inherited from TextBean.
     */
    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getListCount() {
        return listCount;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public List<ToolsBean> getQuestionList() {
        return questionList;
    }

    public int getSpeed() {
        return speed;
    }

    public String getSubName() {
        return subName;
    }

    public String getSystem() {
        return system;
    }

    public boolean isHotType() {
        return hotType;
    }

    /**
     * Refills this existing instance from a parcel positioned at the start of a ToolsBean block.
     * The first line parses the TextBean block into a separate object that is then dropped, which
     * only moves the read position past it. Base fields outside the second copy, such as radio,
     * alpha or fontSize, keep this instance's current values.
     */
    public void readFromParcel(final Parcel source) {
        TextBean.CREATOR.createFromParcel(source);
        this.name = source.readString();
        this.subName = source.readString();
        this.desc = source.readString();
        this.hotType = source.readByte() != 0;
        this.orderNum = source.readInt();
        this.listCount = source.readString();
        this.system = source.readString();
        this.questionList = source.createTypedArrayList(ToolsBean.CREATOR);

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

        this.anchorId = source.readString();
        this.speed = source.readInt();
        this.anchorType = source.readString();
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHotType(boolean hotType) {
        this.hotType = hotType;
    }

    public void setListCount(String listCount) {
        this.listCount = listCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setQuestionList(List<ToolsBean> questionList) {
        this.questionList = questionList;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * super writes the TextBean block first, and this class appends its values after it. Changing
     * either side means updating the Parcel constructor and readFromParcel to the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(subName);
        dest.writeString(desc);
        // hotType and selected are each written as one byte, 1 or 0, and read back as true for any
        // non-zero byte.
        dest.writeByte(hotType ? (byte) 1 : (byte) 0);
        dest.writeInt(orderNum);
        dest.writeString(listCount);
        dest.writeString(system);
        dest.writeTypedList(questionList);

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

        dest.writeString(anchorId);
        dest.writeInt(speed);
        dest.writeString(anchorType);
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing ToolsBean.
     * data maps each string key to its list of beans and stays null until it is set.
     */
    public class ResponseData {
        private String descinfo;
        private String status;
        private HashMap<String, List<ToolsBean>> data;

        public HashMap<String, List<ToolsBean>> getData() {
            return data;
        }

        public String getDescinfo() {
            return descinfo;
        }

        public String getStatus() {
            return status;
        }

        public void setData(HashMap<String, List<ToolsBean>> data) {
            this.data = data;
        }

        public void setDescinfo(String descinfo) {
            this.descinfo = descinfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
