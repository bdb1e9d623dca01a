/*
 * updateEmotionIcon finds a style's icon by resource name at run time rather than through a fixed
 * table, so adding an ic_emotion_ mipmap is enough to cover a new style.
 */
package com.ixleno.original.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AnchorDetail;

import java.util.Locale;

/** Icons of a voice's speaking styles (emotions): ic_emotion_<style>, else the default one. */
public class EmotionUI {

    public static void updateEmotionIcon(ImageView iv, AnchorDetail.SampleBean item) {
        Context context = iv.getContext();
        int id = 0;
        if (item != null && !TextUtils.isEmpty(item.getStyle())) {
            // Only a-z, 0-9 and _ are kept, which are the characters resource names allow:
            // "Happy-Tone" gives ic_emotion_happytone.
            String name = "ic_emotion_" + item.getStyle().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "");
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        // getIdentifier returns 0 when no resource has that name.
        iv.setImageResource(id != 0 ? id : R.mipmap.ic_emotion_default);
    }
}
