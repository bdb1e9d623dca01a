/*
 * Runs one chat screen: it sends typed or preset questions to a streaming chat client, shows the
 * reply as it arrives, saves the conversation per chat type, and can read a reply aloud as
 * synthesised audio segments. Two lists are shared across the methods: displayList holds every
 * visible row, and historyList holds the trimmed context sent with each request. A question goes
 * from sendText through doSend, which builds the history with buildHistoryJson, to the stream
 * callbacks, which swap the shared loading row for the reply. Playback starts from a row's play
 * button, goes to ChatService, and advances through the handler messages, playFile and
 * onSegmentDone. RxBus events on the "refresh" tag reload data, refresh quota, move focus or
 * scroll.
 */
package com.ixleno.original.ai.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.ui.dialog.DialogHelper;
import com.ixleno.original.ai.popup.BasePopup;
import com.ixleno.original.ui.ExprNode.MessageOption;
import com.ixleno.original.aiui.activity.FavoriteRecordsActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.aiui.adapter.rv.ChatExpAdapter;
import com.ixleno.original.aiui.adapter.rv.SendBottomAdapter;
import com.ixleno.original.aiui.adapter.rv.ChatMessageAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.FavoriteRecords;
import com.ixleno.original.network.bean.SendBottomBean;
import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.longtts.BaseSynthesizer;
import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.callback.ChatCallback;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.api.CpuThreadPool;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.QuotaManager;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.adevent.ApiCallbacks;
import com.ixleno.original.adevent.ChatStreamClient;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.SlideRecyclerView;
import com.ixleno.original.longtts.ChatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixleno.original.LogPrinter.LogUtil;

public class ChatFragment2 extends ChatFragment implements ChatCallback, ActivityCallback, BaseSynthesizer.SynthesisListener {
    private RecyclerView sendBottomRecycler;
    private TextView resetTv;//重置聊天记录
    private LinearLayout rootLayout;
    private NestedScrollView scrollView;//父布局
    private SlideRecyclerView chatRecyclerView;
    private EditText inputEt;//输入框
    private ImageView sendIv;//发送或增加按钮
    private ImageView photoFetchIv;//图片选择按钮
    TextView stopTv;

    private LinearLayout chatExpLl;
    private TextView expTitleTv;
    private TextView expSubNameTv;
    private RecyclerView expRecyclerView;

    private String chatType;
    private String systemPrompt;

    private ToolsBean toolsBean;
    private int anchorSpeed;

    /**
     * Restored rows are added here only. historyList stays empty until the first send in this
     * session, and doSend then seeds it from the tail of this list.
     */
    List<StreamInfo> displayList = new ArrayList<>(); // 用于显示在聊天界面
    List<StreamInfo> historyList = new ArrayList<>(); // 用于请求的历史记录
    ChatMessageAdapter chatAdapter;
    public static final int MSG_SHOW_LOADING = 102; // 显示加载动画
    public static final int MSG_RESET_PLAY = 103; // 播放完成或释放资源
    public static final int MSG_PLAY_SEGMENT = 104; // 播放分段
    volatile boolean isSending = false;
    /**
     * One row object is reused for every "load" placeholder, so it is always found and removed by
     * identity.
     */
    StreamInfo loadingItem;
    private boolean isAtBottom = true;
    private ChatStreamClient chatStreamClient;
    private SendBottomAdapter sendBottomAdapter;
    private final int recentCount = 20;//提取的历史记录条数
    private final int maxDisplayCount = 500;//当展示列表超过n条，则提示清空
    private AgentInfoBean agentInfo;

    /**
     * Set when the user stops or resets during a stream, so that onFinished does not finish typing
     * on a reply that was cut off; showStopButton clears it again.
     */
    boolean isStopped = false;

    /**
     * First collapses each run of consecutive same-role entries down to the last entry of the run:
     * for roles user, user, user, assistant, index 1 matches, end stops at 3, and subList(0, 2) is
     * cleared, which keeps only the third user entry. The result is then trimmed by the length and
     * parity rules below and serialised.
     */
    private String buildHistoryJson() {
        for (int i = 0; i < historyList.size(); i++) {
            if (i > 0) {
                if (historyList.get(i).getRole().equals(historyList.get(i - 1).getRole())) {
                    int start = i - 1;
                    int end = i;
                    while (end < historyList.size() && historyList.get(end).getRole().equals(historyList.get(i).getRole())) {
                        end++;
                    }
                    historyList.subList(start, end - 1).clear();
                    if (end < historyList.size()) {
                        i = start;
                    }

                }
            }
        }
        // 转换成 JsonArray
        String json = GsonUtils.beanToJson(historyList);
        // If the serialised history is 2000 characters or more, the oldest entry is dropped and
        // the whole pass runs again. This repeats until the history fits or only the question is
        // left.
        if (historyList.size() > 1 && json.length() >= 2000) {
            // 如果长度超过限制，删除最早的一条消息
            historyList.remove(0);
            json = buildHistoryJson(); // 递归调整，确保长度符合要求
        }
        // An even count also drops the oldest entry and runs the pass again. The history therefore
        // ends with an odd number of entries, or none when it has emptied.
        if (!historyList.isEmpty() && historyList.size() % 2 == 0) {
            // 如果长度为偶数，删除最早的一条消息
            historyList.remove(0);
            json = buildHistoryJson(); // 递归调整，确保长度符合要求
        }
        LogUtil.log("mChatInfosRequest.size() = " + historyList.size());
        return json;

    }

    /**
     * Builds the fragment with its arguments. TITLE becomes the chat type that keys the saved
     * history, KEY is a question sent on first load, and TEXT carries the tool settings that
     * initData reads.
     */
    public static ChatFragment2 newInstance(String title, String key, ToolsBean textBean) {
        ChatFragment2 fragment = new ChatFragment2();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("KEY", key);
        args.putParcelable("TEXT", textBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so the last anchor picked from a play click is shared by every instance of this
     * fragment.
     */
    static String selectedAnchorId;
    HashMap<String, String> params = new HashMap<>();
    static String anchorType;

    //初始化数据：查询对话列表，展示对话列表
    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        //获取工具详情
        String text = null;
        Bundle bundle = getArguments();
        String by = null;
        // Called again on UPDATE_INFO: the opening rows and the KEY question come only into an empty chat.
        boolean shown = !displayList.isEmpty();
        if (bundle != null) {
            chatType = bundle.getString("TITLE");
            toolsBean = bundle.getParcelable("TEXT");
            // toolsBean is read without a null check, so a Bundle without a "TEXT" parcelable
            // fails here.
            anchorType = toolsBean.getAnchorType();
            if ("AGENT".equals(anchorType)) {//角色自带的主持人
                params.put("anchorId", toolsBean.getAnchorId());
                params.put("speed", String.valueOf(toolsBean.getSpeed()));
            } else {//默认主持人
                // When the anchor type is not "AGENT", the voice comes from the stored ANCHOR_KEY
                // JSON, with an inline default; if that JSON does not parse, the fixed id and
                // speed "2" below are used.
                AgentInfoBean anchorBean = GsonUtils.jsonToBean((String) SPUtils.get("ANCHOR_KEY", "{\"anchorId\":\"al_cuijie\",\"name\":\"东北小芸\",\"speed\":2}"), AgentInfoBean.class);
                if (anchorBean != null) {
                    params.put("anchorId", anchorBean.getAnchorId());
                    params.put("speed", String.valueOf(anchorBean.getSpeed()));
                } else {
                    params.put("anchorId", "al_cuijie");
                    params.put("speed", "2");
                }
            }
            // Registers this fragment as the synthesis listener, so onStart2 and onSegmentDone
            // drive playback for the chosen anchor and speed.
            ChatService.create(getActivity(), params.get("anchorId")).setListener(this);
            ChatService.getInstance(getActivity()).setVoice(params.get("anchorId"), params.get("speed"));
            text = bundle.getString("KEY");

            by = (String) SPUtils.get("chat_data", chatType, "[]");

            if (toolsBean.getQuestionList() != null) {//设置体验功能
                chatExpLl.setVisibility(View.VISIBLE);
                ChatExpAdapter chatExpAdapter = new ChatExpAdapter();//体验功能适配器
                chatExpAdapter.setOnItemClickListener((adapter, view, position) -> onExpItemClick(chatExpAdapter, adapter, view, position));
                LogUtil.log(GsonUtils.beanToJson(toolsBean.getQuestionList()));
                chatExpAdapter.劲码龢寷墜嗋(toolsBean.getQuestionList());
                expRecyclerView.setAdapter(chatExpAdapter);
                LinearLayoutManager llm = new LinearLayoutManager(requireContext());
                expRecyclerView.setLayoutManager(llm);
                inputEt.setHint("向AI提问");
                expSubNameTv.setText(toolsBean.getDesc());
            } else {//没有配置体验功能
                chatExpLl.setVisibility(View.GONE);
                inputEt.setHint("想和我聊点什么？");
            }
            // The preset exchange appears only in an empty chat with nothing stored: the user line
            // shows at once, and after 650 ms the loading row is replaced by secondContent through
            // replaceLoadingWith.
            if (!shown && !StringUtil.isEmpty(toolsBean.firstContent) && "[]".equals(by)) {//系统预设问答一轮系统预设内容
                if (!StringUtil.isEmpty(toolsBean.firstContent)) {
                    StreamInfo send0 = new StreamInfo("user");
                    send0.setContent(toolsBean.firstContent);
                    displayList.add(send0);
                }
                if (loadingItem == null) {
                    loadingItem = new StreamInfo("load");
                }
                displayList.add(loadingItem);
                chatAdapter.notifyDataSetChanged();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StreamInfo mai = new StreamInfo("assistant");
                        mai.setContent(toolsBean.secondContent);
                        replaceLoadingWith(mai);
                    }
                }, 650);
            }
        }
        if (StringUtil.isEmpty(chatType)) chatType = "chat";
        //聊天记录
        if (!"[]".equals(by)) {
            // Stored data that has no user entry is wiped and the method returns early. That
            // return also skips filling the bottom grid and sending the KEY question.
            if (!by.contains("\"role\":\"user\"")) {
                SPUtils.put("chat_data", chatType, "[]");
                return;
            } else if (displayList.isEmpty()) {
                // Rows are restored only into an empty display list, so a second initData call on
                // UPDATE_INFO does not add them twice. The scroll waits 200 ms so that the rows
                // can be laid out first.
                displayList.addAll(GsonUtils.jsonToList(by, StreamInfo.class)); // 添加转换后的数据到列表
                chatAdapter.notifyDataSetChanged();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                }, 200);
            }
        }
        sendBottomAdapter.鑋璻煞崎悯獓鏝托玡(getSendBottomItems());
        // The KEY question is sent automatically, but only on a load that found the chat empty.
        if (!shown && !StringUtil.isEmpty(text)) sendText(text);
    }

    /**
     * Handles one streamed chunk. The first character goes into the reply row, which replaces the
     * last adapter row (the loading row, or the same reply row on later chunks); the rest is
     * passed to appendSegment 50 ms later.
     */
    final void handleStreamMessage(JSONObject jsonObject, StreamInfo receive) throws JSONException {
        chatAdapter.stopTyping();
        String message = jsonObject.getString("message");
        // 更新 loading 为实际接收到的第一个字符
        receive.setContent(message.substring(0, 1));
        List<StreamInfo> data = chatAdapter.getData();
        data.set(chatAdapter.getItemCount() - 1, receive);
        // 使用 postDelayed 延迟模拟打字过程
        postDelayed(() -> appendStreamText(message), 50);
    }

    private void doSend(StreamInfo msg) {
        // Beyond 500 rows nothing is sent. Choosing the second button (position 1) resets the
        // chat, and either choice removes the loading row, while the user's question row stays.
        if (chatAdapter.getData() != null && chatAdapter.getData().size() > maxDisplayCount) {
            //提示：因聊天记录过多，请及时清空重置对话；
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ApiCallbacks.DialogItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        resetChat();
                    }
                    //移除加载中的条目
                    chatAdapter.getData().remove(loadingItem);
                    chatAdapter.notifyDataSetChanged();
                }
            });
            return;
        }

        // Example: with 30 rows and history empty, count is 20 and i runs from 20 down to 1, so
        // rows 10 to 29 are added in order, skipping rows flagged for sensitive words. This
        // includes the question and the loading row that sendText has just added.
        if (chatAdapter.getData() != null && historyList.isEmpty()) {
            //历史为空时，从展示列表中提取最近的记录
            int total = chatAdapter.getData().size();
            int count = Math.min(recentCount, total); // 提取最新的N条记录
            for (int i = count; i > 0; i--) {
                StreamInfo item = chatAdapter.getItem(total - i);
                if (!item.isSensitiveWords()) {
                    historyList.add(item);
                }
            }
        }
        // The loading row was just seeded from the display tail, and it must not go into the
        // request.
        if (historyList.contains(loadingItem)) {//如果加载中的则不上传
            historyList.remove(loadingItem);
        }
        // After seeding, the question is usually already the last entry, so this check keeps it
        // from being added twice.
        if (!msg.equals(historyList.get(historyList.size() - 1))) {
            historyList.add(msg);
            updateResetVisibility();
        }
        String string = buildHistoryJson();

        chatAdapter.reset();
        inputEt.setText("");
        hideKeyboard(inputEt);
        // Cleared again in onError and onFinished; while it is true, sendText refuses new
        // questions and the typing callback does not save history.
        isSending = true;
        StreamInfo receive = new StreamInfo("assistant");
        chatStreamClient = ChatStreamClient.getInstance();
        // A tool with no system text falls back to the fixed default prompt.
        if (StringUtil.isEmpty(toolsBean.getSystem())) {
            systemPrompt = "你是示例公司制作的人工智能助手，名字是小猿。";
        } else {
            systemPrompt = toolsBean.getSystem();
        }
        chatStreamClient.send(string, systemPrompt, new ChatStreamClient.StreamCallback() {
            @Override
            public void onMessageReceived(JSONObject msg) throws JSONException {
                handleStreamMessage(msg, receive);
                // The same reply object arrives with every chunk, so it enters the history once,
                // on the first chunk.
                if (!historyList.contains(receive)) {
                    historyList.add(receive);
                }
            }

            @Override
            public void onError(String address) {
                // The first chunk replaces the loading row, so wasLoading is true only when the
                // error came before any reply text. In that case the question is put back into the
                // input box and taken out of the history, so the failed round is not sent as
                // context next time.
                loadingItem.setContent(address);
                loadingItem.setShowTip(true);
                boolean wasLoading = displayList.contains(loadingItem);
                chatAdapter.getData().remove(loadingItem);
                chatAdapter.notifyDataSetChanged();
                isSending = false;
                if (wasLoading) {
                    //失败则不记录到历史，将用户发送的问题，撤回输入框中。
                    inputEt.setText(msg.getContent());
                    // Puts the caret at the end. If a "crop_txt" value is stored, it replaces the
                    // restored question.
                    fillCropText();
                    historyList.remove(msg);
                    updateResetVisibility();
                }
            }

            @Override
            public void onFinished(String address) {
                if (chatAdapter != null && !isStopped) {
                    chatAdapter.finishStreaming(address);
                }
                isSending = false;
            }
        });
    }

    private void sendText(String text) {
        // Blocks a second send within 2000 ms, while a request is open, or while the adapter is
        // still typing out a reply.
        if (Utils.isFastDoubleClick(2000) || isSending || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        // Non-VIP users need a quota count above zero; otherwise the VIP page opens and nothing is
        // sent.
        if (!ChargeManager.getInstance().isVip() && QuotaManager.getInstance().getCount() <= 0) {
            showToast(R.string.trial_procedure);
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            return;
        }
        // The question and loading rows are shown before the size check, so an oversized question
        // appears briefly and is then removed.
        StreamInfo send = new StreamInfo("user");
        send.setContent(text);
        displayList.add(send);
        chatAdapter.notifyItemInserted(displayList.size() - 1);
        if (loadingItem == null) {
            loadingItem = new StreamInfo("load");
        }
        displayList.add(loadingItem);
        chatAdapter.notifyItemInserted(displayList.size() - 1);
        scrollToBottom();
        String s = GsonUtils.beanToJson(send);
        // The serialised question must be 2000 characters or fewer, the same bound that
        // buildHistoryJson trims the whole history to.
        if (s.length() > 2000) {
            showToast("请精简提问内容后重试");
            displayList.remove(loadingItem);
            displayList.remove(send);
            chatAdapter.notifyDataSetChanged();
        } else {
            doSend(send);
        }
    }

    /**
     * Scrolls the inner list to its last item when needed, then posts a scroll of the outer
     * NestedScrollView, which holds the list.
     */
    private void scrollToLastItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
        int lastVisible = layoutManager.慲鮉廴谸邇窚鸂蕤();
        int lastItem = chatAdapter.getItemCount() - 1;

        if (lastVisible != lastItem) {
            chatRecyclerView.scrollToPosition(lastItem);
        }
        scrollView.post(() -> scrollToEnd());
    }

    //滚动到最后面
    private void scrollToBottom() {
        if (chatRecyclerView == null) return;
        // Posting defers the scroll until after the inserts now in progress have been handled, so
        // the new last item is counted.
        chatRecyclerView.post(() -> scrollToLastItem());
    }

    private void appendStreamText(String message) {
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        // The first character was already set in handleStreamMessage, so only the remainder, from
        // index 1, is appended to the last row.
        chatAdapter.appendSegment(message.substring(1), chatAdapter.getItemCount() - 1);
    }

    /**
     * Loads text stored under "crop_txt" into the input, if any, and moves the caret to the end.
     */
    private void fillCropText() {
        String content = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(content)) {
            inputEt.setText(content);
        }
        int lastIndex = inputEt.getText().toString().length();
        if (lastIndex < 0) lastIndex = 0;
        inputEt.setSelection(lastIndex);
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_send_iv) {//发送或者加号
            String strTemp = inputEt.getText().toString().trim();
            if (StringUtil.isEmpty(strTemp)) {
                // The tag, not the image, records the button state. afterTextChanged switches the
                // image to the send icon without changing the tag, so an empty input still toggles
                // the bottom grid between open (cancel tag) and closed (add tag).
                if ((int) sendIv.getTag() == R.mipmap.icon_cancel) {
                    sendBottomRecycler.setVisibility(View.GONE);
                    sendIv.setImageResource(R.mipmap.icon_add);
                    sendIv.setTag(R.mipmap.icon_add);
                } else {
                    if ((int) sendIv.getTag() == R.mipmap.icon_add) {
                        hideKeyboard(inputEt);
                    }
                    sendBottomRecycler.setVisibility(View.VISIBLE);
                    sendIv.setImageResource(R.mipmap.icon_cancel);
                    sendIv.setTag(R.mipmap.icon_cancel);
                }
            } else {
                if (!Utils.isHasNet(BaseApplication.getInstance())) {//无网络
                    com.hjq.toast.ToastUtils.show("请检查网络");
                    return;
                }
                sendBottomRecycler.setVisibility(View.GONE);
                sendText(strTemp);
            }
        } else if (id == R.id.photo_fetch_iv) {
            // Records pick source 66 with the dialog helper after opening the image choice dialog.
            DialogHelper.showImageSelectDialog(requireActivity());
            DialogHelper.setPickSource(66);//图片选择
        } else if (id == R.id.reset_tv) {
            // This guard runs when the button is pressed, so the stop branch inside the dialog
            // matters only when the stop button is still visible without a send or typing in
            // progress.
            if (isSending || chatAdapter.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            Utils.showTip(getActivity(), "是否要重置对话？", "取消", "重置", new ApiCallbacks.DialogItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        if (stopTv.getVisibility() == View.VISIBLE) {
                            isStopped = true;
                            stopTv.setVisibility(View.GONE);
                            stopPlayback();
                            chatAdapter.stopTyping();
                            ChatStreamClient.getInstance().cancelStream();
                            chatAdapter.setTypingCallback(null);
                            chatAdapter.reset();
                        }
                        // Returns any playing row to state "1", releases the player and removes
                        // temp audio before the chat is cleared.
                        handler.sendEmptyMessage(MSG_RESET_PLAY);
                        resetChat();
                    }
                }
            });
        } else if (id == R.id.m_stop_tv) {
            // Setting isStopped first makes a later onFinished skip finishStreaming, so the
            // partial reply stays as it is.
            isStopped = true;
            stopTv.setVisibility(View.GONE);
            stopPlayback();
            chatAdapter.stopTyping();
            ChatStreamClient.getInstance().cancelStream();
            chatAdapter.reset();
        }
    }

    private void onSendClick(View view) {
        handleClick(view);
    }

    private void onPhotoClick(View view) {
        handleClick(view);
    }

    /**
     * Non-VIP users see the remaining quota count; VIP users see nothing.
     */
    private void updateFreeTimes() {
        if (!ChargeManager.getInstance().isVip()) {
            freeTimesTv.setText("免费次数" + QuotaManager.getInstance().getCount());
            freeTimesTv.setVisibility(View.VISIBLE);
        } else {
            freeTimesTv.setVisibility(View.GONE);
        }
    }

    /**
     * Positions follow the order in getSendBottomItems: 0 is image recognition, 1 is the
     * favourites page.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (position == 0) {
                DialogHelper.showImageSelectDialog(requireActivity());
                DialogHelper.setPickSource(66);//图片选择
            } else if (position == 1) {
                startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
            }
        }
    };
    private TextView freeTimesTv;

    /**
     * Playback steps run here on the main thread. In playStates, "1" means stopped, "2" means
     * started by a click, and "3" is set while segments are prepared.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    isPreparing = true;
                    chatAdapter.playStates.put(playPosition, "3");
                    chatAdapter.notifyDataSetChanged();
                    // Segment playback always restarts from index 0 once loading is shown.
                    handler.sendEmptyMessageDelayed(MSG_PLAY_SEGMENT, 0);
                    break;

                case MSG_PLAY_SEGMENT:
                    currentSegment = 0;
                    playFile(getSegmentPath(currentSegment));
                    break;

                case MSG_RESET_PLAY:
                    // The sender may attach obj = true, but it is not read here.
                    chatAdapter.playStates.put(playPosition, "1");
                    chatAdapter.notifyDataSetChanged();
                    MusicPlayer.release();
                    ChatService.getInstance(getActivity()).cleanupTempFiles();
                    isPreparing = false;
                    break;
            }
        }
    };

    private boolean isPreparing;
    private int playPosition = -1;
    private int totalSegments = 0;

    /**
     * Example: index 2 gives the temp path followed by ".2.mp3".
     */
    private String getSegmentPath(int index) {
        return CommonConfig.getTmpPath() + "." + index + ".mp3";
    }

    private int currentSegment = 0;

    // 核心播放逻辑
    private void playFile(String filePath) {
        // A zero-size file is skipped. The next segment is tried only if its file exists and
        // onSegmentDone has reported an index above the current one. When the service state is 100
        // and the current index equals the last reported one, playback is reset instead.
        long fileSize = FileUtil.getFileSize(getActivity(), filePath);
        if (fileSize == 0) {
            if (FileUtil.isExist(getSegmentPath(currentSegment + 1)) && totalSegments > currentSegment) {
                currentSegment += 1;
                playFile(getSegmentPath(currentSegment));
            } else if (ChatService.getInstance(getActivity()).state == 100 && totalSegments == currentSegment) {
                // 合成完成但没下一段，释放资源
                Message obtain = new Message();
                obtain.obj = true;
                obtain.what = MSG_RESET_PLAY;
                handler.sendMessage(obtain);
            }
            return;
        }
        // Segments play one after another: each completion moves on by the same rules as the
        // zero-size case. With totalSegments 3 and currentSegment 1, an existing ".2.mp3" file is
        // played next.
        MusicPlayer.play(filePath, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (FileUtil.isExist(getSegmentPath(currentSegment + 1)) && totalSegments > currentSegment) {
                    currentSegment += 1;
                    playFile(getSegmentPath(currentSegment));
                } else if (ChatService.getInstance(getActivity()).state == 100 && totalSegments == currentSegment) {
                    // 合成完成但没下一段，释放资源
                    Message obtain = new Message();
                    obtain.obj = true;
                    obtain.what = MSG_RESET_PLAY;
                    handler.sendMessage(obtain);
                }
            }
        });
    }


    /**
     * Releases only when audio is playing or being prepared, so an idle fragment touches no files
     * on destroy.
     */
    public void releasePlayback() {
        if (MusicPlayer.isPlaying() || isPreparing) {
            MusicPlayer.release();
            ChatService.getInstance(getActivity()).cleanupTempFiles();
        }
    }

    private View selectedItemView;

    private void initRecycler() {
        sendBottomAdapter = new SendBottomAdapter();
        sendBottomAdapter.setOnItemClickListener(itemClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        sendBottomRecycler.setLayoutManager(gridLayoutManager);
        sendBottomRecycler.setAdapter(sendBottomAdapter);
        chatAdapter = new ChatMessageAdapter(requireContext());
        // Saving happens here: each time typing changes while no request is open, the whole
        // history is written under "chat_data" for this chat type, and the last row is refreshed.
        chatAdapter.setTypingCallback(new ApiCallbacks.PageLayout() {
            @Override
            public void onTypingChanged() {
                LogUtil.log("ccc isSend = " + chatAdapter.isShowAll() + ";isTyping = " + chatAdapter.isTyping() + ";mChatRVAdapter.getItemCount() = " + chatAdapter.getItemCount());
                if (!isSending) {
                    SPUtils.put("chat_data", chatType, GsonUtils.beanToJson(historyList));
                    chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                }
            }
        });
        chatAdapter.setData(displayList);
        chatAdapter.setStreamListener(new ChatMessageAdapter.StreamListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                // The stop button hides only once the adapter is no longer typing the reply.
                if (!chatAdapter.isTyping()) {
                    stopTv.setVisibility(View.GONE);
                }
            }
        });
        chatAdapter.setOnChildClickListener(R.id.m_play_iv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {//合成文字，播放音频
                // Without the MANAGE_EXTERNAL_STORAGE grant, the permission flow opens and nothing
                // is synthesised.
                if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> errorMessages = new ArrayList<>();
                    errorMessages.add("存储权限用于向文件中写入音频数据!");
                    ArrayList<String> errorPermissions = new ArrayList<>();
                    errorPermissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(getActivity(), errorMessages, errorPermissions);
                    return;
                }
                if (StringUtil.isNotEmpty(params.get("anchorId"))) {
                    selectedAnchorId = params.get("anchorId");
                    anchorSpeed = Integer.parseInt(params.get("speed"));
                }
                // A click on a different row first returns the old row to "1", deletes all temp
                // audio and releases the player, so segments from two messages never mix.
                if (playPosition > -1 && playPosition != position) {
                    chatAdapter.playStates.put(playPosition, "1");
                    isPreparing = false;
                    FileUtil.delAllFile(CommonConfig.getTmpPath());
                    MusicPlayer.release();
                }
                // A row in "3" is cancelled back to "1". A row in "2" stays as it is. A stopped or
                // unknown row clears all states, becomes "2", and hands its text to ChatService
                // from segment 0.
                if (chatAdapter.playStates.get(position) != null && !chatAdapter.playStates.get(position).equals("1")) { //目前为播放中或合成中
                    if (chatAdapter.playStates.get(position).equals("3")) {//目前为合成中
                        chatAdapter.playStates.put(position, "1");
                        handler.sendEmptyMessage(MSG_RESET_PLAY);
                    }
                } else {//目前为停止
                    chatAdapter.playStates.clear();
                    chatAdapter.playStates.put(position, "2");
                    currentSegment = 0; // 确保从头开始
                    ChatService.getInstance(getActivity()).reset(chatAdapter.getItem(position).getContent());
                }
                playPosition = position;
                selectedItemView = view;
                chatAdapter.notifyDataSetChanged();
            }
        });
        chatAdapter.setOnChildClickListener(R.id.chat_reanswer_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {//重新生成
                LogUtil.log("aaa isSend = " + chatAdapter.isShowAll() + ";isTyping = " + chatAdapter.isTyping());
                if (chatAdapter.isShowAll() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                StreamInfo translate = chatAdapter.getItem(position);
                // Walks back from the clicked row past assistant rows to the nearest earlier
                // non-assistant row: clicking an assistant row at 5 after a user row at 4 resends
                // row 4. At position 0 the walk stops even on an assistant row.
                while (translate.isAssistant() && position > 0) {
                    position -= 1;
                    translate = chatAdapter.getItem(position);
                }
                handler.sendEmptyMessage(MSG_RESET_PLAY);
                sendText(translate.getContent());
            }
        });
        chatAdapter.setOnChildClickListener(R.id.chat_export_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View item, int position) {//导出
                LogUtil.log("bbb isSend = " + chatAdapter.isShowAll() + ";isTyping = " + chatAdapter.isTyping());
                if (chatAdapter.isShowAll() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                FileUtil.exportTxt(chatAdapter.getItem(position).getContent(), requireActivity());
            }
        });
        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View item, int position) {
                new MessageOption.Builder(requireContext())
                        .setStyle(R.style.IOSAnimStyle)
                        .addAction(R.id.del_tv, (option, view) -> deleteMessage(position, option, view))
                        .addAction(R.id.copy_tv, (option, view) -> copyMessage(position, option, view))
                        .addAction(R.id.del_all_tv, (option, view) -> clearAllMessages(option, view))
                        .addAction(R.id.collect_tv, (option, view) -> collectMessage(item, option, view))
                        .setGravity(Gravity.BOTTOM)
                        .show(item.findViewById(R.id.head_iv));
                // Returning false leaves the long press unconsumed.
                return false;
            }

            private void deleteMessage(int position, BasePopup option, View view) {
                if (chatAdapter.isTyping() || chatAdapter.isShowAll()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                // An empty history means that nothing has been sent in this session, so only
                // displayList holds the full conversation and is saved instead; otherwise the
                // trimmed history is saved.
                boolean noHistory = historyList.isEmpty();
                historyList.remove(displayList.get(position));
                chatAdapter.getData().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.put("chat_data", chatType, GsonUtils.beanToJson(noHistory ? displayList : historyList));
                option.dismiss();
                showToast("删除成功");
            }

            private void copyMessage(int position, BasePopup option, View view) {
                if (chatAdapter.isTyping() || chatAdapter.isShowAll()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                StreamInfo moonShotInfo = chatAdapter.getItem(position);
                ClipboardHelper.getInstance().copyWithPermission(requireContext(), moonShotInfo.getContent());
                option.dismiss();
                showToast("复制成功");
            }

            private void clearAllMessages(BasePopup option, View view) {
                if (chatAdapter.isTyping() || chatAdapter.isShowAll()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                clearHistory();
                option.dismiss();
                showToast("清空成功");
            }

            private void collectMessage(View item, BasePopup option, View view) {
                if (chatAdapter.isTyping() || chatAdapter.isShowAll()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                // Stores the text shown in the row's content view, not the item's raw content.
                String content = ((TextView) item.findViewById(R.id.content_tv)).getText().toString();
                // The lookup and insert run on the pool thread because they touch the database. A
                // record with the same text is not saved twice.
                CpuThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        HistoryRecordSummary record = AppDatabase.getDaoProvider().findRecord(content);
                        LogUtil.log("rrrcccddd:" + record);
                        if (record == null) {
                            FavoriteRecords favorite = new FavoriteRecords();
                            favorite.record = content;
                            AppDatabase.getDaoProvider().insert(favorite);
                            showToast("收藏成功");
                        } else {
                            showToast("请勿重复保存!");
                        }
                    }
                });
                option.dismiss();
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.蛯嫻粴溷斪點椼孋礰恮焤(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setAdapter(chatAdapter);
        // Only the outer NestedScrollView reports scrolling, so isAtBottom is tracked from it.
        scrollView.setOnScrollChangeListener(this::onScrollChanged);
        sendIv.setImageResource(R.mipmap.icon_add);
        sendIv.setTag(R.mipmap.icon_add);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty input resets the tag to add; typing changes the image alone.
                if (s.length() > 0) {
                    sendIv.setImageResource(R.mipmap.icon_send);
                } else {
                    sendIv.setImageResource(R.mipmap.icon_add);
                    sendIv.setTag(R.mipmap.icon_add);
                }
            }
        });
        KeyboardVisibilityEvent.棺寫嫈钹錛转萨雽劅赁托(requireActivity(), isOpen -> onKeyboardChanged(isOpen));
        // initData needs the adapters built above, because it fills the bottom grid and notifies
        // chatAdapter.
        initData();
        updateFreeTimes();
        updateResetVisibility();
    }

    private void onKeyboardChanged(boolean isOpen) {
        // An open keyboard hides the bottom grid and scrolls down; focus is requested 200 ms
        // later, after the layout change.
        if (isOpen) {
            sendIv.setImageResource(R.mipmap.icon_send);
            sendBottomRecycler.setVisibility(View.GONE);
            scrollToBottom();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputEt.requestFocus();
                }
            }, 200);
        } else {
            if (inputEt.getText().length() <= 0) {
                sendIv.setImageResource(R.mipmap.icon_add);
                sendIv.setTag(R.mipmap.icon_add);
            }
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Counts as at the bottom within 100 px: a child of 2000, a view of 800 and scrollY of
        // 1150 leave 50, so the result is true.
        boolean b = v.getChildAt(0).getHeight() - v.getHeight() - scrollY <= 100;
        isAtBottom = b;
    }

    private void scrollToEnd() {
        scrollView.鋒旮劋臫癭噤噉供煰(View.FOCUS_DOWN);
    }

    /**
     * Shows the stop button and re-arms finishStreaming for the next stream.
     */
    final void showStopButton() {
        stopTv.setVisibility(View.VISIBLE);
        isStopped = false;
    }

    private void onStopClick(View view) {
        handleClick(view);
    }

    /**
     * Posted, so that the count is read after pending list changes. More than two rows, meaning
     * more than one question and reply, shows the reset button.
     */
    final void updateResetVisibility() {
        post(new Runnable() {
            @Override
            public void run() {
                if (displayList.size() > 2) {
                    resetTv.setVisibility(View.VISIBLE);
                } else {
                    resetTv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onExpItemClick(ChatExpAdapter chatExpAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Preset question items are TextBean objects; their content goes through the same checks
        // as typed text.
        TextBean textBean = (TextBean) chatExpAdapter.getItem(position);
        sendText(textBean.content);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void replaceLoadingWith(StreamInfo aiResponse) {
        if (chatAdapter != null) {
            if (loadingItem != null) {
                chatAdapter.remove(loadingItem);
            }
            chatAdapter.addData(aiResponse);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the now-empty history over the saved chat, so the next initData finds no stored rows.
     */
    private void clearHistory() {
        chatAdapter.getData().clear();
        historyList.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.put("chat_data", chatType, GsonUtils.beanToJson(historyList));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The views must be bound before initRecycler, which uses them directly; RxBus
        // registration also comes before initRecycler, so events may arrive once the data is
        // loaded.
        View view = inflater.inflate(R.layout.fragment_chat, null);
        bindViews(view);
        RxBus.get().register(this);
        initRecycler();
        return view;
    }

    private void bindViews(View view) {
        scrollView = view.findViewById(R.id.nested_scrollview);
        chatRecyclerView = view.findViewById(R.id.recycler_view);
        inputEt = view.findViewById(R.id.m_input_et);
        sendBottomRecycler = view.findViewById(R.id.send_bottom_recycler);
        sendIv = view.findViewById(R.id.m_send_iv);
        resetTv = view.findViewById(R.id.reset_tv);
        freeTimesTv = view.findViewById(R.id.free_times_tv);
        chatExpLl = view.findViewById(R.id.chat_exp_ll);
        expTitleTv = view.findViewById(R.id.exp_title_tv);
        expSubNameTv = view.findViewById(R.id.exp_subName_tv);
        expRecyclerView = view.findViewById(R.id.chat_exp_rv);
        stopTv = view.findViewById(R.id.m_stop_tv);
        rootLayout = view.findViewById(R.id.root);
        photoFetchIv = view.findViewById(R.id.photo_fetch_iv);

        sendIv.setOnClickListener(this::onSendClick);
        photoFetchIv.setOnClickListener(this::onPhotoClick);
        resetTv.setOnClickListener(this::onResetClick);
        stopTv.setOnClickListener(this::onStopClick);
    }

    private void onResetClick(View view) {
        handleClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayback();
        chatAdapter.stopTyping();
        RxBus.get().unregister(this);
        if (chatStreamClient != null) {
            chatStreamClient.cancelStream(); // 取消流式请求
        }
        // Drops pending playback messages so that none reach views after destroy.
        handler.removeCallbacksAndMessages(null);//清空消息
    }

    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage msg) {
        String event = msg.eventType;
        switch (event) {
            case "SCROLL_BOTTOM":
                onScrollIfAtBottom();
                break;
            case "camera_sysc_home":
                fillCropText();
                break;
            case "camera_sysc":
                // The "camera_sysc" text fills the input only for chat types other than "chat";
                // "camera_sysc_home" always fills it.
                if (!"chat".equals(chatType)) {
                    fillCropText();
                }
                break;
            case "userinfo":
                updateFreeTimes();
                break;
            case "UPDATE_INFO":
                // Reloads tool and voice settings; the emptiness check at the start of initData
                // keeps the rows from being duplicated.
                initData();
                break;
            case "input_focus":
                // Focus is requested only when the event's position is 2.
                if (msg.position == 2) {
                    inputEt.requestFocus();
                }
                break;
            case "request_focus_video":
                // The video and ai focus events switch the input between not focusable and
                // focusable.
                inputEt.setFocusable(false);
                inputEt.setFocusableInTouchMode(false);
                break;
            case "request_focus_ai":
                inputEt.setFocusable(true);
                inputEt.setFocusableInTouchMode(true);
                break;
            default:
                break;
        }
    }

    /**
     * The order of these items is what itemClickListener uses to choose an action.
     */
    public List<SendBottomBean> getSendBottomItems() {
        List<SendBottomBean> list = new ArrayList<>();
        int[] icons = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect};
        String[] names = new String[]{"图片识别", "收藏记录"};
        for (int i = 0; i < icons.length; i++) {
            SendBottomBean sendBottomBean = new SendBottomBean();
            sendBottomBean.setSendBottomPic(icons[i]);
            sendBottomBean.setSendBottomTitle(names[i]);
            list.add(sendBottomBean);
        }
        return list;
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onStart2() {
        if (!isPreparing) {
            isPreparing = true;
            handler.sendEmptyMessage(MSG_SHOW_LOADING);
        }
    }

    @Override
    public void onTextReady(String text) {

    }

    @Override
    public void onSegmentDone(int index, String text) {
        // Records the latest finished index. If nothing is playing, the next index is played: with
        // currentSegment 0, onSegmentDone(1) plays ".1.mp3".
        totalSegments = index;
        if (!MusicPlayer.isPlaying()) {
            if (currentSegment <= totalSegments) {
                currentSegment += 1;
                playFile(getSegmentPath(currentSegment));
            }
        }
    }

    /**
     * Clears both lists and the saved chat, then runs initData on an empty display, so the preset
     * exchange and the KEY question appear again.
     */
    public void resetChat() {
        clearHistory();
        initData();
        updateResetVisibility();
    }

    // 仅当列表停留在底部时才跟随滚动
    public void onScrollIfAtBottom() {
        if (isAtBottom) {
            scrollToBottom();
        }
    }
}
