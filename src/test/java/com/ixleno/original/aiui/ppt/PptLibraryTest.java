/*
 * Exercises the hub's template libraries under Robolectric, reusing PptJobsTest's openHub, tap,
 * page and assertShown. It covers the material library's detail screen and daily download limit,
 * the 更多模板 search with a PPT template's preview and export, the category pager after going back,
 * and a late category reply after the hub is destroyed. Each test reads the fragment in the hub's
 * content_fl container, whose fragment changes when 更多模板 is clicked.
 */
package com.ixleno.original.aiui.ppt;

import static com.ixleno.original.aiui.ppt.PptJobsTest.openHub;
import static com.ixleno.original.aiui.ppt.PptJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.ixleno.original.aiui.adapter.rv.PptTemplateAdapter;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.ppt.PptApiClient;
import com.ixleno.original.utils.CommonConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.io.File;
import java.util.HashMap;

import app.stream.StreamListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The PPT hub's libraries: a member opens a material template, sees its pages and downloads its
 * file until the day's limit; 更多模板 shows the PPT template library, whose search finds templates
 * by a word, and back from it the library shows each category once; the template library's categories
 * that arrive after the hub has closed crash nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PptLibraryTest extends AppSteps {

    @Test
    public void memberDownloadsALibraryTemplateUntilTheDailyLimit() throws Exception {
        PPTActivity hub = openHub(true);
        RecyclerView[] list = new RecyclerView[1];
        // The library in content_fl hosts a pager of MaterialTemplateFragment pages; the visible
        // one, with a view and a laid-out first item, is the list used.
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
        assertTrue(list[0].getParent() instanceof SmartRefreshLayout);
        // The title is read from the adapter before tapping so the detail screen can be checked
        // against it.
        String title = ((MaterialTemplateRVAdapter) list[0].getAdapter()).getItem(0).getFiletitle();
        tap(list[0], 0);
        MaterialTemplateInfoActivity info = follow(hub, MaterialTemplateInfoActivity.class);
        assertEquals(title, info.getBinding().tvTitle.getText().toString());
        // the name shows once in the title bar, and on the screen's own line
        assertEquals(title, ((TextView) info.findViewById(R.id.m_title_tv)).getText().toString());
        // The inner title bar's own text stays empty, so the name is not shown twice.
        assertEquals("", info.getBinding().layoutTitle.tvTitle.getText().toString());
        assertEquals(3, info.getBinding().recyclerView.getAdapter().getItemCount());

        // Downloads succeed as many times as RemoteConfig's material limit allows; each pass
        // resets toasts so it waits for its own 文件下载成功.
        for (int i = 0; i < RemoteConfig.getInstance().getMaterialDownLimit(); i++) {
            ShadowToast.reset();
            info.getBinding().btnDownload.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("文件下载成功"));
        }
        assertTrue(new File(CommonConfig.getWorksPath(), title + ".pptx").isFile());
        // One click past the limit is refused at once, so idle is enough before reading the toast.
        info.getBinding().btnDownload.performClick();
        idle();
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());

        // 我的作品: the status-bar spacer first, the title bar right under it, then the list (in its refresh layout)
        hub.getBinding().rightTv.performClick();
        MyWorkActivity works = follow(hub, MyWorkActivity.class);
        // The spacer is refreshContainer's root and the title bar is status_bar's parent; each
        // part's bottom must equal the next part's top.
        View spacer = works.getBinding().refreshContainer.getRoot();
        View titleBar = (View) works.findViewById(R.id.status_bar).getParent();
        assertEquals(top(spacer) + spacer.getHeight(), top(titleBar));
        assertEquals(top(titleBar) + titleBar.getHeight(), top(works.getBinding().recyclerView));
    }

    @Test
    public void moreTemplatesSearchFindsAWordsTemplatesAndOpensOne() throws Exception {
        PPTActivity hub = openHub(true);
        hub.getBinding().moreTempTv.performClick();
        idle();
        PptTemplateFragment2 library = (PptTemplateFragment2) hub.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        library.getBinding().mSearchLl.performClick();
        MaterialTemplateSearchActivity search = follow(hub, MaterialTemplateSearchActivity.class);
        search.getBinding().searchInput.setText("简约");
        search.getBinding().searchBtn.performClick();
        RecyclerView found = search.getBinding().templateList;
        // Both result lists must fill: templateList holds material templates, pptList PPT
        // templates.
        waitFor(() -> found.getAdapter().getItemCount() > 0 && search.getBinding().pptList.getAdapter().getItemCount() > 0);
        // The first PPT template found for 简约 is 简约蓝, whose file name is the export's saved file.
        assertEquals("简约蓝", ((PptTemplateAdapter) search.getBinding().pptList.getAdapter()).getItem(0).getFileName());
        // a PPT template's preview: once its page has loaded, 修改主题, 收藏 and 导出
        tap(search.getBinding().pptList, 0);
        PPTPreviewActivity preview = follow(search, PPTPreviewActivity.class);
        // loadSuccess is called on the bridge as the page would once loaded; only then do the
        // template's three actions show.
        PptJobsTest.page(preview).loadSuccess(200, "ok");
        idle();
        PptJobsTest.assertShown(preview, R.id.create_theme_btn, R.id.collect_btn, R.id.export_btn);
        // 导出 saves the template's file, fetched from the link built from the list's prefix
        ShadowToast.reset();
        preview.getBinding().exportBtn.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        assertTrue(new File(CommonConfig.getWorksPath(), "简约蓝.pptx").isFile());
        // templateTab switches to the material results; that list was already filled, but its
        // first holder appears only once shown.
        search.getBinding().templateTab.performClick();
        waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        String title = ((MaterialTemplateRVAdapter) found.getAdapter()).getItem(0).getFiletitle();
        assertTrue(title, title.startsWith("简约"));
        tap(found, 0);
        MaterialTemplateInfoActivity info = follow(search, MaterialTemplateInfoActivity.class);
        assertEquals(title, info.getBinding().tvTitle.getText().toString());
        assertEquals(3, info.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backFromMoreTemplatesTheLibraryShowsEachCategoryOnce() {
        PPTActivity hub = openHub(true);
        PptCategoryFragment library = (PptCategoryFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        // pagerAdapter is set once categories arrive; its count is the baseline for after going
        // back.
        waitFor(() -> library.pagerAdapter != null);
        int kinds = library.pagerAdapter.getCount();
        assertTrue(kinds > 0);
        // 更多模板, then back: the library is shown again and asks for its categories once more
        hub.getBinding().moreTempTv.performClick();
        idle();
        // Going back returns to this same category fragment, which asks for its categories again;
        // the counts must match the first load, not double.
        hub.onBackPressed();
        waitFor(() -> library.getBinding().viewPager.getAdapter() != null);
        assertEquals(kinds, library.getBinding().viewPager.getAdapter().getCount());
        // Both pager and tab navigator must have one entry per category.
        assertEquals(kinds, ((CommonNavigator) library.getBinding().magicIndicator.getNavigator()).getAdapter().getCount());
    }

    @Test
    public void moreTemplatesLeftBeforeTheirCategoriesArriveCrashNothing() {
        MainActivity main = main("13800001111", true);
        main.findViewById(R.id.m_write_aiPPT).performClick();
        // The hub is built through a controller so the test can pause, stop and destroy it itself.
        ActivityController<PPTActivity> hub = Robolectric.buildActivity(PPTActivity.class, started(main, PPTActivity.class)).setup();
        waitFor(() -> ((PptCategoryFragment) hub.get().getSupportFragmentManager().findFragmentById(R.id.content_fl)).pagerAdapter != null);
        // 更多模板 shows the template library, whose page asks for its categories; 返回 closes the hub before they arrive
        hub.get().getBinding().moreTempTv.performClick();
        hub.get().getSupportFragmentManager().executePendingTransactions();
        View window = hub.get().getWindow().getDecorView();
        // Running pending transactions and laying out the window creates the template library's
        // category page now, so its request goes out before the hub closes.
        layOut(window, window.getWidth());
        PptTemplateFragment2 library = (PptTemplateFragment2) hub.get().getSupportFragmentManager().findFragmentById(R.id.content_fl);
        assertTrue(library.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TemplateCategoryFragment));
        library.getBinding().includeTitle.backIv.performClick();
        // The hub is destroyed while the category request is still open.
        hub.pause().stop().destroy();
        boolean[] answered = new boolean[1];
        // The test then waits on another call to the same client, so any crash from the earlier
        // reply reaching the destroyed screens surfaces during this wait.
        PptApiClient.getInstance().listTemplateLabels(new HashMap<>(), new StreamListener() {
            @Override
            public void onSuccess(String data) {
                answered[0] = true;
            }

            @Override
            public void onClosed() {
                answered[0] = true;
            }
        });
        // settled is one second past this point, so the wait lasts at least a second even when the
        // answer comes sooner.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> answered[0] && System.currentTimeMillis() > settled);
    }
}
