/*
 * Wraps a list of drawing style entries together with descinfo and status strings; only the list
 * has accessors. Each DataInfo is Parcelable, so it can be passed between Android components. Its
 * constructor reads the fields in exactly the order writeToParcel writes them: id, then styles,
 * styleName, platform, template and promptWords.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DrawStylesInfo {

    private ArrayList<DataInfo> data;

    private String descinfo;
    private String status;

    /**
     * Returns the stored list itself, not a copy, and null until it has been filled.
     */
    public ArrayList<DataInfo> getData() {
        return data;
    }

    public void setData(ArrayList<DataInfo> data) {
        this.data = data;
    }

    public static class DataInfo implements Parcelable {
        private int id;
        private String styles;
        private String styleName;

        private String platform;
        private String template;
        private String promptWords;

        /**
         * Must read the same types in the same order that writeToParcel writes them. A new field
         * has to be added at the same position in both methods, or every later field is read into
         * the wrong slot.
         */
        protected DataInfo(Parcel in) {
            id = in.readInt();
            styles = in.readString();
            styleName = in.readString();
            platform = in.readString();
            template = in.readString();
            promptWords = in.readString();
        }

        /**
         * Parcel and Bundle use this to rebuild DataInfo objects and arrays of them. newArray only
         * allocates, so its slots start as null.
         */
        public static final Creator<DataInfo> CREATOR = new Creator<DataInfo>() {
            @Override
            public DataInfo createFromParcel(Parcel in) {
                return new DataInfo(in);
            }

            @Override
            public DataInfo[] newArray(int size) {
                return new DataInfo[size];
            }
        };

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getStyles() {
            return styles;
        }

        public void setStyles(String styles) {
            this.styles = styles;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPromptWords() {
            return promptWords;
        }

        public void setPromptWords(String promptWords) {
            this.promptWords = promptWords;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(styles);
            dest.writeString(styleName);
            dest.writeString(platform);
            dest.writeString(template);
            dest.writeString(promptWords);
        }
    }
}
