package com.ixleno.original.aiui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.network.bean.MaterialBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

        pickTwoPictures(film);
        JSONObject sent = submitFilm(film, "春天的公园。孩子们在放风筝。");
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WorksActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(sent);
        assertEquals(1, sent.getInt("type"));
        assertEquals(2, sent.getJSONArray("url").length());
        assertTrue(sent.getJSONObject("synthRequest").getString("text").contains("孩子们在放风筝"));
    }

    /** 素材库 from the clip tab: the stock clip picked in the list comes back first in the tab and is the clip the task is made from. */
    @Test
    public void thePickedStockClipIsWhatTheTaskCarries() throws Exception {
        GalleryFilmActivity2 film = fromVideoTab("13800000071", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        RecyclerView tabs = film.findViewById(R.id.material_tab_rv);
        VideoDurationAdapter tabAdapter = (VideoDurationAdapter) tabs.getAdapter();
        int clips = 0;
        while (tabAdapter.getItem(clips).id != 1) clips++;
        tapItem(tabs, clips);
        RecyclerView common = film.findViewById(R.id.material_rv);
        waitFor(() -> common.getAdapter() instanceof MontageTweetMaterialAdapter2);
        MontageTweetMaterialAdapter2 commonAdapter = (MontageTweetMaterialAdapter2) common.getAdapter();
        tapItem(common, commonAdapter.getItemCount() - 1);

        Intent toLocal = shadowOf(film).peekNextStartedActivity();
        LocalMaterialActivity local = follow(film, LocalMaterialActivity.class);
        waitFor(() -> local.findViewById(R.id.recycler_view) != null);
        RecyclerView stock = local.findViewById(R.id.recycler_view);
        waitFor(() -> stock.getAdapter().getItemCount() == 2);
        tapItem(stock, 1);
        local.findViewById(R.id.tv_apply).performClick();
        assertTrue(local.isFinishing());
        shadowOf(film).receiveResult(toLocal, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        idle();
        MaterialBean picked = commonAdapter.getSelectedItem();
        assertEquals(picked.id, commonAdapter.getItem(0).id);
        assertTrue(picked.name.endsWith("-2"));

        JSONObject sent = submitFilm(film, "海边的日落。");
        assertEquals(4, sent.getInt("type"));
        assertEquals(picked.id, sent.getString("templateId"));
        assertEquals(picked.template_url, sent.getJSONArray("url").getString(0));
    }
}
