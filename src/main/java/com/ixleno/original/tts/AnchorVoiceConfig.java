/*
 * Wraps one AnchorDetail with an int icon and answers questions about that anchor: its language,
 * gender and type flags, plus a static mapping from a language code to a display name. Equality
 * and hashing look only at the detail, so configs that differ only in icon compare equal, and
 * clone gives the copy its own AnchorDetail.
 */
package com.ixleno.original.tts;

import com.ixleno.original.network.bean.AnchorDetail;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import com.ixleno.original.LogPrinter.AppLogger;

public class AnchorVoiceConfig implements Cloneable {
    public static final String ZH_CODE = "ZH";
    public static final String EN_CODE = "EN";
    public static final String ZH_EN_CODE = "ZH_EN";
    public static final String ZH_XG_CODE = "ZH_XG";
    public static final String JP_CODE = "JP";

    public static final String LANG_MANDARIN_NAME = "普通话";
    public static final String LANG_EN_NAME = "英语";
    public static final String LANG_ZH_EN_NAME = "中英双语";
    public static final String LANG_XG_NAME = "粤语";
    public static final String LANG_JAPANESE_NAME = "日语";

    public static final String TX_PREFIX = "tx_";
    public static final String YZS_PREFIX = "yzs_";
    public static final String XZS_PREFIX = "xzs_";
    public static final String SBC_PREFIX = "sbc_";
    public static final String BD_PREFIX = "bd_";
    public static final String SOFT_PREFIX = "soft_";
    public static final String AL_PREFIX = "als_";
    public static final String AL_CODE_PREFIX = "al_";

    private static final String DEFAULT_CODE = "1";
    private static final String DEFAULT_NAME_ENCODED = "\u6e8c\u930c\u5a73\u5137\u85d4\u582b\u6ef7\u9bfa\u94a0\u7e70\u9710\u5194";

    private int icon;
    private AnchorDetail detail;


    public AnchorVoiceConfig(AnchorDetail detail, int icon) {
        this.detail = detail;
        this.icon = icon;
    }

    /**
     * The icon field keeps its default of 0 with this constructor until setIcon is called.
     */
    public AnchorVoiceConfig(AnchorDetail detail) {
        this.detail = detail;
    }

    /**
     * The code is upper-cased before matching, so "zh_en" returns the same name as "ZH_EN"; any
     * unlisted code returns an empty string, and a null code throws NullPointerException.
     */
    public static String getLanguageName(String lg) {
        String lgUpper = lg.toUpperCase();
        if(ZH_CODE.equals(lgUpper)) {
            return LANG_MANDARIN_NAME;
        } else if(ZH_EN_CODE.equals(lgUpper)) {
            return LANG_ZH_EN_NAME;
        } else if(EN_CODE.equals(lgUpper)) {
            return LANG_EN_NAME;
        } else if(ZH_XG_CODE.equals(lgUpper)) {
            return LANG_XG_NAME;
        } else if(JP_CODE.equals(lgUpper)) {
            return LANG_JAPANESE_NAME;
        } else {
            return "";
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        AnchorVoiceConfig clone = null;
        try{
            // Detail is deep-copied (through Gson: AnchorDetail is not Cloneable) so the clone and
            // the original never share one AnchorDetail.
            clone = (AnchorVoiceConfig) super.clone();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            clone.setDetail(gson.fromJson(gson.toJson(clone.getDetail()), AnchorDetail.class));
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        AnchorVoiceConfig that = (AnchorVoiceConfig) o;
        // A null detail on this side throws NullPointerException here; icon takes no part, which
        // keeps equals consistent with hashCode below.
        return detail.equals(that.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(detail);
    }

    /**
     * The type is a comma-separated list matched element by element: "6,9" gives true, while "19"
     * or "9 " give false because no element is exactly "9". A null detail, anchor or type raises
     * an exception that is logged and turned into false.
     */
    public boolean isSpecialType() {
        try {
            String type = detail.getAnchor().getType();
            List<String> split = Arrays.asList(type.split(","));
            return split.contains("9");
        } catch (Exception e) {
            AppLogger.Logger2.logError("type is null");
        }
        return false;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Only the exact code EN matches, in any case, so a "ZH_EN" anchor returns false; a missing
     * anchor or language throws.
     */
    public boolean isEnglish() {
        return getDetail().getAnchor().getLg().toUpperCase().equals(EN_CODE);
    }

    /**
     * Unlike isSpecialType, the whole type string is compared, so "6" gives true but "6,9" gives
     * false.
     */
    public boolean getTypes() {
        return "6".equals(getDetail().getAnchor().getType());
    }

    public void setDetail(AnchorDetail detail) {
        this.detail = detail;
    }

    /**
     * True only when the gender string is exactly "1"; a null gender gives false rather than
     * throwing.
     */
    public boolean isMale() {
        return "1".equals(getDetail().getAnchor().getGender());
    }

    public AnchorDetail getDetail() {
        return detail;
    }
}
