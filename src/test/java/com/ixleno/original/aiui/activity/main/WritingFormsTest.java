/*
 * Each writing form is opened the way the app reaches it and then driven through to its result. A
 * form is reached through Home's top grid by position (openTopGrid), through the text grid by the
 * item's shown name (openTextGrid), or built directly by class. The test types into the form, taps
 * its create control and follows the ResultShowActivity it starts. streamed then waits for the
 * result to finish and returns the text, and most tests assert that this text contains what was
 * typed. The template tests copy the intent the catalog opened Creater2Activity with and swap its
 * "creaters" list through formWith. They then read back the JSON that StandInServer.lastParam
 * recorded for "14038". The helpers models, formWith, create and streamed are static, and
 * WritingJobsTest also uses models.
 */
package com.ixleno.original.aiui.activity.main;

import static com.ixleno.original.aiui.activity.main.WritingJobsTest.openTextGrid;
import static com.ixleno.original.aiui.activity.main.WritingJobsTest.openTopGrid;
import static com.ixleno.original.aiui.activity.main.WritingJobsTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AdvancedSetupActivity;
import com.ixleno.original.aiui.activity.Creater2Activity;
import com.ixleno.original.aiui.activity.PCActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter2;
import com.ixleno.original.aiui.fragment.AiResultFragment;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.CreaterInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.ui.adapter.AiPlatformAdapter;
import com.ixleno.original.widget.StreamEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The other writing forms: each opens the way the app reaches it (Home's grids, or by name where
 * no button leads), takes its input and shows the text the stand-in streamed from that input.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingFormsTest extends AppSteps {

    /**
     * The rewrite, summary and imitation tests type this paragraph and then require the streamed
     * text to contain it whole, so any edit here changes what those assertions look for.
     */
    private static final String LONG_TEXT = "清晨的城市花园里，老人们在打太极，孩子们在草地上奔跑，"
            + "卖早点的小车停在门口，空气里有豆浆和青草的味道，这是一天里最安静也最热闹的时刻。";

    @Test
    public void rewriteStreamsFromTheGivenText() {
        // Position 1 indexes m_write_gv's adapter, and openTopGrid is told to expect an
        // OriginalActivity to start from that item.
        OriginalActivity form = openTopGrid(startMain(true), 1, OriginalActivity.class);
        type(form, R.id.m_input_et, LONG_TEXT);
        form.findViewById(R.id.m_ai_original_tv).performClick();
        ResultShowActivity result = follow(form, ResultShowActivity.class);
        assertTrue(streamed(result).contains(LONG_TEXT));
        // 原创度 worked out from the written text
        String originality = ((TextView) result.findViewById(R.id.m_originality_tv)).getText().toString();
        // The shown value is passed as the failure message, so a failing run prints it; the check
        // needs a trailing "%" and rejects only exactly "0%".
        assertTrue(originality, originality.endsWith("%") && !"0%".equals(originality));
    }

    @Test
    public void advancedRewriteTakesTheSetupsChoices() {
        OriginalActivity form = openTopGrid(startMain(true), 1, OriginalActivity.class);
        type(form, R.id.m_input_et, LONG_TEXT);
        // This is a wall-clock deadline 1500 ms ahead. The condition handed to waitFor turns true
        // only once that time has passed, which gives the form time before the delete control is
        // checked.
        long loaded = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > loaded);
        // original_extra_del is expected hidden here and VISIBLE only after the setup's result is
        // handed back below.
        assertEquals(View.GONE, form.findViewById(R.id.original_extra_del).getVisibility());
        form.findViewById(R.id.advanced_setup_tv).performClick();
        // started returns the intent the form launched. It is used both to build
        // AdvancedSetupActivity and as the request that receiveResult answers further down.
        Intent open = started(form, AdvancedSetupActivity.class);
        AdvancedSetupActivity setup = Robolectric.buildActivity(AdvancedSetupActivity.class, open).setup().get();
        RecyclerView types = setup.findViewById(R.id.article_type_rv);
        // At least two children must be laid out, because the checks below read children 0 and 1.
        assertTrue(types.getChildCount() > 1); // several types side by side
        TextView title = setup.findViewById(R.id.m_title_tv);
        assertTrue(title.isShown());
        assertEquals("高级设置", title.getText().toString());
        // the picked type's white name lies on the theme colour, apart from an unpicked one; items keep a gap
        View picked = types.getChildAt(0).findViewById(R.id.item_ll);
        // 0xFFFFFFFF is opaque white in ARGB.
        assertEquals(0xFFFFFFFF, ((TextView) picked.findViewById(R.id.content_tv)).getCurrentTextColor());
        assertEquals(setup.getColor(R.color.theme_color), colour(picked));
        assertNotEquals(colour(picked), colour(types.getChildAt(1).findViewById(R.id.item_ll)));
        // A left edge strictly greater than the previous right edge means there is a real gap, not
        // just adjacent items.
        assertTrue(types.getChildAt(1).getLeft() > types.getChildAt(0).getRight());
        RecyclerView ranges = setup.findViewById(R.id.modification_range_rv);
        assertTrue(ranges.getChildAt(1).getLeft() > ranges.getChildAt(0).getRight());
        // a tapped 读者 shows as picked
        RecyclerView readers = setup.findViewById(R.id.reader_rv);
        // The icon's colour is taken before the tap so the check after the click has something to
        // differ from.
        int unpicked = colour(readers.getChildAt(0).findViewById(R.id.iv2));
        readers.getChildAt(0).findViewById(R.id.ll2).performClick();
        idle();
        assertNotEquals(unpicked, colour(readers.getChildAt(0).findViewById(R.id.iv2)));
        setup.findViewById(R.id.ok_tv).performClick();
        assertTrue(setup.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the setup's
        // result code and intent are delivered to the form by hand against the same request
        // intent.
        shadowOf(form).receiveResult(open, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        assertEquals(View.VISIBLE, form.findViewById(R.id.original_extra_del).getVisibility());
        // The advanced rewrite is started only after the setup's choices have been received, which
        // is why the delete control is checked as VISIBLE just before.
        form.findViewById(R.id.m_hign_original_ll).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains(LONG_TEXT));
    }

    @Test
    public void imageTextStreamsFromTheRequest() {
        // Position 2 of the same top grid is expected to open ImageTextActivity.
        ImageTextActivity form = openTopGrid(startMain(true), 2, ImageTextActivity.class);
        type(form, R.id.m_input_et, "介绍城市花园");
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("介绍城市花园"));
    }

    @Test
    public void continueStreamsFromTheText() {
        // openTextGrid matches the item by its exact shown name, so renaming the item makes it
        // throw "no item".
        ContinueActivity form = openTextGrid(startMain(true), "AI文章续写", ContinueActivity.class);
        type(form, R.id.m_input_et, "那天夜里下起了雨");
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("那天夜里下起了雨"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // the window where the blank showed
    public void freeCreationStreamsFromTheRequest() throws Exception {
        // The qualifiers above fix the window at 360 by 780 dp. At that size nested_scrollview is
        // required to have zero height.
        CreateActivity form = openTextGrid(startMain(true), "自由创作", CreateActivity.class);
        // models returns the adapter's names in order as List.toString, so this checks both which
        // models appear and their order.
        assertEquals("[文心, 云雀]", models(form.findViewById(R.id.m_plat_rv)));
        assertEquals(0, form.findViewById(R.id.nested_scrollview).getHeight()); // no blank above 图片
        // The create control's top must lie below the platform list's top, so the control comes
        // after the fields.
        assertTrue(top(form.findViewById(R.id.m_create_tv)) > top(form.findViewById(R.id.m_plat_rv))); // after the fields
        type(form, R.id.m_input_et, "写一首关于秋天的短诗");
        form.findViewById(R.id.m_create_tv).performClick();
        ResultShowActivity result = follow(form, ResultShowActivity.class);
        assertTrue(streamed(result).contains("写一首关于秋天的短诗"));
        // The result page's second plate name must be 云雀, the second model the form listed.
        assertEquals("云雀", ((TextView) result.findViewById(R.id.m_plate_name_2)).getText().toString());
        // The "platform" value StandInServer last recorded under "14012" has to be one of the two
        // codes; either may be the one sent.
        String code = StandInServer.lastParam("14012").getString("platform");
        assertTrue(code, "wenxin".equals(code) || "yunque".equals(code));
    }

    @Test
    public void summaryStreamsFromTheText() {
        Summary2Activity form = openTextGrid(startMain(true), "摘要生成", Summary2Activity.class);
        // a non-member's two platform rows show whole
        RecyclerView rows = form.findViewById(R.id.m_plat_rv);
        assertEquals("[文心, 云雀]", models(rows));
        // The second row's bottom may not pass the list's height, so neither row is clipped.
        assertTrue(rows.getChildCount() == 2 && rows.getChildAt(1).getBottom() <= rows.getHeight());
        type(form, R.id.m_input_et, LONG_TEXT);
        form.findViewById(R.id.m_summary_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains(LONG_TEXT));
    }

    @Test
    public void imitationStreamsFromTheThemeAndModel() {
        ArticleImitationActivity form = openTextGrid(startMain(true), "文章仿写", ArticleImitationActivity.class);
        type(form, R.id.m_input_1, "城市花园");
        type(form, R.id.m_input_2, LONG_TEXT);
        form.findViewById(R.id.m_create_tv).performClick();
        String text = streamed(follow(form, ResultShowActivity.class));
        // Either input may show up in the result; the streamed text is the failure message.
        assertTrue(text, text.contains("城市花园") || text.contains(LONG_TEXT));
    }

    @Test
    public void aTemplateFromTheCatalogStreamsFromItsFields() {
        Creater2Activity form = openTextGrid(startMain(true), "教案设计", Creater2Activity.class);
        // The title shown is the name of the catalog item that was tapped.
        assertEquals("教案设计", ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString());
        // 年级's sheet holds its options alone, none of the form's own controls
        form.findViewById(R.id.m_value_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.m_table_gv).isShown());
        // A null result means the sheet's view tree holds neither the form's create control nor
        // its back icon.
        assertNull(sheet.findViewById(R.id.m_create_tv));
        assertNull(sheet.findViewById(R.id.m_back_iv));
        // The sheet is closed before typing, so the next taps reach the form.
        sheet.findViewById(R.id.close_iv).performClick();
        type(form, R.id.m_input_et, "认识四季");
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("认识四季"));
    }

    @Test
    public void formsStartWithTheNamedModelsAndSendTheirCodes() throws Exception {
        // Summary2Activity opened under this account lists one model, against two for startMain's
        // account in the next lines.
        Summary2Activity member = openTextGrid(main("13800000012", true), "摘要生成", Summary2Activity.class);
        assertEquals("[文心]", models(member.findViewById(R.id.m_plat_rv)));
        Creater2Activity form = openTextGrid(startMain(true), "教案设计", Creater2Activity.class);
        assertEquals("[文心, 云雀]", models(form.findViewById(R.id.m_plat_rv)));
        type(form, R.id.m_input_et, "认识四季");
        form.findViewById(R.id.m_create_tv).performClick();
        ResultShowActivity result = follow(form, ResultShowActivity.class);
        // The call only waits for the stream to end and checks the single 保存; its returned text is
        // not needed here.
        streamed(result);
        assertEquals("文心", ((TextView) result.findViewById(R.id.m_plate_name_1)).getText().toString());
        assertEquals("云雀", ((TextView) result.findViewById(R.id.m_plate_name_2)).getText().toString());
        JSONObject sent = StandInServer.lastParam("14038");
        String code = sent.getString("platform");
        assertTrue(code, "wenxin".equals(code) || "yunque".equals(code));
        // onlinesearchmap must hold an entry keyed by the same platform code that was sent.
        assertTrue(sent.getJSONObject("onlinesearchmap").has(code));
    }

    /** A template field whose hint is a number starts filled with it; left as it is, that number is sent. */
    @Test
    public void aPrefilledNumberLeftAsItIsIsSent() throws Exception {
        // new Intent(Intent) makes a copy, so the extras put in below go into a new intent rather
        // than the one the catalog-opened form holds.
        Intent open = new Intent(openTextGrid(startMain(true), "教案设计", Creater2Activity.class).getIntent());
        // the catalog's form with one more required field, 课时, whose hint is the number 45
        List<CreaterInfo> fields = new ArrayList<>((List<CreaterInfo>) open.getSerializableExtra("creaters"));
        CreaterInfo minutes = new CreaterInfo();
        minutes.type = 2;
        minutes.title = "课时";
        minutes.key = "minutes";
        minutes.hintStr = "45";
        minutes.isShowStar = true;
        // Index 1 puts 课时 right after the form's first field.
        fields.add(1, minutes);
        Creater2Activity form = formWith(open, fields);
        type(form, R.id.m_input_et, "认识四季");
        create(form);
        // Nothing is typed into 课时, yet conditionsmap must carry its hint "45" under its key
        // "minutes".
        assertEquals("45", StandInServer.lastParam("14038").getJSONObject("conditionsmap").getString("minutes"));
    }

    /** A template example tapped fills the form; its choice for a picked field is the one sent. */
    @Test
    public void anExampleTappedSendsItsChoice() throws Exception {
        Intent open = new Intent(openTextGrid(startMain(true), "教案设计", Creater2Activity.class).getIntent());
        // a copy of the catalog's form with its rows numbered, and one example: 认识四季 for 高中
        List<CreaterInfo> fields = GsonUtils.jsonToList(GsonUtils.beanToJson(open.getSerializableExtra("creaters")), CreaterInfo.class);
        // The field at index 1 gets promptIndex 1, the same value the grade example carries below.
        fields.get(1).promptIndex = 1;
        ExampleBean topic = new ExampleBean();
        topic.type = 2;
        topic.content = "认识四季";
        ExampleBean grade = new ExampleBean();
        grade.type = 1;
        grade.promptIndex = 1;
        grade.content = "高中";
        ExampleBean example = new ExampleBean();
        example.title = "四季";
        example.examples = new ArrayList<>(List.of(topic, grade));
        // The cast chooses the Serializable putExtra overload for the list of examples.
        open.putExtra("examples", (Serializable) new ArrayList<>(List.of(example)));
        Creater2Activity form = formWith(open, fields);
        ((RecyclerView) form.findViewById(R.id.m_example_rv)).getChildAt(0).findViewById(R.id.layout).performClick();
        // Tapping the example must have set 年级 to 高中 before anything is sent; the same value then
        // has to appear under "grade".
        assertEquals("高中", ((TextView) form.findViewById(R.id.m_value_tv)).getText().toString());
        create(form);
        assertEquals("高中", StandInServer.lastParam("14038").getJSONObject("conditionsmap").getString("grade"));
    }

    /** A form whose fields go by their place: an optional field left untouched is sent empty. */
    @Test
    public void anUntouchedOptionalFieldIsSentEmpty() throws Exception {
        Intent open = new Intent(openTextGrid(startMain(true), "教案设计", Creater2Activity.class).getIntent());
        // a copy of the catalog's form without keys, its rows numbered, with one more field, 补充说明, not required
        List<CreaterInfo> fields = GsonUtils.jsonToList(GsonUtils.beanToJson(open.getSerializableExtra("creaters")), CreaterInfo.class);
        CreaterInfo note = new CreaterInfo();
        note.type = 2;
        note.title = "补充说明";
        note.hintStr = "请输入补充说明";
        // Index 2 puts the optional note third, which is the slot read back as element 2.
        fields.add(2, note);
        // Clearing every key and numbering promptIndex by list position makes this a form whose
        // fields are told apart by place only.
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).key = null;
            fields.get(i).promptIndex = i;
        }
        Creater2Activity form = formWith(open, fields);
        type(form, R.id.m_input_et, "认识四季");
        create(form);
        // Each element of "conditions" is itself a JSON-quoted string. The typed topic therefore
        // reads back as "\"认识四季\"", and the untouched note as "\"\"", two quote marks and nothing
        // between them.
        JSONArray sent = StandInServer.lastParam("14038").getJSONArray("conditions");
        assertEquals("\"认识四季\"", sent.getString(0));
        assertEquals("\"\"", sent.getString(2));
    }

    /** The template form opened with these fields in place of the catalog's. */
    static Creater2Activity formWith(Intent open, List<CreaterInfo> fields) {
        // This replaces whatever "creaters" the given intent held.
        open.putExtra("creaters", (Serializable) fields);
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views can be found at once.
        Creater2Activity form = Robolectric.buildActivity(Creater2Activity.class, open).setup().get();
        idle();
        return form;
    }

    /** Taps 开始生成 and waits for the answer to stream in. */
    static void create(Creater2Activity form) {
        form.findViewById(R.id.m_create_tv).performClick();
        streamed(follow(form, ResultShowActivity.class));
    }

    /** The names of the models a form's platform rows show. */
    static String models(RecyclerView rows) {
        // The wait needs an adapter with at least one item, so a form that shows no models never
        // gets past it.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // The platform list is read through AiPlatformAdapter2 when it is one and otherwise cast
        // to AiPlatformAdapter, which throws ClassCastException for any other adapter.
        for (AiPlatformBean model : rows.getAdapter() instanceof AiPlatformAdapter2 ? ((AiPlatformAdapter2) rows.getAdapter()).getData()
                : ((AiPlatformAdapter) rows.getAdapter()).getData()) names.add(model.getPlateName());
        return names.toString();
    }

    @Test
    public void headlinesStreamFromTheTopic() {
        startMain(true);
        // SubtitleActivity is built by class with no grid tap, after startMain has signed in.
        SubtitleActivity form = Robolectric.buildActivity(SubtitleActivity.class).setup().get();
        type(form, R.id.m_input_et, "城市花园开放");
        form.findViewById(R.id.m_create_tv).performClick();
        assertTrue(streamed(follow(form, ResultShowActivity.class)).contains("城市花园开放"));
    }

    @Test
    public void keywordsAreListedFromTheText() {
        startMain(true);
        ExtractWordActivity form = Robolectric.buildActivity(ExtractWordActivity.class).setup().get();
        type(form, R.id.m_input_et, "城市花园，清晨，太极");
        form.findViewById(R.id.m_extract_tv).performClick();
        ListView list = form.findViewById(R.id.m_compare_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Three comma-separated terms were typed, and exactly three rows are expected.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void pcShowsTheLink() {
        startMain(false);
        // the config the app asks for at the start (cmd 1076) carries the link
        waitFor(() -> !RemoteConfig.getInstance().getPcLink().isEmpty());
        // by name: Home's grid has a case for the PC page but lists no item for it
        PCActivity pc = Robolectric.buildActivity(PCActivity.class).setup().get();
        String link = ((TextView) pc.findViewById(R.id.link_tv)).getText().toString();
        assertEquals("https://pc.voiceapp.example/", link);
        assertEquals("PC电脑端", ((TextView) pc.findViewById(R.id.pc_name_tv)).getText().toString());
    }

    /**
     * setText fills the field directly, with no key events.
     */
    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The text the result page's first platform streamed, once it has stopped typing. */
    static String streamed(ResultShowActivity result) {
        // The null check keeps the first AiResultFragment in the manager's list. WritingJobsTest's
        // own loop keeps the last one instead.
        AiResultFragment page = null;
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiResultFragment && page == null) page = (AiResultFragment) f;
        }
        assertNotNull(page);
        StreamEditText text = page.getView().findViewById(R.id.m_result_tv);
        // The text must be non-empty, no longer typing and no longer sending before it is read.
        waitFor(() -> text.getText().length() > 0 && !text.isTyping() && !text.isSend());
        // one 保存 under the text, whether or not the form handed its content in
        ViewGroup bar = page.getView().findViewById(R.id.m_tip_ll);
        int saves = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            // Only shown TextViews whose text is exactly 保存 are counted; contentEquals compares
            // the CharSequence's characters.
            if (v.isShown() && v instanceof TextView && "保存".contentEquals(((TextView) v).getText())) saves++;
        }
        assertEquals(1, saves);
        return text.getText().toString();
    }
}
