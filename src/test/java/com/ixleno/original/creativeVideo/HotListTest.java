/*
 * Robolectric tests of tab 视频's hot list and its example categories. The first test signs in and
 * waits for the hot list to fill. It taps the first item's card and checks that
 * ImageToVideoActivity shows that item's name. It then picks a photo and creates a task whose sent
 * parameters must carry tool type 3 and the item's id. The second test opens and destroys a
 * MainActivity, then asks DataManager for the example categories, so their answer lands after the
 * screen is gone.
 */
package com.ixleno.original.creativeVideo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.creativeVideo.adapter.CreativeVideoAdapter;
import com.ixleno.original.creativeVideo.ui.activity.ImageToVideoActivity;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.CreatveVideoItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The hot list of tab 视频: an item's card opens the screen its kind routes to, and that screen makes its task; the tab's example categories answered after the app closed crash nothing. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest extends CreativeFlows {

    @Test
    public void aHotItemOpensItsScreenWhichMakesTheTask() throws Exception {
        MainActivity main = videoTab("13800000061");
        RecyclerView hot = main.findViewById(R.id.m_hot_recycler_view);
        // The hot list fills from the server's answer, so nothing is tapped until the adapter
        // holds at least one item.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        hot.scrollToPosition(0);
        // A fixed 1080x1920 measure and layout makes the list bind position 0, as tapItem does;
        // here the click goes to the item's cardView child rather than the item itself.
        hot.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 1080, 1920);
        hot.getLayoutManager().findViewByPosition(0).findViewById(R.id.cardView).performClick();
        idle();
        ImageToVideoActivity toVideo = follow(main, ImageToVideoActivity.class);
        // Read from the adapter so the expected name and id come from the same item 0 whose card
        // was tapped.
        CreatveVideoItem card = ((CreativeVideoAdapter) hot.getAdapter()).getItem(0);
        assertEquals(card.getName(), ((TextView) toVideo.findViewById(R.id.tvCreatveTip)).getText().toString());
        PhotoVideoTest.pickPhoto(toVideo, R.id.viewUpload);
        toVideo.findViewById(R.id.btnCreate).performClick();
        JSONObject sent = PhotoVideoTest.created(toVideo, "17403");
        assertEquals(3, sent.getInt("tooltype"));
        assertEquals(card.getId(), sent.getString("childtypeid"));
    }

    @Test
    public void examplesArrivingAfterTheAppClosedCrashNothing() {
        // the app opened once more and closed before its 视频 tab's example categories arrive
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, main(null, false).getIntent()).setup();
        idle();
        main.pause().stop().destroy();
        boolean[] answered = new boolean[1];
        DataManager.getInstance().loadExampleVideoCategories(data -> answered[0] = true);
        // The wait lasts until the callback has run and at least one more second has passed, so
        // work the answer sets off gets time to run against the destroyed screen.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> answered[0] && System.currentTimeMillis() > settled);
    }
}
