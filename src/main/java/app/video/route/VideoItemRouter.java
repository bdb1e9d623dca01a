/*
 * Maps a video list item to the screen that opens it and reports whether a launch happened.
 * openVideoItem switches on the belong type. Types 1, 2 and 3 go straight to the image-to-video,
 * dancing-photo and photo-singing launchers, and type 5 defers to routeBySecondType. Any other
 * type returns false, as does a null activity or item. Helper methods turn null strings into empty
 * ones, choose a sample id, and parse numeric fields to -1 on failure.
 */
package app.video.route;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.aiui.activity.tools.MarketTweetDetailActivity2;
import com.ixleno.original.aiui.activity.tools.MontageTweetActivity2;
import com.ixleno.original.aiui.activity.tools.DetailNavKt;
import com.ixleno.original.creativeVideo.ui.activity.PhotoSingingLauncherKt;
import com.ixleno.original.creativeVideo.ui.activity.DancingPhotosLauncherKt;
import com.ixleno.original.creativeVideo.ui.activity.ImageToVideoNavigatorKt;
import com.ixleno.original.network.bean.CreatveVideoItem;
import com.ixleno.original.network.bean.GoodMixeds;

/**
 * 统一视频条目跳转。
 */
public final class VideoItemRouter {

    private VideoItemRouter() {
    }

    /**
     * Launchers and intent extras receive empty strings rather than null.
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * @return 是否已处理跳转
     */
    public static boolean openVideoItem(FragmentActivity activity, CreatveVideoItem item) {
        // Nothing is launched without both, and the caller learns this through false.
        if (activity == null || item == null) {
            return false;
        }
        String type = item.getBelongtype();
        if ("1".equals(type)) {
            ImageToVideoNavigatorKt.startImageToVideoWithItem(activity, nullToEmpty(item.getId()), item);
            return true;
        }
        if ("2".equals(type)) {
            DancingPhotosLauncherKt.startDancingPhotos(
                    activity,
                    nullToEmpty(item.getChildtypeid()),
                    resolveSampleId(item));
            return true;
        }
        if ("3".equals(type)) {
            PhotoSingingLauncherKt.startPhotoSinging(
                    activity,
                    nullToEmpty(item.getChildtypeid()),
                    resolveSampleId(item));
            return true;
        }
        if ("5".equals(type)) {
            // For type 5 the result depends entirely on the second type, so this can still return
            // false.
            return routeBySecondType(activity, item);
        }
        return false;
    }

    /**
     * Returns -1 for null, empty or non-numeric text, such as "12a", or for a value beyond int
     * range, so GoodMixeds always receives an int.
     */
    private static int parseIntSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Second types are checked in the order 1, 7, 6, 8, then 2 to 5. Types 1 to 5 all open
     * GalleryFilmActivity2 with the prompt under "key", while 6 opens the montage screen with it
     * under "key2".
     */
    private static boolean routeBySecondType(FragmentActivity activity, CreatveVideoItem item) {
        String secondType = item.getSecondbelongtype();
        if ("1".equals(secondType)) {
            Intent intent = new Intent(activity, GalleryFilmActivity2.class);
            intent.putExtra("key", nullToEmpty(item.getPrompt()));
            activity.startActivity(intent);
            return true;
        }
        if ("7".equals(secondType)) {
            // A missing name or child type id falls back to the fixed default label or to type id
            // "2".
            String label = TextUtils.isEmpty(item.getName()) ? "情感语录" : item.getName();
            String typeId = !TextUtils.isEmpty(item.getChildtypeid()) ? item.getChildtypeid() : "2";
            MarketTweetDetailActivity2.start(activity, label, typeId);
            return true;
        }
        if ("6".equals(secondType)) {
            Intent intent = new Intent(activity, MontageTweetActivity2.class);
            intent.putExtra("key2", nullToEmpty(item.getPrompt()));
            activity.startActivity(intent);
            return true;
        }
        if ("8".equals(secondType)) {
            // The bean gets -1 in its second slot and empty text in its fifth, and the template
            // and type ids become -1 when they can't be parsed.
            GoodMixeds bean = new GoodMixeds(
                    item.getCoverurl(),
                    -1,
                    parseIntSafe(item.getTemplateid()),
                    item.getPrompt(),
                    "",
                    item.getName(),
                    parseIntSafe(item.getTypeid()),
                    item.getVideourl());
            DetailNavKt.startDetailActivity(activity, bean);
            return true;
        }
        if ("2".equals(secondType) || "3".equals(secondType) || "4".equals(secondType) || "5".equals(secondType)) {
            Intent intent = new Intent(activity, GalleryFilmActivity2.class);
            intent.putExtra("key", nullToEmpty(item.getPrompt()));
            activity.startActivity(intent);
            return true;
        }
        // Any other second type still opens the gallery screen when a prompt exists, and the
        // prompt is known to be non-empty here, so it needs no null guard.
        if (!TextUtils.isEmpty(item.getPrompt())) {
            Intent intent = new Intent(activity, GalleryFilmActivity2.class);
            intent.putExtra("key", item.getPrompt());
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Prefers a non-empty sample id, otherwise the item id, or empty text when that is null.
     */
    private static String resolveSampleId(CreatveVideoItem item) {
        if (!TextUtils.isEmpty(item.getSampleid())) {
            return item.getSampleid();
        }
        return nullToEmpty(item.getId());
    }
}
