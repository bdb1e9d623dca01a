/*
 * 好物混剪 is driven from the video tab through CreativeFlows.fromVideoTab, each test under its own
 * account. In the sample flow the first type's sample page leads to the detail screen and then the
 * create screen. There the bars, the empty-text message and the example lines are checked, and the
 * task is created and sent as "13008". Other tests cover the search dialog's rows and empty view,
 * and page numbers after load-more for samples ("1221") and footage ("1223"). The own-clip test
 * runs external ffmpeg and ffprobe processes to make a clip and measure the trimmed file.
 * samplePage, dialogWith and searchFor are the local helpers.
 */
package com.ixleno.original.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.GoodMixedAdapter;
import com.ixleno.original.aiui.adapter.VideoTagAdapter;
import com.ixleno.original.aiui.fragment.GoodMixedCuttingFragment;
import com.ixleno.original.aiui.fragment.GoodthingMixCutFootageFragment;
import com.ixleno.original.server.StandInServer;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** 好物混剪 from tab 视频: a sample of the first type, then its lines, become a video task (no lines give the screen's message); a clip of one's own is trimmed for real before its lines. */
@RunWith(RobolectricTestRunner.class)
public class GoodMixedTest extends CreativeFlows {

    @Test
    public void aSampleAndItsLinesCreateTheTask() throws Exception {
        GoodMixedCuttingActivity cutting = fromVideoTab("13800000063", false, R.id.m_video_dhsp, GoodMixedCuttingActivity.class);
        // This taps the first sample of the first type's page, once samplePage has waited for it.
        tapItem(samplePage(cutting).findViewById(R.id.recycler_view), 0);
        GoodMixedDetailActivity detail = follow(cutting, GoodMixedDetailActivity.class);
        assertEquals("风景好物1", ((android.widget.TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        GoodsMixedCreateActivity create = follow(detail, GoodsMixedCreateActivity.class);
        // each value sits in the bar that opens its setting, beside the bar's word
        barOpens(create, R.id.dubbing_tv, R.drawable.word_anchor_bar, SelectDubbingActivity.class);
        barOpens(create, R.id.audio_tv, R.drawable.word_music_bar, MusicActivity.class);
        barOpens(create, R.id.pace_tv, R.drawable.word_caption_set_bar, VideoSettingActivity.class);
        create.findViewById(R.id.tv_apply).performClick();
        idle();
        // Applying with no text must give this toast; the lines are loaded only after it.
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        // the sample's lines stand side by side in their row; a tap puts one in the text
        RecyclerView lines = create.findViewById(R.id.example_rv);
        // Exactly three lines are expected for this sample.
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);
        tapItem(lines, 0);
        // The second line starts at or after the first's right edge, so the row lays them out
        // horizontally.
        assertTrue(lines.getLayoutManager().findViewByPosition(1).getLeft() >= lines.getLayoutManager().findViewByPosition(0).getRight());
        // The tapped line's text has to appear at the start of the input field.
        assertTrue(((EditText) create.findViewById(R.id.input_et)).getText().toString().startsWith("关于「风景好物1台词1」"));

        ((EditText) create.findViewById(R.id.input_et)).setText("这款水杯轻巧耐摔，出门带上刚刚好。");
        create.findViewById(R.id.tv_apply).performClick();
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still returns it.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WorksActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // The title sent is the sample's name, and synthrequest.text is the typed text.
        JSONObject sent = StandInServer.lastParam("13008");
        assertEquals("风景好物1", sent.getString("title"));
        assertEquals("这款水杯轻巧耐摔，出门带上刚刚好。", sent.getJSONObject("synthrequest").getString("text"));
    }

    @Test
    public void theSearchShowsItsRowsOrItsEmptyView() throws Exception {
        GoodMixedCuttingActivity cutting = fromVideoTab("13800000065", false, R.id.m_video_dhsp, GoodMixedCuttingActivity.class);
        // The tabs are read only once the pager has an adapter.
        waitFor(() -> ((ViewPager) cutting.findViewById(R.id.vpPage)).getAdapter() != null);
        // the picked tab (the first) is marked apart from the others
        ViewGroup tabs = ((CommonNavigator) ((MagicIndicator) cutting.findViewById(R.id.tabView)).getNavigator()).getTitleContainer();
        // Tab 0, the picked tab, must differ in text colour from tab 1.
        assertNotEquals(colour(tabs.getChildAt(0).findViewById(R.id.indicator_text)), colour(tabs.getChildAt(1).findViewById(R.id.indicator_text)));
        // the guide video that the first visit plays is closed, then the search opens
        waitFor(() -> dialogWith(R.id.ivClose) != null);
        dialogWith(R.id.ivClose).findViewById(R.id.ivClose).performClick();
        cutting.findViewById(R.id.etSearchInput).performClick();
        idle();
        View search = dialogWith(R.id.rvList);
        RecyclerView rows = search.findViewById(R.id.rvList);
        // The same adapter serves both searches, so found reflects each search in turn.
        GoodMixedAdapter found = (GoodMixedAdapter) rows.getAdapter();
        searchFor(search, "风景");
        // The layout must have settled, with no pending layout request, before the children are
        // counted.
        waitFor(() -> found.getData().size() == 2 && !rows.isLayoutRequested());
        assertEquals(2, rows.getChildCount());
        // the list fills the dialog under 搜索
        assertTrue(rows.getHeight() + " tall", top(rows) + rows.getHeight() >= top(search) + search.getHeight() - 10);
        searchFor(search, "火星土豆");
        waitFor(() -> found.getData().isEmpty() && !rows.isLayoutRequested());
        // When there are no results the list's only child is the adapter's empty layout.
        assertTrue(rows.getChildCount() == 1 && rows.getChildAt(0) == found.getEmptyLayout());
        // and says that nothing was found
        ArrayList<View> said = new ArrayList<>();
        found.getEmptyLayout().findViewsWithText(said, "暂无内容", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(said.size() == 1 && said.get(0).isShown());
    }

    @Test
    public void aLoadMoreThatFailsOfflineAsksForTheSamePageAgain() throws Exception {
        GoodMixedCuttingActivity cutting = fromVideoTab("13800000068", false, R.id.m_video_dhsp, GoodMixedCuttingActivity.class);
        SmartRefreshLayout refresh = samplePage(cutting).findViewById(R.id.refresh_layout);
        waitFor(() -> !refresh.isRefreshing());

        // a pull for more while offline is finished, then the next pull, online, asks for page 2 again
        loadMoreOfflineThenOnline(refresh);
        // The wait stops at the first page above 1, and that page must be 2; a request for page 3
        // would mean the failed page was skipped.
        waitFor(() -> StandInServer.lastParam("1221").optInt("page") > 1);
        assertEquals(2, StandInServer.lastParam("1221").optInt("page"));
    }

    @Test
    public void aFootagesNextPageAddsNoClipTwice() {
        GoodMixedCuttingActivity cutting = fromVideoTab("13800000069", false, R.id.m_video_dhsp, GoodMixedCuttingActivity.class);
        // The footage fragment is attached to android.R.id.content, and commitNow makes its view
        // available right away.
        GoodthingMixCutFootageFragment footage = GoodthingMixCutFootageFragment.Companion.newInstance(7);
        cutting.getSupportFragmentManager().beginTransaction().add(android.R.id.content, footage).commitNow();
        SmartRefreshLayout refresh = footage.getView().findViewById(R.id.refresh_layout);
        RecyclerView clips = footage.getView().findViewById(R.id.recycler_view);
        // The first page must hold two clips and refreshing must have stopped before loading more.
        waitFor(() -> clips.getAdapter().getItemCount() == 2 && !refresh.isRefreshing());

        // the pull for more asks for page 2, which has no clips: the two stay two and paging ends
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        assertEquals(2, clips.getAdapter().getItemCount());
        assertEquals(2, StandInServer.lastParam("1223").optInt("page"));
    }

    /** The view of the first type's sample page, once its samples are in. */
    private static View samplePage(GoodMixedCuttingActivity cutting) {
        // A one-element array lets the lambda store the found fragment, since captured locals must
        // be effectively final.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            // the pull-to-refresh runs its opening animation before it loads the page
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : cutting.getSupportFragmentManager().getFragments()) {
                // Only a resumed GoodMixedCuttingFragment counts, and the last resumed one listed
                // is kept.
                if (f instanceof GoodMixedCuttingFragment && f.isResumed()) page[0] = f;
            }
            // The wait ends only once that page's list has at least one item.
            return page[0] != null && ((RecyclerView) page[0].getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0;
        });
        assertNotNull("no sample page", page[0]);
        return page[0].getView();
    }

    /** The view of the shown dialog that holds the id, or null. */
    private static View dialogWith(int id) {
        // Only running CustomDialogs are searched, and the first whose custom view holds the id
        // wins.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof CustomDialog && ((CustomDialog) dialog).getCustomView().findViewById(id) != null) return ((CustomDialog) dialog).getCustomView();
        }
        return null;
    }

    /** Types the word into the search dialog and taps 搜索. */
    private static void searchFor(View search, String word) {
        ((EditText) search.findViewById(R.id.etSearchInput)).setText(word);
        search.findViewById(R.id.btnSearch).performClick();
    }

    @Test
    public void aClipOfOnesOwnIsTrimmedForRealBeforeItsLines() throws Exception {
        GoodMixedCuttingActivity cutting = fromVideoTab("13800000064", false, R.id.m_video_dhsp, GoodMixedCuttingActivity.class);
        cutting.findViewById(R.id.tvCustom).performClick();
        idle();
        GoodMixedCustomizeActivity custom = follow(cutting, GoodMixedCustomizeActivity.class);
        // Creating before any clip is added must show this toast.
        custom.findViewById(R.id.tvCreate).performClick();
        idle();
        assertEquals("请先添加素材", ShadowToast.getTextOfLatestToast());

        File clip = File.createTempFile("clip", ".mp4");
        // A 2-second 160x120 red clip at 10 fps is generated, with -g 1 making every frame a
        // keyframe. This needs ffmpeg on the PATH, and waitFor blocks until the file is written.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=160x120:d=2:r=10",
                "-g", "1", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO().start().waitFor();
        custom.findViewById(R.id.btnAdds).performClick();
        idle();
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(clip.getPath(), clip.getName(), 0, 3, clip.length(), 1, clip.getParent()));
        // The picker's result, carrying the picked list under "select_result", is handed back by
        // hand to the intent the add button started.
        shadowOf(custom).receiveResult(shadowOf(custom).getNextStartedActivity(), 19901026,
                new Intent().putParcelableArrayListExtra("select_result", picked));
        idle();
        RecyclerView clips = custom.findViewById(R.id.rvList);
        // The list is measured and laid out at 1080x1920 by hand, so findViewByPosition(0) has a
        // view to tap.
        clips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        clips.layout(0, 0, 1080, 1920);
        clips.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivMore).performClick();
        idle();
        GoodMixedVideoCutActivity cut = follow(custom, GoodMixedVideoCutActivity.class);

        // the player reports the 2 s clip ready; the end handle is dragged to the middle, then 保存
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip.getPath());
        player.prepare();
        // The VideoView's prepared listener is called directly with that player, standing for the
        // clip becoming ready.
        shadowOf((VideoView) cut.findViewById(R.id.video_loader)).getOnPreparedListener().onPrepared(player);
        View bar = cut.findViewById(R.id.timeLineBar);
        // The bar is laid out 1000 px wide, so x 1000 is its right end and x 500 its middle.
        bar.layout(0, 0, 1000, 50);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down lands at x 1000, and move and up land at x 500, which drags the end handle to
            // halfway: 500/1000 of 2000 ms is about 1000 ms.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 1000 : 500, 25, 0));
        }
        cut.findViewById(R.id.btSave).performClick();
        waitFor(cut::isFinishing);

        // The adapter's first item must now point at the trimmed file.
        String trimmed = ((VideoTagAdapter) clips.getAdapter()).getItem(0).getLocalPath();
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", trimmed).start();
        // ffprobe prints the duration alone in seconds, which is read and trimmed before parsing.
        double seconds = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        // A duration strictly between 0.5 and 1.5 s allows for frame rounding around the expected
        // 1 s.
        assertTrue("trimmed to " + seconds + " s", seconds > 0.5 && seconds < 1.5);
        custom.findViewById(R.id.tvCreate).performClick();
        GoodsMixedCreateActivity lines = follow(custom, GoodsMixedCreateActivity.class);
        // The create screen must receive the trimmed file's path as the first entry of URLS_EXTRA.
        assertEquals(trimmed, lines.getIntent().getStringArrayListExtra(GoodsMixedCreateActivity.URLS_EXTRA).get(0));
    }
}
