/*
 * Holds process-wide video-cut state in static fields: a source path, a progress value, an end
 * value, the selected cut start with its end, and a table of ranges mapping each start to its end.
 * selectStart and putRange keep currentEnd in step with cutStart, while clear and reset each wipe
 * a separate group of fields.
 */
package com.ixleno.original.creativeVideo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CutState {
    @NotNull
    public static final CutState INSTANCE = new CutState();
    @Nullable
    public static String path;

    public static int progress;

    public static int end = -1;

    public static int cutStart;

    public static int currentEnd = -1;

    @NotNull
    private static final Map<Integer, Integer> endByStart = new LinkedHashMap<>();



    private CutState() {
    }

    @Nullable
    public static String getPath() {
        return path;
    }

    public static void selectStart(int start) {
        cutStart = start;

        // A start with no stored range gives -1, so currentEnd then reads as unset.
        currentEnd = getEndFor(start);
    }

    public static int getProgress() {
        return progress;
    }

    public static void clear() {
        cutStart = 0;
        currentEnd = -1;
        endByStart.clear();
    }

    public static void putRange(int start, int end) {
        endByStart.put(start, end);
        // Only the range for the selected start moves currentEnd; e.g. with cutStart 3,
        // putRange(3, 8) sets currentEnd to 8, while putRange(5, 9) leaves it alone.
        if (start == cutStart) {
            currentEnd = end;
        }
    }

    public static int getEnd() {
        return end;
    }

    public static int getCutStart() {
        return cutStart;
    }

    public static int getEndFor(int start) {
        Integer v = endByStart.get(start);
        return (v != null) ? v : -1;
    }

    public static int getCurrentEnd() {
        return currentEnd;
    }

    public static void setPath(@Nullable String value) {
        path = value;
    }

    public static void setCutStart(int value) {
        cutStart = value;
    }

    public static void setEnd(int value) {
        end = value;
    }

    public static void setProgress(int value) {
        progress = value;
    }

    /**
     * Leaves cutStart, currentEnd and the range table untouched; clear handles those.
     */
    public static void reset() {
        path = null;
        progress = 0;
        end = -1;
    }

    public static void setCurrentEnd(int value) {
        currentEnd = value;
    }
}
