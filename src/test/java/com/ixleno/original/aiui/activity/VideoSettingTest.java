/*
 * Tests the video settings screen reached from the video tools. One test picks a font for 混剪推文 and
 * checks that the font is downloaded and that FontManager and CommonSetting hold it after saving.
 * The other picks a text colour and a ratio for 图文成片 and checks them in the request the film
 * screen sends. Screen navigation, waiting, taps and colour reading come from helpers the class
 * inherits through CreativeFlows.
 */
package com.ixleno.original.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.aiui.activity.tools.MontageTweetActivity2;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 字幕设置 from 混剪推文: the switch shows and hides the subtitle settings; the fonts listed are fetched for the preview, and the one picked is the font the videos are made with. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingTest extends CreativeFlows {

    @Test
    public void thePickedFontIsFetchedAndKept() {
        // fromVideoTab receives an account string, a flag, the tool button's id and the screen
        // class expected to open.
        MontageTweetActivity2 montage = fromVideoTab("13800000065", false, R.id.m_video_hjtw, MontageTweetActivity2.class);
        montage.findViewById(R.id.dubbing_pace_ll).performClick();
        idle();
        VideoSettingActivity setting = follow(montage, VideoSettingActivity.class);
        RecyclerView fonts = setting.findViewById(R.id.rv_font);
        // The font list must hold exactly two entries before going on, because position 1 is
        // tapped later and its file is then expected on disk.
        waitFor(() -> fonts.getAdapter() != null && fonts.getAdapter().getItemCount() == 2);
        // the subtitle switch shows and hides the subtitle settings with the font list
        for (int i = 0; i < 2; i++) {
            // Two taps of the switch cover both the on and off states whatever the starting state.
            // After each tap, the font list and size bar are shown exactly when caption_ll is
            // visible.
            setting.findViewById(R.id.m_switch_iv).performClick();
            boolean on = setting.findViewById(R.id.caption_ll).getVisibility() == View.VISIBLE;
            assertEquals(on, fonts.isShown());
            assertEquals(on, setting.findViewById(R.id.caption_size_sb).isShown());
        }
        // each font row shows its picture within the border the picked font gets
        View row = fonts.findViewHolderForAdapterPosition(0).itemView;
        // The row's rl frame must be taller than its iv picture, so the picture sits inside the
        // border.
        assertTrue(row.findViewById(R.id.rl).getHeight() > row.findViewById(R.id.iv).getHeight());
        tapItem(fonts, 1);
        // Tapping font 1 should save 楷体.ttf into the temporary path; the test waits for the file
        // and then requires it to be non-empty.
        File kaiTi = new File(CommonConfig.getTmpPath() + "楷体.ttf");
        waitFor(kaiTi::exists);
        assertTrue(kaiTi.length() > 0);

        setting.findViewById(R.id.tv_save).performClick();
        idle();
        assertTrue(setting.isFinishing());
        // Saving keeps the font tapped at position 1 under the name "KaiTi" and code "2", and
        // records 1 as the subtitle position.
        assertEquals("KaiTi", FontManager.getInstance().getFontName());
        assertEquals("2", FontManager.getInstance().getFontCode());
        assertEquals(1, CommonSetting.instance().getSrtPosition());
    }

    @Test
    public void thePickedColourAndRatioAreWhatTheTaskIsMadeWith() throws Exception {
        GalleryFilmActivity2 film = fromVideoTab("13800000066", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        film.findViewById(R.id.dubbing_pace_ll).performClick();
        idle();
        VideoSettingActivity setting = follow(film, VideoSettingActivity.class);
        RecyclerView styles = setting.findViewById(R.id.rvTextStyle);
        tapItem(styles, 1);
        // every style shows in the row, each as wide as itself
        assertEquals(styles.getAdapter().getItemCount(), styles.getChildCount());
        // Style 1 sets the sample text to #FDFE08, and the same colour reaches the request below
        // without its '#'.
        assertEquals(Color.parseColor("#FDFE08"), ((TextView) setting.findViewById(R.id.tvTextStyle)).getCurrentTextColor());
        assertTrue(((TextView) setting.findViewById(R.id.tvTextStyle)).getText().length() > 0);
        RecyclerView ratios = setting.findViewById(R.id.rv_radio);
        // Ratio position 2 puts "1:1" on the film screen and is sent as ratio 2 in the request.
        tapItem(ratios, 2);
        // the picked ratio stands out from the others by its background, under its white text
        assertNotEquals(ratioBackground(ratios, 0), ratioBackground(ratios, 2));
        assertNotEquals(Color.WHITE, ratioBackground(ratios, 2));
        assertEquals("1:1", ((TextView) film.findViewById(R.id.video_tv)).getText().toString());
        setting.findViewById(R.id.tv_save).performClick();
        idle();
        assertTrue(setting.isFinishing());

        // The settings are saved and the screen closed before pictures are picked and the film is
        // submitted, so the request carries the saved values.
        pickTwoPictures(film);
        JSONObject sent = submitFilm(film, "雨后的街道。");
        assertEquals(2, sent.getInt("ratio"));
        assertEquals("FDFE08", sent.getJSONObject("fontParam").getString("fontColor"));
    }

    /**
     * Reads the colour of a ratio row's tv_ratio. The row at that position must be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static int ratioBackground(RecyclerView ratios, int position) {
        return colour(ratios.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_ratio));
    }
}
