package com.ixleno.original.aiui.ppt;

import static com.ixleno.original.aiui.ppt.PptJobsTest.openHub;
import static com.ixleno.original.aiui.ppt.PptJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.ixleno.original.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The PPT hub's template library: a member sees a category's templates, opens one, and its download meets the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class PptLibraryTest extends AppSteps {

    @Test
    public void memberOpensALibraryTemplateAndItsDownloadMeetsTheDailyLimit() throws Exception {
        PPTActivity hub = openHub(true);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment library = hub.getSupportFragmentManager().findFragmentById(R.id.content_fl);
            for (Fragment page : library.getChildFragmentManager().getFragments()) {
                if (page instanceof MaterialTemplateFragment && page.getUserVisibleHint() && page.getView() != null) {
                    RecyclerView shown = page.getView().findViewById(R.id.recycler_view);
                    if (shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0
                            && shown.findViewHolderForAdapterPosition(0) != null) {
                        list[0] = shown;
                    }
                }
            }
            return list[0] != null;
        });
        assertNotNull("the library lists no templates", list[0]);
        String title = ((MaterialTemplateRVAdapter) list[0].getAdapter()).getItem(0).getFiletitle();
        tap(list[0], 0);
        MaterialTemplateInfoActivity info = follow(hub, MaterialTemplateInfoActivity.class);
        assertEquals(title, info.getBinding().tvTitle.getText().toString());

        SPUtils.put("material_downloads_limit", 3);
        info.getBinding().btnDownload.performClick();
        idle();
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());
    }
}
