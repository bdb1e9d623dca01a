/*
 * Runs the 视频二创 screen, VideoSecondCreationActivity, from the video tab with fromVideoTab's second
 * argument set to true, through one long test. Layout checks on the back button and the mode
 * titles come first. The empty-link toast follows, then the switch between link input and local
 * pick area, then the cover and watermark screens, each opened and closed in turn. Last, a pasted
 * link is submitted and judged by the toast, the launch of WorksActivity and the videoUrl list
 * recorded for request 13016.
 */
package com.ixleno.original.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.VideoSecondCoverActivity;
import com.ixleno.original.aiui.activity.VideoSecondCreatSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** 视频二创 from tab 视频: a VIP member's video link becomes a 画面二创 task; no link gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class VideoSecondCreationTest extends CreativeFlows {

    @Test
    public void aLinkBecomesAFrameTask() throws Exception {
        VideoSecondCreationActivity second = fromVideoTab("13800000031", true, R.id.btnVideoSecond, VideoSecondCreationActivity.class);
        // 返回 keeps its shape in the bar; each mode's name stands on one line
        View back = second.findViewById(R.id.back_view);
        // Equal width and height means the back button is square.
        assertEquals(back.getWidth(), back.getHeight());
        CommonNavigator modes = (CommonNavigator) ((MagicIndicator) second.findViewById(R.id.magic_indicator)).getNavigator();
        // Three mode titles are checked through their indicator_text views, and a wrap to a second
        // line fails.
        for (int i = 0; i < 3; i++) {
            assertEquals(1, ((TextView) ((View) modes.getPagerTitleView(i)).findViewById(R.id.indicator_text)).getLineCount());
        }
        second.findViewById(R.id.submit_btn).performClick();
        idle();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());

        // 本地视频 puts the pick area in place of the link input; 视频链接 brings the input back
        int linkTop = second.findViewById(R.id.link_container).getTop();
        second.findViewById(R.id.audio_tab).performClick();
        // The main looper is run 100 ms forward before positions and visibility are read after the
        // switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(linkTop, second.findViewById(R.id.frame_container).getTop());
        assertFalse(second.findViewById(R.id.url_input).isShown());
        assertTrue(second.findViewById(R.id.music_info_text).isShown());
        // No idling follows this tap, so switching back to 视频链接 must change visibility at once.
        second.findViewById(R.id.video_tab).performClick();
        assertTrue(second.findViewById(R.id.paste_btn).isShown());
        assertFalse(second.findViewById(R.id.music_info_text).isShown());

        // no cover yet: 上传封面 and no cover picture
        second.findViewById(R.id.tv_cover).performClick();
        idle();
        VideoSecondCoverActivity cover = follow(second, VideoSecondCoverActivity.class);
        assertFalse(cover.findViewById(R.id.ivCover).isShown());
        assertTrue(cover.findViewById(R.id.btnUpload).isShown());
        cover.finish();

        // the watermark's switch shows and hides its name, preview and style together
        second.findViewById(R.id.tv_mark).performClick();
        idle();
        VideoSecondCreatSettingActivity mark = follow(second, VideoSecondCreatSettingActivity.class);
        // The test takes whichever state the switch starts in and expects one tap to flip the
        // name, font list and style views, so it holds whether the watermark starts on or off.
        boolean on = mark.findViewById(R.id.etMarkName).isShown();
        assertEquals(on, mark.findViewById(R.id.tvTextStyle).isShown());
        mark.findViewById(R.id.m_switch_iv).performClick();
        assertEquals(!on, mark.findViewById(R.id.etMarkName).isShown());
        assertEquals(!on, mark.findViewById(R.id.rv_font).isShown());
        assertEquals(!on, mark.findViewById(R.id.tvTextStyle).isShown());
        mark.finish();

        ((EditText) second.findViewById(R.id.url_input)).setText("看看这个 https://v.example/share/lake 复制打开");
        second.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        Intent works = shadowOf(second).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        JSONObject sent = StandInServer.lastParam("13016");
        // The link is pasted inside surrounding words, and request 13016 must hold exactly one
        // videoUrl entry.
        assertEquals(1, sent.getJSONArray("videoUrl").length());
    }
}
