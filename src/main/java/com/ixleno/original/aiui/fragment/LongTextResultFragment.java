/*
 * Runs a chapter-by-chapter long-text generator: an outline list arrives through an event-bus
 * refresh, each create click checks the whole outline and then streams one chapter into the typing
 * editor, and the next click adds that chapter to a running buffer. currentIndex, joinedChapters
 * and resultBuffer are shared by checkAndGenerate, requestNextChapter and the stream callbacks,
 * and the editor's send and typing flags act as the busy lock for every button. onRefresh must
 * deliver a list before create is useful, and bindViews must run before setupListeners. Once the
 * chapter limit or the end of the outline is reached, the joined text is shown and can be copied
 * or saved. A scroll listener and a touch listener decide whether streamed text keeps the view
 * pinned to the bottom.
 */
package com.ixleno.original.aiui.fragment;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.LongTextCataAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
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

import app.http.call.Call;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ChatCallback;
import app.callback.RequestCallback;
import app.callback.WriteHelpCallback;

import com.ixleno.original.LogPrinter.Logger;

/**
 * 长文本生成
 */
public class LongTextResultFragment extends BaseFragment {
    /**
     * resetViews sets both to empty strings. A successful chunk is appended when platform equals
     * the chunk's plateform field, or when platform is empty.
     */
    String currentQuestion, platform;
    /**
     * Outline text from the refresh event. It is sent as input2 with every chapter request, and it
     * is shown as the error text when the outline list is null or empty.
     */
    String topic;
    private LinearLayout catalogLayout, contentLayout, otherLayout;
    private RecyclerView catalogRecyclerView;
    LongTextCataAdapter catalogAdapter;
    private StreamEditText resultEditText;
    private TextView   titleText, createButton, errorText;
    private TextView  synthesisStatement;
    private TextView copyButton, saveButton;
    private NestedScrollView scrollView;
    private LottieAnimationView loadingAnimation;
    /**
     * Chapter outline from the refresh event, one entry per chapter. Each entry's title and
     * content feed one request. clearData sets it to null.
     */
    List<LongTextCataBean> catalogList;
    /**
     * Index of the next chapter to request. It is read by requestNextChapter and increased only
     * after that request has been sent.
     */
    int currentIndex = 0;//当前生成的章节序号
    /**
     * Number of chapters already appended to resultBuffer. Comparing it with currentIndex stops a
     * chapter from being appended twice.
     */
    int joinedChapters = 0;
    /**
     * Each finished chapter adds "title, blank line, markdown, blank line" to this buffer, and the
     * final step shows the whole buffer.
     */
    String resultBuffer = "";
    /**
     * Created lazily by getStreamListener and reused for every chapter request.
     */
    private ChatCallback streamListener;


    /**
     * onScrollChanged sets this to true when the view is within 100 px of the bottom.
     * onScrollTouch reads it on release.
     */
    private boolean scrolledToBottom = true; // 是否滑动到底部
    /**
     * Whether streamed text keeps scrolling to the end. A press or drag clears it; release
     * restores it from scrolledToBottom.
     */
    private boolean autoScrollEnabled = true; // 是否自动滚动

    /**
     * Caches every view the other methods use. Several of them, such as resultEditText and
     * scrollView, are later used without null checks, so this must run first.
     */
    private void bindViews(View rootView) {
        catalogLayout = rootView.findViewById(R.id.m_catalog_ll);
        catalogRecyclerView = rootView.findViewById(R.id.recycler_view);
        contentLayout = rootView.findViewById(R.id.m_content_ll);
        scrollView = rootView.findViewById(R.id.nested_scrollview);
        titleText = rootView.findViewById(R.id.m_result_title);
        resultEditText = rootView.findViewById(R.id.m_result_tv);
        loadingAnimation = rootView.findViewById(R.id.animation_view);
        synthesisStatement = rootView.findViewById(R.id.ai_synthesis_statement);
        createButton = rootView.findViewById(R.id.m_create_tv);
        otherLayout = rootView.findViewById(R.id.m_other_ll);
        errorText = rootView.findViewById(R.id.tvError);
        copyButton = rootView.findViewById(R.id.m_copy_tv);
        saveButton = rootView.findViewById(R.id.m_save_tv);

        // All three buttons go through handleButtonClick, which branches on the view id. Click
        // tracking runs after the handler.
        createButton.setOnClickListener(v -> onCreateClick(v));
        copyButton.setOnClickListener(v -> onCopyClick(v));
        saveButton.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Entry point for the save button.
     */
    private void onSaveClick(View v) {
        handleButtonClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    //重置大纲
    private void resetViews() {
        // Restores the editable outline state for a new outline. It is called by onRefresh before
        // the new list is installed, and by clearData. Views are null-checked because this can run
        // before onCreateView has bound them.
        currentIndex = 0;
        joinedChapters = 0;
        resultBuffer = "";
        currentQuestion = "";
        platform = "";
        catalogError=false;
        // The same map object is reused for every request, so clearing it removes values left from
        // the previous outline.
        conditionsMap.clear();
        hideLoadingDelayed();
        // 取消流式请求
        ChatRequestClient.getInstance().cancelAll();
        if (resultEditText != null) {
            resultEditText.reset();
            resultEditText.setText("");
            // 重置发送标志
            resultEditText.setSend(false);
        }
        if (catalogLayout != null) catalogLayout.setVisibility(View.VISIBLE);
        if (contentLayout != null) contentLayout.setVisibility(View.GONE);
        if (titleText != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText("");
        }
        if (createButton != null) {
            createButton.setVisibility(View.VISIBLE);
            createButton.setText("使用大纲");
        }
        if (otherLayout != null) otherLayout.setVisibility(View.GONE);
        if (catalogRecyclerView != null) {
            catalogRecyclerView.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText("");
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for the copy button.
     */
    private void onCopyClick(View v) {
        handleButtonClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * The scroll is queued with post on the scroll view rather than run directly, then the
     * selection is moved to the end of the current text.
     */
    private void moveCursorToEnd() {
        if (resultEditText != null && scrollView != null) {
            scrollView.post(() ->scrollDownSlightly());
            int length = resultEditText.getText().toString().length();
            resultEditText.setSelection(length);
        }
    }

    /**
     * The arguments bundle is empty. The outline arrives later through onRefresh, not through
     * arguments.
     */
    public static LongTextResultFragment newInstance() {
        LongTextResultFragment fragment = new LongTextResultFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * A press or drag pauses auto-follow. On release or cancel, auto-follow resumes only if the
     * last scroll position was near the bottom. The return value of the activity's onTouchEvent
     * decides whether the scroll view still gets the event.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrollEnabled = false;
                autoScrollEnabled = false;
                break;

            case MotionEvent.ACTION_MOVE:
                autoScrollEnabled = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                autoScrollEnabled = scrolledToBottom;
                break;
        }
        return requireActivity().onTouchEvent(event);
    }

    private void onCreateClick(View v) {
        handleButtonClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every branch refuses while the editor is typing or waiting for a stream. Create clears the
     * editor and starts the outline checks. Copy and save both require non-empty text, checked in
     * different orders.
     */
    private void handleButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.m_create_tv) {
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            resultEditText.setText("");
            // The chapter shown next is chosen inside the asynchronous sensitivity-check callback,
            // not here.
            checkAndGenerate();
        } else if (id == R.id.m_copy_tv) {
            if (StringUtil.isEmpty(resultEditText.getText().toString())) {
                showToast("请输入您想要输入的内容");
                return;
            }
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            UmengUtil.saveEvent("长文本写作,复制结果");
            // Copies the whole editor text. After the final step, this is the joined resultBuffer.
            ClipboardHelper.getInstance().copyWithPermission(getContext(), resultEditText.getText().toString());

        } else if (id == R.id.m_save_tv) {
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String text = resultEditText.getText().toString();
            if (StringUtil.isEmpty(text)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.saveEvent("长文本写作,保存结果");
            // Only the record text is set on the new row, and the DAO insert is called directly
            // from the click handler.
            HistoryRecords chatRecord = new HistoryRecords();
            chatRecord.record = text;
            // 保存到数据库中
            AppDatabase.getHistoryRecordsDao().insert(chatRecord);
            showToast("保存成功!");
        }
    }

    /**
     * One prompt id per chapter position, selected by currentIndex. This caps generation at five
     * chapters. checkAndGenerate stops requesting once currentIndex equals this length.
     */
    String[] promptIds = {"11188", "11189", "11190", "11191", "11192"};

    /**
     * Passed to ParamsInfos by reference. Each request overwrites query, input1 and input2 with
     * the current chapter's title, the chapter's content and the topic.
     */
    HashMap<String, String> conditionsMap = new HashMap<>();

    /**
     * Builds the request for chapter currentIndex. For example, with currentIndex 0 it sends the
     * first entry's title and content and promptIds[0]. The caller increases the index only after
     * this returns.
     */
    private void requestNextChapter() {
        showLoadingDelayed();
        conditionsMap.put("query", catalogList.get(currentIndex).title);
        conditionsMap.put("input1", catalogList.get(currentIndex).content);
        conditionsMap.put("input2", topic);
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptIds[currentIndex];
        paramsInfos.conditionsMap = conditionsMap;
        List<ChatCallback> streamCallbacks = new ArrayList<>();
        // getStreamListener also sets the editor's send flag. Clicks stay blocked until onClose,
        // onError or onIllegalText clears it.
        streamCallbacks.add(getStreamListener());
        ChatRequestClient.getInstance().requestLongTextCont(this.getActivity(), paramsInfos, "", streamCallbacks);
    }

    /**
     * The callback object is built once and kept in streamListener. setSend(true) runs on every
     * call, including the calls that reuse it.
     */
    private ChatCallback getStreamListener() {
        resultEditText.setSend(true);
        if (streamListener == null) {
            streamListener = new ChatCallback() {
                @Override
                public void onResult(Call call, String question, String id, String answer) {
                    // Each chunk is handled in a posted Runnable. Both inner helpers hand the
                    // chunk text to the editor's typing output.
                    post(new Runnable() {
                        private void appendInfo(StreamChatStrInfo strInfo) {
                            resultEditText.setTypingText(strInfo.getChatInfo());
                        }

                        private void appendInfoDelayed(StreamChatStrInfo strInfo) {
                            resultEditText.setTypingText(strInfo.getChatInfo());
                        }
                        @Override
                        public void run() {
                            // Loading is hidden on the first chunk of any kind, whether it
                            // succeeds or fails.
                            dismissLoading();
                            if (null == resultEditText) {
                                return;
                            }
                            try {
                                // The answer is read as raw JSON first. A "406" code cancels the
                                // call silently. A missing code field or text that is not JSON
                                // throws, and the catch block below handles it.
                                String code = new JSONObject(answer).getString("code");
                                if ("406".equals(code)) {
                                    call.cancel();
                                    return;
                                }
                                StreamChatStrInfo strInfo = GsonUtils.jsonToBean(answer,StreamChatStrInfo.class);
                                // A code-0 chunk is typed after a 20 ms delay. The layout then
                                // switches from outline to content, and the create button's label
                                // changes to the next-chapter text.
                                if (strInfo != null && strInfo.code == 0) {
                                    if (Objects.equals(platform, strInfo.plateform)) {
                                        postDelayed(() ->appendInfoDelayed(strInfo), 20);

                                    } else if ("".equals(platform)) {
                                        postDelayed(() ->appendInfo(strInfo), 20);

                                    }
                                    catalogLayout.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    createButton.setText("生成下一章");
                                } else if (strInfo.code == 400) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(strInfo.message)) {
                                        strInfo.message = "服务器错误，请修改后重试!";
                                    }
                                    showToast(strInfo.message);
                                } else if ("用户id不存在".equals(strInfo.message)) {
                                    call.cancel();
                                    Utils.goLogin(requireActivity());
                                } else {
                                    showToast(strInfo.message);
                                }
                            } catch (Exception e) {
                                Logger.error(e.getMessage());
                                call.cancel();
                                StreamChatErrInfo errInfo = GsonUtils.jsonToBean(answer, StreamChatErrInfo.class);
                                if (errInfo != null && errInfo.getCode() == 0) {
                                    try {
                                        resultEditText.setTypingText(errInfo.getData().getResults().get(0));
                                    } catch (Exception e2) {
                                        resultEditText.setTypingText(errInfo.getMessage());
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onClose() {
                    // Acts only if the send flag is still set. It clears the flag, then installs
                    // an end-of-stream listener and passes empty typing text. Non-members get a
                    // membership re-check when the stream-end callback fires.
                    dismissLoading();
                    if (resultEditText.isSend()) {
                        resultEditText.setSend(false);
                        resultEditText.setOnStreamListener(new StreamEditText.StreamListener() {


                            @Override
                            public void onStreamEnd() {
                                //继续判断会员
                                if (!VipManager2.getInstance().isVip()) {
                                    VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
                                }
                            }


                        });
                        resultEditText.setTypingText("");

                    }

                }

                @Override
                public void onIllegalText(String code, List<String> texts, String message) {
                    if (null == resultEditText) {
                        return;
                    }
                    dismissLoading();
                    resultEditText.setSend(false);
                    // 生成“检测结果”：优先使用 texts 中的敏感词拼接
                    String tips = buildSensitiveMessage(texts, message);
                    ToastUtils.showToast(getContext(), tips);

                    // 重置并显示提示
                    resultEditText.reset();
                    resultEditText.setText("");
                    resultEditText.setTypingText(tips);
                    resultEditText.setOnStreamListener(new StreamEditText.StreamListener() {
                        @Override
                        public void onStreamEnd() {
                            String str = resultEditText.getText().toString();
                            Utils.illegalMessageCode(texts, resultEditText, str);
                        }
                    });

                    resultEditText.setTypingText("");
                }

                @Override
                public void onError() {
                    if (null == resultEditText) {
                        return;
                    }
                    dismissLoading();
                    resultEditText.setSend(false);
                }
            };
        }
        return streamListener;
    }

    /**
     * Joins the non-blank, trimmed words with the separator after a fixed prefix. For example,
     * ["a", " ", "b "] gives the prefix followed by "a、b". A null or all-blank list falls back to
     * message, and then to a fixed default.
     */
    private String buildSensitiveMessage(List<String> illegalTexts, String message) {
        StringBuilder sb = new StringBuilder();
        if (illegalTexts != null) {
            for (String t : illegalTexts) {
                if (StringUtil.isEmptyTrim(t)) continue;
                if (sb.length() > 0) sb.append("、");
                sb.append(t.trim());
            }
        }
        if (sb.length() > 0) {
            return "包含敏感词：" + sb;
        }
        // 没有敏感词时回退到 message
        if (!StringUtil.isEmptyTrim(message)) {
            return message;
        }
        return "内容包含敏感词，请修改后重试";
    }


    //校验
    private void checkAndGenerate() {
        // 如果正在打字或发送状态，则不允许重复生成
        if (resultEditText.isTyping() || resultEditText.isSend()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Set by onRefresh when the outline list is null or empty, and by clearData. It blocks
        // generation until a non-empty outline arrives.
        if (catalogError) {
            showToast("请完善文章需求");
            return;
        }

        // Every entry needs a non-blank toString, title and content, and the first failure aborts
        // with a toast. The concatenated toString of all entries is checked on every click, not
        // only the chapter about to be requested.
        StringBuilder inputBuilder = new StringBuilder();
        for (int i = 0; i < catalogList.size(); i++) {
            LongTextCataBean bean = catalogList.get(i);
            String catalog = bean.toString();
            if (StringUtil.isEmptyTrim(catalog) || StringUtil.isEmptyTrim(bean.title) || StringUtil.isEmptyTrim(bean.content)) {
                showToast("大纲不可为空");
                return;
            }
            inputBuilder.append(catalog);
        }

        SensitivityCheckUtils.sensitivityCheckNew(requireActivity(), inputBuilder.toString(), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // Shows the title of the chapter about to be requested. Past the last entry, the
                // previous title stays.
                if (currentIndex < catalogList.size()) {
                    titleText.setText(catalogList.get(currentIndex).title);
                }
                // Appends the previous chapter only when currentIndex has moved past
                // joinedChapters and the editor holds markdown. For example, after chapter 0 has
                // streamed, currentIndex is 1 and joinedChapters is 0, so title 0 and its markdown
                // are appended and joinedChapters becomes 1. A repeat click at index 1 adds
                // nothing.
                if (currentIndex > joinedChapters && resultEditText.getMarkDownText() != null && !"".equals(resultEditText.getMarkDownText())) {
                    joinedChapters = currentIndex;
                    resultBuffer += catalogList.get(currentIndex - 1).title + "\n\n" + resultEditText.getMarkDownText() + "\n\n";

                }


                // Generation finishes once currentIndex reaches promptIds.length (5) or the end of
                // catalogList. At most five chapters are requested. The click that reaches this
                // point only appends the last chapter and shows the full buffer; it sends no
                // request.
                if (currentIndex == promptIds.length || currentIndex >= catalogList.size()) {
                    // The editor now holds the joined buffer, which copy and save read from this
                    // point on.
                    resultEditText.setText(resultBuffer);
                    catalogLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    createButton.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.VISIBLE);
                } else {
                    //请求次数校验
                    Utils.writeRequestHelp(1, new WriteHelpCallback() {
                        @Override
                        public void onSuccess(int type) {
                            resultEditText.reset();
                            requestNextChapter();
                            UmengUtil.useEvent("", "长文本写作,使用大纲");
                            currentIndex++;
                        }

                        @Override
                        public void onFailure(int code) {
                            // Failure code 3 only shows a toast. Code 5 also opens
                            // VipCenterActivity with index 1. Other codes are silent.
                            if (code == 3) {
                                showToastRes(com.ixleno.original.R.string.today_trial_procedure);
                            } else if (code == 5) {
                                showToastRes(com.ixleno.original.R.string.trial_procedure);
                                Intent intent = new Intent();
                                intent.setClass(requireActivity(), VipCenterActivity.class);
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        }
                    });
                }

            }

            @Override
            public void onFailed(String code, List<String> result) {
                // Shows only the first entry of the returned list.
                ToastUtils.showToast(getContext(), "包含敏感词：" + result.get(0));
            }
        });
    }

    @Override
    public void dismissLoading() {
        hideLoadingDelayed();
    }

    private void showLoadingDelayed() {
        // Posted so it is ordered with hideLoadingDelayed. A request's show runs before a later
        // chunk's hide.
        post(()->showLoading());
    }

    private void showLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.VISIBLE);
            // An animation already running is left alone instead of being restarted from progress
            // 0.
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.setProgress(0f);
                loadingAnimation.playAnimation();
            }
        }
    }

    public void hideLoading() {
        if (loadingAnimation != null) {
            if (loadingAnimation.isAnimating()) {
                loadingAnimation.cancelAnimation();
            }
            loadingAnimation.setVisibility(View.GONE);
        }
    }

    private void hideLoadingDelayed() {
        post(()->hideLoading());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View rootView = inflater.inflate(R.layout.fragment_result_content,null);
        bindViews(rootView);
        // 注册 RxBus
        RxBus.get().register(this);
        setupListeners(rootView);
        return  rootView;
    }

    /**
     * Called while the editor types or waits for a stream. In follow mode it jumps to the end.
     * Otherwise it only clears focus and leaves the scroll position as the user set it.
     */
    public void onTypingScroll() {
        if (autoScrollEnabled) {
            moveCursorToEnd();
        } else if (resultEditText != null && scrollView != null) {
            resultEditText.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, cancels every request held by the client, and resets the
        // editor, in that order.
        super.onDestroy();
        // 取消 RxBus 注册
        RxBus.get().unregister(this);
        // 取消所有流式请求
        ChatRequestClient.getInstance().cancelAll();

        // 重置输入框
        if (resultEditText != null) {
            resultEditText.reset();
        }

    }

    // ---------------- RxBus 监听刷新 ----------------
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState state) {
        // Only the long-text outline event type is handled. A new adapter and layout manager are
        // installed each time.
        if (state.type.equals("LONG_TEXT_CATA")) {
            resetViews();
            catalogList = state.getCataList();
            topic = state.getOutline();
            catalogAdapter = new LongTextCataAdapter();
            catalogAdapter.setList(catalogList);
            catalogRecyclerView.setAdapter(catalogAdapter);
            catalogRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

            // currentIndex is 0 here because resetViews just ran, so the first chapter's title is
            // shown. An empty or null list shows the topic as an error and sets catalogError.
            if (catalogList != null && !catalogList.isEmpty()) {
                titleText.setText(catalogList.get(currentIndex).title);
                catalogRecyclerView.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                catalogError = false;
            } else {
                errorText.setText(topic);
                catalogRecyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                catalogError = true;
            }
            // 重新初始化监听
            setupListeners(getView());
        }
    }

    public boolean isBusy() {
        // Uses the same condition the buttons use to refuse clicks, for callers outside this
        // fragment.
        return resultEditText != null && (resultEditText.isTyping() || resultEditText.isSend());
    }

    /**
     * Checked at the start of checkAndGenerate.
     */
    boolean catalogError = false;

    // ---------------- 初始化视图监听 ----------------
    public void setupListeners(View rootView) {

        // TextWatcher 兼容打字机刷新
        resultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resultEditText != null && (resultEditText.isTyping() || resultEditText.isSend())) {
                    onTypingScroll();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 滚动事件监听
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, nestedScrollX, scrollY, nestedScrollY, oldScrollY) -> {
                    onScrollChanged(v, nestedScrollX, scrollY, nestedScrollY, oldScrollY);
                });

        // 触摸事件，处理用户手动滑动
        scrollView.setOnTouchListener((v, event) -> {
            return onScrollTouch(v, event);
        });
    }

    /**
     * After the normal reset, it drops the outline and sets catalogError, so create is refused
     * until a refresh with a non-empty list arrives.
     */
    public void clearData() {
        resetViews();

        // 清空列表和大纲文本
        catalogList = null;
        catalogError = true;
        topic = null;

        catalogAdapter = null;
        if (catalogRecyclerView != null) {
            catalogRecyclerView.setAdapter(null); // 清空 RecyclerView
        }


    }
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Remaining distance in pixels to the bottom. For example, with content 3000, viewport
        // 1000 and scrollY 1950, the result is 50, which counts as near the bottom. With scrollY
        // 1800 it is 200, which does not.
        int diff = v.getChildAt(0).getHeight() - v.getHeight() - scrollY;
        scrolledToBottom = diff <= 100; // 距底部100px内认为是接近底部
    }
    /**
     * Runs from the Runnable that moveCursorToEnd posts. It does nothing if the scroll view is
     * null.
     */
    private void scrollDownSlightly() {
        if (scrollView != null) {
            scrollView.fullScroll(130);
        }
    }

}
