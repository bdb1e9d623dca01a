/*
 * Home's writing tools are driven from app start: AI写作's word-count dialog and its trip to
 * history, an empty title, conversion to traditional characters and text comparison. startMain
 * builds MainActivity, optionally with a sign-in account, and when signed in waits for
 * CommonSetting's AI write limit to become positive. openTopGrid clicks an item of m_write_gv by
 * position, and openTextGrid finds an item of m_write_gv2 by its shown name. Both then follow the
 * started activity of the expected class. These static helpers are shared with WritingFormsTest,
 * which in turn lends its models helper here.
 */
package com.ixleno.original.aiui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.ShowHistoryRecordsActivity;
import com.ixleno.original.aiui.fragment.AiResultFragment;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.widget.StreamEditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The writing tools of the Home tab, from the start: AI写作 streams a text the stand-in made from
 * the title and the saved result is listed in history; an empty title gets the form's message;
 * the simplified/traditional conversion and the text comparison.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingJobsTest extends AppSteps {

    @Test
    public void aiWritingStreamsTheTitleAndKeepsItInHistory() {
        MainActivity main = startMain(true);
        AllCreateActivity form = openTopGrid(main, 0, AllCreateActivity.class);
        // AI写作 is expected to list 文心 then DeepSeek, in that order.
        assertEquals("[文心, DeepSeek]", WritingFormsTest.models(form.findViewById(R.id.m_plat_rv)));
        ((EditText) form.findViewById(R.id.m_input_et)).setText("城市花园");
        // The word-count dialog is opened, 800 is picked and confirmed, and the form must then
        // show "800".
        form.findViewById(R.id.m_number_ll).performClick();
        idle();
        Dialog numbers = ShadowDialog.getLatestDialog();
        numbers.findViewById(R.id.m_s800_tv).performClick();
        numbers.findViewById(R.id.m_sure_tv).performClick();
        assertEquals("800", ((TextView) form.findViewById(R.id.m_number_tv)).getText().toString());

        form.findViewById(R.id.m_create_tv).performClick();
        ResultShowActivity result = follow(form, ResultShowActivity.class);
        AiResultFragment page = null;
        // With no null check this loop keeps the last AiResultFragment listed.
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiResultFragment) page = (AiResultFragment) f;
        }
        assertNotNull(page);
        StreamEditText text = page.getView().findViewById(R.id.m_result_tv);
        // The wait needs a full stop in the text as well as the end of typing and sending, which
        // is stricter than WritingFormsTest.streamed's non-empty check.
        waitFor(() -> text.getText().toString().contains("。") && !text.isTyping() && !text.isSend());
        String written = text.getText().toString();
        assertTrue(written, written.contains("城市花园"));
        // No reasoning came, so its part is hidden whole.
        assertFalse(page.getView().findViewById(R.id.reasoningResultIv).isShown());
        assertFalse(page.getView().findViewById(R.id.reasoningResultTv).isShown());

        page.getView().findViewById(R.id.m_save_tv).performClick();
        // The save button's toast must read exactly "保存成功!" before history is opened.
        waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        // m_right_tv on the result page opens HistoryRecordsActivity.
        result.findViewById(R.id.m_right_tv).performClick();
        HistoryRecordsActivity history = follow(result, HistoryRecordsActivity.class);
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        // The adapter must have data and position 0 must have a bound view holder before its item
        // can be clicked.
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowHistoryRecordsActivity shown = follow(history, ShowHistoryRecordsActivity.class);
        TextView record = shown.findViewById(R.id.show_history_records_text);
        waitFor(() -> record.getText().length() > 0);
        // Both sides are trimmed, so surrounding whitespace added by saving or showing does not
        // fail the match.
        assertEquals(written.trim(), record.getText().toString().trim());
    }

    @Test
    public void aReopenedWordCountKeepsTheChoiceItShows() {
        AllCreateActivity form = openTopGrid(startMain(true), 0, AllCreateActivity.class);
        form.findViewById(R.id.m_number_ll).performClick();
        idle();
        Dialog numbers = ShadowDialog.getLatestDialog();
        numbers.findViewById(R.id.m_s800_tv).performClick();
        numbers.findViewById(R.id.m_sure_tv).performClick();
        // The dialog is opened again and confirmed without a new pick, and the earlier 800 has to
        // remain.
        form.findViewById(R.id.m_number_ll).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
        assertEquals("800", ((TextView) form.findViewById(R.id.m_number_tv)).getText().toString());
    }

    @Test
    public void aLongTypedWordCountIsCappedAt2500() {
        AllCreateActivity form = openTopGrid(startMain(true), 0, AllCreateActivity.class);
        form.findViewById(R.id.m_number_ll).performClick();
        idle();
        Dialog numbers = ShadowDialog.getLatestDialog();
        ((EditText) numbers.findViewById(R.id.m_custom_et)).setText("30000000000");
        numbers.findViewById(R.id.m_sure_tv).performClick();
        assertEquals("2500", ((TextView) form.findViewById(R.id.m_number_tv)).getText().toString());
    }

    @Test
    public void anEmptyTitleShowsTheFormsMessageAndSendsNothing() {
        MainActivity main = startMain(true);
        AllCreateActivity form = openTopGrid(main, 0, AllCreateActivity.class);
        form.findViewById(R.id.m_create_tv).performClick();
        idle();
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        // No activity may have been started, so the empty title sends the user nowhere.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void changeTextTurnsSimplifiedIntoTraditional() {
        startMain(false);
        ChangeTextActivity change = Robolectric.buildActivity(ChangeTextActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.m_input_et)).setText("这是简体中文的说明书");
        TextView out = change.findViewById(R.id.m_change_tv);
        // The output view is hidden until a conversion has produced text.
        assertFalse(out.isShown());
        change.findViewById(R.id.m_complicated_tv).performClick();
        waitFor(() -> out.getText().length() > 0);
        assertTrue(out.isShown());
        assertEquals("這是簡體中文的說明書", out.getText().toString());
    }

    @Test
    public void compareRatesCloseTextsAboveUnlikeOnes() {
        MainActivity main = startMain(true);
        CompareActivity compare = openTextGrid(main, "AI文本比较", CompareActivity.class);
        assertFalse(compare.findViewById(R.id.m_similarity_tv).isShown());
        // The close pair differs in one phrase only, while the unlike pair shares no content, so
        // the first score has to be the higher one.
        double close = similarity(compare, "今天天气很好，我们去公园散步。", "今天天气不错，我们去公园散步。");
        double unlike = similarity(compare, "今天天气很好，我们去公园散步。", "股票市场昨日大幅下跌。");
        assertTrue(compare.findViewById(R.id.m_similarity_tv).isShown());
        assertTrue(close + " > " + unlike, close > unlike);
    }

    private static double similarity(CompareActivity compare, String a, String b) {
        ((EditText) compare.findViewById(R.id.m_input1_et)).setText(a);
        ((EditText) compare.findViewById(R.id.m_input2_et)).setText(b);
        compare.findViewById(R.id.m_compare_tv).performClick();
        idle();
        String shown = ((TextView) compare.findViewById(R.id.m_similarity_tv)).getText().toString();
        // Every character except digits and dots is stripped, so "85.5%" parses as 85.5. Text with
        // two dots would make parseDouble throw.
        return Double.parseDouble(shown.replaceAll("[^0-9.]", ""));
    }

    // ---- the start and the taps ---------------------------------------------------------------

    /** Consent given, then (when asked) signed in by SMS the way the app signs in; then the start: Splash → MainActivity. */
    static MainActivity startMain(boolean signIn) {
        // Without sign-in the account passed is null. The second argument is false in both cases.
        MainActivity main = main(signIn ? "13800000009" : null, false);
        // When signIn is false the condition is true at once; otherwise it waits for the AI write
        // limit to rise above zero.
        waitFor(() -> !signIn || CommonSetting.instance().getAIWriteLimit() > 0);
        return main;
    }

    static <T extends Activity> T openTopGrid(MainActivity main, int position, Class<T> cls) {
        GridView grid = main.findViewById(R.id.m_write_gv);
        // A fresh item view is built with getView and passed as the clicked view, with the
        // position also used as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return follow(main, cls);
    }

    static <T extends Activity> T openTextGrid(MainActivity main, String title, Class<T> cls) {
        GridView grid = main.findViewById(R.id.m_write_gv2);
        // Each item's view is built so its m_name_tv can be read, and the first item whose name
        // matches exactly is clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            android.view.View item = grid.getAdapter().getView(i, null, grid);
            if (item.findViewById(R.id.m_name_tv) != null
                    && title.equals(((TextView) item.findViewById(R.id.m_name_tv)).getText().toString())) {
                grid.performItemClick(item, i, i);
                return follow(main, cls);
            }
        }
        // This is reached only when no item's name matches.
        throw new AssertionError("no item " + title);
    }
}
