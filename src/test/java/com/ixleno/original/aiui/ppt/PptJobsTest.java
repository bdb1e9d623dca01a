/*
 * Drives the app's AI PPT screens end to end under Robolectric. The flow runs from the hub reached
 * through Home, through outline streaming and template choice, to the preview, and also covers the
 * document, link, long-text and own-outline routes, 我的作品, and the refusals for a non-member or a
 * blank topic. Shared static helpers carry the tests: openHub signs in and opens the hub,
 * previewOfTopic and the two previewOf overloads walk a stream through template selection to a
 * PPTPreviewActivity, and templateGenerated decrypts the preview page's arguments to read the
 * task's template. page, assertShown, openHub and tap are package-visible so PptLibraryTest reuses
 * them.
 */
package com.ixleno.original.aiui.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.PptOutlineAdapter;
import com.ixleno.original.aiui.adapter.rv.MyWorkAdapter;
import com.ixleno.original.network.bean.WorkItemBean;
import com.ixleno.original.utils.Base64DES;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.HomePptBinding;

/**
 * AI PPT from the start: the Home AIPPT shortcut opens the PPT hub; a member's topic streams an
 * outline made from it, a template is chosen and the preview generates with both; a non-member
 * reaches the VIP centre; an empty topic is refused with the hub's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PptJobsTest extends AppSteps {

    @Test
    public void memberTopicStreamsOutlineAndChosenTemplateOpensThePreview() throws Exception {
        PPTPreviewActivity preview = previewOfTopic("城市花园");
        // previewOf always taps the first template, and its id is t1, so the page's task must name
        // t1.
        assertEquals("t1", templateGenerated(preview));
        // the page has made the PPT: 下载PPT; once it names the task, 重新生成 and 生成演讲稿 as well
        page(preview).endFlow(200, "ok");
        idle();
        assertShown(preview, R.id.load_template_btn);
        page(preview).speechDraft("task-1");
        idle();
        // assertShown checks all six actions, so this also proves 修改主题, 收藏 and 导出 stay hidden for
        // a generated PPT.
        assertShown(preview, R.id.load_template_btn, R.id.generate_btn, R.id.stage_btn);
        assertEquals("生成演讲稿", preview.getBinding().stageBtn.getText().toString());
        // 生成演讲稿 submits the speech task, and the dialog says so above its 关闭 and 提交
        preview.getBinding().stageBtn.performClick();
        // waitFor polls until a dialog exists, because the submission answers some time after the
        // click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The message has no id of its own, so the dialog's root is reached as the parent of
        // m_close_ll and its first child is read as the message; reordering that layout breaks
        // this line.
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.m_close_ll).getParent();
        assertEquals("演讲稿任务已提交，生成后可在我的作品中查看", ((TextView) dialog.getChildAt(0)).getText().toString());
    }

    @Test
    public void memberDownloadsThePptAgainAfterADownloadFails() throws Exception {
        PPTPreviewActivity preview = previewOfTopic("城市花园");
        page(preview).endFlow(200, "ok");
        idle();
        // 下载PPT asks the page for its file; the link it hands over can't be reached
        preview.getBinding().loadTemplateBtn.performClick();
        idle();
        // Earlier toasts are cleared so the waitFor below only sees the download's own message.
        ShadowToast.reset();
        page(preview).startDownload("http://127.0.0.1:9/城市花园.pptx");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("导出失败"));
        // the failed download is over: a second 下载PPT asks the page again instead of saying to wait
        ShadowToast.reset();
        preview.getBinding().loadTemplateBtn.performClick();
        idle();
        // assertNotEquals also passes when no toast shows at all (null), so this only rules out
        // the busy message a still-running download would give.
        assertNotEquals("请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    /** The bridge the preview's page calls. */
    static PPTPreviewFragment.JsBridge page(PPTPreviewActivity preview) {
        // The fragment in fl_container is the preview's web page; the object registered on its
        // WebView under trans_obj is the bridge, cast so tests call its callbacks directly as the
        // page script would.
        PPTPreviewFragment page = (PPTPreviewFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        return (PPTPreviewFragment.JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("trans_obj");
    }

    /** Of the preview's six actions, these show and the others don't. */
    static void assertShown(PPTPreviewActivity preview, Integer... ids) {
        // ids is an Integer array, so asList gives a List<Integer> whose contains works with each
        // autoboxed int id.
        java.util.List<Integer> shown = java.util.Arrays.asList(ids);
        for (int id : new int[]{R.id.create_theme_btn, R.id.stage_btn, R.id.load_template_btn, R.id.collect_btn, R.id.export_btn, R.id.generate_btn}) {
            // The resource entry name is the failure message, so a wrong visibility names the
            // button; isShown also needs every ancestor visible, not just the view.
            assertEquals(preview.getResources().getResourceEntryName(id), shown.contains(id), preview.findViewById(id).isShown());
        }
    }

    @Test
    public void memberRegeneratesFromThePreviewWithAnotherTemplate() throws Exception {
        PPTPreviewActivity preview = previewOfTopic("城市花园");
        preview.getBinding().generateBtn.performClick();
        ReplaceTemplateActivity replace = follow(preview, ReplaceTemplateActivity.class);
        // Position 1 is the second template, whose id t2 the regenerated task must carry.
        tap(waitForList(replace, PptTemplateListFragment.class), 1);
        replace.getBinding().submitTv.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(replace).getResultCode());
        // The finished replace screen's result is handed back by hand, as the answer to the intent
        // that started it.
        shadowOf(preview).receiveResult(replace.getIntent(), Activity.RESULT_OK, shadowOf(replace).getResultIntent());
        idle();
        assertEquals("t2", templateGenerated(preview));
    }

    /** A member types a topic in the hub, its outline streams, the first template is chosen: the preview. */
    private static PPTPreviewActivity previewOfTopic(String topic) throws Exception {
        PPTActivity hub = openHub(true);
        ((HomePptBinding) hub.getBinding()).inputCet.setText(topic);
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        // For a typed topic the topic is both the text the sections are built from and the
        // expected cover title.
        return previewOf(follow(hub, PPTOutlineStreamActivity.class), topic, topic);
    }

    /**
     * The outline streamed from the text shows, "next" is tapped and the first template chosen: the
     * preview, titled by the outline's cover (the text's title).
     */
    private static PPTPreviewActivity previewOf(PPTOutlineStreamActivity stream, String text, String title) throws Exception {
        // Each section title is the text, a full-width colon and one of four fixed words; for 城市花园
        // the first is 城市花园：背景, which assertOutlineFrom later cuts at the last colon to get 背景.
        String[] four = {"背景", "要点", "方法", "总结"};
        for (int i = 0; i < four.length; i++) {
            four[i] = text + "：" + four[i];
        }
        return previewOf(stream, title, four);
    }

    private static PPTPreviewActivity previewOf(PPTOutlineStreamActivity stream, String title, String[] sections) throws Exception {
        assertOutlineFrom(stream, title, sections);
        stream.getBinding().nextTv.performClick();
        SelectTemplateActivity select = follow(stream, SelectTemplateActivity.class);
        // its title and 返回 above the tabs, 下一步 right under the templates
        assertEquals("选择模板", ((TextView) select.findViewById(R.id.m_title_tv)).getText().toString());
        assertTrue(top(select.findViewById(R.id.m_back_iv)) < top(select.getBinding().magicIndicator));
        assertEquals(top(select.getBinding().viewPager) + select.getBinding().viewPager.getHeight(), top(select.getBinding().nextButton));
        RecyclerView templates = waitForList(select, PptTemplateListFragment.class);
        // The template list must sit directly inside a SmartRefreshLayout.
        assertTrue(templates.getParent() instanceof SmartRefreshLayout);
        tap(templates, 0);
        // the picked template's marks lie over its cover: its name stands level with its neighbour's
        idle();
        // Items 0 and 1 stand side by side, so their titles share a top only if the picked item's
        // marks overlay its cover instead of pushing the title down.
        assertEquals(top(templates.getChildAt(1).findViewById(R.id.title_tv)), top(templates.getChildAt(0).findViewById(R.id.title_tv)));
        select.findViewById(R.id.next_button).performClick();
        PPTPreviewActivity preview = follow(select, PPTPreviewActivity.class);
        // The preview must carry the outline id the stream produced; templateGenerated later
        // checks the task against this extra.
        assertEquals(stream.outlineId, preview.getIntent().getStringExtra("OutlineId"));
        assertEquals(title, ((TextView) preview.findViewById(R.id.m_title_tv)).getText().toString());
        return preview;
    }

    /** A PPT task made from a document of the name and text, picked in the hub's first way, with the first template. */
    private static void taskFromDocument(PPTActivity hub, String name, String text) throws Exception {
        tap(hub.getBinding().otherToPptWayRv, 0);
        DocumentToPPTActivity documents = follow(hub, DocumentToPPTActivity.class);
        // The document screen may hold other fragments, so DocToPptFragment is picked by type;
        // get() fails the test if none is there.
        DocToPptFragment original = (DocToPptFragment) documents.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocToPptFragment).findFirst().get();
        original.getBinding().chooseSourceBtn.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_local_upload_ll).performClick();
        idle();
        // The file is written before the picker's result is returned, so the Uri points at real
        // content for the screen to read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Intent picker = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // No picker runs here; the started GET_CONTENT intent is answered directly with a file
        // Uri.
        shadowOf(documents).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(name, original.getBinding().fileNameTv.getText().toString());
        original.getBinding().generateBtn.performClick();
        // A one-slot array lets the lambda store the intent it found, since captured locals must
        // be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(documents).getNextStartedActivity()) != null);
        assertEquals(SelectTemplateActivity.class.getName(), started[0].getComponent().getClassName());
        // getNextStartedActivity removed this intent from the queue inside waitFor, so the
        // template screen is built from the captured intent.
        SelectTemplateActivity select = Robolectric.buildActivity(SelectTemplateActivity.class, started[0]).setup().get();
        tap(waitForList(select, PptTemplateListFragment.class), 0);
        select.findViewById(R.id.next_button).performClick();
        waitFor(() -> (started[0] = shadowOf(select).getNextStartedActivity()) != null);
        assertEquals(MyWorkActivity.class.getName(), started[0].getComponent().getClassName());
        // Creating the task opens no preview: the next screen is MyWorkActivity and the toast says
        // to refresh later.
        assertEquals("任务创建成功，请稍后刷新列表", ShadowToast.getTextOfLatestToast());
    }

    /** The template of the PPT task the preview's page generates, from the outline the preview was given. */
    private static String templateGenerated(PPTPreviewActivity preview) throws Exception {
        Fragment page = preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof PPTPreviewFragment);
        // The page's key argument holds the task command encrypted with Base64DES; decrypt2 with
        // the key string shown yields JSON with cmd and a param object holding outlineId and
        // templateId.
        JSONObject task = new JSONObject(Base64DES.decrypt2(page.getArguments().getString("key"), "1053"));
        assertEquals("pptTaskStream", task.getString("cmd"));
        assertEquals(preview.getIntent().getStringExtra("OutlineId"), task.getJSONObject("param").getString("outlineId"));
        return task.getJSONObject("param").getString("templateId");
    }

    @Test
    public void memberDocumentGivesATaskThatCompletesInMyWorksAndOpensInThePreview() throws Exception {
        PPTActivity hub = openHub(true);
        taskFromDocument(hub, "季度总结.txt", "一季度销售增长。二季度开拓新市场。");

        hub.getBinding().rightTv.performClick();
        MyWorkActivity works = follow(hub, MyWorkActivity.class);
        assertEquals("作品库", ((TextView) works.findViewById(R.id.m_title_tv)).getText().toString());
        RecyclerView list = works.getBinding().recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        WorkItemBean work = ((MyWorkAdapter) list.getAdapter()).getItem(0);
        // A new task lists with status 0; tapping it only toasts 正在生成中 and starts nothing.
        assertEquals(0, work.getStatus());
        tap(list, 0);
        assertEquals("正在生成中", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(works).getNextStartedActivity());

        // autoRefresh triggers a pull so the list is fetched again; the wait is for the first item
        // to report status 1 before it is tapped.
        works.getBinding().refreshLayout.autoRefresh();
        waitFor(() -> ((MyWorkAdapter) list.getAdapter()).getItemCount() > 0
                && ((MyWorkAdapter) list.getAdapter()).getItem(0).getStatus() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list, 0);
        PPTPreviewActivity preview = follow(works, PPTPreviewActivity.class);
        Fragment page = preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // A work's preview is keyed by the task id and titled through the MainIdea extra with the
        // work's PPT name, not by an outline id.
        assertEquals(work.getTaskId(), page.getArguments().getString("TaskId"));
        assertEquals(work.getPptName(), preview.getIntent().getStringExtra("MainIdea"));
    }

    @Test
    public void emptyMyWorksShowsATaskMadeMeanwhileAfterAPull() throws Exception {
        MainActivity main = main("13800002222", true);
        main.findViewById(R.id.m_write_aiPPT).performClick();
        PPTActivity hub = follow(main, PPTActivity.class);
        hub.getBinding().rightTv.performClick();
        MyWorkActivity works = follow(hub, MyWorkActivity.class);
        View empty = works.getBinding().contentLayout.emptyView;
        // The list starts empty for this account, so the empty view appears first.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // meanwhile a PPT task is made from a document
        taskFromDocument(hub, "年度计划.txt", "一月定目标。二月排计划。");
        // a pull on 我的作品 lists it, and the empty view's words no longer show
        RecyclerView list = works.getBinding().recyclerView;
        works.getBinding().refreshLayout.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Once the list has items the empty view must be GONE again.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void memberLongTextStreamsItsOutline() throws Exception {
        PPTActivity hub = openHub(true);
        tap(hub.getBinding().otherToPptWayRv, 3);
        LongTextToPPTActivity longText = follow(hub, LongTextToPPTActivity.class);
        longText.getBinding().inputEdit.setText("湿地保护的意义与做法");
        longText.getBinding().generateButton.performClick();
        // The long text is short enough to be its own title, so it is both the text and the title.
        assertEquals("t1", templateGenerated(previewOf(follow(longText, PPTOutlineStreamActivity.class), "湿地保护的意义与做法", "湿地保护的意义与做法")));
    }

    @Test
    public void longTextsSummaryTabShowsItsHintAndFullTextRowOnTheFirstTap() throws Exception {
        PPTActivity hub = openHub(true);
        tap(hub.getBinding().otherToPptWayRv, 3);
        LongTextToPPTActivity longText = follow(hub, LongTextToPPTActivity.class);
        // m_input_ll is the full-text row; child 1 of the tab layout is the summary tab, which
        // shows that row and swaps the hint, and child 0 restores both.
        View fullText = longText.findViewById(R.id.m_input_ll);
        assertEquals(View.GONE, fullText.getVisibility());
        longText.getBinding().tabLayout.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, fullText.getVisibility());
        assertTrue(longText.getBinding().inputEdit.getHint().toString().contains("只有总结生成有"));
        longText.getBinding().tabLayout.getChildAt(0).performClick();
        assertEquals(View.GONE, fullText.getVisibility());
        assertEquals("粘贴或输入你的文本内容，最高支持10000字", longText.getBinding().inputEdit.getHint().toString());
    }

    @Test
    public void memberLinkGivesItsTextThenItsOutline() throws Exception {
        PPTActivity hub = openHub(true);
        tap(hub.getBinding().otherToPptWayRv, 1);
        LinkToPPTActivity link = follow(hub, LinkToPPTActivity.class);
        link.getBinding().input.setText("https://mp.weixin.qq.com/s/tea-history");
        link.getBinding().submitBtn.performClick();
        Intent[] started = new Intent[1];
        // The result screen starts only after the link's text has come back, so the start is
        // polled for.
        waitFor(() -> (started[0] = shadowOf(link).getNextStartedActivity()) != null);
        assertEquals(LinkToPPTResultActivity.class.getName(), started[0].getComponent().getClassName());
        LinkToPPTResultActivity result = Robolectric.buildActivity(LinkToPPTResultActivity.class, started[0]).setup().get();
        String text = result.getBinding().contentEt.getText().toString();
        // The returned text contains the link, and that whole text is then both the stream input
        // and the expected cover title.
        assertTrue(text, text.contains("https://mp.weixin.qq.com/s/tea-history"));
        result.getBinding().nextBtn.performClick();
        assertEquals("t1", templateGenerated(previewOf(follow(result, PPTOutlineStreamActivity.class), text, text)));
    }

    @Test
    public void memberOwnOutlineStreamsAndHowToUseOpens() throws Exception {
        PPTActivity hub = openHub(true);
        tap(hub.getBinding().otherToPptWayRv, 2);
        OutlineToPPTActivity outline = follow(hub, OutlineToPPTActivity.class);
        outline.getBinding().tvHowToUse.performClick();
        // The how-to screen is only checked to start; the test carries on in the outline screen.
        follow(outline, HowToUseCustomOutlineActivity.class);
        OutlineInputFragment input = (OutlineInputFragment) outline.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OutlineInputFragment).findFirst().get();
        // A typed numbered outline: its first line becomes the cover title and all three lines,
        // numbers dropped, become the sections.
        input.getBinding().inputEditText.setText("1. 阳台种菜的乐趣\n2. 常见蔬菜选择\n3. 病虫害防治");
        input.getBinding().generateButton.performClick();
        assertEquals("t1", templateGenerated(previewOf(follow(outline, PPTOutlineStreamActivity.class), "阳台种菜的乐趣",
                new String[]{"阳台种菜的乐趣", "常见蔬菜选择", "病虫害防治"})));
    }

    /** The stream ends with an outline id: the cover with the title, then the sections (a typed outline's lines, else four made from the text sent), a section shown with its sub-chapters. */
    private static void assertOutlineFrom(PPTOutlineStreamActivity stream, String title, String[] sections) throws Exception {
        waitFor(() -> stream.streamState == 2);
        assertNotNull(stream.outlineId);
        RecyclerView list = stream.getBinding().recyclerView;
        PptOutlineAdapter outline = (PptOutlineAdapter) list.getAdapter();
        // The adapter holds the cover at index 0 then one row per section, so its size must be 1
        // plus the section count.
        assertEquals(1 + sections.length, outline.getData().size());
        assertEquals(title, outline.getData().get(0).getTitle());
        for (int i = 0; i < sections.length; i++) {
            assertEquals(sections[i], outline.getData().get(i + 1).getTitle());
        }
        // A view holder exists only once its row is laid out, hence the wait before reading row 1,
        // the first section.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View section = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(sections[0], ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView subChapters = section.findViewById(R.id.recycler_view);
        // Each section shows two sub-chapters; the first one's title is the section's part after
        // the last colon plus 一, so 城市花园：背景 gives 背景一, and with no colon lastIndexOf is -1 and the
        // whole title is used.
        assertEquals(2, subChapters.getChildCount());
        assertEquals(sections[0].substring(sections[0].lastIndexOf('：') + 1) + "一", ((TextView) subChapters.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void nonMemberTopicReachesTheVipCentre() throws Exception {
        PPTActivity hub = openHub(false);
        ((HomePptBinding) hub.getBinding()).inputCet.setText("城市花园");
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        idle();
        // A non-member is sent to VipCenterActivity with a toast instead of reaching the stream
        // screen.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTopicShowsTheHubMessage() throws Exception {
        PPTActivity hub = openHub(true);
        // 生成 sits right under the topic field, and the second field that nothing reads does not show
        HomePptBinding home = (HomePptBinding) hub.getBinding();
        int[] field = new int[2], create = new int[2];
        home.inputCet.getLocationInWindow(field);
        home.submitIv.getLocationInWindow(create);
        assertEquals(field[1] + home.inputCet.getHeight(), create[1]);
        assertFalse(home.printCet.isShown());
        ((HomePptBinding) hub.getBinding()).inputCet.setText("  ");
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        idle();
        // A topic of only spaces counts as empty: no screen starts and the hub asks for a topic.
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        assertEquals("请输入PPT主题", ShadowToast.getTextOfLatestToast());
    }

    /** The start (consent given before), a sign-in by SMS, member or not by the stand-in's test switch, then Home's AIPPT shortcut. */
    static PPTActivity openHub(boolean member) {
        MainActivity main = main("13800001111", member);
        main.findViewById(R.id.m_write_aiPPT).performClick();
        return follow(main, PPTActivity.class);
    }

    /** The list of the shown page of the given fragment kind, once it holds items. */
    private static RecyclerView waitForList(FragmentActivity activity, Class<? extends Fragment> kind) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                View root = f.getView();
                // Only a resumed fragment whose root is shown counts, since a pager keeps
                // neighbouring pages alive; the list must also have a laid-out first holder so tap
                // can click it.
                if (kind.isInstance(f) && f.isResumed() && root != null && root.isShown()) {
                    RecyclerView list = root.findViewById(R.id.recycler_view);
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                            && list.findViewHolderForAdapterPosition(0) != null) {
                        // If several fragments match, the last one visited is kept.
                        found[0] = list;
                    }
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** Taps the item at the position of a shown list. */
    static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so callers
        // wait for it first; idle then runs the click's queued work.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
