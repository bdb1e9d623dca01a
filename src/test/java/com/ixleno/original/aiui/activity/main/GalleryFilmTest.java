package com.ixleno.original.aiui.activity.main;

import static com.ixleno.original.creativeVideo.CreativeFlows.*;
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
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.tools.AICopyGenerationActivity;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 图文成片 from tab 视频: text and two pictures become a video task; no text gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFilmTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @After
    public void forget() {
        forgetTaps();
    }

    @Test
    public void textAndTwoPicturesCreateTheTask() throws Exception {
        MainActivity main = videoTab("13800000011");
        main.findViewById(R.id.m_video_twcp).performClick();
        idle();
        GalleryFilmActivity2 film = follow(main, GalleryFilmActivity2.class);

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

    private static GalleryFilmActivity2 film(String phone, String text) {
        MainActivity main = videoTab(phone);
        main.findViewById(R.id.m_video_twcp).performClick();
        idle();
        GalleryFilmActivity2 film = follow(main, GalleryFilmActivity2.class);
        ((EditText) film.findViewById(R.id.et)).setText(text);
        return film;
    }

    @Test
    public void theConfirmedScriptReplacesTheText() throws Exception {
        GalleryFilmActivity2 film = film("13800000071", "秋天的银杏大道");
        film.findViewById(R.id.tv_one_click).performClick();
        idle();
        GalleryFilmConfirmationActivity confirm = follow(film, GalleryFilmConfirmationActivity.class);
        streamed(confirm);
        ((EditText) confirm.findViewById(R.id.edit_text)).setText("");
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        assertEquals("请先输入文案!", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.send_button).performClick();
        String script = streamed(confirm);
        assertTrue(script, script.contains("秋天的银杏大道"));
        assertEquals("秋天的银杏大道", StandInServer.lastParam("14038").getString("content"));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        handBack(film, confirm);
        assertEquals(script, ((EditText) film.findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void aThemeGivesCopyForTheFilm() throws Exception {
        GalleryFilmActivity2 film = film("13800000072", "随便写点");
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        AICopyGenerationActivity copy = follow(film, AICopyGenerationActivity.class);
        copy.findViewById(R.id.generate_button).performClick();
        idle();
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());

        ((EditText) copy.findViewById(R.id.title_input)).setText("海边的日落");
        copy.findViewById(R.id.generate_button).performClick();
        idle();
        GalleryFilmConfirmationActivity confirm = follow(copy, GalleryFilmConfirmationActivity.class);
        String script = streamed(confirm);
        assertTrue(script, script.contains("海边的日落"));
        assertEquals("海边的日落", StandInServer.lastParam("14038").getJSONArray("conditions").getString(0));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        handBack(copy, confirm);
        handBack(film, copy);
        assertEquals(script, ((EditText) film.findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void aFourthScriptOfTheDayAsksForMembership() {
        GalleryFilmActivity2 film = film("13800000074", "冬天的第一场雪");
        for (int i = 0; i < 3; i++) {
            film.findViewById(R.id.tv_one_click).performClick();
            idle();
            assertEquals(GalleryFilmConfirmationActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
        }
        film.findViewById(R.id.tv_one_click).performClick();
        idle();
        assertEquals("今日免费次数已用完，开通会员不限次数", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
    }
}
