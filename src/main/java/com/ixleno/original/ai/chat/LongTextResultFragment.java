/*
 * Drives chapter-by-chapter generation of a long text from an outline. A "refresh" RxBus event
 * delivers the outline entries, which fill the catalog list. Each press of the create button runs
 * a sensitivity check and then a usage check. After both pass, one chapter is streamed through
 * ChatClient into the StreamEditText, using the prompt id for that chapter index. On the next
 * press, the previous chapter's title and text are appended to resultBuffer, which is sent as
 * context with each later request. Once five prompts or all outline entries are used, the buffer
 * is shown in full with copy and save actions. Touch and scroll listeners decide whether streamed
 * text keeps the view pinned to the bottom.
 */
package com.ixleno.original.ai.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.LongTextCataAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.api.VipManager;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.adevent.ApiCallbacks.RequestCallback2;
import com.ixleno.original.adevent.ApiCallbacks.PageLayout;
import app.callback.RequestCallback;
import com.ixleno.original.adevent.ChatClient;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import u8034u9c55.u8640u8b77u80a5u7bb4u60bd.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

import u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170.u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72.u5a61u9509u7aa6;

public class LongTextResultFragment extends ChatFragment {
    /**
     * Compared with the platform field of each streamed chunk. While it is empty, chunks from any
     * platform are shown.
     */
    String platform = "";
    String dataTitle;
    String category;
    List<LongTextCataBean> catalogList;
    private RecyclerView recyclerView;
    private StreamEditText resultEdit;
    private LottieAnimationView animationView;
    private NestedScrollView scrollView;
    LongTextCataAdapter adapter;
    private TextView resultTitle;
    private TextView aiSynthesisStatement;
    private TextView createTv;
    private LinearLayout otherLayout;
    private TextView copyTv;
    private TextView saveTv;
    private PageLayout streamCallback;
    private LinearLayout catalogLayout, contentLayout;
    /**
     * Index of the next outline entry to request. It is advanced only after a request is sent, so
     * it also counts the chapters requested so far.
     */
    int currentIndex = 0;
    /**
     * Number of chapters already appended to resultBuffer. The gap between this and currentIndex
     * tells submitContent whether the last streamed chapter still has to be collected.
     */
    int joinedChapters = 0;
    /**
     * Accumulated "title, blank line, chapter text, blank line" blocks. They are sent as input2 so
     * each new chapter sees the earlier ones.
     */
    String resultBuffer = "";
    /**
     * True when the scroll view is within 100 px of its bottom, as measured in onScrollChanged.
     */
    private boolean atBottom = true;
    /**
     * While true, new streamed text scrolls the view to the end. Touching the view turns it off
     * until the finger lifts at the bottom.
     */
    private boolean autoScroll = true;
    /**
     * One prompt id per chapter index, so at most five chapters are requested. submitContent stops
     * at promptIds.length before promptIds[currentIndex] could go out of range.
     */
    String[] promptIds = new String[]{"11188", "11189", "11190", "11191", "11192"};
    /**
     * Reused across requests; the query and input keys are overwritten each time rather than
     * cleared.
     */
    HashMap<String, String> conditions = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_content, null);
        bindViews(view);
        // Registration lets onRefresh receive the outline; onDestroy undoes it.
        RxBus.get().register(this);
        setupListeners(view);
        return view;
    }

    private void bindViews(View view) {
        catalogLayout = view.findViewById(R.id.m_catalog_ll);
        recyclerView = view.findViewById(R.id.recycler_view);
        contentLayout = view.findViewById(R.id.m_content_ll);
        scrollView = view.findViewById(R.id.nested_scrollview);
        resultTitle = view.findViewById(R.id.m_result_title);
        resultEdit = view.findViewById(R.id.m_result_tv);
        animationView = view.findViewById(R.id.animation_view);
        aiSynthesisStatement = view.findViewById(R.id.ai_synthesis_statement);
        createTv = view.findViewById(R.id.m_create_tv);
        otherLayout = view.findViewById(R.id.m_other_ll);
        copyTv = view.findViewById(R.id.m_copy_tv);
        saveTv = view.findViewById(R.id.m_save_tv);

        createTv.setOnClickListener(this::onCreateClick);
        copyTv.setOnClickListener(this::onCopyClick);
        saveTv.setOnClickListener(this::onSaveClick);
    }

    public void setupListeners(View view) {
        resultEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only to changes made by streaming (typing or send state), so that
                // generated text follows the auto-scroll rules.
                if (resultEdit != null && (resultEdit.isTyping() || resultEdit.isSend())) {
                    handleInputFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        scrollView.setOnTouchListener((v, event) -> {
            return onContentTouch(v, event);
        });
    }

    /**
     * 触摸
     * 1.手指按下或滑动，停止自动滚动
     * 2.手指抬起或取消，仅在已处于底部时恢复自动滚动
     */
    private boolean onContentTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                // Stop auto scrolling when user starts touching.
                autoScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After lifting the finger, auto-scroll resumes only if the user left the view
                // near the bottom. Otherwise it stays off so reading is not interrupted.
                autoScroll = atBottom;
                break;
        }
        // The touch is forwarded to the activity, and its result decides whether the scroll view
        // treats the event as consumed.
        return requireActivity().onTouchEvent(event);
    }

    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Distance left to scroll is the content height minus the viewport height minus scrollY.
        // For example, 2000 - 800 - 1150 = 50, which is within 100, so atBottom becomes true.
        atBottom = (view.getChildAt(0).getHeight() - view.getHeight()) - scrollY <= 100;
    }

    public static LongTextResultFragment newInstance() {
        LongTextResultFragment fragment = new LongTextResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Cancels any chapter still streaming so its callbacks stop feeding this fragment.
        ChatClient.getInstance().cancel();
        if (resultEdit != null) {
            resultEdit.reset();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(EventMessage message) {
        // Only outline events are handled. The export path of the message is kept as the data
        // title.
        if (message.eventType.equals("LONG_TEXT_CATA")) {
            catalogList = message.getCatalogs();
            dataTitle = message.getExportPath();
            adapter = new LongTextCataAdapter();
            adapter.setData(catalogList);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // Shows the title of the entry at currentIndex, which is the first entry while no
            // chapter has been requested.
            resultTitle.setText(catalogList.get(currentIndex).title);
            setupListeners(getView());
        }
    }

    @Override
    public void stopLoading() {
        postHideLoading();
    }

    private void requestNextChapter() {
        postShowLoading();
        // The title and content of the current outline entry, plus all collected text, form the
        // conditions for this chapter's prompt.
        conditions.put("query", catalogList.get(currentIndex).title);
        conditions.put("input1", catalogList.get(currentIndex).content);
        conditions.put("input2", resultBuffer);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        // The prompt id is chosen by chapter position, for example index 2 uses the third id.
        paramsInfos.promptId = promptIds[currentIndex];
        paramsInfos.conditionsMap = conditions;
        List<PageLayout> streamCallbacks = new ArrayList<>();
        streamCallbacks.add(getStreamCallback());
        // The shared stream callback receives all chunks, errors and the finish for this request.
        ChatClient.getInstance().requestLongText(paramsInfos, "", streamCallbacks);
    }

    private void postShowLoading() {
        post(this::showLoading);
    }

    private void postHideLoading() {
        post(this::hideLoading);
    }

    private void submitContent() {
        if (resultEdit.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        String content = "";
        // The whole outline is joined through each entry's toString so that one sensitivity check
        // covers it.
        for (int i = 0; i < catalogList.size(); i++) {
            content += catalogList.get(i).toString();
        }
        SensitivityCheckUtils.sensitivityCheckNew(requireActivity(), content, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The guard avoids indexing past the outline once every entry has been requested.
                if (currentIndex < catalogList.size()) {
                    resultTitle.setText(catalogList.get(currentIndex).title);
                }
                // Collects the chapter streamed by the previous press. For example, with
                // currentIndex 1 and joinedChapters 0, the text under outline title 0 is appended
                // and joinedChapters becomes 1; a second press without new output appends nothing.
                if (currentIndex > joinedChapters && resultEdit.getMarkDownText() != null && !"".equals(resultEdit.getMarkDownText())) {
                    joinedChapters = currentIndex;
                    resultBuffer += catalogList.get(currentIndex - 1).title + "\n\n" + resultEdit.getMarkDownText() + "\n\n";
                }
                // After the last prompt or the last catalog chapter has run, the collected buffer
                // replaces the streamed text and the copy/save actions appear instead of "create".
                if (currentIndex == promptIds.length || currentIndex >= catalogList.size()) {
                    resultEdit.setText(resultBuffer);
                    catalogLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    resultTitle.setVisibility(View.GONE);
                    createTv.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Utils.writeRequestHelp(1, new RequestCallback2() {
                    @Override
                    public void onSuccess(int code) {
                        resultEdit.reset();
                        // The request reads currentIndex before the increment. So the first press
                        // sends index 0 and leaves currentIndex at 1.
                        requestNextChapter();
                        UmengUtil.useEvent("", "长文本写作,使用大纲");
                        currentIndex++;
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Only codes 3 and 5 show a tip; code 5 also opens the VIP center on its
                        // second tab (index 1). Other codes are ignored.
                        switch (errorCode) {
                            case 3:
                                showTrialTip(R.string.today_trial_procedure);
                                break;
                            case 5:
                                showTrialTip(R.string.trial_procedure);
                                Intent intent = new Intent();
                                intent.setClass(requireActivity(), VipCenterActivity.class);
                                intent.putExtra("index", 1);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg, List<String> words) {
                // Only the first flagged word is shown.
                ToastUtils.show(getContext(), "包含敏感词：" + words.get(0));
            }
        });
    }

    private PageLayout getStreamCallback() {
        // The send flag marks a request in flight until onStart or onError clears it. It also
        // blocks the create button and enables auto-scroll handling.
        resultEdit.setSend(true);
        // One callback object is built lazily and reused for every chapter request.
        if (streamCallback == null) {
            streamCallback = new PageLayout() {
                @Override
                public void onStart() {
                    if (resultEdit == null) {
                        return;
                    }
                    stopLoading();
                    resultEdit.setSend(false);
                }

                @Override
                public void onMessage(u5a61u9509u7aa6 call, String streamChatId, String event, String json) {
                    // Stream messages are handled on the posted runnable, and each chunk is shown
                    // 30 ms later.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stopLoading();
                            /**
                             *  防止崩溃
                             */
                            if (resultEdit == null) {
                                return;
                            }
                            try {
                                // Code "406" cancels the stream at once, before any parsing into a
                                // bean.
                                if ("406".equals(new JSONObject(json).getString("code"))) {
                                    call.cancel();
                                    return;
                                }
                                StreamChatStrInfo info = GsonUtils.jsonToBean(json, StreamChatStrInfo.class);
                                if (info != null && info.code == 200) {
                                    if (Objects.equals(platform, info.plateform)) {
                                        postDelayed(() -> showWithPlatform(info), 30);
                                    } else if ("".equals(platform)) {
                                        postDelayed(() -> showWithEmptyPlatform(info), 30);
                                    }
                                    // On the first successful chunk, the view switches from the
                                    // outline list to the content area, and the button now asks
                                    // for the next chapter.
                                    catalogLayout.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    createTv.setText("生成下一章");
                                } else if (info.code == 400) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(info.message)) {
                                        info.message = "服务器错误，请修改后重试!";
                                    }
                                    showToast(info.message);
                                } else if ("用户id不存在".equals(info.message)) {
                                    call.cancel();
                                    Utils.goLogin(requireActivity());
                                } else {
                                    showToast(info.message);
                                }
                            } catch (Exception e) {
                                u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.噗趱敼損哳(e.getMessage());
                                call.cancel();
                                // When the normal parse throws, the json is read as an error bean.
                                // Its first result is shown, or its message if that lookup fails.
                                StreamChatErrInfo info = GsonUtils.jsonToBean(json, StreamChatErrInfo.class);
                                if (info != null && info.getCode() == 200) {
                                    try {
                                        resultEdit.setTypingText(info.getData().getResults().get(0));
                                    } catch (Exception ex) {
                                        resultEdit.setTypingText(info.getMessage());
                                    }
                                }
                            }
                        }

                        private void showWithEmptyPlatform(StreamChatStrInfo info) {
                            resultEdit.setTypingText(info.getChatInfo());
                        }

                        private void showWithPlatform(StreamChatStrInfo mStreamInfo) {
                            resultEdit.setTypingText(mStreamInfo.getChatInfo());
                        }
                    });
                }


                @Override
                public void onError(String tag, List<String> illegalList, String msg) {
                    // The callback may outlive the view, so a null edit ends handling.
                    if (resultEdit == null) {
                        return;
                    }
                    stopLoading();
                    resultEdit.setSend(false);
                    resultEdit.setTypingText(msg);
                    if (illegalList != null) {
                        for (String illegalMsg : illegalList) {
                            resultEdit.setTypingText(illegalMsg);
                        }
                    }
                    // The listener runs the illegal-word handling on the text once the typed
                    // output finishes streaming.
                    resultEdit.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onStreamFinish() {
                            Utils.illegalMessageCode(illegalList, resultEdit, resultEdit.getText().toString());
                        }
                    });
                    resultEdit.setTypingText("");
                }

                @Override
                public void onFinish() {
                    stopLoading();
                    // The branch runs only while the send flag set in getStreamCallback is still
                    // on, meaning neither onStart nor onError has cleared it.
                    if (resultEdit.isSend()) {
                        resultEdit.setSend(false);
                        resultEdit.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onStreamFinish() {
                                // Non-VIP users get a payment prompt once the stream output
                                // finishes.
                                if (!ChargeManager.getInstance().isVip()) {
                                    VipManager.getInstance(BaseApplication.getInstance()).pay("", null);
                                }
                            }
                        });
                        resultEdit.setTypingText("");
                    }
                }
            };
        }
        return streamCallback;
    }

    private void scrollToBottom() {
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    private void scrollToEnd() {
        if (resultEdit != null && scrollView != null) {
            // Posting the scroll lets it run after the new text has been laid out, so it reaches
            // the real bottom.
            scrollView.post(this::scrollToBottom);
            int len = resultEdit.getText().toString().length();
            resultEdit.setSelection(len);
        }
    }

    public void handleInputFocus() {
        if (autoScroll) {
            scrollToEnd();
        } else {
            if (resultEdit != null && scrollView != null) {
                // While auto-scroll is off, clearing focus stops the edit from pulling the scroll
                // position to its cursor.
                resultEdit.clearFocus();
            }
        }
    }

    private void showLoading() {
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            // Restarts the animation from the beginning only when it is not already running, so
            // repeated calls do not reset it.
            if (!animationView.isAnimating()) {
                animationView.setProgress(0f);
                animationView.playAnimation();
            }
        }
    }

    private void hideLoading() {
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
    }

    private void onCreateClick(View view) {
        handleClick(view);
    }

    private void onCopyClick(View view) {
        handleClick(view);
    }

    private void onSaveClick(View view) {
        handleClick(view);
    }

    /**
     * The create, copy and save buttons all route here and branch on the view id.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.m_create_tv) {
            if (resultEdit.isTyping() || resultEdit.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            resultEdit.setText("");
            submitContent();
        } else if (view.getId() == R.id.m_copy_tv) {
            // Copy checks for empty text before the typing state, so an empty field gets the
            // empty-input message even while streaming.
            if (StringUtil.isEmpty(resultEdit.getText().toString())) {
                showToast("请输入您想要输入的内容");
                return;
            }
            if (resultEdit.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            UmengUtil.saveEvent("长文本写作,复制结果");
            ClipboardHelper.getInstance().copyWithPermission(getContext(), resultEdit.getText().toString());
        } else if (view.getId() == R.id.m_save_tv) {
            if (resultEdit.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String content = resultEdit.getText().toString();
            if (StringUtil.isEmpty(content)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.saveEvent("长文本写作,保存结果");
            HistoryRecords record = new HistoryRecords();
            record.record = content;
            // Saves the full displayed text as one history record, inserting it on the calling
            // thread.
            AppDatabase.getHistoryRecordsDao().insert(record);
            showToast("保存成功!");
        }
    }
}
