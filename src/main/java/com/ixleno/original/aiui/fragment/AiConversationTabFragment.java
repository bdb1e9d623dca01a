/*
 * Hosts one child ChatFragment in the content_fl container and gives it a ToolsBean parsed from a
 * built-in JSON description. onCreateView inflates the tab layout and then calls
 * setupChatFragment, which parses defaultJson and either reuses a child already tagged
 * "ChatFragment" or adds a new one. When the tab is marked invisible through
 * setUserVisibleHint(false), or when the fragment pauses, pauseChat calls resetChatState(true) on
 * that child. Lifecycle and visibility changes are also reported to FragmentTrackHelper.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.GsonUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AiConversationTabFragment extends Fragment {

    private ChatFragment chatFragment;
    /**
     * Parsed again on every setupChatFragment call, but it is only passed on when a new
     * ChatFragment is created; a reused child keeps the bean it was built with.
     */
    ToolsBean toolsBean;

    /**
     * Built-in ToolsBean description: a header entry (id 0, type -1) holding a questionList of
     * three example questions with ids 1 to 3. The header and the first two questions carry imgUrl
     * values that spell mipmap resource names as plain text, while the third question has no
     * imgUrl.
     */
    private final String defaultJson = "{" +
            "\"desc\":\"你现在需要做些什么呢? 可以尝试这样问我\"," +
            "\"hotType\":true," +
            "\"name\":\"AI智能对话\"," +
            "\"orderNum\":0," +
            "\"questionList\":[" +
            "{" +
            "\"hotType\":false," +
            "\"orderNum\":0," +
            "\"content\":\"假如AI能和古代人对话，设计3个有趣的对话场景\"," +
            "\"id\":1," +
            "\"imgId\":0," +
            "\"imgId2\":0," +
            "\"selected\":false," +
            "\"type\":0," +
            "\"imgUrl\":\"R.mipmap.icon_chat_example_1\"" +
            "}," +
            "{" +
            "\"hotType\":false," +
            "\"orderNum\":0," +
            "\"content\":\"用正式、幽默、治愈三种语气写一段考研加油文案\"," +
            "\"id\":2," +
            "\"imgId\":0," +
            "\"imgId2\":0," +
            "\"selected\":false," +
            "\"type\":0," +
            "\"imgUrl\":\"R.mipmap.icon_chat_example_2\"" +
            "}," +
            "{" +
            "\"hotType\":false," +
            "\"orderNum\":0," +
            "\"content\":\"把《小红帽》的故事改成科幻背景，写500字梗概\"," +
            "\"id\":3," +
            "\"imgId\":0," +
            "\"imgId2\":0," +
            "\"selected\":false," +
            "\"type\":0" +
            "}" +
            "]," +
            "\"subName\":\"多角度提问，触发深度思考\"," +
            "\"firstContent\":\"\"," +
            "\"id\":0," +
            "\"imgId\":0," +
            "\"imgId2\":0," +
            "\"selected\":false," +
            "\"title\":\"你好\"," +
            "\"type\":-1," +
            "\"imgUrl\":\"R.mipmap.icon_chat_example_3\"" +
            "}";



    public AiConversationTabFragment() {
    }

    private AgentInfoBean agentInfo  = new AgentInfoBean();

    private void setupChatFragment() {

        // Runs on every onCreateView, so the JSON is parsed again each time the view is recreated.
        toolsBean = GsonUtils.jsonToBean(defaultJson,ToolsBean.class);
        FragmentManager fm = getChildFragmentManager();
        // Looking up by tag reuses a ChatFragment that the child manager already holds (it is
        // still added) instead of adding it again; only a new one is added. The tag must match
        // the one used below.
        chatFragment = (ChatFragment) fm.findFragmentByTag("ChatFragment");
        // On a first creation nothing is found, and a ChatFragment is built with two empty strings
        // and the parsed toolsBean.
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance("", "",toolsBean);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.content_fl, chatFragment, "ChatFragment");
            // commit() is asynchronous, so the child attaches to content_fl after this view has
            // been returned and is in place.
            transaction.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_conversation_tab, null);
        setupChatFragment();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to invisible resets the chat; becoming visible again leaves the child as
        // it is.
        if (!isVisibleToUser) {
            pauseChat();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing resets the chat as well, so leaving the screen and switching tabs both lead to
        // resetChatState(true).
        pauseChat();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    public void pauseChat() {
        // chatFragment stays null until setupChatFragment has run, so an earlier pause or
        // visibility change does nothing.
        if (chatFragment != null) {
            chatFragment.resetChatState(true);
        }
    }
}
