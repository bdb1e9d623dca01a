/*
 * Hosts the chat screen by inflating a tab layout and placing a ChatFragment2 child into its
 * content_fl container, seeded with a ToolsBean parsed from a fixed JSON string. The JSON supplies
 * the greeting, the descriptions and six suggested questions that are shown before the user types
 * anything. The child is first looked up by tag in the child fragment manager, so a child restored
 * after a configuration change is kept instead of being stacked under a second copy.
 */
package com.ixleno.original.ai.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.GsonUtils;

public class AiConversationFragment2 extends Fragment {

    private ChatFragment2 chatFragment;
    private AgentInfoBean agentInfo = new AgentInfoBean();

    /**
     * Fixed tool description with type -1 and six suggested questions (ids 1 to 6); it is parsed
     * again on every showChatFragment call but reaches the chat child only when that child is
     * first created.
     */
    private final String initialJson = "{\"desc\":\"你现在需要做些什么呢? 可以尝试这样问我\",\"hotType\":true,\"name\":\"AI智能对话\",\"orderNum\":0,\"questionList\":[{\"hotType\":false,\"orderNum\":0,\"content\":\"给5岁的小朋友解释打雷下雨现象\",\"id\":1,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"写一篇《孤注一掷》电影的解说\",\"id\":2,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"大学生写简历有哪些思路建议和注意事项\",\"id\":3,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"写一篇关于秋天的文章\",\"id\":4,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"请给我一份上海旅游攻略\",\"id\":5,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"请帮我翻译[天行健，君子以自强不息]\",\"id\":6,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0}],\"subName\":\"多角度提问，触发深度思考\",\"firstContent\":\"\",\"id\":0,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"title\":\"你好\",\"type\":-1}";
    ToolsBean toolsBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from container apply; commit() below only
        // schedules the add, so the child lands in this view's content_fl after the view has been
        // returned.
        View view = inflater.inflate(R.layout.fragment_ai_conversation_tab, null);
        showChatFragment();
        return view;
    }

    private void showChatFragment() {
        toolsBean = GsonUtils.jsonToBean(initialJson, ToolsBean.class);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tag must match the one used in add() so an existing child fragment is found and
        // reused (it is still added); only a newly made one is added.
        chatFragment = (ChatFragment2) fragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            // The two empty strings fill the first newInstance arguments; only toolsBean carries
            // content into the new chat child.
            chatFragment = ChatFragment2.newInstance("", "", toolsBean);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_fl, chatFragment, "ChatFragment");
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
