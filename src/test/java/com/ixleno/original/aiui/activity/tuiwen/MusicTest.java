/*
 * Tests MusicActivity as opened from GalleryFilmActivity2 through audio_ll, with openMusic,
 * downloadButton and tapDownload reaching the first row of the track list. Picks and volume are
 * read back from the film screen's audio_tv and from the CommonSetting singleton. Two of the tests
 * set CommonSetting before the film screen opens. Two other tests build MusicActivity with
 * Robolectric controllers instead of openMusic, so that they can destroy it, or save and restore
 * its state through a Parcel, and then compare it with a screen built again.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.OnlineMusicAdapter2;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** 背景音乐 from 图文成片: a track of the stand-in's list downloaded and used goes with the task; 不使用音乐 clears it; the list stays when the screen is built again. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest extends CreativeFlows {

    @Test
    public void aTrackIsPickedForTheVideo() throws Exception {
        GalleryFilmActivity2 film = fromVideoTab("13800000071", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        MusicActivity music = openMusic(film);
        RecyclerView list = music.findViewById(R.id.anchors_list);
        TextView first = music.findViewById(R.id.music_name);
        assertEquals("清晨", first.getText().toString());
        // The first row's labels come from StandInServer's track list, with the size shown as
        // 0.02MB after two spaces.
        assertEquals("来源：用户分享  0.02MB", ((TextView) music.findViewById(R.id.music_time)).getText().toString());

        tapDownload(list);
        // The first tap downloads; the button turns to 使用 when done, and the file on disk must
        // then exceed 1000 bytes.
        waitFor(() -> "使用".equals(downloadButton(list).getText().toString()));
        assertTrue(new File(CommonConfig.getMusicPath() + "清晨.mp3").length() > 1000);
        // A second tap on the same button, now reading 使用, applies the track, which then shows as
        // 清晨 in the film screen's audio_tv.
        tapDownload(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清晨", ((TextView) film.findViewById(R.id.audio_tv)).getText().toString());
        music.findViewById(R.id.m_back_iv).performClick();
        assertTrue(music.isFinishing());

        ((EditText) film.findViewById(R.id.et)).setText("春天的公园。孩子们在放风筝。");
        pickTwoPictures(film);
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> StandInServer.lastParam("13010") != null);
        String sent = StandInServer.lastParam("13010").getJSONObject("synthRequest").getString("bgMusic");
        // The track reaches synthRequest.bgMusic as a URL that must end in .mp3 and contain the
        // percent-encoded bytes checked here.
        assertTrue(sent, sent.endsWith(".mp3") && sent.contains("%E6%B8%85%E6%99%A8"));
    }

    @Test
    public void noMusicClearsTheTrack() {
        // The name and the flag are set before the film screen opens, so audio_tv starts at 阳光 and
        // the change to 无 can only come from 不使用音乐.
        CommonSetting.instance().setBackgroundMusicName("阳光");
        CommonSetting.instance().setIsBackgroundMusic(true);
        GalleryFilmActivity2 film = fromVideoTab("13800000072", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        assertEquals("阳光", ((TextView) film.findViewById(R.id.audio_tv)).getText().toString());
        MusicActivity music = openMusic(film);
        music.findViewById(R.id.m_no_music_tv).performClick();
        idle();
        assertTrue(music.isFinishing());
        assertFalse(CommonSetting.instance().getIsBackgroundMusic());
        assertEquals("无", ((TextView) film.findViewById(R.id.audio_tv)).getText().toString());
    }

    @Test
    public void aTapOnTheVolumeBarKeepsTheVolume() {
        CommonSetting.instance().setBackgroundMusicVolume(60);
        GalleryFilmActivity2 film = fromVideoTab("13800000075", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        MusicActivity music = openMusic(film);
        SeekBar volume = music.findViewById(R.id.sb_speed);
        // a tap on the thumb where it stands, without moving it
        float x = volume.getPaddingLeft() + (volume.getWidth() - volume.getPaddingLeft() - volume.getPaddingRight()) * 60f / volume.getMax();
        long now = SystemClock.uptimeMillis();
        volume.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, volume.getHeight() / 2f, 0));
        // Down and up at the same x, 50 ms apart with no move between, so both the progress and
        // the saved volume must stay 60.
        volume.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, volume.getHeight() / 2f, 0));
        idle();
        assertEquals(60, volume.getProgress());
        assertEquals(60, CommonSetting.instance().getBackgroundMusicVolume());
    }

    @Test
    public void aClosedMusicScreenHearsNoLaterDownload() {
        GalleryFilmActivity2 film = fromVideoTab("13800000076", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        film.findViewById(R.id.audio_ll).performClick();
        idle();
        // This first screen is built by hand from the intent film started, so the test holds its
        // controller and can destroy it.
        ActivityController<MusicActivity> closed = Robolectric.buildActivity(MusicActivity.class, started(film, MusicActivity.class)).setup();
        waitFor(() -> closed.get().findViewById(R.id.music_name) != null);
        RecyclerView closedList = closed.get().findViewById(R.id.anchors_list);
        BgMusicItem closedRow = ((OnlineMusicAdapter2) closedList.getAdapter()).getItem(1);
        // Row 1's progress label is saved before the screen is destroyed; closedRow keeps that row
        // object reachable afterwards.
        String label = closedRow.progress;
        closed.pause().stop().destroy();

        // 阳光 downloaded from the screen opened again leaves the closed screen's row as it was
        RecyclerView list = openMusic(film).findViewById(R.id.anchors_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView download = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.download_btn);
        download.performClick();
        waitFor(() -> "使用".equals(download.getText().toString()));
        // The kept row must still show its old label even after the same row finished downloading
        // on the new screen.
        assertEquals(label, closedRow.progress);
    }

    @Test
    public void theTracksShowAgainWhenTheAppComesBackToTheMusicScreen() {
        GalleryFilmActivity2 film = fromVideoTab("13800000077", false, R.id.m_video_twcp, GalleryFilmActivity2.class);
        film.findViewById(R.id.audio_ll).performClick();
        idle();
        Intent intent = started(film, MusicActivity.class);
        ActivityController<MusicActivity> left = Robolectric.buildActivity(MusicActivity.class, intent).setup();
        waitFor(() -> left.get().findViewById(R.id.music_name) != null);
        // the app goes to the background and its process ends: the screen's state is kept in a parcel
        Bundle state = new Bundle();
        left.pause().saveInstanceState(state).stop().destroy();
        // Writing the bundle to a Parcel and reading it back from position 0 sends every value
        // through its parceled form. readBundle gets MusicActivity's class loader so app classes
        // in the bundle can be rebuilt.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle kept = parcel.readBundle(MusicActivity.class.getClassLoader());
        // back to the app: the music screen is built again from it, with its tracks
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, intent).setup(kept).get();
        waitFor(() -> music.findViewById(R.id.music_name) != null);
        assertEquals("清晨", ((TextView) music.findViewById(R.id.music_name)).getText().toString());
    }

    private static MusicActivity openMusic(GalleryFilmActivity2 film) {
        film.findViewById(R.id.audio_ll).performClick();
        idle();
        MusicActivity music = follow(film, MusicActivity.class);
        ViewPager pager = music.findViewById(R.id.vp);
        // openMusic returns only once the pager has an adapter and a music_name view exists, so
        // callers can read the first track at once.
        waitFor(() -> pager.getAdapter() != null && music.findViewById(R.id.music_name) != null);
        return music;
    }

    private static TextView downloadButton(RecyclerView list) {
        // Position 0 is the first track; findViewByPosition returns null if that row is not laid
        // out.
        return list.getLayoutManager().findViewByPosition(0).findViewById(R.id.download_btn);
    }

    /** A second after the last tap, the first track's download button. */
    private static void tapDownload(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        downloadButton(list).performClick();
        idle();
    }
}
