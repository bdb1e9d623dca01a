package com.ixleno.original.creativeVideo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide singleton: all fields are static, so every use of INSTANCE shares one state.
 */
public final class CutState {
    @NotNull
    public static final CutState INSTANCE = new CutState();
    @Nullable
    private static String path;

    private static int progress;

    /**
     * -1 means no end has been set; reset() restores it.
     */
    private static int end = -1;

    private static int cutStart;

    private static int currentEnd = -1;

    @NotNull
    private static final Map<Integer, Integer> endByStart = new LinkedHashMap<>();



    private CutState() {
    }

    @Nullable
    public final String getPath() {
        return path;
    }

    public final void selectStart(int start) {
        cutStart = start;

        currentEnd = getEndFor(start);
    }

    public final int getProgress() {
        return progress;
    }

    /**
     * Leaves path, progress and end untouched; reset() covers those.
     */
    public final void clear() {
        cutStart = 0;
        currentEnd = -1;
        endByStart.clear();
    }

    public final void putRange(int start, int end) {
        endByStart.put(start, end);
        // Keeps currentEnd in step when the selected start's range changes.
        if (start == cutStart) {
            currentEnd = end;
        }
    }

    public final int getEnd() {
        return end;
    }

    public final int getCutStart() {
        return cutStart;
    }

    /**
     * Returns -1 when no end is stored for this start.
     */
    public final int getEndFor(int start) {
        Integer v = endByStart.get(start);
        return (v != null) ? v : -1;
    }

    public final int getCurrentEnd() {
        return currentEnd;
    }

    public final void setPath(@Nullable String value) {
        path = value;
    }

    public final void setCutStart(int value) {
        cutStart = value;
    }

    public final void setEnd(int value) {
        end = value;
    }

    public final void setProgress(int value) {
        progress = value;
    }

    public final void reset() {
        path = null;
        progress = 0;
        end = -1;
    }

    public final void setCurrentEnd(int value) {
        currentEnd = value;
    }
}
