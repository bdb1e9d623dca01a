package com.ixleno.original.aiui.activity.main;

import static com.ixleno.original.creativeVideo.CreativeFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.tools.AICopyGenerationActivity;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.widget.StreamEditText;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 图文成片's copy: the script confirmed in 确认文案, or written by AI文案生成 for a theme, comes back into the text field. */
@RunWith(RobolectricTestRunner.class)
public class FilmCopyTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @After
    public void forget() {
        forgetTaps();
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
        assertTrue(confirm.isFinishing());
        shadowOf(film).receiveResult(confirm.getIntent(), Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        idle();
        assertEquals(script, ((EditText) film.findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void aThemeGivesCopyForTheFilm() throws Exception {
        GalleryFilmActivity2 film = film("13800000072", "随便写点");
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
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
        JSONObject sent = StandInServer.lastParam("14038");
        assertEquals("海边的日落", sent.getJSONArray("conditions").getString(0));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        shadowOf(copy).receiveResult(confirm.getIntent(), Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        idle();
        assertTrue(copy.isFinishing());
        shadowOf(film).receiveResult(copy.getIntent(), Activity.RESULT_OK, shadowOf(copy).getResultIntent());
        idle();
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

    /** Waits for the confirmation screen's stream to be typed out in full. */
    public static String streamed(GalleryFilmConfirmationActivity confirm) {
        StreamEditText text = confirm.findViewById(R.id.edit_text);
        waitFor(() -> {
            // the text is typed out on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text.getText().length() > 0 && !text.isTyping() && !text.isSend();
        });
        return text.getText().toString();
    }
}
