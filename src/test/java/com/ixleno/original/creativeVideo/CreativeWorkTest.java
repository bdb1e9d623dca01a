package com.ixleno.original.creativeVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.CreativeVideoWorkActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.fragment.CreativeVideoFragment;
import com.ixleno.original.creativeVideo.ui.activity.ImageToVideoActivity;
import com.ixleno.original.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 创意视频 works: a picture's video task, once made, opens its detail; saving it asks a non-member to join. */
@RunWith(RobolectricTestRunner.class)
public class CreativeWorkTest extends CreativeFlows {

    @Test
    public void aMadeWorkShowsItsDetailAndSavingItAsksForMembership() throws Exception {
        WorksActivity works = madeWork("13800000031", "海边的日落");
        View page = worksPage(works);
        RecyclerView list = page.findViewById(R.id.work_rv);
        tapItem(list, 0);
        assertEquals("生成中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(works).getNextStartedActivity());

        page.findViewById(R.id.refresh_iv).performClick();
        waitFor(() -> {
            tapItem(list, 0);
            return shadowOf(works).peekNextStartedActivity() != null;
        });
        CreativeVideoWorkActivity detail = follow(works, CreativeVideoWorkActivity.class);
        assertEquals("视频详情", ((TextView) detail.findViewById(R.id.m_title_tv)).getText().toString());
        detail.findViewById(R.id.tv_video).performClick();
        idle();
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
        started(detail, VipCenterActivity.class);
        assertNull(StandInServer.lastParam("1094"));
    }

    @Test
    public void aLoadMoreThatFailsOfflineAsksForTheSamePageAgain() throws Exception {
        SmartRefreshLayout refresh = worksPage(madeWork("13800000032", "山间的溪流")).findViewById(R.id.smartRefreshLayout);
        // the first page shown, the pull-to-refresh header is done
        assertFalse(refresh.isRefreshing());

        // a pull for more while offline fails, then the next pull, online, asks for page 2 again
        loadMoreOfflineThenOnline(refresh);
        waitFor(() -> StandInServer.lastParam("17005").optInt("pagenum") > 1);
        assertEquals(2, StandInServer.lastParam("17005").optInt("pagenum"));
    }

    /** A picture's video task made from tab 视频 with the theme, then 作品 where it leads. */
    private static WorksActivity madeWork(String phone, String theme) throws Exception {
        ImageToVideoActivity toVideo = fromVideoTab(phone, false, R.id.m_card_tushengshipin, ImageToVideoActivity.class);
        PhotoVideoTest.pickPhoto(toVideo, R.id.viewUpload);
        ((EditText) toVideo.findViewById(R.id.etContent)).setText(theme);
        toVideo.findViewById(R.id.btnCreate).performClick();
        return follow(toVideo, WorksActivity.class);
    }

    /** The works list's page, once its first works are in. */
    private static View worksPage(WorksActivity works) {
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : works.getSupportFragmentManager().getFragments()) {
                if (f instanceof CreativeVideoFragment && f.getView() != null) page[0] = f.getView();
            }
            // the list's empty view counts as an item: its data is waited for
            return page[0] != null && !((BaseQuickAdapter<?, ?>) ((RecyclerView) page[0].findViewById(R.id.work_rv)).getAdapter()).getData().isEmpty();
        });
        return page[0];
    }
}
