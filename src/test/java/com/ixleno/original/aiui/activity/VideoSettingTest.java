package com.ixleno.original.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tools.MontageTweetActivity2;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 字幕设置 from 混剪推文: the fonts listed are fetched for the preview, and the one picked is the font the videos are made with. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingTest extends CreativeFlows {

    @Test
    public void thePickedFontIsFetchedAndKept() {
        MontageTweetActivity2 montage = fromVideoTab("13800000065", false, R.id.m_video_hjtw, MontageTweetActivity2.class);
        montage.findViewById(R.id.dubbing_pace_ll).performClick();
        idle();
        VideoSettingActivity setting = follow(montage, VideoSettingActivity.class);
        RecyclerView fonts = setting.findViewById(R.id.rv_font);
        waitFor(() -> fonts.getAdapter() != null && fonts.getAdapter().getItemCount() == 2);
        tapItem(fonts, 1);
        File kaiTi = new File(CommonConfig.getTmpPath() + "楷体.ttf");
        waitFor(kaiTi::exists);
        assertTrue(kaiTi.length() > 0);

        setting.findViewById(R.id.tv_save).performClick();
        idle();
        assertTrue(setting.isFinishing());
        assertEquals("KaiTi", FontManager.getInstance().getFontName());
        assertEquals("2", FontManager.getInstance().getFontCode());
        assertEquals(1, CommonSetting.instance().getSrtPosition());
    }
}
