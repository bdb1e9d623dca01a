package com.ixleno.original.aiui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.WorksActivity;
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

/** 图文成片 from tab 视频: text and two pictures become a video task; no text gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFilmTest extends CreativeFlows {

    @Test
    public void textAndTwoPicturesCreateTheTask() throws Exception {
        GalleryFilmActivity2 film = fromVideoTab("13800000011", false, R.id.m_video_twcp, GalleryFilmActivity2.class);

        film.findViewById(R.id.tv_apply).performClick();
        idle();
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());

        ((EditText) film.findViewById(R.id.et)).setText("春天的公园。孩子们在放风筝。");
        pickTwoPictures(film);

        film.findViewById(R.id.tv_apply).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(film).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WorksActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
        JSONObject sent = StandInServer.lastParam("13010");
        assertNotNull(sent);
        assertEquals(1, sent.getInt("type"));
        assertEquals(2, sent.getJSONArray("url").length());
        assertTrue(sent.getJSONObject("synthRequest").getString("text").contains("孩子们在放风筝"));
    }
}
