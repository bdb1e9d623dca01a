package com.ixleno.original.network.bean;

import java.util.List;

/**
 * One voice anchor with its sample clips: the anchor part describes the voice, and the sample list
 * holds named clips with a style, a degree and a URL. Either may be null when the reply leaves it
 * out.
 */
public class AnchorDetail {
    private AnchorBean anchor;
    private List<SampleBean> sample;

    public AnchorBean getAnchor() {
        return anchor;
    }

    public List<SampleBean> getSample() {
        return sample;
    }

    /**
     * Every field is a string, price and gender included, so callers compare or parse the text
     * themselves. There are only getters, so the values cannot be changed after the object is
     * built.
     */
    public static class AnchorBean {
        private String id;
        private String name;
        private String type;
        private String lg;
        private String icon;
        private String url;
        private String character;
        private String gender;
        private String vaild;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLg() {
            return lg;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getCharacter() {
            return character;
        }

        public String getGender() {
            return gender;
        }

        public String getVaild() {
            return vaild;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * One sample clip with name, style, degree and url, all strings that are read here but never
     * changed.
     */
    public static class SampleBean {
        private String name;
        private String style;
        private String degree;
        private String url;

        public String getName() {
            return name;
        }

        public String getStyle() {
            return style;
        }

        public String getDegree() {
            return degree;
        }

        public String getUrl() {
            return url;
        }
    }
}
