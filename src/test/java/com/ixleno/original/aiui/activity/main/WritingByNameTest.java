/*
 * Starts writing screens directly with Robolectric.buildActivity after startMain, fills their
 * inputs, taps the create or check button and checks the outcome. The streaming tests follow the
 * ResultShowActivity that was started and read its text with streamed from WritingFormsTest,
 * checking that the input appears in it. essayForm builds a CreaterActivity from CreaterInfo
 * fields passed in the intent. The number of option lists decides the form's shape: one list shows
 * inline as a grid, two show as rows that open a dialog.
 */
package com.ixleno.original.aiui.activity.main;

import static com.ixleno.original.aiui.activity.main.WritingFormsTest.streamed;
import static com.ixleno.original.aiui.activity.main.WritingJobsTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.CreaterActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.ShowArticleActivity;
import com.ixleno.original.aiui.activity.YearEndTopicActivity;
import com.ixleno.original.aiui.activity.movie.MovieActivity;
import com.ixleno.original.aiui.activity.movie.MovieEditActivity;
import com.ixleno.original.aiui.activity.movie.MovieInfoActivity;
import com.ixleno.original.network.bean.CreaterInfo;
import com.ixleno.original.network.bean.ParamsInfos;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The writing screens no button reaches, started by name after the app's start: each does its
 * work from its input.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingByNameTest extends AppSteps {

    @Test
    public void paragraphStreamsFromTheContext() {
        startMain(true);
        ParagraphActivity form = Robolectric.buildActivity(ParagraphActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.m_input_et)).setText("雨后的街道很安静");
        form.findViewById(R.id.m_create_tv).performClick();
        // follow enters the ResultShowActivity the click started, and streamed gathers the text it
        // streams.
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("雨后的街道很安静"));
    }

    @Test
    public void poetryStreamsFromTheKeywords() {
        startMain(true);
        PoetryActivity form = Robolectric.buildActivity(PoetryActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.m_input_et)).setText("月光 海边");
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("月光 海边"));
    }

    /** 学生作文 as an older template: a topic to type, then a choice field for each list of options. */
    private static CreaterActivity essayForm(String[]... choices) {
        startMain(true);
        // The first field is type 2, a typed topic with its hint.
        CreaterInfo topic = new CreaterInfo();
        topic.type = 2;
        topic.title = "主题";
        topic.hintStr = "请输入主题";
        ArrayList<CreaterInfo> fields = new ArrayList<>(Arrays.asList(topic));
        // Each option list becomes a type 1 field. Its title comes from the field count, 体裁 for
        // the first choice and 字数 for the second, and promptIndex is its position: 1 for the first
        // choice, 2 for the second.
        for (String[] options : choices) {
            CreaterInfo kind = new CreaterInfo();
            kind.type = 1;
            kind.title = fields.size() == 1 ? "体裁" : "字数";
            kind.infos = options;
            kind.promptIndex = fields.size();
            kind.limit = 20;
            fields.add(kind);
        }
        // The fields travel as the creaters extra, with promptId 108 and the 学生作文 title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreaterActivity.class)
                .putExtra("title", "学生作文").putExtra("promptId", "108").putExtra("creaters", fields);
        return Robolectric.buildActivity(CreaterActivity.class, intent).setup().get();
    }

    @Test
    public void olderTemplateFormStreamsFromItsAnswers() {
        // A single option list, so the choice shows inline as a grid.
        CreaterActivity form = essayForm(new String[]{"记叙文", "自定义"});
        ((EditText) form.findViewById(R.id.m_input_et)).setText("我的妈妈");
        // a single choice shows inline; its own input shows once 自定义 is picked
        GridView kinds = form.findViewById(R.id.m_table_gv);
        View custom = form.findViewById(R.id.custom_cl);
        assertFalse(custom.isShown());
        // Position 1 is 自定义, and picking it must reveal the custom box with its own input.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        assertTrue(custom.isShown() && custom.findViewById(R.id.m_input_et).isShown());
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("我的妈妈"));
    }

    @Test
    public void customTextPickedAgainIsSent() {
        CreaterActivity form = essayForm(new String[]{"记叙文", "说明文", "自定义"});
        ((EditText) form.findViewById(R.id.m_input_et)).setText("猫");
        GridView kinds = form.findViewById(R.id.m_table_gv);
        kinds.performItemClick(kinds.getAdapter().getView(2, null, kinds), 2, 2);
        ((EditText) form.findViewById(R.id.custom_cl).findViewById(R.id.m_input_et)).setText("一篇童话故事");
        // another option, then 自定义 again with its text still there
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        // 自定义 is picked again after 说明文, and the text typed into its box earlier must still be
        // sent.
        kinds.performItemClick(kinds.getAdapter().getView(2, null, kinds), 2, 2);
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("一篇童话故事"));
    }

    @Test
    public void aChoiceOpenedAgainKeepsWhatItShows() {
        // Two option lists, so each choice is a row whose value opens a dialog.
        CreaterActivity form = essayForm(new String[]{"记叙文", "说明文"}, new String[]{"300字", "800字"});
        ((EditText) form.findViewById(R.id.m_input_et)).setText("我的妈妈");
        // with two choices each is a row, whose tap opens its options
        TextView kind = ((ViewGroup) form.findViewById(R.id.build_setup_ll)).getChildAt(0).findViewById(R.id.value_tv);
        kind.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        GridView grid = options.findViewById(R.id.m_table_gv);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        options.findViewById(R.id.ok_tv).performClick();
        assertEquals("说明文", kind.getText().toString());
        kind.performClick();
        // The dialog is reopened and closed with its close icon, so the row must keep showing 说明文
        // and still send it.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_iv).performClick();
        form.findViewById(R.id.m_create_tv).performClick();
        // The request reaches the result screen as a ParamsInfos extra under key_index. Condition
        // 1 matches the first choice's promptIndex, and it is wrapped in double quotes.
        ParamsInfos sent = (ParamsInfos) started(form, ResultShowActivity.class).getSerializableExtra("key_index");
        assertEquals("\"说明文\"", sent.conditions.get(1));
    }

    @Test
    public void checkWordsFindsABlockedWord() {
        startMain(true);
        CheckWordsActivity form = Robolectric.buildActivity(CheckWordsActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.m_input_et)).setText("这里有赌博广告");
        form.findViewById(R.id.m_check_tv).performClick();
        // The check answers asynchronously, so the wait lasts until any toast appears before its
        // text is compared.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("检测到敏感词汇!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yearEndTopicShowsTheArticleByItsTitle() {
        startMain(false);
        YearEndTopicActivity topics = Robolectric.buildActivity(YearEndTopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.m_recycler_view);
        // The topics load asynchronously; the first row must exist before it can be tapped.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowArticleActivity article = follow(topics, ShowArticleActivity.class);
        assertEquals("教你进行年度总结与新年目标设定", ((TextView) article.findViewById(R.id.m_text_tv)).getText().toString());
        String body = ((TextView) article.findViewById(R.id.m_content_tv)).getText().toString();
        // The body is the assertion message, so a failure shows what the article held.
        assertTrue(body, body.startsWith("一年将尽"));
    }

    @Test
    public void movieNarrationIsRewrittenSentenceBySentence() {
        startMain(true);
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        RecyclerView films = movies.findViewById(R.id.recycler_view);
        waitFor(() -> films.findViewHolderForAdapterPosition(0) != null);
        // waitFor runs until a second of wall-clock time has passed, so the extra refresh ends
        // before the first row is tapped.
        long settled = System.currentTimeMillis() + 1000; // the type filters refresh the list once more
        waitFor(() -> System.currentTimeMillis() > settled);
        films.findViewHolderForAdapterPosition(0).itemView.performClick();
        MovieInfoActivity info = follow(movies, MovieInfoActivity.class);
        RecyclerView sentences = info.findViewById(R.id.recycler_view);
        waitFor(() -> sentences.findViewHolderForAdapterPosition(0) != null);
        TextView first = sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_tv);
        Spanned text = (Spanned) first.getText();
        // The first clickable span in the sentence's text is invoked directly, as a tap on it
        // would be, and it opens MovieEditActivity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(first);
        MovieEditActivity edit = follow(info, MovieEditActivity.class);
        String sentence = ((TextView) edit.findViewById(R.id.original_sentence_tv)).getText().toString();
        assertTrue(sentence, sentence.contains("影片1"));
        edit.findViewById(R.id.intelligent_rewrite_tv).performClick();
        // The rewrite's streamed result must contain the original sentence read from the edit
        // screen.
        assertTrue(streamed(follow(edit, ResultShowActivity.class)).contains(sentence));
    }
}
