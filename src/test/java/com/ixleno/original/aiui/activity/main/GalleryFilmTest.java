/*
 * Drives the picture-and-text video screen GalleryFilmActivity2 under Robolectric, opening it from
 * the video tab with the step helpers inherited from CreativeFlows. Each test opens its own screen
 * for its own phone number and acts on views by id. It lets the main looper run with idle or
 * waitFor, then checks toasts, started activities, list adapter data or the JSON that submitFilm
 * returns as the request the screen sent. Screens the film screen opens are entered with follow,
 * and their results are brought back with handBack or receiveResult. The order of clicks, idles
 * and follows therefore decides what each check can see.
 */
package com.ixleno.original.aiui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.tools.AICopyGenerationActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.activity.tuiwen.VideoWorkActivity;
import com.ixleno.original.aiui.adapter.rv.WorkListAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 图文成片 from tab 视频: text and two pictures become a video task, done in 作品 after a 刷新; no text gives the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFilmTest extends CreativeFlows {

    @Test
    public void textAndTwoPicturesCreateTheTask() throws Exception {
        // Opened with false as the second argument, where the VIP test below passes true. Apply is
        // tapped before any text is typed, so the first check is the empty-text prompt.
        GalleryFilmActivity2 film = fromVideoTab("13800000011", false, R.id.m_video_twcp, GalleryFilmActivity2.class);

        // idle lets the click's toast post before it is read; without it the latest toast could
        // still be an older one.
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());

        // 字幕设置 and 音频设置 each show their value beside their word
        barOpens(film, R.id.pace_tv, R.drawable.word_caption_set_bar, VideoSettingActivity.class);
        barOpens(film, R.id.audio_tv, R.drawable.word_audio_set_bar, MusicActivity.class);
        // 视频设置's dialog lists the ratios; a pick reshapes the preview and 保存 puts it in the bar
        film.findViewById(R.id.video_ll).performClick();
        idle();
        // The ratio dialog's views are looked up under the activity window's decor view.
        View dialog = film.getWindow().getDecorView();
        RecyclerView ratios = dialog.findViewById(R.id.rv_radio);
        // getChildCount counts only the laid-out chips, so all five ratios must be on screen at
        // once.
        assertEquals(5, ratios.getChildCount());
        // 保存 sits right under the chips
        int chipsBottom = 0;
        // chipsBottom ends as the lowest chip edge in the list's own coordinates. Adding the
        // list's top moves it into the parent's coordinates: a top of 200 and a lowest bottom of
        // 300 require 保存 to start at exactly 500.
        for (int i = 0; i < ratios.getChildCount(); i++) chipsBottom = Math.max(chipsBottom, ratios.getChildAt(i).getBottom());
        assertEquals(ratios.getTop() + chipsBottom, dialog.findViewById(R.id.tv_save).getTop());
        // Position 2 is the chip that later reads back as 1:1 in the bar and as ratio 2 in the
        // sent request.
        tapItem(ratios, 2);
        View preview = dialog.findViewById(R.id.ivPreViewPic);
        // The square pick shows as equal width and height in the preview's layout params.
        assertEquals(preview.getLayoutParams().width, preview.getLayoutParams().height);
        dialog.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("1:1", ((TextView) film.findViewById(R.id.video_tv)).getText().toString());

        pickTwoPictures(film);
        // the strip shows the two pictures beside 添加
        RecyclerView strip = film.findViewById(R.id.material_rv);
        // The strip gets 1080 px of width so its cells are created; three children means the two
        // pictures plus the 添加 cell.
        layOut(strip, 1080);
        assertEquals(3, strip.getChildCount());
        // submitFilm enters the text and submits it, returning the JSON the screen sent, which the
        // lines below check field by field.
        JSONObject sent = submitFilm(film, "春天的公园。孩子们在放风筝。");
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(sent);
        // Type 1 here against type 4 in the stock clip test; ratio 2 is the chip tapped above.
        assertEquals(1, sent.getInt("type"));
        assertEquals(2, sent.getInt("ratio"));
        assertEquals(2, sent.getJSONArray("url").length());
        assertTrue(sent.getJSONObject("synthRequest").getString("text").contains("孩子们在放风筝"));

        // 作品 lists the work as being made, and a later 刷新 shows it done with its clip and cover
        WorksActivity works = follow(film, WorksActivity.class);
        RecyclerView list = works.findViewById(R.id.work_rv);
        // The list fills asynchronously, so the wait lasts until the adapter is set and holds at
        // least one work.
        waitFor(() -> list.getAdapter() instanceof WorkListAdapter2 && !((WorkListAdapter2) list.getAdapter()).getData().isEmpty());
        WorkListAdapter2 adapter = (WorkListAdapter2) list.getAdapter();
        assertTrue(adapter.getData().get(0).isNotGenerating());
        // a while later, as a user taps 刷新 (a repeat within 800 ms is dropped as a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        works.findViewById(R.id.refresh_iv).performClick();
        // The wait lasts until the first work's status turns to 1 after the refresh.
        waitFor(() -> adapter.getData().get(0).getStatus() == 1);
        WorkTaskBean3 made = adapter.getData().get(0);
        // The result string is the assertion message, so a failure prints what came back.
        assertTrue(made.getResult(), made.getResult().endsWith(".mp4"));
        assertTrue(!made.getCoverUrl().isEmpty());
        // Tapping the finished work must start VideoWorkActivity.
        tapItem(list, 0);
        started(works, VideoWorkActivity.class);
    }

    /** 素材库 from the clip tab: the stock clip picked in the list comes back first in the tab and is the clip the task is made from. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device
    public void thePickedStockClipIsWhatTheTaskCarries() throws Exception {
        // Runs the same entry as the first test but for the clip path, where a stock clip rather
        // than pictures feeds the task.
        GalleryFilmActivity2 film = fromVideoTab("13800000071", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        RecyclerView tabs = film.findViewById(R.id.material_tab_rv);
        VideoDurationAdapter tabAdapter = (VideoDurationAdapter) tabs.getAdapter();
        // on opening, the material tabs AI绘画 and 视频素材 stand side by side in the row
        layOut(tabs, 720);
        assertTrue(tabs.getChildCount() >= 2);
        assertEquals("视频素材", ((TextView) tabs.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());
        assertTrue(tabs.getChildAt(1).getRight() <= 720);
        // the picked tab (the first) is marked apart from the others
        assertNotEquals(colour(tabs.getChildAt(0).findViewById(R.id.content_tv)), colour(tabs.getChildAt(1).findViewById(R.id.content_tv)));
        // Walks positions from 0 up to the first tab whose id is 1. With tab ids 0 then 1, clips
        // ends at 1 and that tab is tapped.
        int clips = 0;
        while (tabAdapter.getItem(clips).id != 1) clips++;
        tapItem(tabs, clips);
        RecyclerView common = film.findViewById(R.id.material_rv);
        waitFor(() -> common.getAdapter() instanceof MontageTweetMaterialAdapter2);
        MontageTweetMaterialAdapter2 commonAdapter = (MontageTweetMaterialAdapter2) common.getAdapter();
        // The last cell of the material list is tapped, which leads to LocalMaterialActivity as
        // followed below.
        tapItem(common, commonAdapter.getItemCount() - 1);

        // peekNextStartedActivity leaves the intent queued so follow can still use it, and it is
        // kept to pair with the result later.
        Intent toLocal = shadowOf(film).peekNextStartedActivity();
        LocalMaterialActivity local = follow(film, LocalMaterialActivity.class);
        waitFor(() -> local.findViewById(R.id.recycler_view) != null);
        RecyclerView stock = local.findViewById(R.id.recycler_view);
        // The stock list loads two clips, and the second, at position 1, is picked.
        waitFor(() -> stock.getAdapter().getItemCount() == 2);
        tapItem(stock, 1);
        // the picked clip's row is marked apart from the other
        layOut(stock, 1080);
        assertNotEquals(colour(stock.findViewHolderForAdapterPosition(0).itemView), colour(stock.findViewHolderForAdapterPosition(1).itemView));
        local.findViewById(R.id.tv_apply).performClick();
        // Apply finishes the picker. Robolectric does not pass its result back by itself, so the
        // result code and intent are handed to the film screen by hand.
        assertTrue(local.isFinishing());
        shadowOf(film).receiveResult(toLocal, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        idle();
        MaterialBean picked = commonAdapter.getSelectedItem();
        // The picked clip must come back at position 0 of the tab.
        assertEquals(picked.id, commonAdapter.getItem(0).id);
        assertTrue(picked.name.endsWith("-2"));
        // the stock clip's name shows whole under its cover
        layOut(common, 1080);
        TextView name = common.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv);
        assertEquals(picked.name, name.getText().toString());
        // Measuring with NATIVE graphics gives real text widths. A 300 px name in a 280 px view
        // would fail here, since the name must fit the view's width whole.
        assertTrue(name.getPaint().measureText(picked.name) <= name.getWidth());

        JSONObject sent = submitFilm(film, "海边的日落。");
        // The template id and the first url both come from the clip picked in the stock list.
        assertEquals(4, sent.getInt("type"));
        assertEquals(picked.id, sent.getString("templateId"));
        assertEquals(picked.template_url, sent.getJSONArray("url").getString(0));
    }

    /**
     * Opens the screen with false as the second argument and types the given text, for the tests
     * that start from a filled text box.
     */
    private static GalleryFilmActivity2 film(String phone, String text) {
        GalleryFilmActivity2 film = fromVideoTab(phone, false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        ((EditText) film.findViewById(R.id.et)).setText(text);
        return film;
    }

    @Test
    public void theConfirmedScriptReplacesTheText() throws Exception {
        GalleryFilmActivity2 film = film("13800000073", "秋天的银杏大道");
        // One-click sends the typed text to the confirmation screen, which streams a script for
        // it.
        film.findViewById(R.id.tv_one_click).performClick();
        idle();
        GalleryFilmConfirmationActivity confirm = follow(film, GalleryFilmConfirmationActivity.class);
        // The first streamed script is drained before the box is emptied, so the empty-text check
        // starts from a settled screen.
        streamed(confirm);
        ((EditText) confirm.findViewById(R.id.edit_text)).setText("");
        // Confirming an emptied script is refused with a toast and nothing is handed back.
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        assertEquals("请先输入文案!", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.send_button).performClick();
        String script = streamed(confirm);
        assertTrue(script, script.contains("秋天的银杏大道"));
        // Request 14038 carried the film screen's original text as its content.
        assertEquals("秋天的银杏大道", StandInServer.lastParam("14038").getString("content"));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        // handBack returns the confirmation's result to the film screen, whose text box must then
        // hold the streamed script in place of the old text.
        handBack(film, confirm);
        assertEquals(script, ((EditText) film.findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void aThemeGivesCopyForTheFilm() throws Exception {
        GalleryFilmActivity2 film = film("13800000072", "随便写点");
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        // Apply with text raises an alert, and its negative button leads on to
        // AICopyGenerationActivity.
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
        // Here the theme travels as the first of the conditions of request 14038, while the
        // one-click path sends content.
        assertEquals("海边的日落", StandInServer.lastParam("14038").getJSONArray("conditions").getString(0));
        confirm.findViewById(R.id.one_click_tv).performClick();
        idle();
        // Results go back in reverse order of opening: confirmation to copy, then copy to film.
        handBack(copy, confirm);
        handBack(film, copy);
        assertEquals(script, ((EditText) film.findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void aFourthScriptOfTheDayAsksForMembership() {
        GalleryFilmActivity2 film = film("13800000074", "冬天的第一场雪");
        // getNextStartedActivity removes each intent as it reads it, so each pass sees the intent
        // of its own tap.
        for (int i = 0; i < 3; i++) {
            film.findViewById(R.id.tv_one_click).performClick();
            idle();
            assertEquals(GalleryFilmConfirmationActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
        }
        // After three scripts, the fourth tap shows the membership toast and starts
        // VipCenterActivity instead of the confirmation screen.
        film.findViewById(R.id.tv_one_click).performClick();
        idle();
        assertEquals("今日免费次数已用完，开通会员不限次数", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
    }

    /** A film made at 16:9 and then one at 1:1: the second task's style carries the style's own resolution, not 16:9's. */
    @Test
    public void aFilmAfterOneAtSixteenByNineKeepsTheStylesResolution() throws Exception {
        // Opened with true, so the text alone is enough to submit without picking pictures.
        GalleryFilmActivity2 film = fromVideoTab("13800000077", true, R.id.m_video_twcp, GalleryFilmActivity2.class);
        String[] resolutions = new String[2];
        for (int i = 0; i < 2; i++) {
            film.findViewById(R.id.video_ll).performClick();
            idle();
            View dialog = film.getWindow().getDecorView();
            // Positions 1 then 2 pick 16:9 on the first pass and 1:1 on the second.
            tapItem(dialog.findViewById(R.id.rv_radio), 1 + i); // 16:9, then 1:1
            dialog.findViewById(R.id.tv_save).performClick();
            idle();
            // Removes the next started intent so it does not stay queued between passes.
            shadowOf(film).getNextStartedActivity();
            // optString with a null default yields null when the style has no resolution.
            resolutions[i] = submitFilm(film, "雨后的小巷。").getJSONObject("style").optString("resolution", null);
        }
        // The 16:9 film carries 1280:960, and the 1:1 film after it must carry no resolution at
        // all.
        assertEquals("1280:960", resolutions[0]);
        assertEquals(null, resolutions[1]);
    }

    /** 作品: a work deleted elsewhere (another device) is gone from the list at the next 刷新. */
    @Test
    public void aWorkDeletedElsewhereLeavesTheListAtTheNextRefresh() throws Exception {
        // a VIP member: the text alone makes the video
        GalleryFilmActivity2 film = fromVideoTab("13800000076", true, R.id.m_video_twcp, GalleryFilmActivity2.class);
        submitFilm(film, "雨后的小巷。");
        WorksActivity works = follow(film, WorksActivity.class);
        RecyclerView list = works.findViewById(R.id.work_rv);
        waitFor(() -> list.getAdapter() instanceof WorkListAdapter2 && !((WorkListAdapter2) list.getAdapter()).getData().isEmpty());
        WorkListAdapter2 adapter = (WorkListAdapter2) list.getAdapter();
        WorkTaskBean3 work = adapter.getData().get(0);
        // The work is deleted through request 1038 with its id and task name, without the works
        // screen's own controls, so the list keeps showing it until a refresh.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", work.getId());
        map.put("taskName", work.getTaskName());
        // A one-element array lets the callback lambda set the flag that waitFor polls.
        boolean[] deleted = {false};
        NetRequestHelper.requestTweetWithBean(works, "1038", map, result -> deleted[0] = true);
        waitFor(() -> deleted[0]);
        // a while later, as a user taps 刷新 (a repeat within 800 ms is dropped as a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        works.findViewById(R.id.refresh_iv).performClick();
        // After the refresh, the list must be empty.
        waitFor(() -> adapter.getData().isEmpty());
    }
}
