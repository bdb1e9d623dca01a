/*
 * Drives the 混剪推文 screen, MontageTweetActivity2, from the video tab and checks its layout along
 * the way before a task is created. The single test first taps next with no copy, then fills the
 * copy and waits for the example and material lists. It checks spacing, bar and tab layout at
 * width 1080, checks the pace and audio bars with barOpens, picks two pictures and confirms. The
 * launch of WorksActivity and the parameters StandInServer recorded for request 13010 are the
 * final checks.
 */
package com.ixleno.original.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 混剪推文 from tab 视频: copy and two pictures become a video task; no copy gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class MontageTweetTest extends CreativeFlows {

    @Test
    public void copyAndPicturesCreateTheTask() throws Exception {
        MontageTweetActivity2 montage = fromVideoTab("13800000062", false, R.id.m_video_hjtw, MontageTweetActivity2.class);
        montage.findViewById(R.id.tv_next).performClick();
        idle();
        // With input_et still empty, tv_next gives only the 请输入文案 toast and no dialog.
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());

        ((EditText) montage.findViewById(R.id.input_et)).setText("秋天的山林。落叶铺满小路。");
        RecyclerView examples = montage.findViewById(R.id.example_rv);
        waitFor(() -> examples.getAdapter() != null);
        assertTrue("the examples show once loaded", examples.isShown());
        RecyclerView recent = montage.findViewById(R.id.material_rv);
        // The wait asks for more than one item because the spacing check compares child 0 with
        // child 1.
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 1);
        // the materials' names stand apart
        layOut(recent, 1080);
        // Any gap passes: child 1's left edge must lie strictly right of child 0's right edge
        // after layOut at width 1080.
        assertTrue("the names touch", recent.getChildAt(1).getLeft() > recent.getChildAt(0).getRight());
        // 返回 once, in the bar; the material tabs side by side, all on one line
        View back = montage.findViewById(R.id.back_btn);
        assertEquals(montage.findViewById(R.id.m_back_iv).getHeight(), back.getHeight());
        RecyclerView tabs = montage.findViewById(R.id.material_tab_rv);
        layOut(tabs, 1080);
        // A RecyclerView holds only the items it lays out as children, so equal counts mean every
        // tab fits in the 1080 width.
        assertEquals(tabs.getAdapter().getItemCount(), tabs.getChildCount());
        assertNotEquals("the picked tab looks like the others", colour(tabs.getChildAt(0).findViewById(R.id.content_tv)),
                colour(tabs.getChildAt(1).findViewById(R.id.content_tv)));
        barOpens(montage, R.id.pace_tv, R.drawable.word_caption_set_bar, VideoSettingActivity.class);
        barOpens(montage, R.id.audio_tv, R.drawable.word_audio_set_bar, MusicActivity.class);
        pickTwoPictures(montage);

        montage.findViewById(R.id.tv_next).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the task; the wait ends once a launch is queued, and that
        // launch must be WorksActivity.
        waitFor(() -> shadowOf(montage).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WorksActivity.class.getName(), shadowOf(montage).getNextStartedActivity().getComponent().getClassName());
        JSONObject sent = StandInServer.lastParam("13010");
        // Request 13010 must carry fcode fvid0203, one url entry per picked picture (two), and
        // text that includes the copy's second sentence.
        assertEquals("fvid0203", sent.getString("fcode"));
        assertEquals(2, sent.getJSONArray("url").length());
        assertTrue(sent.getJSONObject("synthRequest").getString("text").contains("落叶铺满小路"));
    }
}
