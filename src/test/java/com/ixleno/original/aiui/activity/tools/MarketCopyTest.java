package com.ixleno.original.aiui.activity.tools;

import static com.ixleno.original.creativeVideo.CreativeFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.main.FilmCopyTest;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.server.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 情感语录's AI写文案: the topic filled in the market form becomes the confirmed copy of 视频文案. */
@RunWith(RobolectricTestRunner.class)
public class MarketCopyTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @After
    public void forget() {
        forgetTaps();
    }

    @Test
    public void aTopicBecomesTheVideoCopy() throws Exception {
        MainActivity main = videoTab("13800000073");
        main.findViewById(R.id.m_video_qgyl).performClick();
        idle();
        MarketTweetDetailActivity2 detail = follow(main, MarketTweetDetailActivity2.class);
        detail.findViewById(R.id.m_add_tv).performClick();
        idle();
        CreateForMarketActivity copy = follow(detail, CreateForMarketActivity.class);
        copy.findViewById(R.id.generate_button).performClick();
        idle();
        AICreateMarketActivity form = follow(copy, AICreateMarketActivity.class);
        form.findViewById(R.id.m_create_tv).performClick();
        idle();
        assertEquals("请输入你想输入的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.m_input_et)).setText("异地的好友");
        form.findViewById(R.id.m_create_tv).performClick();
        idle();
        assertTrue(form.isFinishing());
        shadowOf(copy).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        GalleryFilmConfirmationActivity confirm = follow(copy, GalleryFilmConfirmationActivity.class);
        String script = FilmCopyTest.streamed(confirm);
        assertTrue(script, script.contains("异地的好友"));
        JSONObject sent = StandInServer.lastParam("14038");
        assertEquals("11468", sent.getString("promptid"));
        assertEquals("异地的好友", sent.getJSONObject("conditionsmap").getString("topic"));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        shadowOf(copy).receiveResult(confirm.getIntent(), Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        idle();
        assertEquals(script, ((EditText) copy.findViewById(R.id.edit_text)).getText().toString());
    }
}
