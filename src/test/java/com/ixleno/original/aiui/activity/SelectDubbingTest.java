/*
 * Uses CreativeFlows helpers to open the 图文成片 screen as a VIP number, go to dubbing selection,
 * pick the first voice on pager page 2, and check AnchorManager holds it. The test then applies
 * text, confirms, and reads what StandInServer last received for request 13010: type 3 and the
 * same anchor id. Last, it checks that the new work's row sits directly under the ll view on the
 * works screen.
 */
package com.ixleno.original.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.aiui.fragment.AnchorListFragment;
import com.ixleno.original.aiui.fragment.VideoFragment;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 主播选择 from 图文成片: the voice picked in the list is the one the video task is dubbed with. */
@RunWith(RobolectricTestRunner.class)
public class SelectDubbingTest extends CreativeFlows {

    @Test
    public void thePickedVoiceIsTheOneSent() throws Exception {
        // a VIP member: the text alone makes the video (the others are sent to the VIP centre)
        GalleryFilmActivity2 film = fromVideoTab("13800000012", true, R.id.m_video_twcp, GalleryFilmActivity2.class);
        film.findViewById(R.id.anchor_ll).performClick();
        idle();
        SelectDubbingActivity dubbing = follow(film, SelectDubbingActivity.class);
        ViewPager pager = dubbing.findViewById(R.id.viewpager);
        // The pager's adapter is filled asynchronously; waiting for more than two pages makes sure
        // page 2 exists before it is selected.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2);
        pager.setCurrentItem(2);
        idle();
        AnchorListFragment voices = (AnchorListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        RecyclerView list = voices.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tapItem(list, 0);
        voices.getView().findViewById(R.id.tv_use).performClick();
        idle();
        // Using the voice closes the selection screen.
        assertTrue(dubbing.isFinishing());
        // the catalog's one 男声 voice
        String picked = "al_zhida";
        // The choice is read back from the shared AnchorManager, which keeps it after the
        // selection screen closes.
        assertEquals(picked, AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());

        ((EditText) film.findViewById(R.id.et)).setText("湖边的清晨。");
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the latest alert dialog confirms the video task.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WorksActivity works = follow(film, WorksActivity.class);
        // lastParam reads the most recent parameters sent with that request code.
        assertEquals(3, StandInServer.lastParam("13010").getInt("type"));
        assertEquals(picked, StandInServer.lastParam("13010").getJSONObject("synthRequest").getString("anchor"));

        // 作品 → 视频: the new work is the list's first row, right under what comes before the list
        View page = works.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment).findFirst().get().getView();
        RecyclerView made = page.findViewById(R.id.work_rv);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) made.getAdapter()).getData().isEmpty() && made.getChildCount() > 0);
        View above = page.findViewById(R.id.ll);
        // top comes from CreativeFlows; equality means the first row starts exactly where the ll
        // view ends, with no gap.
        assertEquals(top(above) + above.getHeight(), top(made.getChildAt(0)));
    }
}
