/*
 * Describes one drawing gallery group: an id, an order number, a title and a list of ListDTO image
 * entries. Only ListDTO is Parcelable. Its writeToParcel writes eight fields in a fixed order, and
 * both the Parcel constructor and readFromParcel read them back in exactly that order.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implements neither Parcelable nor Serializable, so a whole group cannot be written to a Parcel
 * as it is; only its ListDTO entries can.
 */
public class AiDrawInfo {
    private int id;
    private ArrayList<ListDTO> list;
    private int orderNum;
    private String title;

    public int getId() {
        return id;
    }

    public ArrayList<ListDTO> getList() {
        return list;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ListDTO implements Parcelable {

        /**
         * Builds an empty entry whose strings are null and ints are 0, to be filled through the
         * setters.
         */
        public ListDTO() {
        }

        private String imgUrl;
        private int orderNum;
        private String style;
        private int id;
        private String userName;
        private int type;
        private String prompt;
        private String resolution;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getResolution() {
            return resolution;
        }

        public String getStyle() {
            return style;
        }

        public int getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor; CONTENTS_FILE_DESCRIPTOR would
            // only be needed in that case.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.imgUrl);
            parcel.writeInt(this.orderNum);
            parcel.writeString(this.style);
            parcel.writeInt(this.id);
            parcel.writeString(this.userName);
            parcel.writeInt(this.type);
            parcel.writeString(this.prompt);
            parcel.writeString(this.resolution);
        }

        /**
         * Refills an existing instance from a Parcel positioned at the start of an entry. It
         * repeats the constructor's reads, so the two must change together.
         */
        public void readFromParcel(Parcel parcel) {
            // readString gives back null for a string that was written as null, so null fields
            // survive the round trip.
            this.imgUrl = parcel.readString();
            this.orderNum = parcel.readInt();
            this.style = parcel.readString();
            this.id = parcel.readInt();
            this.userName = parcel.readString();
            this.type = parcel.readInt();
            this.prompt = parcel.readString();
            this.resolution = parcel.readString();
        }

        /**
         * CREATOR uses this constructor; because it is protected, other code goes through CREATOR
         * or readFromParcel.
         */
        protected ListDTO(Parcel parcel) {
            this.imgUrl = parcel.readString();
            this.orderNum = parcel.readInt();
            this.style = parcel.readString();
            this.id = parcel.readInt();
            this.userName = parcel.readString();
            this.type = parcel.readInt();
            this.prompt = parcel.readString();
            this.resolution = parcel.readString();
        }

        /**
         * Parcel looks up this field to rebuild entries, for example in readTypedList, so it must
         * stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<ListDTO> CREATOR = new Parcelable.Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel source) {
                return new ListDTO(source);
            }

            @Override
            public ListDTO[] newArray(int size) {
                // Only allocates the array; its elements start as null.
                return new ListDTO[size];
            }
        };
    }
}
