/*
 * Holds two lists of effect types, one for adjustments and one for special effects. Each entry
 * carries a code, a description and three video strings, plus selected and required flags for
 * local state. The two flags start false and change only through their setters, independently of
 * the other fields.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class VideoVfxTypeBeans {
    private List<VideoVfxTypeBean> RegulateList;
    private List<VideoVfxTypeBean> SpecialEffect;

    public List<VideoVfxTypeBean> getRegulateList() {
        return RegulateList;
    }

    public List<VideoVfxTypeBean> getSpecialEffect() {
        return SpecialEffect;
    }

    public void setRegulateList(List<VideoVfxTypeBean> regulateList) {
        RegulateList = regulateList;
    }

    public void setSpecialEffect(List<VideoVfxTypeBean> specialEffect) {
        SpecialEffect = specialEffect;
    }


    /**
     * Each entry's code is kept as text, and getCodeInt offers a numeric view of it.
     */
    public static class VideoVfxTypeBean {
        private String code;
        private String desc;
        private String new_video;
        private String old_video;
        private String video;

        //是否选择
        private boolean selected = false;
        //是否必须
        private boolean required = false;

        public String getCode() {
            return code;
        }

        /**
         * Parses the code as a decimal int, so "-3" gives -3. Null, non-numeric or out-of-range
         * text such as "12a" or "99999999999" throws inside the try and falls back to 0, which
         * means 0 cannot tell a real zero from a bad code.
         */
        public int getCodeInt() {
            int codeInt = 0;
            try {
                codeInt = Integer.parseInt(code);
            } catch (Exception e) {
                // 非数字时返回 0
            }
            return codeInt;
        }

        public String getDesc() {
            return desc;
        }

        public String getNew_video() {
            return new_video;
        }

        public String getOld_video() {
            return old_video;
        }

        public String getVideo() {
            return video;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNew_video(String new_video) {
            this.new_video = new_video;
        }

        public void setOld_video(String old_video) {
            this.old_video = old_video;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
