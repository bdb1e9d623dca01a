/*
 * Exercises the AI chat on the main screen's assistant tab, and the voice settings, favourites and
 * tool search reached from it. It extends AppSteps so that main, waitFor, idle and follow can be
 * called directly. chatTab signs in and opens the tab, chat walks from AiHomeFragment through
 * AiConversationTabFragment to the child tagged ChatFragment, and ask sends a question and waits
 * for the finished reply. row, answer and texts read results from the chat adapter's data and the
 * view tree, and StandInServer.lastParam shows what a request sent.
 */
package com.ixleno.original.aiui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.utils.CommonConfig;

import java.io.File;
import java.util.List;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.AnchorListActivity;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.activity.AnchorSetActivity;
import com.ixleno.original.aiui.activity.FavoriteRecordsActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The AI chat tab from the start: tab AI对话 → its conversation page → the chat, with the user
 * signed in by SMS and VIP where the test switches the stand-in server to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppSteps {

    /** The start with the consent given before, signed in (VIP or not) where a number is given: the main screen on tab AI对话. */
    static MainActivity chatTab(String phone, boolean vip) {
        // The main looper is idled after the tap so the tab's fragments are added before any
        // caller searches for them.
        MainActivity main = main(phone, vip);
        main.findViewById(R.id.private_assistant_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The tab's chat. */
    static ChatFragment chat(MainActivity main) {
        // The loop does not break, so when several AiHomeFragment instances are present the last
        // one listed is used; the same holds for the tab below.
        Fragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiHomeFragment) home = f;
        }
        assertNotNull(home);
        Fragment tab = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof AiConversationTabFragment) tab = f;
        }
        assertNotNull(tab);
        // The chat is looked up by its tag in the tab's child manager, not by type, so a fragment
        // of the same class under another tag is not matched.
        ChatFragment chat = (ChatFragment) tab.getChildFragmentManager().findFragmentByTag("ChatFragment");
        assertNotNull(chat);
        return chat;
    }

    @Test
    public void typedQuestionGetsItsStreamedAnswerReadAloud() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        TextView platform = chat.requireView().findViewById(R.id.platFormTv);
        // The model name loads asynchronously, and questions are sent only once it shows.
        waitFor(() -> platform.getText().length() > 0);
        assertEquals("通用模型", platform.getText().toString());
        StreamInfo answer = ask(chat, "春天去哪里看花");
        assertTrue(answer.getContent().contains("春天去哪里看花"));

        assertFalse(row(chat, answer).findViewById(R.id.reasoningResultSwitchIv).isShown()); // no reasoning: its part hides whole
        assertNull(row(chat, answer).findViewById(R.id.anim_iv)); // no empty box under the answer
        row(chat, answer).findViewById(R.id.m_play_iv).performClick();
        File first = new File(CommonConfig.getTmpPath() + ".0.mp3");
        // Robolectric's media player needs media info for each data source; this provider gives
        // every source a 1000 ms duration and no preparation delay, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        waitFor(() -> MusicPlayer.isPlaying());
        assertTrue(first.length() > 0);
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device
    public void anotherModelAndItsModeAreAskedNext() throws Exception {
        ChatFragment chat = chat(chatTab("13800000003", true));
        TextView platform = chat.requireView().findViewById(R.id.platFormTv);
        waitFor(() -> platform.getText().length() > 0);
        chat.requireView().findViewById(R.id.itemLl).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PlatformSelectDialog);
        Dialog models = ShadowDialog.getLatestDialog();
        GridView grid = models.findViewById(R.id.m_mark_gv);
        // The row views come straight from the adapter, so this text check on row 1 does not need
        // the dialog to be laid out first.
        assertTrue(texts(grid.getAdapter().getView(1, null, grid)).contains("推理、数学、编程"));
        idle();
        // After the idle, a child view for every adapter item, with the last one's bottom inside
        // the grid, means no platform row is cut off.
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount()); // every platform's row shows whole above 确定
        assertTrue(grid.getChildAt(grid.getChildCount() - 1).getBottom() <= grid.getHeight());
        assertTrue(models.findViewById(R.id.m_sure_tv).getHeight() > 0);
        // A null view is enough for performItemClick here; position 1 chooses the model whose row
        // was checked above.
        grid.performItemClick(null, 1, 1);
        models.findViewById(R.id.m_sure_tv).performClick();
        assertEquals("深度思考", platform.getText().toString());

        RecyclerView modes = chat.requireView().findViewById(R.id.modeRv);
        idle();
        // Switching to the second model loads its own modes; this model has two.
        assertEquals(2, modes.getAdapter().getItemCount());
        modes.findViewHolderForAdapterPosition(0).itemView.performClick();
        ask(chat, "为什么天是蓝的");
        // lastParam returns the JSON of the last request recorded under "14013", which is how the
        // chosen platform and the two mode maps are checked.
        JSONObject sent = StandInServer.lastParam("14013");
        assertEquals("deep", sent.getString("platform"));
        assertTrue(sent.getJSONObject("deepthinkingmap").getBoolean("deep"));
        assertEquals(false, sent.getJSONObject("onlinesearchmap").getBoolean("deep"));
    }

    @Test
    public void answerWhosePiecesComeAfterTheTypingReadsAsSent() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        ask(chat, "西湖");
        forgetTaps();
        ((EditText) chat.requireView().findViewById(R.id.m_input_et)).setText("住哪");
        chat.requireView().findViewById(R.id.m_send_iv).performClick();
        List<StreamInfo> rows = chat.mChatRVAdapter.getData();
        View stop = chat.requireView().findViewById(R.id.m_stop_tv);
        // The loop stops at the 60-second wall-clock limit or when the last row ends with the
        // closing sentence and 停止 is gone. String.valueOf keeps a row whose content is still null
        // from throwing.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && !(String.valueOf(rows.get(rows.size() - 1).getContent()).endsWith("一步。") && stop.getVisibility() == View.GONE); ) {
            // Each pass advances simulated time by one second, which lets the typing animation
            // show everything received so far.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // what has come is typed out
            Thread.sleep(20); // before the next piece comes
        }
        String sent = "关于「住哪」：住哪是一个值得展开的话题。先说它是什么，再说它为何重要。最后给出可以马上去做的一步。";
        StreamInfo answer = rows.get(rows.size() - 1);
        // The adapter's data is compared as well as the shown text, so the saved content must
        // match what the user saw.
        assertEquals(sent, answer.getContent()); // as saved and sent back with the next question
        assertEquals(sent, ((TextView) row(chat, answer).findViewById(R.id.content_tv)).getText().toString());
    }

    /** Types the question, taps send and waits for the whole answer: its last sentence typed and 停止 hidden. */
    static StreamInfo ask(ChatFragment chat, String question) throws InterruptedException {
        ((EditText) chat.requireView().findViewById(R.id.m_input_et)).setText(question);
        // The wait ends only when 停止 is hidden, so the stream has finished and not just paused at
        // a sentence end.
        chat.requireView().findViewById(R.id.m_send_iv).performClick();
        View stop = chat.requireView().findViewById(R.id.m_stop_tv);
        waitFor(() -> answer(chat) != null && answer(chat).getContent().endsWith("一步。") && stop.getVisibility() == View.GONE);
        assertNotNull(answer(chat));
        // answer returns the first assistant row with content, so in a chat that already holds an
        // answer this returns the earlier one.
        return answer(chat);
    }

    static View row(ChatFragment chat, StreamInfo info) {
        RecyclerView rows = chat.requireView().findViewById(R.id.recycler_view);
        // Precondition: the row must be laid out; for an off-screen row
        // findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
        return rows.findViewHolderForAdapterPosition(chat.mChatRVAdapter.getData().indexOf(info)).itemView;
    }

    @Test
    public void keptAnswerShowsInTheFavourites() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        StreamInfo answer = ask(chat, "秋天的诗");
        row(chat, answer).performLongClick();
        // The long-press menu is a PopupWindow, and the test reaches it through the application
        // shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.collect_tv).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Send with an empty field opens the bottom menu instead of sending, as
        // emptyQuestionSendsNothing also checks.
        chat.requireView().findViewById(R.id.m_send_iv).performClick();
        RecyclerView bottom = chat.requireView().findViewById(R.id.send_bottom_recycler);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Menu item 1 opens the favourites list.
        bottom.findViewHolderForAdapterPosition(1).itemView.performClick();
        FavoriteRecordsActivity favourites = follow(chat.requireActivity(), FavoriteRecordsActivity.class);
        RecyclerView list = favourites.findViewById(R.id.records_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // the database stays open across the tests of one run, so a kept answer of an earlier test may share the list
        assertTrue(texts(list).contains(answer.getContent()));
    }

    @Test
    public void theTabsChatComesBackAfterARestart() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        StreamInfo answer = ask(chat, "冬天的早餐");
        // chatTab builds a fresh main screen, so the answer can only appear there if it was
        // reloaded from storage.
        ChatFragment again = chat(chatTab("13800000002", true));
        View rows = again.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains(answer.getContent()));
        assertTrue(texts(rows).contains(answer.getContent()));
    }

    @Test
    public void theTabsChatAnswersAfterTheScreenTurns() throws Exception {
        chatTab("13800000002", true);
        // A separate controller is built so that recreate can be called on it; the activity from
        // chatTab is not the one that turns.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        turned.get().findViewById(R.id.private_assistant_ll).performClick();
        idle();
        turned.recreate(); // the tab and its chat restored by the fragment manager
        idle();
        ChatFragment chat = chat(turned.get());
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        assertTrue(ask(chat, "夏天的水果").getContent().contains("夏天的水果"));
        turned.pause().stop().destroy();
    }

    @Test
    public void aToolsChatAnswersAfterTheScreenTurns() throws Exception {
        MainActivity tab = chatTab("13800000002", true);
        AggregateSearchActivity search = searchFor(tab, "旅行");
        RecyclerView tools = search.findViewById(R.id.ai_tools_rv);
        waitFor(() -> tools.findViewHolderForAdapterPosition(0) != null);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        // started returns the intent the search screen fired, so the rebuilt ChatActivity gets the
        // same tool extras.
        ActivityController<ChatActivity> turned = Robolectric.buildActivity(ChatActivity.class, started(search, ChatActivity.class)).setup();
        turned.recreate(); // its chat restored by the fragment manager
        idle();
        // Exactly one ChatFragment after recreation: the restored one is reused and not joined by
        // a second copy.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).count());
        ChatFragment chat = (ChatFragment) turned.get().getSupportFragmentManager().findFragmentByTag("ChatFragment");
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        assertTrue(ask(chat, "杭州两日游").getContent().contains("杭州两日游"));
        turned.pause().stop().destroy();
    }

    @Test
    public void answerDeletedAfterARestartLeavesItsQuestion() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        StreamInfo answer = ask(chat, "冬天的早餐");
        ChatFragment again = chat(chatTab("13800000002", true));
        View rows = again.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains(answer.getContent()));
        row(again, answer).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.del_tv).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        View kept = chat(chatTab("13800000002", true)).requireView().findViewById(R.id.recycler_view);
        idle();
        // Only the answer is deleted; its question row stays in the reloaded chat.
        assertTrue(texts(kept).contains("冬天的早餐"));
        assertFalse(texts(kept).contains(answer.getContent()));
    }

    @Test
    public void theChatShowsOnceBackFromTheVoiceSettings() throws Exception {
        MainActivity main = chatTab("13800000002", true);
        ChatFragment chat = chat(main);
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        ask(chat, "冬天的早餐");
        // The row count before opening the settings is compared after returning, to catch the chat
        // being reloaded or duplicated.
        int rows = chat.mChatRVAdapter.getItemCount();
        main.findViewById(R.id.set_iv).performClick();
        follow(main, AnchorSetActivity.class).findViewById(R.id.m_back_iv).performClick(); // the voice kept as it was
        idle();
        assertEquals(rows, chat.mChatRVAdapter.getItemCount());
    }

    @Test
    public void emptyQuestionSendsNothing() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        int rows = chat.mChatRVAdapter.getItemCount();
        chat.requireView().findViewById(R.id.m_send_iv).performClick();
        // Two simulated seconds give any delayed send time to happen before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(rows, chat.mChatRVAdapter.getItemCount());
        assertEquals(View.GONE, chat.requireView().findViewById(R.id.m_stop_tv).getVisibility());
        assertEquals(View.VISIBLE, chat.requireView().findViewById(R.id.send_bottom_recycler).getVisibility());
    }

    @Test
    public void questionAtTheLengthLimitIsAnswered() throws Exception {
        ChatFragment chat = chat(chatTab("13800000002", true));
        waitFor(() -> ((TextView) chat.requireView().findViewById(R.id.platFormTv)).getText().length() > 0);
        StreamInfo empty = new StreamInfo("user");
        empty.setContent("");
        // as long as a question may be: its JSON 2000 characters
        String question = "春天去哪里看花".repeat(400).substring(0, 2000 - GsonUtils.beanToJson(empty).length());
        StreamInfo answer = ask(chat, question);
        assertTrue(answer.getContent().startsWith("关于「" + question + "」"));
    }

    @Test
    public void chosenVoiceStaysAfterARestart() throws Exception {
        // With a null phone, chatTab takes the signed-out path, as voice settings do not need an
        // account.
        MainActivity main = chatTab(null, false);
        main.findViewById(R.id.set_iv).performClick();
        AnchorSetActivity set = follow(main, AnchorSetActivity.class);
        RecyclerView voices = voices(voicePages(set), 0);
        waitFor(() -> voices.getAdapter() != null && voices.getAdapter().getItemCount() > 1 && voices.findViewHolderForAdapterPosition(1) != null);
        // All texts of row 1 are captured, so the label shown after the choice only needs to be
        // contained in them.
        String chosen = texts(voices.findViewHolderForAdapterPosition(1).itemView);
        voices.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) set.findViewById(R.id.m_anchor_tv)).getText().toString();
        assertTrue(chosen.contains(shown));
        set.findViewById(R.id.m_back_iv).performClick();

        MainActivity again = chatTab(null, false);
        again.findViewById(R.id.set_iv).performClick();
        AnchorSetActivity reopened = follow(again, AnchorSetActivity.class);
        // A fresh main screen and settings screen must show the same voice, so the choice was
        // saved and not just held in memory.
        assertEquals(shown, ((TextView) reopened.findViewById(R.id.m_anchor_tv)).getText().toString());
    }

    @Test
    public void eachVoiceTabListsItsKind() throws Exception {
        MainActivity main = chatTab(null, false);
        main.findViewById(R.id.set_iv).performClick();
        ViewPager pages = voicePages(follow(main, AnchorSetActivity.class));
        // tabs 女声 (2) and 男声 (3): the catalog's one woman's and one man's voice
        String[] voiceOfTab = {null, null, "思佳", "知达"};
        for (int tab = 2; tab <= 3; tab++) {
            pages.setCurrentItem(tab);
            RecyclerView voices = voices(pages, tab);
            waitFor(() -> voices.getAdapter() != null && voices.findViewHolderForAdapterPosition(0) != null);
            // Each of these tabs lists exactly one voice, the one named for it.
            assertEquals(1, voices.getAdapter().getItemCount());
            assertTrue(texts(voices.findViewHolderForAdapterPosition(0).itemView).contains(voiceOfTab[tab]));
        }
    }

    /** 音色 in the voice settings: the list of voices, a tab a kind. */
    static ViewPager voicePages(AnchorSetActivity set) {
        set.findViewById(R.id.m_anchor_ll).performClick();
        return follow(set, AnchorListActivity.class).findViewById(R.id.viewpager);
    }

    static RecyclerView voices(ViewPager pages, int tab) {
        // requireView throws an IllegalStateException unless the pager has already created this
        // tab's page.
        return ((Fragment) ((PagerAdapter) pages.getAdapter()).getItem(tab)).requireView().findViewById(R.id.rv_create_sort);
    }

    @Test
    public void searchedToolOpensItsChat() throws Exception {
        MainActivity tab = chatTab("13800000002", true);
        tab.findViewById(R.id.search_iv).performClick();
        AggregateSearchActivity search = follow(tab, AggregateSearchActivity.class);
        assertEquals("搜索功能", ((TextView) search.findViewById(R.id.m_title_tv)).getText().toString());
        View back = search.findViewById(R.id.m_back_iv), field = search.findViewById(R.id.search_et);
        assertTrue(top(field) >= top(back) + back.getHeight()); // the field under the title bar
        assertTrue(top(search.findViewById(R.id.trending_search_rv)) >= top(field) + field.getHeight()); // the trending list under the field
        assertFalse(search.findViewById(R.id.search_result_ll).isShown()); // the trending list or the results, not both
        ((EditText) search.findViewById(R.id.search_et)).setText("旅行");
        RecyclerView tools = search.findViewById(R.id.ai_tools_rv);
        // The search waits until the tool list has been saved under TOOLS_RIGHT_PAGE_DATA_KEY, so
        // tapping search has data to filter.
        waitFor(() -> !((String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "")).isEmpty());
        search.findViewById(R.id.search_tv).performClick();
        waitFor(() -> tools.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, tools.getAdapter().getItemCount());
        assertTrue(texts(tools.findViewHolderForAdapterPosition(0).itemView).contains("旅行规划师"));
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChatActivity chat = follow(search, ChatActivity.class);
        assertEquals(1, chat.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).count());
        assertTrue(chat.getSupportFragmentManager().findFragmentByTag("ChatFragment") instanceof ChatFragment);
        assertEquals("旅行规划师", chat.getIntent().getStringExtra("TITLE"));
        View content = chat.findViewById(R.id.content_fl);
        View page = chat.getSupportFragmentManager().findFragmentByTag("ChatFragment").requireView();
        // The chat container's bottom equals its parent's height, so the chat reaches the bottom
        // of the screen.
        assertEquals(((View) content.getParent()).getHeight(), content.getBottom()); // the chat fills the screen under the title
        assertEquals(page.getHeight(), page.findViewById(R.id.m_send_ll).getBottom()); // its input at the bottom
        assertTrue(page.findViewById(R.id.nested_scrollview).getHeight() > page.getHeight() / 2);
        back.performClick(); // 返回 closes the search
        // isFinishing shows the back tap closed the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void aQueryTypedBeforeTheToolsCameFindsThem() throws Exception {
        MainActivity tab = chatTab("13800000002", true);
        AggregateSearchActivity search = searchFor(tab, "旅行");
        RecyclerView tools = search.findViewById(R.id.ai_tools_rv);
        // no second search: the query is searched again once the tools have come
        waitFor(() -> tools.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(tools.findViewHolderForAdapterPosition(0).itemView).contains("旅行规划师"));
    }

    @Test
    public void searchTextWithABracketFindsNothingAndSaysSo() throws Exception {
        MainActivity tab = chatTab("13800000002", true);
        AggregateSearchActivity search = searchFor(tab, "旅行(");
        // The tools are loaded before searching, so the toast comes from the text with the
        // bracket, not from a missing list.
        waitFor(() -> !((String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "")).isEmpty());
        search.findViewById(R.id.search_tv).performClick();
        idle();
        assertEquals("结果为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the tree depth first, adding each TextView's text (EditText included) followed by a
     * newline, so the caller can check with contains.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static StreamInfo answer(ChatFragment chat) {
        for (StreamInfo info : chat.mChatRVAdapter.getData()) {
            // A row counts as the answer only when its role is assistant and its content is
            // non-empty; null means no answer yet.
            if ("assistant".equals(info.getRole()) && info.getContent() != null && !info.getContent().isEmpty()) return info;
        }
        return null;
    }

    /** 搜索 on tab AI对话, the text typed: the search screen. */
    private static AggregateSearchActivity searchFor(MainActivity tab, String text) {
        tab.findViewById(R.id.search_iv).performClick();
        AggregateSearchActivity search = follow(tab, AggregateSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText(text);
        return search;
    }
}
