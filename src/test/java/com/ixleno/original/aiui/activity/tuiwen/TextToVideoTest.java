/*
 * Drives the app's text-to-video flows end to end under Robolectric, tapping real views and
 * building each next screen from the intent the previous one started. It then checks the composed
 * MP4 with the ffmpeg, ffprobe and tesseract command-line tools run on the host. Screen hops go
 * through next(), which waits for a started intent, checks its target and builds that activity
 * from it. The local waitFor() advances the main looper's clock while real time passes, so work on
 * other threads can land. composed() observes the newest Room row until its status settles, and
 * bindProgressService() runs before a storyboard is submitted, so the foreground service is bound
 * with media durations taken from ffprobe.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIVideoCategoryActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.aiui.activity.VideoWorkEditorActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.OnlineMusicAdapter2;
import com.ixleno.original.aiui.adapter.rv.ExampleVideoRVAdapter;
import com.ixleno.original.aiui.adapter.rv.StoryboardAdapter2;
import com.ixleno.original.api.AbstractNode;
import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.aiui.adapter.rv.WorkListAdapter2;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.ServerConfig;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.network.bean.ExampleVideo;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.service.MyForegroundService;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/**
 * Text to video from tab 视频: a topic, the streamed script, a typed story, its storyboard, the
 * task on the stand-in, the video composed on the device with ffmpeg and the work in the list;
 * the storyboard's gates (no text, not VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class TextToVideoTest extends AppSteps {

    /**
     * Three sentences, each ending in 。, and 31 characters long: the storyboard built from it is
     * expected to hold 3 scenes, and the video tab's counter to read 31/1000.
     */
    private static final String STORY = "小猫在花园里追蝴蝶。蝴蝶飞上了高高的树。小猫坐在树下等它回来。";

    @Test
    public void typedStoryBecomesAComposedVideoInTheWorks() throws Exception {
        // Set before signing in, because signIn passes StandInServer.vipForTests on to the login.
        StandInServer.vipForTests = true;
        MainActivity main = next(signIn("13800000013"), MainActivity.class);
        // tools_ll switches the main screen to the tools pager, whose item 2 is the video tab used
        // below.
        main.findViewById(R.id.tools_ll).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // getItem(2) gives the video tab's fragment; its view holds the topic list, and later the
        // works button.
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        RecyclerView topics = tab.requireView().findViewById(R.id.m_recycler_view);
        // The first topic opens the example form; next(main, ...) checks the start recorded on the
        // fragment's host activity.
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();

        ExampleCreateActivity example = next(main, ExampleCreateActivity.class);
        ((EditText) example.findViewById(R.id.m_theme_et)).setText("小猫");
        ((EditText) example.findViewById(R.id.m_keyword_et)).setText("花园、蝴蝶");
        example.findViewById(R.id.m_create_tv).performClick();

        ScriptResultActivity script = next(example, ScriptResultActivity.class);
        EditText result = script.findViewById(R.id.m_result_tv);
        // The script streams into a StreamEditText, so the wait ends only once the text ends with
        // its closing sentence and the widget reports it is neither typing nor sending; a partly
        // typed script is never checked.
        waitFor(() -> result.getText().toString().endsWith("最后给出可以马上去做的一步。") && !((com.ixleno.original.widget.StreamEditText) result).isTyping()
                && !((com.ixleno.original.widget.StreamEditText) result).isSend(), 60_000);
        // The theme typed into the form must come back inside the generated script, and the script
        // is the assert's message when it does not.
        assertTrue(result.getText().toString(), result.getText().toString().contains("小猫"));
        script.findViewById(R.id.m_next_ll).performClick();

        VideoSetActivity set = next(script, VideoSetActivity.class);
        set.findViewById(R.id.m_srt_ll).performClick();
        SrtActivity srt = next(set, SrtActivity.class);
        RecyclerView ratios = srt.findViewById(R.id.rv_radio);
        // Position 2 is scrolled into view and the looper given 100 ms, so its view holder exists
        // before it is tapped; that choice is what the summary later shows as 1:1.
        ratios.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ratios.findViewHolderForAdapterPosition(2).itemView.performClick();
        // the picked ratio's frame holds its picture and name
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View picked = ratios.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_ratio);
        assertTrue(picked.getHeight() > picked.findViewById(R.id.iv_ratio).getHeight());
        srt.findViewById(R.id.m_save_tv).performClick();
        idle();
        // Saving closes the subtitle screen and writes its choice back into the settings summary;
        // the 1:1 here matches the 720x720 size checked on the finished video.
        assertTrue(srt.isFinishing());
        assertEquals("1:1 | 字幕：开", ((TextView) set.findViewById(R.id.m_srt_tv)).getText().toString());
        ((EditText) set.findViewById(R.id.et)).setText(STORY);
        set.findViewById(R.id.m_next_tv).performClick();
        // The storyboard is not reached through next(): its intent is only checked, then
        // StoryboardActivity is built from it directly, so it is not among the screens destroyed
        // after the test.
        Intent toStoryboard = waitForStart(set);
        assertEquals(StoryboardActivity.class.getName(), toStoryboard.getComponent().getClassName());
        StoryboardActivity storyboard = Robolectric.buildActivity(StoryboardActivity.class, toStoryboard).setup().get();
        RecyclerView scenes = storyboard.findViewById(R.id.rv);
        // One scene per sentence of STORY: 3.
        assertEquals(3, scenes.getAdapter().getItemCount());

        // Bound before the submit click, so a bind the app makes for MyForegroundService on
        // submitting gets this service's binder.
        bindProgressService();
        storyboard.findViewById(R.id.m_next_tv).performClick();
        // Submitting returns to MainActivity and shows a toast; composing goes on with no screen
        // of its own, so the result is read from Room by composed().
        Intent back = waitForStart(storyboard);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("任务创建完成", ShadowToast.getTextOfLatestToast());

        DBWorkInfo work = composed();
        // The status is checked first with work.error as the message, so a run that does not reach
        // "9" prints its error; then no task may still be active in VideoWorkManager.
        assertEquals(work.error, "9", work.status);
        assertTrue(!VideoWorkManager.getInstance().hasActiveTask());
        assertEquals("9", work.status);
        File mp4 = new File(work.mp4CachePath);
        assertTrue(mp4.length() > 0);
        // probe() gives milliseconds, e.g. an ffprobe duration of 7.4 becomes 7400; a file it
        // cannot read yields 1000 and fails this check.
        int millis = probe(mp4.getPath());
        assertTrue("length " + millis, millis > 3000);
        assertEquals("720x720", size(mp4.getPath()));
        // the subtitles are burned in with the device's Chinese fonts: the first sentence reads on its
        // frames for as long as it is spoken (3.7 s)
        String subtitle = frameText(mp4.getPath(), 3.3);
        assertTrue(subtitle, subtitle.contains("花园"));

        tab.requireView().findViewById(R.id.m_work_tv).performClick();
        WorksActivity worksScreen = next(main, WorksActivity.class);
        RecyclerView list = worksScreen.findViewById(R.id.work_rv);
        // Both the adapter's item count and the data list behind it must be non-empty before item
        // 0 is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && ((WorkListAdapter2) list.getAdapter()).getData().size() > 0, 60_000);
        WorkTaskBean3 listed = ((WorkListAdapter2) list.getAdapter()).getData().get(0);
        // Status 1 and a task name that is a prefix of STORY tie the listed entry to the typed
        // story.
        assertEquals(1, (int) listed.getStatus());
        assertTrue(STORY.startsWith(listed.getTaskName()));
    }

    @Test
    public void emptyTextShowsTheScreensMessage() throws Exception {
        // The splash's pending start is drained and dropped; the test builds VideoSetActivity
        // itself with an empty content extra.
        shadowOf(signIn("13800000014")).getNextStartedActivity();
        VideoSetActivity set = Robolectric.buildActivity(VideoSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSetActivity.class).putExtra("content", "")).setup().get();
        set.findViewById(R.id.m_next_tv).performClick();
        idle();
        assertEquals("请输入小说内容", ShadowToast.getTextOfLatestToast());
        // An empty story must stop at the toast, with no next screen started.
        assertEquals(null, shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void notVipWithoutFreeCountsReachesTheVipCentre() throws Exception {
        shadowOf(signIn("13800000015")).getNextStartedActivity();
        VideoSetActivity set = Robolectric.buildActivity(VideoSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSetActivity.class).putExtra("content", STORY)).setup().get();
        set.findViewById(R.id.m_next_tv).performClick();
        // With text present, the next gate is membership: the started intent targets
        // VipCenterActivity and the toast asks the user to join.
        Intent next = waitForStart(set);
        assertEquals(VipCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请开通会员后再使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void worksAreRenamedEditedAndDeleted() throws Exception {
        StandInServer.vipForTests = true;
        MainActivity main = next(signIn("13800000016"), MainActivity.class);
        // Two sentences, so the editor later shows 2 frames.
        VideoSetActivity set = Robolectric.buildActivity(VideoSetActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoSetActivity.class).putExtra("content", "小狗在河边跑。小狗跳进了水里。")).setup().get();
        // composedFrom() runs the storyboard and submission steps and returns only once the work's
        // status settles on "9".
        composedFrom(set);

        WorksActivity worksScreen = works(main);
        RecyclerView list = worksScreen.findViewById(R.id.work_rv);
        WorkListAdapter2 adapter = (WorkListAdapter2) list.getAdapter();

        // iv_more opens a dialog of actions; each follow-up dialog is fetched as the latest one
        // ShadowDialog knows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_tv).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_et)).setText("河边的小狗");
        rename.findViewById(R.id.submit_tv).performClick();
        // The rename lands asynchronously; the wait polls the adapter's first item until it
        // carries the new name.
        waitFor(() -> "河边的小狗".equals(adapter.getData().get(0).getTaskName()), 60_000);
        assertEquals("重命名成功!", ShadowToast.getTextOfLatestToast());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoWorkActivity detail = next(worksScreen, VideoWorkActivity.class);
        detail.findViewById(R.id.modify_video_tv).performClick();
        VideoWorkEditorActivity editor = next(detail, VideoWorkEditorActivity.class);
        // 2 frames, one per sentence of the story this work was made from.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.img_rv)).getAdapter().getItemCount());
        // a tapped frame's picture takes the video's place at its size; the names stay level, the frames apart
        RecyclerView frames = editor.findViewById(R.id.img_rv);
        View player = editor.findViewById(R.id.video_player);
        // The player's size is taken before the tap, so the preview can be compared with the exact
        // box it replaces.
        int placeWidth = player.getWidth(), placeHeight = player.getHeight();
        assertTrue(placeHeight > 0);
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        View preview = editor.findViewById(R.id.ivPreView);
        assertTrue(preview.isShown());
        assertEquals(placeWidth, preview.getWidth());
        assertEquals(placeHeight, preview.getHeight());
        assertEquals(top(frames.getChildAt(0).findViewById(R.id.tv)), top(frames.getChildAt(1).findViewById(R.id.tv)));
        assertTrue("the frames touch", frames.getChildAt(1).getLeft() > frames.getChildAt(0).getRight());
        // the tapped frame drawn again from a typed prompt: 生成视频 is marked ready and sends the work off
        View generate = editor.findViewById(R.id.tv_video);
        // The button's colour and the frame's picture URL are read before the redraw, so their
        // change after it can be asserted.
        int unready = colour(generate);
        StoryboardAdapter2 board = (StoryboardAdapter2) frames.getAdapter();
        String drawn = board.getItem(1).getPicUrl();
        ((EditText) editor.findViewById(R.id.input_et)).setText("小狗在草地上");
        editor.findViewById(R.id.redraw_tv).performClick();
        // The redraw is done once the generate button becomes selected, with up to 60 s of
        // waiting.
        waitFor(generate::isSelected, 60_000);
        assertNotEquals(unready, colour(generate));
        assertNotEquals(drawn, board.getItem(1).getPicUrl());
        // The bean now at position 0 is kept by reference; the reload after sending puts a new
        // object there, which the identity check below waits for.
        WorkTaskBean3 shown = adapter.getData().get(0);
        generate.performClick();
        // Generating returns to WorksActivity and finishes the editor.
        started(editor, WorksActivity.class);
        assertTrue(editor.isFinishing());
        // the sent work reloads the list; the deletion waits for that reload to land
        waitFor(() -> adapter.getData().get(0) != shown, 60_000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del_tv).performClick();
        // Deleting the only work empties the adapter's data.
        waitFor(() -> adapter.getData().isEmpty(), 60_000);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // A manual refresh followed by a 2 s pass of the looper must not bring the deleted work
        // back.
        worksScreen.findViewById(R.id.refresh_iv).performClick();
        waitFor(() -> false, 2_000);
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void hotListMoreOpensTheCategoriesWithTheirWorks() throws Exception {
        MainActivity main = next(signIn("13800000017"), MainActivity.class);
        main.findViewById(R.id.tools_ll).performClick();
        // A condition that is never met turns waitFor into a fixed 2 s pause that keeps running
        // the looper, so the tab can load before its view is read.
        waitFor(() -> false, 2_000);
        ViewPager pager = main.findViewById(R.id.viewpager);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).requireView().findViewById(R.id.m_hot_more_tv).performClick();
        AIVideoCategoryActivity categories = next(main, AIVideoCategoryActivity.class);
        ViewPager pages = categories.findViewById(R.id.viewPager);
        // Child 0 of the category pager is the first page's list; it fills after loading, so any
        // items are awaited before the exact count of 4 is checked.
        RecyclerView first = (RecyclerView) pages.getChildAt(0);
        waitFor(() -> first.getAdapter().getItemCount() > 0, 60_000);
        assertEquals(4, first.getAdapter().getItemCount());
    }

    @Test
    public void narratorAndDrawingStyleAreChosenForTheVideo() throws Exception {
        shadowOf(signIn("13800000018")).getNextStartedActivity();
        VideoSetActivity set = Robolectric.buildActivity(VideoSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSetActivity.class).putExtra("content", STORY)).setup().get();
        set.findViewById(R.id.m_anchor_ll).performClick();
        TwAnchorActivity anchors = next(set, TwAnchorActivity.class);
        ((RecyclerView) anchors.findViewById(R.id.m_anchor_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("知达 | 语速：50", ((TextView) set.findViewById(R.id.m_anchor_tv)).getText().toString());

        set.findViewById(R.id.m_draw_ll).performClick();
        DrawActivity draw = next(set, DrawActivity.class);
        RecyclerView styles = draw.findViewById(R.id.m_styles_rv);
        // Styles load asynchronously, so the first one is tapped only once the adapter holds any.
        waitFor(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() > 0, 60_000);
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(draw.isFinishing());
        String chosen = ((TextView) set.findViewById(R.id.m_draw_tv)).getText().toString();
        // The summary must end with the AI drawing suffix and must not start with 无, whatever the
        // first style's name is.
        assertTrue(chosen, chosen.endsWith("｜AI绘画") && !chosen.startsWith("无"));
    }

    @Test
    public void narratorsSamplePlaysAgainAfterItEnded() throws Exception {
        shadowOf(signIn("13800000018")).getNextStartedActivity();
        VideoSetActivity set = Robolectric.buildActivity(VideoSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSetActivity.class).putExtra("content", STORY)).setup().get();
        set.findViewById(R.id.m_anchor_ll).performClick();
        TwAnchorActivity anchors = next(set, TwAnchorActivity.class);
        // Every MediaPlayer created from here on reports a 1000 ms duration, so the sample ends
        // after about one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        View play = ((RecyclerView) anchors.findViewById(R.id.m_anchor_rv)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.m_play_iv);
        play.performClick();
        waitFor(MusicPlayer::isPlaying, 5_000);
        assertTrue(MusicPlayer.isPlaying());
        waitFor(() -> !MusicPlayer.isPlaying(), 5_000); // the one-second sample ends
        // A second tap on the same button after the sample ended must start playback again.
        play.performClick();
        waitFor(MusicPlayer::isPlaying, 5_000);
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void oneKeyStoryboardOfTheTypedText() throws Exception {
        MainActivity main = main("13800000019", true);
        View tab = videoTab(main);
        ((EditText) tab.findViewById(R.id.m_input_et)).setText(STORY);
        // The counter shows characters typed out of a 1000 limit: 31/1000 for STORY.
        assertEquals(STORY.length() + "/1000", ((TextView) tab.findViewById(R.id.m_size_tv)).getText().toString());
        tab.findViewById(R.id.m_one_create_tv).performClick();
        Intent toStoryboard = started(main, StoryboardActivity.class);
        // The one-key button starts the storyboard with key_index set to ONE_KEY_GENERATE and the
        // split scenes under "key"; the first scene's words are the start of STORY.
        assertEquals(StoryboardActivity.ONE_KEY_GENERATE, toStoryboard.getStringExtra("key_index"));
        assertTrue(STORY.startsWith(toStoryboard.<StoryboardBean>getParcelableArrayListExtra("key").get(0).getScreenWords()));
        StoryboardActivity storyboard = Robolectric.buildActivity(StoryboardActivity.class, toStoryboard).setup().get();
        // Built from that intent, the storyboard shows the same 3 scenes as the step-by-step flow.
        assertEquals(3, ((RecyclerView) storyboard.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void oneKeyStoryboardAsksForTextThenMembership() throws Exception {
        MainActivity main = main("13800000020", false);
        View tab = videoTab(main);
        // With the input empty the button stops on a toast; with text typed it goes on and reaches
        // the VIP centre.
        tab.findViewById(R.id.m_one_create_tv).performClick();
        idle();
        assertEquals("请输入要生成的视频文案内容", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.m_input_et)).setText(STORY);
        tab.findViewById(R.id.m_one_create_tv).performClick();
        started(main, VipCenterActivity.class);
        assertEquals("请开通会员后再使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExampleVideoPlaysAndItsTextMakesTheSameFilm() throws Exception {
        MainActivity main = main("13800000024", false);
        ViewPager examples = videoTab(main).findViewById(R.id.example_viewpager);
        // The example pager and the first page's list fill after loading, so each is awaited
        // before position 0 is tapped.
        waitFor(() -> examples.getAdapter() != null && examples.getChildCount() > 0);
        RecyclerView first = examples.getChildAt(0).findViewById(R.id.m_example_rv);
        waitFor(() -> first.findViewHolderForAdapterPosition(0) != null);
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped item's bean is read from the adapter, so its URL and text can be compared
        // with what the next screens receive.
        ExampleVideo example = ((ExampleVideoRVAdapter) first.getAdapter()).getItem(0);
        VideoPlayActivity play = follow(main, VideoPlayActivity.class);
        // videoUrl is read from VideoPlayActivity by reflection and must equal the example's video
        // URL.
        assertEquals(example.getVideoURL(), ReflectionHelpers.getField(play, "videoUrl"));
        play.findViewById(R.id.tv_video).performClick();
        Intent film = started(play, GalleryFilmActivity2.class);
        // The film screen receives the example's own text under "key".
        assertEquals(example.getExampleText(), film.getStringExtra("key"));
    }

    /** Tab 视频 of the app's main screen: the view of its fragment. */
    private static View videoTab(MainActivity main) {
        // Opens the tools tab and returns the view of pager item 2; callers read and tap views
        // inside it.
        main.findViewById(R.id.tools_ll).performClick();
        idle();
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(2).requireView();
    }

    /** Goes on from the settings to the storyboard and submits it: the work, composed. */
    private static DBWorkInfo composedFrom(VideoSetActivity set) throws Exception {
        // Expects a settings screen that already holds text and a user who passes the membership
        // gate; the service is bound between the storyboard opening and the submit click.
        set.findViewById(R.id.m_next_tv).performClick();
        StoryboardActivity storyboard = next(set, StoryboardActivity.class);
        bindProgressService();
        storyboard.findViewById(R.id.m_next_tv).performClick();
        waitForStart(storyboard);
        DBWorkInfo work = composed();
        assertEquals(work.error, "9", work.status);
        return work;
    }

    /** 作品 from tab 视频, once it lists the user's one work. */
    private static WorksActivity works(MainActivity main) throws Exception {
        // The wait needs exactly one work in the list, so callers rely on the user having composed
        // exactly one.
        videoTab(main).findViewById(R.id.m_work_tv).performClick();
        WorksActivity worksScreen = next(main, WorksActivity.class);
        RecyclerView list = worksScreen.findViewById(R.id.work_rv);
        waitFor(() -> list.getAdapter() != null && ((WorkListAdapter2) list.getAdapter()).getData().size() == 1, 60_000);
        return worksScreen;
    }

    /** The newest work in Room once it is composed or failed. */
    private static DBWorkInfo composed() throws Exception {
        DBWorkInfo[] latest = new DBWorkInfo[1];
        // getLatest(1) gives a LiveData of at most one row; the observer keeps that row, or null,
        // in a one-slot array because a lambda cannot assign a local.
        AppDatabase.getWorkInfoDao().getLatest(1).observeForever(rows -> latest[0] = rows.isEmpty() ? null : rows.get(0));
        // Either "9" or "8" ends the wait, so a run that ends in "8" returns early and the
        // caller's assert shows its error; otherwise it waits up to 120 s.
        waitFor(() -> latest[0] != null && ("9".equals(latest[0].status) || "8".equals(latest[0].status)), 120_000);
        assertNotNull(latest[0]);
        return latest[0];
    }

    /** A start with the consent given; signs the number in by its SMS code, through the app's own login. */
    private static SplashActivity signIn(String phone) {
        // The current version code is stored under SplashActivity.VERSION_KEY before the splash is
        // built.
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The login itself is AppSteps' two-argument signIn, passed the current
        // StandInServer.vipForTests; the splash is returned so callers can drain its next started
        // activity.
        signIn(phone, StandInServer.vipForTests);
        return splash;
    }

    /** The progress service binds as on a device: its own binder; its silent sound plays. */
    private static void bindProgressService() {
        // MediaPlayer durations come from probe() on the player's dataSource field, so a real file
        // reports its ffprobe length and anything unreadable reports 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                probe(ReflectionHelpers.getField(source, "dataSource")), 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyForegroundService.class);
        // The service is created through Robolectric and its onBind result registered for the
        // intent, so a later bindService for MyForegroundService is answered with this binder.
        MyForegroundService service = Robolectric.buildService(MyForegroundService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RuntimeEnvironment.getApplication(), MyForegroundService.class), service.onBind(intent));
    }

    /** A file's length in ms as ffprobe measures it; 1000 for what it can't read (the raw sound). */
    private static int probe(String path) {
        try {
            // ffprobe prints only the container duration in seconds, e.g. 4.25, which becomes 4250
            // ms; the cast drops fractions of a millisecond.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            // A non-zero exit or empty output falls back to 1000, as does any exception from
            // starting the process or parsing.
            return p.waitFor() == 0 && !out.isEmpty() ? (int) (Double.parseDouble(out) * 1000) : 1000;
        } catch (Exception e) {
            return 1000;
        }
    }

    /** What tesseract reads (in Chinese) on the video's frame at that second. */
    private static String frameText(String path, double second) throws Exception {
        // The path and second go in as the shell's $0 and $1 instead of being spliced into the
        // command text; ffmpeg seeks to that second and pipes one PNG frame to tesseract, which
        // reads it with the simplified Chinese model.
        Process p = new ProcessBuilder("sh", "-c", "ffmpeg -v error -ss $1 -i \"$0\" -frames:v 1 -f image2pipe -vcodec png - "
                + "| tesseract stdin - -l chi_sim", path, String.valueOf(second)).start();
        // Decoded as UTF-8 so the Chinese characters survive; the text is returned untrimmed.
        String out = new String(p.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /** A video's width x height as ffprobe reads it. */
    private static String size(String path) throws Exception {
        // Only the first video stream, printed as width x height, e.g. 720x720.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=s=x:p=0", path).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    /**
     * Waits for the activity started from `from`, asserts it targets cls and builds that screen
     * from the same intent, so extras reach it as the app sent them.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = waitForStart(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // the user's own pace: seconds between one screen and the next
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so closeScreens destroys it after the test; screens built directly with
        // Robolectric.buildActivity are not in this list.
        opened.add(screen);
        idle();
        return screen.get();
    }

    /** The screens a test opened: closed after it, so the next test's work lays out no list of a finished test. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy in that order; the list is static,
        // so clearing it keeps one test's screens from being destroyed again after the next.
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    private static Intent waitForStart(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in a one-slot array instead of being fetched again.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 60_000);
        assertNotNull(started[0]);
        return started[0];
    }

    /** Runs the main looper (its clock too) until done() or the time passes. */
    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline is wall-clock time while each pass moves the looper's clock 200 ms and
        // sleeps 20 ms, so looper time runs at most about ten times faster than real time and
        // other threads get real time to finish.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // A last idle() runs whether the condition held or time ran out; callers assert
        // afterwards, so a timeout shows up as their failing check.
        idle();
    }

    @Test
    public void aBackgroundTrackIsMixedIntoTheComposedVideo() throws Exception {
        MainActivity main = main("13800000019", true);
        VideoSetActivity set = Robolectric.buildActivity(VideoSetActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoSetActivity.class).putExtra("content", "小鸟在窗台上唱歌。太阳升起来了。")).setup().get();
        set.findViewById(R.id.m_music_ll).performClick();
        MusicActivity music = next(set, MusicActivity.class);
        RecyclerView[] shown = new RecyclerView[1];
        // The list view may not exist yet, so each pass looks it up again and keeps the one found
        // in a one-slot array.
        waitFor(() -> (shown[0] = music.findViewById(R.id.anchors_list)) != null && shown[0].getAdapter() != null
                && shown[0].getAdapter().getItemCount() > 0, 60_000);
        RecyclerView tracks = shown[0];
        BgMusicItem track = ((OnlineMusicAdapter2) tracks.getAdapter()).getItem(0);
        // The first tap starts the track's download, awaited through ServerConfig until its task
        // reports Finished; the second tap, on the downloaded track, makes the settings summary
        // start with the track's name.
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_btn).performClick();
        waitFor(() -> ServerConfig.getInstance().findTaskByItem(track) != null
                && ServerConfig.getInstance().findTaskByItem(track).status == DownloadTask.DownloadStatus.Finished, 60_000);
        forgetTaps();
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_btn).performClick();
        waitFor(() -> ((TextView) set.findViewById(R.id.m_music_tv)).getText().toString().startsWith(track.getName()), 60_000);
        music.findViewById(R.id.m_back_iv).performClick();

        DBWorkInfo work = composedFrom(set);
        // The tone in Hz comes from the track's URL: the digits between the last slash and the
        // next hyphen, e.g. a URL ending in /440-tone.mp3 gives 440.
        int hz = Integer.parseInt(track.url.replaceAll(".*/(\\d+)-[^/]*$", "$1"));
        // At that frequency the video's sound must be more than 15 dB louder than the narration
        // file alone, which shows the track was mixed in.
        assertTrue("the music's tone in the video", loudness(work.mp4CachePath, hz) > loudness(work.getSaveTtsMp3Path(), hz) + 15);

        WorksActivity worksScreen = works(main);
        RecyclerView list = worksScreen.findViewById(R.id.work_rv);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoWorkActivity detail = next(worksScreen, VideoWorkActivity.class);
        // Opening the work's detail screen must not finish it at once.
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void aTaskWhosePictureListHasEmptyEntriesStillGetsItsPictures() throws Exception {
        File picture = File.createTempFile("scene", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[] {1, 2, 3});
        DBWorkInfo work = new DBWorkInfo();
        work.workID = 4242;
        // The picture's path comes third, after two empty entries.
        work.imagesUrl = ",," + picture.getPath();
        java.util.concurrent.atomic.AtomicReference<String> folder = new java.util.concurrent.atomic.AtomicReference<>();
        // downloadImages reports the folder it used through onSuccess; the path is held in an
        // AtomicReference because the callback may run on another thread.
        DownloadManager.getInstance().downloadImages(work, new AbstractNode.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                folder.set(path);
            }
        });
        waitFor(() -> folder.get() != null);
        // The folder is the work's own image path, and the third entry is stored as 2.png with the
        // same 3 bytes, so the empty entries still count toward the file's number.
        assertEquals(work.getSaveImagePath(), folder.get());
        assertEquals(3, new File(folder.get(), "2.png").length());
    }

    /** The mean volume in dB of a file's sound in a narrow band around the frequency, as ffmpeg measures it. */
    private static double loudness(String path, int hz) throws Exception {
        // A 20 Hz-wide band-pass around hz keeps just the tone; volumedetect writes its figures to
        // stderr, merged into stdout so one read gets them.
        Process p = new ProcessBuilder("ffmpeg", "-i", path, "-vn", "-af", "bandpass=f=" + hz + ":width_type=h:w=20,volumedetect",
                "-f", "null", "-").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        java.util.regex.Matcher mean = java.util.regex.Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(out);
        // mean_volume is parsed from the log, e.g. "mean_volume: -23.4 dB" gives -23.4; with no
        // match the result is -200, far below any measured level.
        return mean.find() ? Double.parseDouble(mean.group(1)) : -200;
    }
}
