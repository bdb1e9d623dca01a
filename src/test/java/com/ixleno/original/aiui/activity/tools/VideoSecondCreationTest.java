package com.ixleno.original.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 视频二创 from tab 视频: a VIP member's video link becomes a 画面二创 task; no link gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class VideoSecondCreationTest extends CreativeFlows {

    @Test
    public void aLinkBecomesAFrameTask() throws Exception {
        VideoSecondCreationActivity second = fromVideoTab("13800000031", true, R.id.btnVideoSecond, VideoSecondCreationActivity.class);
        second.findViewById(R.id.submit_btn).performClick();
        idle();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());

        ((EditText) second.findViewById(R.id.url_input)).setText("看看这个 https://v.example/share/lake 复制打开");
        second.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        Intent works = shadowOf(second).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        JSONObject sent = StandInServer.lastParam("13016");
        assertEquals(1, sent.getJSONArray("videoUrl").length());
    }
}
