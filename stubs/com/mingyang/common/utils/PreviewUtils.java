// Stand-in for PreviewUtils of the maker's common library (com.mingyang.common.utils): its job
// on the video-setting screen cannot be told from the callers, so both calls do nothing.
package com.mingyang.common.utils;

public class PreviewUtils {
    public static void applyPreview(String info) {
    }

    public static void applyColor(String color) {
    }
}
