package com.ixleno.original.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ixleno.original.LogPrinter;

/**
 * Ad attribution: the track id that the Huawei app market hands to an app installed from an ad.
 */
public class AdUtils {
    private static final Uri MARKET_DATA = Uri.parse("content://com.huawei.appmarket.commondata/item/5");

    /**
     * The track id the market keeps for packageName, or "" where there is none (no market app,
     * not installed from an ad).
     */
    public static String getTrackId(Context context, String packageName) {
        try (Cursor cursor = context.getContentResolver().query(MARKET_DATA, null, null, new String[]{packageName}, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 4) {
                String trackId = cursor.getString(4);
                return trackId == null ? "" : trackId;
            }
        } catch (Exception e) {
            LogPrinter.d("getTrackId: " + e.getMessage());
        }
        return "";
    }
}
