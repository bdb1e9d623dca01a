/*
 * Drives an AI chat screen: shows a conversation list, sends each question with a trimmed history
 * to a streaming chat client, saves history encrypted per chat title, and reads replies aloud from
 * numbered speech files. onCreateView binds views, registers on RxBus and runs initViews, which
 * builds the adapters and then calls loadArguments to restore the speaker, history, example
 * questions and platform. A question goes sendUserText → sendMessage → trimRequestList →
 * AiChatClient.startChat. Playback starts in onPlayClick; speech engine callbacks post to
 * uiHandler, which feeds playAudioQueue until a reset. mChatInfos holds the rows shown,
 * mChatInfosRequest the history sent and saved, and isBusy gates every action while a reply is
 * pending.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.ApiCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.FavoriteRecordsActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.PlatformAdapter;
import com.ixleno.original.aiui.adapter.rv.ChatAdapter;
import com.ixleno.original.aiui.adapter.rv.ChatExampleAdapter;
import com.ixleno.original.aiui.adapter.rv.DataListAdapter;
import com.ixleno.original.aiui.adapter.rv.SendBottomAdapter;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.aiui.popup.ActionPopup;
import com.ixleno.original.aiui.popup.CopyClearLayoutPopup;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.AiChatClient;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.SendBottomBean;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.TtsEngineFactory;
import com.ixleno.original.tts.TtsSynthesizer;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;


import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * Registered as the speech engine's listener in loadArguments, so the engine's onProgress,
 * onError, onFinish and onText callbacks land on this fragment and steer segment playback.
 */
public class ChatFragment extends BaseFragment
        implements TtsSynthesizer.SynthesizerListener {
    /**
     * Static, so all ChatFragment instances share it; onPlayClick copies the current speaker id
     * here from SpeakerParam.
     */
    static String anchorId;
    /**
     * Message codes for uiHandler: MSG_TYPING marks the row as playing and queues MSG_PLAY_NEXT,
     * MSG_PLAY_NEXT starts the segment queue at index 0, and MSG_RESET clears all playback state.
     */
    public static final int MSG_TYPING = 102;
    /**
     * Static and shared like anchorId; loadArguments sets it from the tools bean, and "AGENT"
     * selects the bean's own speaker over the stored one.
     */
    static String anchorType;
    public static final int MSG_PLAY_NEXT = 104;
    public static final int MSG_RESET = 103;

    /**
     * Upper bound on rows copied into mChatInfosRequest when the request history is rebuilt from
     * the visible list in sendMessage.
     */
    private final int pageSize = 20;
    /**
     * Once the adapter holds more than 500 rows, sendMessage sends nothing and asks the user to
     * clear the chat instead.
     */
    private final int maxRecords = 500; // 聊天记录条数上限
    private NestedScrollView scrollView;
    private RecyclerView chatRecyclerView;
    private LinearLayout itemLayout;
    private RecyclerView platformRecycler;
    private TextView platName;
    private RecyclerView chatExpRecycler;
    private LinearLayout chatExpLayout;
    private RecyclerView sendBottomRecycler;
    EditText inputEditText;
    private TextView mResetTv;
    private TextView free_times_tv;
    private TextView mStopTv;
    /**
     * Platform sent with each chat request. It is restored from the CHAT_AI_PLAT_FORM preference
     * or taken as the first loaded platform, and is written back whenever it or its modes change.
     */
    private AiPlatformBean aiPlatformBean;
    private AgentInfoBean agentInfo;
    private ImageView photo_fetch_iv;
    private ToolsBean toolsBean;
    /**
     * Speaker settings keyed "anchorId" and "speed", filled in loadArguments and read by
     * onPlayClick; speed is held as a string and parsed to int there.
     */
    HashMap<String, String> SpeakerParam = new HashMap<>();
    /**
     * Adapter position of the row being read aloud, or -1 when none; onPlayClick compares it with
     * the tapped row to decide whether earlier playback must be stopped first.
     */
    private int playingPosition = -1;
    private AiChatClient chatInterface;
    private String systemPrompt;
    /**
     * Guards MSG_TYPING so onError posts it at most once per playback; resetChatState clears it.
     */
    private boolean isTypingStarted = false;  // 是否已开始typing
    ChatAdapter mChatRVAdapter;
    //存储当前播放的view，在恢复页面的时候关闭此播放
    private View lastPlayIv;
    private String chatTitle;
    private int playSpeed;
    /**
     * True only between a play tap and the next reset. onProgress, onError and playAudioQueue all
     * return early when it is false, so late engine or player callbacks do nothing after a stop.
     */
    private boolean isAutoPlaying = false;
    /**
     * playIndex is the segment file being played, as used in buildAudioPath, and playTotal is the
     * latest frame count from onProgress; playback may advance only while playIndex stays below or
     * at playTotal.
     */
    private int playIndex = 0;
    private int playTotal = 0;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TYPING) {
                isTypingStarted = true;
                // State "3" marks the row as playing; onPlayClick treats a tap on a "3" row as
                // stop.
                mChatRVAdapter.playStates.put(playingPosition, "3");
                mChatRVAdapter.notifyDataSetChanged();
                // Sent rather than called directly so the row refresh is handled before the first
                // segment starts.
                uiHandler.sendEmptyMessageDelayed(MSG_PLAY_NEXT, 0);
            } else if (msg.what == MSG_RESET) {
                // Passing false leaves queued messages in place; only stopAllPlayback, through
                // true, also drops pending typing, play-next and reset messages.
                resetChatState(false);
            } else if (msg.what == MSG_PLAY_NEXT) {
                //开始播放第一个音频
                playIndex = 0;
                playAudioQueue(buildAudioPath(playIndex));
            }
        }
    };

    /**
     * Stops playback and returns every playback field to its idle value: clears the adapter's play
     * states, stops MusicPlayer, resets the default engine's cache dir, and sets playingPosition
     * back to -1. With isReset true it also removes queued uiHandler messages, so a pending
     * MSG_PLAY_NEXT cannot restart audio after a stop.
     */
    void resetChatState(boolean isReset) {
        if (isReset) {
            if (uiHandler != null) {
                uiHandler.removeMessages(MSG_TYPING);
                uiHandler.removeMessages(MSG_PLAY_NEXT);
                uiHandler.removeMessages(MSG_RESET);
            }
        }

        if (mChatRVAdapter != null) {
            mChatRVAdapter.playStates.clear();
            mChatRVAdapter.notifyDataSetChanged();
        }

        // The player is stopped before the engine cache is reset, so no segment file is still
        // playing when the cache directory is reset.
        MusicPlayer.stop();
        if (getActivity() != null) {
            TtsEngineFactory.getDefaultEngine(getActivity()).resetCacheDir();
        }

        isAutoPlaying = false;
        isTypingStarted = false;
        playIndex = 0;
        playTotal = 0;
        lastPlayIv = null;
        playingPosition = -1;  // 重置播放位置
    }

    /**
     * Rows shown in the chat list, handed to mChatRVAdapter through setData in initViews;
     * sendUserText appends to it and then notifies the adapter by index.
     */
    List<StreamInfo> mChatInfos = new ArrayList<>();
    /**
     * 保存输出记录
     */
    List<StreamInfo> mChatInfosRequest = new ArrayList<>();
    /**
     * 当前回答中不可发送
     */
    volatile boolean isSend = false;
    private ImageView send_iv;
    /**
     * NestedScrollView 的高度
     */
    private int scrollViewHeight;
    private ImageView iv;
    /**
     * Updated by onScrollChanged; onScrollBottomRequest scrolls to the bottom only while this is
     * true.
     */
    private boolean isAtBottom = true; // 是否在底部
    private app.callback.ChatCallback chatListener;
    private Unregistrar keyboardUnregistrar;

    /**
     * Clears both row lists and the saved history, then reruns loadArguments so the chat starts
     * again from its opening content and any KEY question, and refreshes the reset button.
     */
    public void resetChat() {
        // 清除聊天记录和存储
        clearChatHistory();

        // 设置初始化
        loadArguments();

        // 更新重置按钮状态
        updateResetVisibility();
    }

    /**
     * 重置按钮 是否显示重置按钮
     */
    final void updateResetVisibility() {
        // Posted so the visibility change runs on the UI thread after any pending list updates.
        post(new Runnable() {
            @Override
            public void run() {
                // More than two rows are required, so the two opening rows (the first-content
                // question and its canned reply) alone keep the reset button hidden; the first
                // real question makes it visible.
                if (mChatInfos.size() > 2) {
                    mResetTv.setVisibility(View.VISIBLE);

                } else {
                    mResetTv.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Empties the adapter's rows and the request history, then overwrites the stored history for
     * this chat title with the now-empty list serialized to JSON.
     */
    private void clearChatHistory() {
        // 清空数据
        mChatRVAdapter.getData().clear();
        mChatInfosRequest.clear();
        mChatRVAdapter.notifyDataSetChanged();

        // 清除本地存储
        SPUtils.putEncryption("chat_data2", chatTitle, GsonUtils.beanToJson(mChatInfosRequest));

    }

    /**
     * One shared "load" placeholder row, created lazily and reused; it is added after each
     * question and removed by reference when the reply arrives, on stop, or when a send is
     * refused.
     */
    StreamInfo loadingInfo = null;

    /**
     * Index 0 holds the current platform code and is passed to PlatformSelectDialog as the
     * preselection; only index 0 is written.
     */
    String[] platformList = new String[2];
    private SendBottomAdapter mSendBottomAdapter;

    /**
     * Set true by stopChat and false by showStopButton.
     */
    boolean isStopped = false;

    /**
     * Positions match buildSendBottomItems: index 0 opens the image picker with source code 66,
     * index 1 opens the favorites screen; other positions do nothing.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (position == 0) {

                DialogUtils.showSelectImageDialog(requireActivity());
                DialogUtils.setSourceCode(66);
            } else if (position == 1) {

                startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
            }
        }
    };

    public ChatFragment() {
    }

    /**
     * TITLE names the storage slot for this chat's history, KEY is a question sent automatically
     * on first load, and TEXT carries the ToolsBean with prompts, speaker and example questions.
     */
    public static ChatFragment newInstance(String title, String key, ToolsBean toolsBean) {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        args.putString("TITLE", title);
        args.putString("KEY", key);
        args.putParcelable("TEXT", toolsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_chat, null);
        bindViews(view);
        // Registered before initViews and unregistered in onDestroy, so onRefresh events can
        // arrive for the whole fragment lifetime.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        // Tears down in order: playback reset, typing stopped, bus unregistered, the running chat
        // request cancelled, and finally every queued uiHandler message and runnable removed.
        super.onDestroy();
        releaseResources();
        mChatRVAdapter.stopTyping();
        RxBus.get().unregister(this);
        if (chatInterface != null) {
            chatInterface.cancel();
        }
        uiHandler.removeCallbacksAndMessages(null); // 清除所有延迟任务
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the keyboard listener registered in initViews along with the view it reports on,
        // and nulls it so a second onDestroyView does nothing.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止所有音频播放
        stopAllPlayback();
    }

    @Override
    public void onProgress(int frame, String path) {
        if (!isAutoPlaying) {
            return;
        }
        // 更新总长度
        playTotal = frame;
        // 检查音频是否已经播放完成
        if (!MusicPlayer.isPlaying()) {
            // 检查播放位置是否超过总长度
            if (playIndex <= playTotal) {
                // 播放下一段音频
                playAudioQueue(buildAudioPath(++playIndex));
            }
        }
    }

    @Override
    public void onFinish(int errorCode, String msg) {

    }

    public void stopAllPlayback() {
        resetChatState(true);
    }

    @Override
    public void onError() {
        if (!isAutoPlaying) {
            return;
        }
        if (!isTypingStarted) {
            isTypingStarted = true;
            uiHandler.sendEmptyMessage(MSG_TYPING);
        }
    }

    /**
     * Shows the stop control and clears isStopped for the new request; isBusy treats a visible
     * stop control as busy.
     */
    final void showStopButton() {
        mStopTv.setVisibility(View.VISIBLE); // 显示停止按钮
        isStopped = false;
    }

    private void registerKeyboardFocus() {
        KeyboardVisibilityEvent.setEventListener(requireActivity(), visible -> onKeyboardFocusChange(visible));
    }

    private void onKeyboardFocusChange(boolean visible) {
        if (visible) {
            scrollToBottom();
            chatExpRecycler.post(() -> requestInputFocus());
        }
    }

    /**
     * Replaces the last row with the given info, its content blanked, after stopping any typing.
     * getString throws JSONException when "message" is absent, which aborts before the row
     * changes.
     */
    final void handleStreamMessage(JSONObject json, StreamInfo chatInfo) throws JSONException {
        mChatRVAdapter.stopTyping();
        json.getString("message");
        chatInfo.setContent("");
        mChatRVAdapter.getData().set(mChatRVAdapter.getItemCount() - 1, chatInfo);
        // Deferred by 2 ms so the set on the adapter's data lands before the refresh and the new
        // typing row are added.
        postDelayed(() -> notifyTypingDone(), 2);
    }

    /**
     * Refreshes the last row and starts an empty typing entry at that same index in the adapter.
     */
    private void notifyTypingDone() {
        mChatRVAdapter.notifyItemChanged(mChatRVAdapter.getItemCount() - 1);
        mChatRVAdapter.addTypingChat(new StreamChatInfo(), mChatRVAdapter.getItemCount() - 1);
    }

    /**
     * Posted so the scroll runs after the RecyclerView has laid out any rows just inserted.
     */
    private void scrollToBottom() {
        if (chatRecyclerView == null) {
            return;
        }

        chatRecyclerView.post(() -> doScrollToBottom());
    }

    /**
     * Builds the request history and starts a streaming request. The question row and the loading
     * row are already in the list when this runs. The request gets the trimmed JSON history, the
     * tools bean's system prompt or a built-in one, the chosen platform, and a ChatStreamCallback
     * holding the empty assistant reply and the question.
     */
    private void sendMessage(StreamInfo chatInfo) {
        // 聊天历史数量判断
        if (mChatRVAdapter.getData() != null && mChatRVAdapter.getData().size() > maxRecords) {

            // Either button removes the loading row; only "确定" (position 1) also resets the chat.
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new app.callback.ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // 用户点击确定后执行清空操作
                        resetChat();
                    }
                    mChatRVAdapter.getData().remove(loadingInfo);
                    mChatRVAdapter.notifyDataSetChanged();
                }
            });
            return;
        }
        // 如果mChatInfosRequest 为空,则从列表中获取最后的20个非敏感数据
        if (mChatRVAdapter.getData() != null && mChatInfosRequest.isEmpty()) {
            // Copies the last min(20, size) rows oldest first, skipping sensitive ones. Example:
            // 30 rows → indices 10 through 29. The loading row may be copied and is removed on the
            // next step.
            int size = mChatRVAdapter.getData().size();
            for (int i = Math.min(pageSize, size); i > 0; i--) {
                StreamInfo item = mChatRVAdapter.getItem(size - i);
                if (!item.isSensitiveWords()) {
                    mChatInfosRequest.add(item);
                }
            }
        }
        mChatInfosRequest.remove(loadingInfo);
        // When the history was just rebuilt from the list, the question is already its last entry,
        // so this equality check keeps it from being added twice.
        if (!chatInfo.equals(mChatInfosRequest.get(mChatInfosRequest.size() - 1))) {
            mChatInfosRequest.add(chatInfo);
            updateResetVisibility();
        }
        // Trimming runs before any UI state changes, so the history sent and later saved is the
        // trimmed one.
        String jsonString = trimRequestList();

        mChatRVAdapter.stopTyping();
        mChatRVAdapter.setSend(true);
        inputEditText.setText("");
        hideKeyboard(inputEditText);
        // From here isBusy reports busy, so further taps on send, play or the row actions are
        // refused until the request ends or stopChat runs.
        isSend = true;
        StreamInfo responseInfo = new StreamInfo("assistant");
        chatInterface = AiChatClient.getInstance();
        // An empty system field in the tools bean falls back to a fixed built-in assistant prompt.
        if (StringUtil.isEmpty(toolsBean.getSystem())) {
            systemPrompt = "你是Example Corp制作的人工智能助手，名字是小猿。";
        } else {
            systemPrompt = toolsBean.getSystem();
        }

        // chatInterface keeps this client so stopChat and onDestroy can cancel the request.
        chatInterface.startChat(getActivity(),
                jsonString, systemPrompt, aiPlatformBean, new ChatStreamCallback(this, responseInfo, chatInfo));
    }

    /**
     * Shows the chosen platform's name and icon and lists its modes horizontally; tapping a mode
     * toggles it and saves the platform.
     */
    private void showSelectedPlatform() {
        // Stored for the platform dialog, so the current platform appears preselected.
        platformList[0] = aiPlatformBean.getPlateCode();
        platName.setText(aiPlatformBean.getPlateName());
        Glide.with(this).load(aiPlatformBean.getIconUrl()).into(iv);

        PlatformAdapter adapter = new PlatformAdapter(requireContext(), R.layout.adapter_plat_child_rv2);
        adapter.setOnItemClickListener((recyclerView, view, position) -> onPlatformModeClick(adapter, recyclerView, view, position));
        adapter.setData(aiPlatformBean.getMode());
        platformRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        platformRecycler.setAdapter(adapter);
    }

    /**
     * Flips only the tapped mode's selected flag and saves the whole platform JSON, so the mode
     * choices survive loadArguments reading CHAT_AI_PLAT_FORM.
     */
    private void onPlatformModeClick(PlatformAdapter adapter, RecyclerView recyclerView, View view, int position) {
        // 更新点击项的选中状态
        aiPlatformBean.getMode().get(position).setSelected(
                !aiPlatformBean.getMode().get(position).isSelected()
        );
        adapter.notifyItemChanged(position);
        SPUtils.put("CHAT_AI_PLAT_FORM", GsonUtils.beanToJson(aiPlatformBean));
    }

    /**
     * Platforms are fetched on every open; a failure shows its message as a toast and no dialog
     * appears.
     */
    private void showPlatformDialog() {
        DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(List<AiPlatformBean> platforms) {
                PlatformSelectDialog dialog = new PlatformSelectDialog(requireContext());
                dialog.setPlatforms(platforms);
                dialog.setPlateCodes(platformList);
                // Single choice: the first selected item becomes aiPlatformBean, is shown and is
                // saved.
                dialog.setMaxCount(1);
                dialog.setOnChooseOptionListener(new PlatformSelectDialog.OnChooseOptionListener() {
                    @Override
                    public void onOptionChosen(List<AiPlatformBean> selectedItems) {
                        if (selectedItems != null && !selectedItems.isEmpty()) {
                            aiPlatformBean = selectedItems.get(0);
                            showSelectedPlatform();
                            // 存储新选择的平台
                            SPUtils.put("CHAT_AI_PLAT_FORM", GsonUtils.beanToJson(aiPlatformBean));
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Merges each run of consecutive same-role entries into its last entry, then trims for size
     * and parity, calling itself again after each removal so the merge is applied again. It
     * returns the JSON of the final list, which is also left in mChatInfosRequest.
     */
    private String trimRequestList() {
        Logger2.log("移除连续role相同的元素");
        // 移除连续role相同的元素
        int i = 0;
        while (i < mChatInfosRequest.size()) {
            // Entries with empty content, such as an unfinished reply, are left out of the
            // history.
            if (Objects.equals(mChatInfosRequest.get(i).getContent(), "")) {
                mChatInfosRequest.remove(i);
            }
            if (i > 0) {
                String currentRole = mChatInfosRequest.get(i).getRole();
                int previous = i - 1;
                // Example: roles [user, user, user, assistant]. At i=1 the run check stops at
                // next=3, so subList(0, 2).clear() removes the first two users, leaving [user,
                // assistant], and i goes back to 1.
                if (currentRole.equals(mChatInfosRequest.get(previous).getRole())) {
                    int j = 1;
                    int next;
                    while (true) {
                        next = i + j;
                        if (next >= mChatInfosRequest.size() || !mChatInfosRequest.get(next).getRole()
                                .equals(mChatInfosRequest.get(i).getRole())) {
                            break;
                        }
                        j++;
                    }
                    mChatInfosRequest.subList(previous, next - 1).clear();
                    // After a merge, scanning restarts at the entry just after previous, since the
                    // indices shifted; if that is past the end, the loop stops through i++.
                    if (previous + 1 < mChatInfosRequest.size()) {
                        i = previous + 1;
                        continue;
                    }
                }
            }
            i++;
        }

        // Serialized after merging, so the size check below measures what would actually be sent.
        String jsonData = GsonUtils.beanToJson(mChatInfosRequest);
        // The serialized history must stay under 2000 characters. Oldest entries are removed one
        // at a time until it fits or only the question is left. This matches the 2000-character
        // limit sendUserText puts on a single question.
        if (mChatInfosRequest.size() > 1 && jsonData.length() >= 2000) {
            mChatInfosRequest.remove(0);
            jsonData = trimRequestList(); // 递归调用
        }

        // 元素数量为偶数时，从列表中删除第一个元素
        if (!mChatInfosRequest.isEmpty() && mChatInfosRequest.size() % 2 == 0) {
            // Dropping the oldest entry until the count is odd makes a user-led history start with
            // a question. Example: [assistant, user] becomes [user].
            mChatInfosRequest.remove(0);
            jsonData = trimRequestList(); // 递归调用
        }
        Logger2.log("mChatInfosRequest.size() = " + mChatInfosRequest.size());

        return jsonData;
    }

    /**
     * Looks up every view the fragment uses and routes the send, photo, reset, stop and
     * platform-row clicks through onViewClick; the send, photo, reset and stop clicks also go to
     * the tracking helper.
     */
    private void bindViews(View root) {
        scrollView = root.findViewById(R.id.nested_scrollview);
        chatRecyclerView = root.findViewById(R.id.recycler_view);
        // 初始化控件
        inputEditText = root.findViewById(R.id.m_input_et);
        sendBottomRecycler = root.findViewById(R.id.send_bottom_recycler);
        send_iv = root.findViewById(R.id.m_send_iv);
        mResetTv = root.findViewById(R.id.reset_tv);
        free_times_tv = root.findViewById(R.id.free_times_tv);
        chatExpLayout = root.findViewById(R.id.chat_exp_ll);
        itemLayout = root.findViewById(R.id.itemLl);
        platName = root.findViewById(R.id.platFormTv);
        platformRecycler = root.findViewById(R.id.modeRv);
        chatExpRecycler = root.findViewById(R.id.chat_exp_rv);
        mStopTv = root.findViewById(R.id.m_stop_tv);
        photo_fetch_iv = root.findViewById(R.id.photo_fetch_iv);
        iv = root.findViewById(R.id.iv);
        // 发送按钮
        send_iv.setOnClickListener(view -> onSendIconClick(view));
        // The photo button shares onViewClick with the send icon, opening the image picker with
        // source code 66 like bottom item 0.
        photo_fetch_iv.setOnClickListener(v -> onPhotoFetchClick(v));
        mResetTv.setOnClickListener(v -> onResetClick(v));
        mStopTv.setOnClickListener(v -> onStopClick(v));
        itemLayout.setOnClickListener(v -> onViewClick(v));
    }

    /**
     * 停止对话
     */
    final void stopChat() {
        // Stop order matters: isSend is cleared first so chatListener.onFinished can save again,
        // both the singleton client and the stored reference are cancelled, and the row cleanup is
        // posted to run on the UI thread.
        isStopped = true;
        isSend = false;
        hideLoading();
        AiChatClient.getInstance().cancel();

        if (chatInterface != null) {
            chatInterface.cancel();
        }

        post(() -> hideStopButton());
    }

    /**
     * Restores the speaker, the stored history, the example questions and the platform from the
     * arguments and preferences. The opening rows, the stored history and the KEY question come
     * only into an empty chat, so a later call (after the voice settings) keeps the rows shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadArguments() {
        // Also called from resetChat and on "UPDATE_INFO" events, so it must tolerate running with
        // rows already in the list.
        Bundle arg = getArguments();
        String key;
        String chatData;
        // Captured before anything is added: when true, the opening rows, restored history and KEY
        // question are skipped and only the speaker, example questions and platform are refreshed.
        boolean shown = !mChatInfos.isEmpty();
        if (arg != null) {
            chatTitle = arg.getString("TITLE");
            if (StringUtil.isEmpty(chatTitle)) {
                chatTitle = "chat";
            }
            toolsBean = arg.getParcelable("TEXT");
            // A null TEXT argument would fail here, before the null check on toolsBean below.
            anchorType = toolsBean.getAnchorType();
            if ("AGENT".equals(anchorType)) {
                SpeakerParam.put("anchorId", toolsBean.getAnchorId());
                SpeakerParam.put("speed", String.valueOf(toolsBean.getSpeed()));
            } else {
                // When the tools bean has no agent speaker, the speaker saved under ANCHOR_KEY is
                // used, with a built-in JSON default when nothing is saved and fixed values when
                // parsing fails.
                AgentInfoBean agentInfo = GsonUtils.jsonToBean((String) SPUtils.get("ANCHOR_KEY", "{\"anchorId\":\"al_cuijie\",\"name\":\"东北小芸\",\"speed\":2}"), AgentInfoBean.class);
                if (agentInfo != null) {
                    SpeakerParam.put("anchorId", agentInfo.getAnchorId());
                    SpeakerParam.put("speed", String.valueOf(agentInfo.getSpeed()));
                } else {
                    SpeakerParam.put("anchorId", "al_cuijie");
                    SpeakerParam.put("speed", "2");
                }
            }
            // Registers this fragment as listener on the engine for the chosen speaker while
            // speaker and speed are set on the default engine, which onPlayClick later restarts.
            TtsEngineFactory.getEngineFor(getActivity(), SpeakerParam.get("anchorId")).setListener(this);
            TtsEngineFactory.getDefaultEngine(getActivity()).setSpeaker(SpeakerParam.get("anchorId"), SpeakerParam.get("speed"));

            key = arg.getString("KEY");
            // The stored history is only used when logged in; logged out it is treated as an empty
            // "[]" list, so no earlier conversation shows.
            chatData = SPUtils.getDecryption("chat_data2", chatTitle, "[]");
            if (!LoginManager.getInstance().isLoggedIn()) {
                chatData = "[]";
            }
            // Example questions are shown only when the tools bean lists at least one; tapping one
            // sends its content as a question.
            if (toolsBean != null && toolsBean.getQuestionList() != null && toolsBean.getQuestionList().size() > 0) {
                chatExpLayout.setVisibility(View.VISIBLE);
                ChatExampleAdapter chatExpAdapter = new ChatExampleAdapter();
                chatExpAdapter.setOnItemClickListener((adapter, view, position) -> onQuestionClick(chatExpAdapter, adapter, view, position));
                Logger2.log(GsonUtils.beanToJson(toolsBean.getQuestionList()));
                chatExpAdapter.setNewData((List) toolsBean.getQuestionList());
                chatExpRecycler.setAdapter(chatExpAdapter);
                chatExpRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                inputEditText.setHint("向AI提问");
            } else {
                chatExpLayout.setVisibility(View.GONE);
                inputEditText.setHint("想和我聊点什么？");
            }
            // The canned opening exchange is only added to an empty chat with no stored history:
            // the first content as a user row, then the loading row.
            if (!shown && !StringUtil.isEmpty(toolsBean.firstContent) && "[]".equals(chatData)) {
                if (!StringUtil.isEmpty(toolsBean.firstContent)) {
                    StreamInfo firstInfo = new StreamInfo("user");
                    firstInfo.setContent(toolsBean.firstContent);
                    mChatInfos.add(firstInfo);
                }
                // 显示,伪loading
                if (loadingInfo == null) {
                    loadingInfo = new StreamInfo("load");
                }
                mChatInfos.add(loadingInfo);
                mChatRVAdapter.notifyDataSetChanged();

                // After 650 ms the second content replaces the loading row as the assistant reply,
                // so the opening looks like a real answer.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StreamInfo streamInfo = new StreamInfo("assistant");
                        streamInfo.setContent(toolsBean.secondContent);
                        addAssistantMessage(streamInfo);
                    }
                }, 650);
            }
        } else {
            key = null;
            chatData = null;
        }

        // Stored history is restored only into an empty chat, and only when it differs from "[]".
        if (!shown && !"[]".equals(chatData)) {
            // 确保chatData包含user角色的信息
            if (!chatData.contains("\"role\":\"user\"")) {
                // History without any user entry is wiped in storage. The return also skips the
                // bottom items, the KEY auto-send and the platform setup below.
                SPUtils.putEncryption("chat_data2", chatTitle, "[]");
                return;
            }
            // Scroll is delayed 200 ms so the restored rows are laid out first.
            mChatInfos.addAll(GsonUtils.jsonToList(chatData, StreamInfo.class));
            mChatRVAdapter.notifyDataSetChanged();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 200);
        }

        // The bottom panel's two actions are rebuilt on every call.
        mSendBottomAdapter.setNewData(buildSendBottomItems());
        // 如果有传入key，自动发送
        if (!shown && !StringUtil.isEmpty(key)) {
            // Only on the first fill, so a repeat call such as from the voice settings event does
            // not resend the KEY question.
            sendUserText(key);
        }

        // A saved platform is used as is; with none saved, the first platform from the server is
        // chosen and saved.
        String aiPlatformJson = (String) SPUtils.get("CHAT_AI_PLAT_FORM", "");
        if (!StringUtil.isEmpty(aiPlatformJson)) {
            aiPlatformBean = GsonUtils.jsonToBean(aiPlatformJson, AiPlatformBean.class);
            showSelectedPlatform();
        } else {
            // 如果没有保存的选择，使用第一个平台
            DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {

                @Override
                public void onSuccess(List<AiPlatformBean> data) {
                    aiPlatformBean = data.get(0);
                    showSelectedPlatform();
                    SPUtils.put("CHAT_AI_PLAT_FORM", GsonUtils.beanToJson(aiPlatformBean));

                }
            });
        }
    }

    /**
     * Sends the tapped example's content through the same path as typed input, including the busy,
     * login and VIP checks.
     */
    private void onQuestionClick(ChatExampleAdapter adapter, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        sendUserText(adapter.getItem(position).content);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void addAssistantMessage(StreamInfo chatInfo) {
        // Swaps the loading placeholder for the reply so only one of them is shown.
        if (mChatRVAdapter != null) {
            if (loadingInfo != null) {
                mChatRVAdapter.removeItem(loadingInfo);
            }
            mChatRVAdapter.add2(chatInfo);
            mChatRVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the text shown in the row's content_tv rather than the model content, on a pool thread
     * through FavoriteSaveTask; rows with empty content are refused.
     */
    private void onCollectClick(int position, View contentView, ActionPopup actionPopupView, View view) {
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }

        if (Objects.equals(mChatRVAdapter.getItem(position).getContent(), "")) {
            showToast("内容不完整,无法收藏");
            return;
        }
        // The text comes from the row view the long press was on.
        String info = ((TextView) contentView.findViewById(R.id.content_tv)).getText().toString();
        ThreadPoolManager.getInstance().execute(new FavoriteSaveTask(this, info));
        actionPopupView.dismiss();
    }

    /**
     * Copies the model content of the row, not the displayed text, after the same busy and empty
     * checks as the other row actions.
     */
    private void onCopyClick(int position, ActionPopup actionPopupView, View view) {
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (Objects.equals(mChatRVAdapter.getItem(position).getContent(), "")) {
            showToast("内容不完整,无法复制");
            return;
        }
        StreamInfo item = mChatRVAdapter.getItem(position);
        ClipboardHelper.getInstance().copyWithPermission(requireContext(), item.getContent());
        actionPopupView.dismiss();
    }

    /**
     * Removes the row from both lists and immediately saves, so the deleted row does not come back
     * on the next load.
     */
    private void onDeleteClick(int position, ActionPopup actionPopupView, View view) {
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Checked before the removal: an empty request list means nothing was sent since load, so
        // the displayed rows are what is saved.
        boolean restoredOnly = mChatInfosRequest.isEmpty();
        mChatInfosRequest.remove(mChatInfos.get(position));
        mChatRVAdapter.getData().remove(position);
        mChatRVAdapter.notifyDataSetChanged();
        // Storage holds the request list (or the restored rows before any send), so the saved
        // history follows deletions immediately.
        SPUtils.putEncryption("chat_data2", chatTitle, GsonUtils.beanToJson(restoredOnly ? mChatInfos : mChatInfosRequest));

        actionPopupView.dismiss();
        showToast("删除成功");
    }

    /**
     * Exports the row's content to a text file after the busy and empty-content checks.
     */
    private void onExportClick(RecyclerView recyclerView, View view, int pos) {
        Logger2.log("bbb isSend = " + mChatRVAdapter.isSend() + ";isTyping = " + mChatRVAdapter.isTyping());
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        Logger2.log("测试测试1:" + mChatRVAdapter.getItem(pos).getContent());
        Logger2.log("测试测试2:" + GsonUtils.beanToJson(mChatRVAdapter.getItem(pos)));
        if (Objects.equals(mChatRVAdapter.getItem(pos).getContent(), "")) {
            showToast("内容不完整,无法导出");
            return;
        }
        FileUtil.exportTxt(mChatRVAdapter.getItem(pos).getContent(), requireActivity());
    }

    private void onPhotoFetchClick(View v) {
        onViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onStopClick(View v) {
        onViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts or stops reading the tapped row aloud, using the play states "2" (started, waiting
     * for audio) and "3" (playing). A tap on another row first resets all playback.
     */
    private void onPlayClick(RecyclerView recyclerView, View view, int pos) {
        // 检查是否在思考中
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Without the storage permission, the permission screen is opened and nothing plays, since
        // speech is written to segment files.
        if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> reason = new ArrayList<>();
            reason.add("存储权限用于向文件中写入音频数据!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(getActivity(), reason, permissions);

            return;
        }
        Logger2.log("测试测试1:" + mChatRVAdapter.getItem(pos).getContent());
        Logger2.log("测试测试2:" + GsonUtils.beanToJson(mChatRVAdapter.getItem(pos)));
        if (Objects.equals(mChatRVAdapter.getItem(pos).getContent(), "")) {
            showToast("内容不完整,无法播放");
            return;
        }

        // The speaker is copied to anchorId and playSpeed when one is set; speed must parse as an
        // int.
        if (StringUtil.isNotEmpty(SpeakerParam.get("anchorId"))) {
            anchorId = SpeakerParam.get("anchorId");
            playSpeed = Integer.parseInt(SpeakerParam.get("speed"));
        }

        int currentPlayPosition = playingPosition;
        if (currentPlayPosition > -1 && currentPlayPosition != pos) {
            // 停止之前的播放并重置状态
            stopAllPlayback();
        }

        // No state or "1" starts a new reading; "3" stops; "2" (still waiting for the first audio)
        // changes nothing but the row reference.
        String currentState = mChatRVAdapter.playStates.get(pos);
        if (currentState != null && !currentState.equals("1")) {
            if (currentState.equals("3")) {
                // 停止播放
                mChatRVAdapter.playStates.put(pos, "1");
                // MSG_RESET clears all play states anyway, so the "1" written just before is
                // overwritten.
                uiHandler.sendEmptyMessage(MSG_RESET);
            }
        } else {
            // 开始新的播放
            mChatRVAdapter.playStates.clear();
            // Only this row is marked, and playIndex restarts at 0, before the engine begins
            // writing the first segment.
            mChatRVAdapter.playStates.put(pos, "2");
            playIndex = 0;
            isAutoPlaying = true;
            // Restarting the default engine with the row text makes it produce segment files and
            // call onProgress/onError, which drive playback through uiHandler.
            TtsEngineFactory.getDefaultEngine(getActivity()).restart(mChatRVAdapter.getItem(pos).getContent());
        }

        // 更新播放位置和视图引用
        playingPosition = pos;
        // Recorded even when playback was stopped, so a later tap on another row triggers the
        // reset branch above.
        lastPlayIv = view;
        mChatRVAdapter.notifyDataSetChanged();
    }

    /**
     * 发送用户消息
     */
    private void sendUserText(String text) {
        // 光速点击
        if (Utils.isFastDoubleClick(2000) || isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Logged-out users go to login and non-VIP users go to the VIP screen; only VIP users
        // reach the send path below.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }
        // 判断尝试还是Vip
        if (VipManager2.getInstance().isVip()) {

            StreamInfo streamInfo = new StreamInfo("user");
            streamInfo.setContent(text);
            String requestData = GsonUtils.beanToJson(streamInfo);
            // Measured on the serialized user entry, so JSON quoting counts too; past 2000
            // characters nothing is added and nothing is sent.
            if (requestData.length() > 2000) {
                showToast("请精简提问内容后重试");
                return;
            }
            mChatInfos.add(streamInfo);
            // The question row and then the shared loading row are inserted one at a time with
            // notifyItemInserted, each at the list's current last index.
            mChatRVAdapter.notifyItemInserted(mChatInfos.size() - 1);
            if (loadingInfo == null) {
                loadingInfo = new StreamInfo("load");
            }
            mChatInfos.add(loadingInfo);
            mChatRVAdapter.notifyItemInserted(mChatInfos.size() - 1);
            scrollToBottom();

            // sendMessage may still refuse at the record limit, in which case it removes the
            // loading row but keeps the question row.
            sendMessage(streamInfo);
        } else {

            // Non-VIP users get a toast and the VIP center instead of a send.
            showToast(R.string.trial_procedure);
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onViewClick(View v) {
        // Dispatches on view id, so each of the five bound controls has its own branch here.
        int id = v.getId();
        if (id == R.id.m_send_iv) {
            String content = inputEditText.getText().toString().trim();
            if (StringUtil.isEmpty(content)) {
                // With an empty input the send icon toggles the bottom panel, and the icon tag,
                // which initViews sets before any click, tells which state it is in.
                if ((int) send_iv.getTag() == R.mipmap.icon_cancel) {
                    sendBottomRecycler.setVisibility(View.GONE);
                    send_iv.setImageResource(R.mipmap.icon_add);
                    send_iv.setTag(R.mipmap.icon_add);
                } else {
                    // Opening the panel from the add state hides the keyboard so the panel is
                    // visible.
                    if ((int) send_iv.getTag() == R.mipmap.icon_add) {
                        hideKeyboard(inputEditText);
                    }
                    sendBottomRecycler.setVisibility(View.VISIBLE);
                    send_iv.setImageResource(R.mipmap.icon_cancel);
                    send_iv.setTag(R.mipmap.icon_cancel);

                }
            } else {
                // No network: a toast and the input text is kept.
                if (!Utils.isHasNet(BaseApplication.getInstance())) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                sendBottomRecycler.setVisibility(View.GONE);
                sendUserText(content);
            }
        } else if (id == R.id.photo_fetch_iv) {
            DialogUtils.showSelectImageDialog(requireActivity());
            DialogUtils.setSourceCode(66);

        } else if (id == R.id.reset_tv) {
            // 检查是否在思考中
            if (isBusy()) {
                showToast("思考中，请稍后尝试");
                return;
            }

            // Position 1 is the "重置" button; cancelling leaves the chat unchanged.
            Utils.showTip(getActivity(), "是否要重置对话？", "取消", "重置", new app.callback.ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // 用户点击确定后执行重置操作
                        if (mStopTv.getVisibility() == View.VISIBLE) {
                            // 正在发送中，先停止
                            stopChat();
                            // Detached while the stop settles so the adapter's completion
                            // callbacks do not run onFinished during the reset.
                            mChatRVAdapter.setChatListener(null);
                        }
                        // Playback is reset through the handler, the chat is cleared and reloaded
                        // immediately.
                        uiHandler.sendEmptyMessage(MSG_RESET);
                        resetChat();
                        // Re-attached after the posted stop handling has run.
                        post(() -> mChatRVAdapter.setChatListener(chatListener));
                    }
                }
            });

        } else if (id == R.id.m_stop_tv) {
            stopChat();

        } else if (id == R.id.itemLl) {
            showPlatformDialog();
        }
    }

    /**
     * 判断是否正在处理中
     */
    private boolean isBusy() {
        // Busy means any of: a request sent (isSend), the adapter sending or typing, or the stop
        // control visible. Every row action and send checks this first.
        return isSend || mChatRVAdapter != null && (mChatRVAdapter.isSend() || mChatRVAdapter.isTyping()) || (mStopTv != null && mStopTv.getVisibility() == View.VISIBLE);
    }

    /**
     * Plays segment files in index order. A missing or empty file is skipped when the next one
     * exists and playTotal allows it; otherwise, once the engine reports 100 percent and the last
     * index is reached, MSG_RESET ends playback.
     */
    private void playAudioQueue(String audioPath) {
        if (!isAutoPlaying) return;
        // Example: ".1.mp3" empty, ".2.mp3" exists and playTotal 3 > 1 → playIndex becomes 2 and
        // that file is tried.
        if (FileUtil.getFileSize(audioPath) == 0) {
            //说明音频没准备好，第二个音频准备好了，播放第二个音频
            if (FileUtil.isExist(buildAudioPath(playIndex + 1)) && playTotal > playIndex) {
                playAudioQueue(buildAudioPath(++playIndex));
            } else if (TtsEngineFactory.getDefaultEngine(getActivity()).progressPercent == 100) {
                // Only at 100 percent and the last index does the queue end; otherwise it just
                // returns and the next onProgress retries.
                if (playTotal == playIndex) {
                    Message msg = new Message();
                    msg.obj = true;
                    msg.what = MSG_RESET;
                    uiHandler.sendMessage(msg);
                }
            }
            return;
        }

        // MusicPlayer gets a prepared listener that starts the file and a completion listener that
        // moves on.
        MusicPlayer.play(audioPath, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 音频准备好后开始播放
                mp.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完毕，下一个文件存在时继续播放
                if (FileUtil.isExist(buildAudioPath(playIndex + 1)) && playTotal > playIndex) {
                    // Each completion advances by one while the next file exists and playTotal
                    // allows it.
                    playIndex++;
                    playAudioQueue(buildAudioPath(playIndex));
                } else {
                    // The handler reads only msg.what, so obj does not change how the reset runs.
                    if (TtsEngineFactory.getDefaultEngine(getActivity()).progressPercent == 100 && playTotal == playIndex) {
                        // 没有下一个文件了，播放结束
                        Message msg = new Message();
                        msg.obj = true;
                        msg.what = MSG_RESET;
                        uiHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 底部功能按钮
     */
    public List<SendBottomBean> buildSendBottomItems() {
        // Order matters: index 0 (image recognition) and 1 (favorites) match the positions handled
        // by itemClickListener.
        List<SendBottomBean> list = new ArrayList<>();
        int[] icons = {R.mipmap.icon_identify, R.mipmap.icon_collect};  // 图标资源
        String[] titles = {"图片识别", "收藏记录"};  // 文字内容

        // The loop bound equals the length of both arrays, so each icon pairs with the title at
        // the same index.
        for (int i = 0; i < 2; i++) {
            SendBottomBean bean = new SendBottomBean();
            bean.setSendBottomPic(icons[i]);
            bean.setSendBottomTitle(titles[i]);
            list.add(bean);
        }

        return list;
    }

    /**
     * Called from onDestroy; it runs the full playback reset, queued messages included.
     */
    public void releaseResources() {
        stopAllPlayback();

    }

    @Override
    public void onText(String code) {

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // The bottom action panel is a four-column grid fed by buildSendBottomItems in
        // loadArguments.
        mSendBottomAdapter = new SendBottomAdapter();
        // 设置点击监听器
        mSendBottomAdapter.setOnItemClickListener(itemClickListener);

        // Four columns, so the two actions fill the first row and the rest stays empty.
        sendBottomRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        sendBottomRecycler.setAdapter(mSendBottomAdapter);


        mChatRVAdapter = new ChatAdapter(requireContext());
        // Kept in a field so the reset dialog can detach it and post it back.
        chatListener = new app.callback.ChatCallback() {
            @Override
            public void onFinished() {
                Logger2.log("ccc isSend = " + mChatRVAdapter.isSend() + ";isTyping = " + mChatRVAdapter.isTyping() + ";mChatRVAdapter.getItemCount() = " + mChatRVAdapter.getItemCount());
                // While a request is still marked sent, nothing is saved; otherwise the request
                // history is stored and the last row refreshed.
                if (!isSend) {
                    SPUtils.putEncryption("chat_data2", chatTitle, GsonUtils.beanToJson(mChatInfosRequest));
                    mChatRVAdapter.notifyItemChanged(mChatRVAdapter.getItemCount() - 1);
                }
            }

        };
        mChatRVAdapter.setChatListener(chatListener);
        // 设置数据源
        mChatRVAdapter.setData(mChatInfos);
        // The stop control is hidden only once the adapter is neither typing nor sending.
        mChatRVAdapter.setTypeListener(new ChatAdapter.TypeListener() {
            @Override
            public void onStart() {
                Log.e("TAG", "chat  onStart: ");

            }

            @Override
            public void onStop() {
                Logger2.log("chat  onStop:44444444444444");
                if (!mChatRVAdapter.isTyping() && !mChatRVAdapter.isSend()) {
                    mStopTv.setVisibility(View.GONE);
                }
            }
        });
        // 播放按钮点击监听
        mChatRVAdapter.setOnItemChildClickListener(R.id.m_play_iv, (recyclerView, view, position) -> onPlayClick(recyclerView, view, position));
        // Row children route to play, re-answer and export; a long press on a row opens the action
        // popup.
        mChatRVAdapter.setOnItemChildClickListener(R.id.chat_reanswer_tv, (recyclerView, view, position) -> onReanswerClick(recyclerView, view, position));
        mChatRVAdapter.setOnItemChildClickListener(R.id.chat_export_tv, (recyclerView, view, position) -> onExportClick(recyclerView, view, position));
        // 长按事件监听，显示操作菜单
        mChatRVAdapter.setOnItemLongClickListener((recyclerView, view, position) -> onChatItemLongClick(recyclerView, view, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps short conversations anchored at the bottom.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        // 设置AI聊天数据源
        chatRecyclerView.setAdapter(mChatRVAdapter);

        // Tracks whether the user is near the bottom, for the "SCROLL_BOTTOM" event.
        scrollView.setOnScrollChangeListener(this::onScrollChanged);


        // 默认显示Add图标
        send_iv.setImageResource(R.mipmap.icon_add);
        // The tag is read in onViewClick to toggle the bottom panel, so it must be set before the
        // first click.
        send_iv.setTag(R.mipmap.icon_add);
        // 添加文本变化监听器
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty input changes only the image to send; the tag stays add or cancel,
                // and onViewClick picks the send branch from the text, not the tag.
                if (s.length() > 0) {
                    // 输入框有内容,显示发送图标
                    send_iv.setImageResource(R.mipmap.icon_send);
                } else {
                    // 输入框为空,显示Add图标
                    send_iv.setImageResource(R.mipmap.icon_add);
                    send_iv.setTag(R.mipmap.icon_add);

                }
            }
        });
        // Height is read after layout; before that getHeight would return 0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollViewHeight = scrollView.getHeight();
                Log.e("mNestedScrollView", "mNestedScrollView run: " + scrollViewHeight);
            }
        });


        // Paired with the unregister in onDestroyView.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(
                requireActivity(),
                this::onKeyboardShown);
        // Must run after the adapters above exist, since it fills mChatRVAdapter and
        // mSendBottomAdapter.
        loadArguments();
        // 更新免费次数显示
        updateFreeTimes();

        updateResetVisibility();
    }

    /**
     * With the keyboard up the bottom panel is hidden, the list scrolls down and input focus
     * follows 200 ms later; with it down and the input empty the add icon and tag return.
     */
    private void onKeyboardShown(boolean visible) {
        if (visible) {
            // 显示发送图标
            send_iv.setImageResource(R.mipmap.icon_send);
            // 隐藏bottom recyclerView
            sendBottomRecycler.setVisibility(View.GONE);
            // 滚动到底部
            scrollToBottom();
            // 请求获取输入框焦点延时200ms
            postDelayed(new FocusInputRunnable(this), 200);
        } else {
            Log.e("KeyboardVisibilityEvent", "KeyboardVisibilityEvent run: " + scrollViewHeight);
            // With text still in the input, the icon is left as is.
            if (inputEditText.getText().length() <= 0) {
                send_iv.setImageResource(R.mipmap.icon_add);
                send_iv.setTag(R.mipmap.icon_add);
            }
        }
    }

    private void requestInputFocus() {
        // 请求获取输入框焦点
        inputEditText.requestFocus();
    }

    /**
     * Re-asks the question behind the tapped row as a new question. Playback is reset first.
     */
    private void onReanswerClick(RecyclerView recyclerView, View view, int pos) {
        Logger2.log("aaa isSend = " + mChatRVAdapter.isSend() + ";isTyping = " + mChatRVAdapter.isTyping());

        // 检查是否在思考中
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Walks back to the nearest row that is not an assistant row, or row 0. Example: rows
        // [question, answer], tap 1 → row 0 is resent.
        StreamInfo item = mChatRVAdapter.getItem(pos);
        // 从当前位置向前查找用户问题
        while (item.isAssistant() && pos > 0) {
            pos--;
            item = mChatRVAdapter.getItem(pos);
        }

        uiHandler.sendEmptyMessage(MSG_RESET);
        sendUserText(item.getContent());
    }

    /**
     * Near the bottom means within 100 px of the end. Example: content 2000, view 800, scrollY
     * 1150 → 50 ≤ 100, so true.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 检查是否在底部
        isAtBottom = (v.getChildAt(0).getHeight() - v.getHeight() - scrollY) <= 100;
    }

    /**
     * The popup is attached to the row's head_iv. Delete, copy, collect and clear-all each check
     * isBusy first.
     */
    private boolean onChatItemLongClick(RecyclerView recyclerView, View v, int pos) {
        new CopyClearLayoutPopup.CopyClearLayoutPopupView(requireContext())
                .setPopupStyle(R.style.IOSAnimStyle)
                .addAction(R.id.del_tv, (actionPopupView, clicked) -> onDeleteClick(pos, actionPopupView, clicked))
                .addAction(R.id.copy_tv, (actionPopupView, clicked) -> onCopyClick(pos, actionPopupView, clicked))
                .addAction(R.id.del_all_tv, (actionPopupView, clicked) -> onClearAllClick(actionPopupView, clicked))
                .addAction(R.id.collect_tv, (actionPopupView, clicked) -> onCollectClick(pos, v, actionPopupView, clicked))
                .setOffset(80)
                .attachTo(v.findViewById(R.id.head_iv));
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    /**
     * Clears the whole conversation and its stored copy, but keeps the opening content until the
     * next reset.
     */
    private void onClearAllClick(ActionPopup actionPopupView, View v) {
        if (isBusy()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        clearChatHistory();
        actionPopupView.dismiss();
        showToast("清空成功");
    }

    private void onResetClick(View v) {
        onViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSendIconClick(View v) {
        onViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The free-count text is set only for non-VIP users; the view is set to GONE for everyone.
     */
    private void updateFreeTimes() {
        if (!VipManager2.getInstance().isVip()) {
            free_times_tv.setText("免费次数" + CoinManager.getInstance().getCoinCount());
        }
        free_times_tv.setVisibility(View.GONE);
    }

    /**
     * Posted from stopChat; besides hiding the control it stops typing and takes the loading row
     * out of the list.
     */
    private void hideStopButton() {
        if (mStopTv != null) {
            mStopTv.setVisibility(View.GONE);

        }

        if (mChatRVAdapter == null) return;
        mChatRVAdapter.stopTyping();
        mChatRVAdapter.getData().remove(loadingInfo);
        mChatRVAdapter.notifyDataSetChanged();
    }

    /**
     * Bus events tagged "refresh", handled on the main thread; the type string picks the action.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState msg) {
        String type = msg.type;
        // "SCROLL_BOTTOM" scrolls only when the user is already near the bottom, so reading older
        // rows is not interrupted.
        if ("SCROLL_BOTTOM".equals(type)) {
            onScrollBottomRequest();
        } else if ("camera_sysc_home".equals(type)) {
            restoreCropText();
        } else if ("camera_sysc".equals(type)) {
            // The general "camera_sysc" event fills the input only on chats not titled "chat";
            // "camera_sysc_home" fills it on any chat.
            if (!"chat".equals(chatTitle)) {
                restoreCropText();
            }
        } else if (type.equals("userinfo")) {
            updateFreeTimes();
            // A user-info change refreshes the free-count display; on logout the chat is also
            // reset, which reloads with empty history.
            if (!LoginManager.getInstance().isLoggedIn()) {
                resetChat();
            }
        } else if (type.equals("UPDATE_INFO")) {
            // Reloads the speaker and platform; the shown flag in loadArguments keeps the rows as
            // they are.
            loadArguments();
        } else if (type.equals("input_focus")) {
            // 当收到输入框焦点请求消息时，请求输入框焦点
            if (msg.index == 2) {
                inputEditText.requestFocus();
            }
        } else if (type.equals("request_focus_video")) {
            // Made unfocusable for the video event and focusable again on "request_focus_ai", so
            // the keyboard cannot open in between.
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        } else if (type.equals("request_focus_ai")) {
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
        }
    }

    /**
     * Public entry used by the "SCROLL_BOTTOM" event.
     */
    public void onScrollBottomRequest() {
        if (isAtBottom) {
            scrollToBottom();

        }
    }

    /**
     * Leaving the screen while busy cancels the request, so it does not keep streaming into a
     * hidden view.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 检查是否在思考中
        if (isBusy()) {
            stopChat();
        }
    }

    /**
     * Scrolls the list only when its last row is not visible, then scrolls the outer
     * NestedScrollView to the end.
     */
    private void doScrollToBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int lastPosition = mChatRVAdapter.getItemCount() - 1;

        if (lastVisibleItemPosition != lastPosition) {
            chatRecyclerView.scrollToPosition(lastPosition);
        }

        // Posted so the outer scroll runs after the list has moved and measured its new rows.
        scrollView.post(() -> scrollNestedToEnd());
    }

    private void scrollNestedToEnd() {
        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    /**
     * Builds a segment path from the temp path, a dot, the index and ".mp3". Example: index 3 →
     * temp path + ".3.mp3".
     */
    private String buildAudioPath(int index) {
        return CommonConfig.getTmpPath() + "." + index + ".mp3";

    }

    /**
     * A named runnable for the delayed focus request posted from onKeyboardShown.
     */
    private static class FocusInputRunnable implements Runnable {
        private final ChatFragment fragment;

        public FocusInputRunnable(ChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // 请求获取输入框焦点
            fragment.requestInputFocus();
        }
    }

    /**
     * Fills the input with the crop text saved under "crop_txt" when it is not empty, then puts
     * the cursor at the end of whatever text the input holds.
     */
    private void restoreCropText() {
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropTxt)) {
            inputEditText.setText(cropTxt);
        }
        int length = inputEditText.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        // Selection at the text length puts the cursor after the last character, or at 0 when
        // empty.
        inputEditText.setSelection(length);
    }

}
