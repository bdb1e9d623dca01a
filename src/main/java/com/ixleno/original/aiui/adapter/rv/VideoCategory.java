/*
 * Maps numeric category types to display titles and to comma-separated lists of function codes.
 * titleForFcode searches the codes to find a title, fromType looks a constant up by number, and
 * both fall back to ALL when nothing matches.
 */
package com.ixleno.original.aiui.adapter.rv;

public enum VideoCategory {
    ALL(0, "全部", ""),
    IMAGE_TO_VIDEO(1, "图文成片", "fvid0001,fvid0002,fvid0003,fvid0004,fvid0005"),
    VIDEO_REMIX(2, "视频二创", "fvid0101,fvid0102,fvid0103,fvid0404"),
    REMOVE_SUBTITLE(3, "去字幕", "fvid0801"),
    IMAGE_GEN_VIDEO(4, "图生视频", "fvid0601,fvid0602"),
    NEW_YEAR_TWEET(5, "新年推文", "fvid0006"),
    PHOTO_DANCE_VIDEO(6, "照片跳舞", "fvid0611"),
    PHOTO_SING_VIDEO(7, "照片唱歌", "fvid0621"),
    HJTW_VIDEO(8, "混剪推文", "fvid0201,fvid0202,fvid0203"),
    QGTW_VIDEO(9, "情感推文", "fvid0901,fvid0902,fvid0903"),
    YXTW_VIDEO(10, "营销推文", "fvid0301,fvid0302,fvid0303,fvid0304,fvid0305"),
    MHTW_VIDEO(11, "漫画推文", "fvid0011,fvid0012"),
    HWHJ_VIDEO(12, "好物混剪", "fvid0211"),
    GDTW_VIDEO(13, "滚动推文", "fvid0401"),
    LTTW_VIDEO(14, "聊天推文", "fvid0401"),
    BQBTW_VIDEO(15, "表情包推文", "fvid0501"),
    SPJZM_VIDEO(16, "视频加字幕", "fvid0701"),
    SPQZM_VIDEO(17, "视频去字幕", "fvid0801"),
    SPJSY_VIDEO(18, "视频加水印", "fvid1001"),
    TEXT_VIDEO(19, "文生视频", "fvid0641"),
    SZR_VIDEO(20, "数字人", "fvid0631"),
    PHOTO_SING_VIDEO99(99, "照片唱歌", "fvid0621");

    private final int type;
    private final String title;
    /**
     * Comma-separated codes; ALL's is empty, so it is skipped when searching and is reached only
     * as the fallback.
     */
    private final String fcodes;

    VideoCategory(int type, String title, String fcodes) {
        this.type = type;
        this.title = title;
        this.fcodes = fcodes;
    }

    public static String titleForFcode(String fcbycode) {
        if (fcbycode == null || fcbycode.isEmpty()) {
            return ALL.title;
        }
        // Constants are checked in declaration order and the first match wins: fvid0401 appears
        // under both GDTW_VIDEO and LTTW_VIDEO, so it yields GDTW_VIDEO's title, and fvid0801
        // yields REMOVE_SUBTITLE's title rather than SPQZM_VIDEO's.
        for (VideoCategory category : VideoCategory.values()) {
            if (category.fcodes.isEmpty()) {
                continue;
            }
            String[] fcodes = category.fcodes.split(",");
            for (String fcode : fcodes) {
                // Pieces are trimmed, but the comparison is exact and case-sensitive.
                if (fcbycode.equals(fcode.trim())) {
                    return category.title;
                }
            }
        }
        return ALL.title;
    }

    public static VideoCategory fromType(int type) {
        // Types are unique here, so 99 returns PHOTO_SING_VIDEO99 and any unlisted number returns
        // ALL.
        for (VideoCategory category : VideoCategory.values()) {
            if (category.type == type) {
                return category;
            }
        }
        return ALL;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getFcodes() {
        return fcodes;
    }
}
