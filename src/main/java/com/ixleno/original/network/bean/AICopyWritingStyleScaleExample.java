/*
 * Holds the styles, text samples and resolutions offered for AI copywriting, each a list returned
 * as stored and null when absent. A text sample names a style and a resolution through styleId and
 * resolutionId. A resolution keeps its width and height as separate strings, joins them for the
 * drawing commands, and carries a selected flag for the picker.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class AICopyWritingStyleScaleExample {
    private List<PaintingStyleBean> styles;
    private List<TextSamplesBean> textSamples;
    private List<ResolutionsBean> resolutions;

    public List<PaintingStyleBean> getStyles() {
        return styles;
    }

    public List<TextSamplesBean> getTextSamples() {
        return textSamples;
    }

    public List<ResolutionsBean> getResolutions() {
        return resolutions;
    }

    /**
     * One sample with a name, a description and the style and resolution it refers to; styleId
     * alone has no setter, so it keeps the value it was built with.
     */
    public static class TextSamplesBean {
        private String name;
        private String desc;
        private String styleId;
        private String resolutionId;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getResolutionId() {
            return resolutionId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setResolutionId(String resolutionId) {
            this.resolutionId = resolutionId;
        }
    }

    /**
     * One picture-size choice; id has no setter, and selected starts false until setSelected
     * changes it.
     */
    public static class ResolutionsBean {
        private String id;
        private String name;
        private String icon;
        private String resolution;
        private String pixelW;
        private String pixelH;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getResolution() {
            return resolution;
        }

        public String getPixelW() {
            return pixelW;
        }

        public String getPixelH() {
            return pixelH;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setPixelW(String pixelW) {
            this.pixelW = pixelW;
        }

        public void setPixelH(String pixelH) {
            this.pixelH = pixelH;
        }

        /** The picture size the drawing commands take, "width:height". */
        public String getPixel() {
            // Joins the two strings with a colon, so pixelW "1024" and pixelH "768" give
            // "1024:768"; a field that was never set appears as "null" in its place.
            return pixelW + ":" + pixelH;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
