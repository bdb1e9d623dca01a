/*
 * Drives the 情感语录 flow from the video tab under Robolectric and checks what reaches StandInServer.
 * Each test reaches MarketTweetDetailActivity2 through CreativeFlows helpers and moves screen by
 * screen with clicks followed by idle or waitFor. Each test ends by reading the JSON that
 * StandInServer.lastParam kept for a request code. Copy typed in the editor, the previewed
 * background and the ratio saved in VideoSettingActivity are each traced into request 13010. The
 * topic test traces a typed topic through request 14038 and back into the copy editor.
 */
package com.ixleno.original.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 情感语录 from tab 视频: the copy written in 编辑文案 becomes the video task; no copy gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class MarketTweetTest extends CreativeFlows {

    @Test
    public void theWrittenCopyBecomesATask() throws Exception {
        MarketTweetDetailActivity2 detail = fromVideoTab("13800000041", false, R.id.m_video_qgyl, MarketTweetDetailActivity2.class);
        // The create button is tapped before any copy is written, so the only outcome expected is
        // the 请生成文案 toast.
        detail.findViewById(R.id.m_create_tv).performClick();
        idle();
        assertEquals("请生成文案", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.m_add_tv).performClick();
        idle();
        CreateForMarketActivity copy = follow(detail, CreateForMarketActivity.class);
        ((EditText) copy.findViewById(R.id.edit_text)).setText("晚风温柔，日子也会慢慢变好。");
        copy.findViewById(R.id.next_button).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(copy.isFinishing());
        // Robolectric does not hand a finished activity's result back to its caller by itself, so
        // the test passes copy's result intent to detail with RESULT_OK. The assertion below then
        // shows that detail's result handling fills m_input_et.
        shadowOf(detail).receiveResult(copy.getIntent(), Activity.RESULT_OK, shadowOf(copy).getResultIntent());
        idle();
        assertEquals("晚风温柔，日子也会慢慢变好。", ((EditText) detail.findViewById(R.id.m_input_et)).getText().toString());

        detail.findViewById(R.id.m_create_tv).performClick();
        // peekNextStartedActivity only looks at the queued launch, so the wait can poll it without
        // taking it. getNextStartedActivity below then consumes that same launch and checks it is
        // MainActivity.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("任务创建完成", ShadowToast.getTextOfLatestToast());
        Intent works = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), works.getComponent().getClassName());
        JSONObject sent = StandInServer.lastParam("13010");
        // The text under synthRequest must equal the typed copy character for character,
        // punctuation included.
        assertEquals("晚风温柔，日子也会慢慢变好。", sent.getJSONObject("synthRequest").getString("text"));
    }

    @Test
    public void theTaskTakesThePreviewedBackground() throws Exception {
        DataManager.getInstance().clearMarketStyle("tuiWenImgStyle_2"); // the styles as a fresh start loads them
        MarketTweetDetailActivity2 detail = fromVideoTab("13800000042", false, R.id.m_video_qgyl, MarketTweetDetailActivity2.class);
        RecyclerView styles = detail.findViewById(R.id.m_style_rv);
        waitFor(() -> styles.getAdapter().getItemCount() > 0); // the styles and backgrounds are shown
        ((EditText) detail.findViewById(R.id.m_input_et)).setText("晚风温柔。");
        detail.findViewById(R.id.m_create_tv).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // the preview shows the second of the stand-in's two backgrounds: the task takes that one
        String background = StandInServer.lastParam("13010").getString("appendBgUrl");
        assertTrue(background, background.contains("marketbgs2"));
    }

    @Test
    public void theRatioPickedInTheSettingsIsTheTasks() throws Exception {
        MarketTweetDetailActivity2 detail = fromVideoTab("13800000043", false, R.id.m_video_qgyl, MarketTweetDetailActivity2.class);
        detail.findViewById(R.id.video_ll).performClick();
        idle();
        VideoSettingActivity setting = follow(detail, VideoSettingActivity.class);
        tapItem(setting.findViewById(R.id.rv_radio), 2); // 1:1
        setting.findViewById(R.id.tv_save).performClick();
        idle();
        ((EditText) detail.findViewById(R.id.m_input_et)).setText("晚风温柔。");
        detail.findViewById(R.id.m_create_tv).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The item at index 2 of the ratio list, marked 1:1 above, must arrive in the request as
        // ratio 2, so here list position and sent value match.
        assertEquals(2, StandInServer.lastParam("13010").getInt("ratio"));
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
        // A tap with the topic field empty must stop at this toast; the same button is tapped
        // again once a topic is typed.
        assertEquals("请输入你想输入的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.m_input_et)).setText("异地的好友");
        form.findViewById(R.id.m_create_tv).performClick();
        idle();
        handBack(copy, form);
        GalleryFilmConfirmationActivity confirm = follow(copy, GalleryFilmConfirmationActivity.class);
        String script = streamed(confirm);
        assertTrue(script, script.contains("异地的好友"));
        // The topic request is recorded as 14038 and must carry promptid 11468 and the typed topic
        // under conditionsmap.topic, matching the topic found in the streamed script.
        JSONObject sent = StandInServer.lastParam("14038");
        assertEquals("11468", sent.getString("promptid"));
        assertEquals("异地的好友", sent.getJSONObject("conditionsmap").getString("topic"));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        handBack(copy, confirm);
        // After one_click_tv and the second handBack, the copy editor must hold exactly the
        // streamed script, not just the topic.
        assertEquals(script, ((EditText) copy.findViewById(R.id.edit_text)).getText().toString());
    }
}
