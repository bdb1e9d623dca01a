/*
 * Shows a long-text writing screen that takes a chapter outline from an RxBus "refresh" event and
 * then generates the chapters one at a time through a streaming chat request, typing each reply
 * into a StreamEditText. Each click on the create button first appends the previous chapter's
 * title and text to fullContent, then requests the next chapter with that accumulated text as
 * context. chapterIndex, joinedChapters, fullContent and catalogs are shared between the click
 * handler, the request builder and the stream callback, so onRefresh must deliver catalogs before
 * the first request. Touch and scroll listeners decide whether incoming text keeps the view pinned
 * to the bottom.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.CatalogAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.chat.callback.WriteResultListener;
import app.callback.ChatCallback;
import com.ixleno.original.chat.ChatRequestManager;
import com.ixleno.original.helper.ChatSender;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.helper.VipManager;
import com.ixleno.original.utils.GsonUtils;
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

import com.ixleno.original.LogPrinter;

import com.ixleno.original.rxbus.CreativeWorkState;

public class ResultContentFragment extends BaseFragment {
    @BindView(R.id.m_catalog_ll)
    LinearLayout mCatalogLl;
    @BindView(R.id.m_result_tv)
    StreamEditText mResultTv;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.m_result_title)
    TextView mResultTitle;
    @BindView(R.id.m_create_tv)
    TextView mCreateTv;
    @BindView(R.id.m_other_ll)
    LinearLayout mOtherLl;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ai_synthesis_statement)
    TextView mAiSynthesisStatement;
    /**
     * Created lazily by getStreamCallback and then reused for every chapter request.
     */
    private ChatCallback streamCallback;
    /**
     * onResult types a chunk when its plateform equals this value, or when this value is empty;
     * sessionId is filled from the event outline in onRefresh.
     */
    String platform = "", sessionId;
    List<LongTextCataBean> catalogs;
    String prompt;
    CatalogAdapter catalogAdapter;
    /**
     * Position of the next chapter to request; it selects both the catalog entry and the prompt
     * id, and only grows after write permission succeeds.
     */
    int chapterIndex = 0;
    /**
     * Highest chapterIndex whose previous chapter has already been appended to fullContent, so the
     * same chapter is not joined twice.
     */
    int joinedChapters = 0;
    String fullContent = "";
    /**
     * True when the scroll view is within 100 px of its bottom; set on every scroll.
     */
    private boolean isAtBottom = true;
    /**
     * Whether streamed text should keep the view scrolled to the end; touches turn it off and
     * releasing at the bottom turns it back on.
     */
    private boolean autoScroll = true;
    /**
     * One prompt id per chapter position, which also caps a run at five chapters.
     */
    String[] promptIds = {"11188", "11189", "11190", "11191", "11192"};
    /**
     * Reused for every request; each request overwrites the same three keys.
     */
    HashMap<String, String> conditions = new HashMap<>();

    private void scrollToBottom() {
        if (mNestedScrollView != null) {
            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Arguments are attached but empty; the outline arrives later through onRefresh.
     */
    public static ResultContentFragment newInstance() {
        ResultContentFragment fragment = new ResultContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tracks whether the user is dragging the scroll view; the returned value, per
     * View.OnTouchListener, decides whether the scroll view's own touch handling is skipped.
     */
    private boolean onContentTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下，标记为用户触摸
                autoScroll = false;
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起/取消，若在底部则启用自动滚动
                autoScroll = isAtBottom;
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动过程中，持续标记为用户触摸
                autoScroll = false;
                break;
        }
        // 将触摸事件交给 Activity 处理
        return requireActivity().onTouchEvent(event);
    }

    /**
     * Used by stopLoading so hiding the animation is queued through the fragment's post.
     */
    private void postHideAnimation() {
        post(this::hideAnimation);
    }

    /**
     * Each call marks the result view as sending before returning the single shared callback.
     */
    private ChatCallback getStreamCallback() {
        mResultTv.setSend(true);
        if (streamCallback == null) {
            streamCallback = new ChatCallback() {
                @Override
                public void onResult(Call streamTask, String finisfused, String taskId, String json) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stopLoading();
                            if (mResultTv == null) {
                                return;
                            }

                            try {
                                // A chunk with code "406" cancels the stream without any message;
                                // a chunk without a "code" field throws here and falls into the
                                // catch block below.
                                if ("406".equals(new JSONObject(json).getString("code"))) {
                                    streamTask.cancel();
                                    return;
                                }

                                StreamChatStrInfo info = GsonUtils.jsonToBean(json, StreamChatStrInfo.class);
                                // Accepted chunks are typed 30 ms later, while the outline list is
                                // hidden and the button is relabelled at once.
                                if (info != null && info.code == 200) {
                                    // --- 步骤 1: 延迟执行打字机效果的UI变更 ---
                                    if (Objects.equals(platform, info.plateform)) {
                                        postDelayed(() -> typeMatchedText(info), 30);
                                    } else if ("".equals(platform)) {
                                        postDelayed(() -> typeInfoText(info), 30);
                                    }

                                    // --- 步骤 2: 立即执行不需要延迟的UI变更 ---
                                    mCatalogLl.setVisibility(View.GONE);
                                    mContentLl.setVisibility(View.VISIBLE);
                                    mCreateTv.setText("生成下一章");

                                } else if (info.code == 400) {
                                    streamTask.cancel();
                                    if (StringUtil.isEmpty(info.message)) {
                                        info.message = "服务器错误，请修改后重试!";
                                    }
                                    showToast(info.message);
                                } else {
                                    // Other codes only show the message, except this exact
                                    // message, which cancels the stream and opens login.
                                    if ("用户id不存在".equals(info.message)) {
                                        streamTask.cancel();
                                        Utils.goLogin(requireActivity());
                                    } else {
                                        showToast(info.message);
                                    }
                                }
                            } catch (Exception exception) {
                                // Any parse failure cancels the stream and retries the chunk as an
                                // error bean; with code 200 its first result is typed, and if
                                // reading that result throws, its message is typed instead.
                                LogPrinter.print(exception.getMessage());
                                streamTask.cancel();
                                StreamChatErrInfo info = GsonUtils.jsonToBean(json, StreamChatErrInfo.class);
                                if (info != null && info.getCode() == 200) {
                                    try {
                                        mResultTv.setTypingText((String) info.getData().getResults().get(0));
                                    } catch (Exception e) {
                                        mResultTv.setTypingText(info.getMessage());
                                    }
                                }
                            }
                        }

                        private void typeInfoText(StreamChatStrInfo info) {
                            mResultTv.setTypingText(info.getChatInfo());
                        }

                        private void typeMatchedText(StreamChatStrInfo info) {
                            mResultTv.setTypingText(info.getChatInfo());
                        }
                    });
                }


                @Override
                public void onIllegalText(String s, List<String> suggestions, String text) {
                    if (mResultTv == null) {
                        return;
                    }
                    stopLoading();
                    mResultTv.setSend(false);
                    mResultTv.setTypingText(text);
                    if (suggestions != null) {
                        for (String t : suggestions) {
                            mResultTv.setTypingText(t);
                        }
                    }
                    mResultTv.setOnStreamListener(new StreamEditText.ChatStreamListener() {
                        @Override
                        public void onStreamEnd() {
                            List<String> data = suggestions;
                            Utils.illegalMessageCode(data, mResultTv, mResultTv.getText().toString());
                        }
                    });
                    mResultTv.setTypingText("");
                }

                @Override
                public void onError() {
                    if (mResultTv == null) {
                        return;
                    }
                    stopLoading();
                    mResultTv.setSend(false);
                }

                @Override
                public void onClose() {
                    stopLoading();
                    if (mResultTv.isTyping()) {
                        mResultTv.setSend(false);
                        mResultTv.setOnStreamListener(new StreamEditText.ChatStreamListener() {
                            @Override
                            public void onStreamEnd() {
                                if (!VipManager.getInstance().isVip()) {
                                    ChatSender.with(BaseApplication.appContext)
                                            .send("", null);
                                }
                            }
                        });
                        mResultTv.setTypingText("");
                    }
                }
            };
        }
        return streamCallback;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before registering with RxBus and binding listeners, because both
        // onRefresh and bindListeners use the bound views.
        View view = inflater.inflate(R.layout.fragment_result_content, null);
        ButterKnife.bind(this, view);
        RxBus.get()
                .register(this);
        bindListeners(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus, cancels every request held by the shared ChatRequestManager, and
        // stops any typing still running.
        super.onDestroy();
        RxBus.get()
                .unregister(this);
        ChatRequestManager.getInstance().cancelAll();
        if (mResultTv != null) {
            mResultTv.stopTyping();
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        if (event.type.equals("LONG_TEXT_CATA")) {
            catalogs = event.getCataList();
            sessionId = event.getOutline();

            catalogAdapter = new CatalogAdapter();
            catalogAdapter.setData(catalogs);
            mRecyclerView.setAdapter(catalogAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

            mResultTitle.setText(catalogs.get(chapterIndex).title);

            // Listeners are attached again on each matching event, in addition to those attached
            // in onCreateView.
            bindListeners(getView());
        }
    }

    @OnClick({R.id.m_save_tv, R.id.m_copy_tv, R.id.m_create_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_save_tv) {
            if (mResultTv.isThinking()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String markDownText = mResultTv.getText().toString();
            if (StringUtil.isEmpty(markDownText)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.saveEvent("长文本写作,保存结果");
            HistoryRecords records = new HistoryRecords();
            records.record = markDownText;
            AppDatabase.getHistoryRecordsDao()
                    .insert(records);
            showToast("保存成功!");
        } else if (id == R.id.m_copy_tv) {
            // Copy checks for empty text before the thinking state, the reverse of the save
            // branch.
            if (StringUtil.isEmpty(mResultTv.getText().toString())) {
                showToast("请输入您想要输入的内容");
                return;
            }
            if (mResultTv.isThinking()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            UmengUtil.saveEvent("长文本写作,复制结果");
            ClipboardHelper.getInstance()
                    .copyWithPermission(getContext(), mResultTv.getText().toString());
        } else if (id == R.id.m_create_tv) {
            if (mResultTv.isThinking() || mResultTv.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            mResultTv.setText("");
            generateNextChapter();
        }
    }

    /**
     * Joins the finished chapter into fullContent, then either shows the joined text or asks for
     * write permission and requests the chapter at chapterIndex.
     */
    private void generateNextChapter() {
        if (mResultTv.isThinking()) {
            showToast("思考中，请稍后尝试");
            return;
        }

        // Guarded because chapterIndex can equal catalogs.size() on the final click.
        if (chapterIndex < catalogs.size()) {
            mResultTitle.setText(catalogs.get(chapterIndex).title);
        }

        // Example: the first click has chapterIndex 0, so nothing is joined and chapter 0 is
        // requested; the second click has chapterIndex 1 above joinedChapters 0, so catalog 0's
        // title and the current markdown are appended and joinedChapters becomes 1.
        if (chapterIndex > joinedChapters && mResultTv.getMarkDownText() != null && !"".equals(mResultTv.getMarkDownText())) {
            joinedChapters = chapterIndex;
            fullContent += catalogs.get(chapterIndex - 1).title + "\n\n" + mResultTv.getMarkDownText() + "\n\n";
        }


        // At most five chapters are produced, one per prompt id, even if the catalog holds more,
        // and no more than the catalog holds. When all are done, the joined text replaces the
        // result and the generate button is hidden.
        if (chapterIndex == promptIds.length || chapterIndex >= catalogs.size()) {
            mResultTv.setText(fullContent);
            mCatalogLl.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
            mResultTitle.setVisibility(View.GONE);
            mCreateTv.setVisibility(View.GONE);
            mOtherLl.setVisibility(View.VISIBLE);
        } else {
            // State 5 shows the trial toast and opens VipCenterActivity with index 1, state 3 only
            // shows the daily toast, and any other failure state does nothing.
            Utils.writeRequestHelp(1, new WriteResultListener() {
                @Override
                public void onSuccess(int state) {
                    mResultTv.stopTyping();
                    // requestChapter reads chapterIndex, so the increment must come after it;
                    // reversing the order would skip a chapter and could index past promptIds.
                    requestChapter();
                    UmengUtil.useEvent("", "长文本写作,使用大纲");
                    chapterIndex++;
                }

                @Override
                public void onFail(int state) {
                    if (state == 5) {
                        showToastMessage(R.string.trial_procedure);
                        Intent intent = new Intent();
                        intent.setClass(requireActivity(), VipCenterActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    } else if (state == 3) {
                        showToastMessage(R.string.today_trial_procedure);
                    }
                }
            });
        }

    }

    private void postShowAnimation() {
        post(this::showAnimation);
    }

    /**
     * Restarts from progress 0 only when not already playing, so repeated calls do not reset a
     * running animation.
     */
    private void showAnimation() {
        if (mAnimationView != null) {
            mAnimationView.setVisibility(View.VISIBLE);
            if (!mAnimationView.isAnimating()) {
                mAnimationView.setProgress(0);
                mAnimationView.playAnimation();
            }
        }
    }

    private void hideAnimation() {
        if (mAnimationView != null) {
            if (mAnimationView.isAnimating()) {
                mAnimationView.cancelAnimation();
            }
            mAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the text watcher while text streams in; when the user has scrolled away, the
     * result view loses focus instead of moving its cursor to the end.
     */
    public void onInputChanged() {
        if (autoScroll) {
            scrollEditToEnd();
        } else {
            if (mResultTv != null && mNestedScrollView != null) {
                mResultTv.clearFocus();
            }
        }
    }

    private void scrollEditToEnd() {
        if (mResultTv != null && mNestedScrollView != null) {
            //  使用 post 确保 NestedScrollView 已经测量完毕后再滚动到底部
            mNestedScrollView.post(this::scrollToBottom);
            int length = mResultTv.getText().toString().length();
            mResultTv.setSelection(length);
        }
    }

    /**
     * Example: child height 2000, view height 800 and scrollY 1150 give 2000 − 800 − 1150 = 50,
     * which is at most 100, so isAtBottom is true; scrollY 1000 gives 200, so it is false.
     */
    private void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        // 判断条件：内容的底部是否接近ScrollView的底部
        isAtBottom = (scrollView.getChildAt(0).getHeight() - scrollView.getHeight()) - t <= 100;
    }

    /**
     * Shows the animation, fills the conditions with the current chapter's title and content plus
     * all previously joined text, picks the prompt id for this position and starts the stream with
     * the shared callback.
     */
    private void requestChapter() {
        postShowAnimation();

        // Relies on generateNextChapter having checked that chapterIndex is below both
        // catalogs.size() and promptIds.length.
        conditions.put("query", catalogs.get(chapterIndex).title);
        conditions.put("input1", catalogs.get(chapterIndex).content);
        conditions.put("input2", fullContent);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptIds[chapterIndex];
        paramsInfos.conditionsMap = conditions;
        List<ChatCallback> streamCallbacks = new ArrayList<>();
        streamCallbacks.add(getStreamCallback());
        ChatRequestManager.getInstance()
                .request(paramsInfos, "", streamCallbacks);
    }

    /**
     * The text watcher reacts only while the view is thinking or typing, so text changes at other
     * times do not move the scroll position.
     */
    public void bindListeners(View view) {
        mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mResultTv != null && (mResultTv.isThinking() || mResultTv.isTyping())) {
                    onInputChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        // 设置NestedScrollView的触摸监听，以判断用户是否正在交互
        mNestedScrollView.setOnTouchListener((v, event) -> onContentTouch(v, event));
    }

    @Override
    public void stopLoading() {
        postHideAnimation();
    }
}
