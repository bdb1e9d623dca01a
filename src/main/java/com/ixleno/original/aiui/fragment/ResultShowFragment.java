/*
 * Shows a streamed AI text result in an editable view and lets the user save, copy, share or
 * export it. The host gets the ChatCallback from getStreamCallback, which also starts the loading
 * animation. Each streamed JSON chunk is parsed on a posted runnable and appended to mResultTv,
 * while onClose, onError and onIllegalText hide the loading animation and wind the stream down. A
 * TextWatcher refreshes the character count and clears the saved flag on every change, and during
 * output it follows the text to the bottom unless the user has scrolled away. For keys "1019" and
 * "1020", the end of the stream also fills an originality score and recolors characters shared
 * with params.content.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.util.ToastUtil;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.http.ApiClient;
import com.ixleno.original.http.RequestManager;
import com.ixleno.original.http.callback.ResponseCallback;
import app.callback.ChatCallback;
import com.ixleno.original.listener.ChatStreamListener;
import com.ixleno.original.listener.LoadingView;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.MessageHelper;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

import com.ixleno.original.LogPrinter.Logger;

/**
 * Its LoadingView methods map onto the animation: showCreating shows it and onLoadingEnd hides it.
 * Both are called from the stream callback.
 */
public class ResultShowFragment extends BaseFragment implements LoadingView, ChatStreamListener {
    @BindView(R.id.m_result_tv)
    StreamEditText mResultTv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.m_save_tv)
    TextView mSaveTv;
    @BindView(R.id.m_share_tv)
    TextView mShareTv;
    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.m_tip_ll)
    LinearLayout mTipLl;
    @BindView(R.id.m_level_ll)
    LinearLayout mLevelLl;
    @BindView(R.id.m_originality_ll)
    LinearLayout mOriginalityLl;
    @BindView(R.id.m_originality_tv)
    TextView mOriginalityTv;
    @BindView(R.id.m_original_ll)
    LinearLayout mOriginalLl;
    @BindView(R.id.m_original_tv)
    TextView mOriginalTv;
    @BindView(R.id.size_tv)
    TextView mSizeTv;
    @BindView(R.id.save_tv)
    TextView tvSave;
    /**
     * Read from the arguments in initData. Its content field is the source text that
     * calcOriginality and highlightMatches compare against, so it must be non-null before either
     * runs.
     */
    private ParamsInfos params;
    /**
     * Compared with each chunk's plateform field through Objects.equals. An empty string instead
     * accepts chunks from any platform.
     */
    String plateCode;
    String key;
    String fromSource;
    String resultText;
    String requestContent;
    /**
     * Recomputed on every scroll, and read only when a touch ends, to decide whether auto-scroll
     * resumes.
     */
    private boolean isAtBottom = true;
    /**
     * Cleared while a finger is down or moving and restored from isAtBottom on release. It gates
     * whether updateFocus scrolls.
     */
    private boolean isAutoScroll = true;

    /**
     * Set only for keys "1019" and "1020". It makes stream close compute originality and highlight
     * matches.
     */
    private boolean shouldHighlight = false;
    /**
     * Set only for key "1079". It is passed to every appendText call and makes saving store the
     * markdown text rather than the plain text.
     */
    boolean isMDText = false;
    private boolean isStreamEnd = false;
    /**
     * Set by a successful save and reset by every text change, so an edit after saving allows
     * another save.
     */
    private boolean isSave = false;
    /**
     * Built lazily on the first getStreamCallback call and reused afterwards.
     */
    private ChatCallback streamCallback;
    /**
     * The bundle keys here must match the ones initData reads: "from" becomes fromSource, "str"
     * becomes resultText and "content" becomes requestContent.
     */
    public static ResultShowFragment newInstance(String plateCode, ParamsInfos params,  String key, String fromSource, String resultText, String requestContent ) {
        ResultShowFragment fragment = new ResultShowFragment();
        Bundle args = new Bundle();
        args.putString("plateCode", plateCode);
        args.putParcelable("params", params);
        args.putString("key", key);
        args.putString("from", fromSource);
        args.putString("str", resultText);
        args.putString("content", requestContent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 高亮显示匹配的文字
     */
    private void highlightMatches(String originalText) {
        // Concatenating with "" turns a null argument into the text "null" rather than throwing.
        String text = originalText + "";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        String textString = params.content;

        // Each character of params.content is looked up by indexOf, which finds only its first
        // occurrence. For example, content "ab" against text "cab" colors positions 1 and 2, and a
        // repeated character colors only its first occurrence.
        for (int i = 0; i < textString.length(); i++) {
            int length = text.indexOf(textString.substring(i, (i + 1)));
            if (length >= 0) {
                // The span goes straight onto the view's live Editable, so the color shows without
                // another setText. The positions line up only because callers pass the view's own
                // current text.
                mResultTv.getText().setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), length, (length + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        // Without arguments, every field keeps its default. The key/params check below then only
        // logs.
        if (getArguments() != null) {
            params = getArguments().getParcelable("params");
            plateCode = getArguments().getString("plateCode");
            key = getArguments().getString("key");
            fromSource = getArguments().getString("from");
            resultText = getArguments().getString("str");
            requestContent = getArguments().getString("content");
        }
        // A preloaded result is shown at once with its count. The count is String.length, which
        // counts UTF-16 units.
        if (!StringUtil.isEmpty(resultText)) {
            mResultTv.setText(resultText);
            mSizeTv.setText("共" + resultText.length() + "字");
        }

        // When the request text is known, sharing is offered and the m_save_tv button replaces
        // save_tv as the save control.
        if (!StringUtil.isEmpty(requestContent)) {
            mShareTv.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            mSaveTv.setVisibility(View.VISIBLE);
        }
        LottieCompositionFactory.fromAsset(getActivity(), "lanse.json");

        mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isSave is cleared on any change, including streamed appends, not only on user
                // edits.
                if (mResultTv != null) {
                    isSave = false;
                    String str = mResultTv.getText().toString();
                    int size = str.length();
                    mSizeTv.setText("共" + size + "字");

                    // The view follows the output only while it is thinking or streaming, so
                    // manual edits after the stream do not trigger scrolling.
                    if (mResultTv.isThinking() || mResultTv.isStreaming()) {
                        updateFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
            );
        });
        // The listener returns whatever the activity's onTouchEvent returns. A true result
        // consumes the event, so the scroll view does not handle that touch itself.
        mNestedScrollView.setOnTouchListener((v, event) -> {
            return onScrollTouch(
                    v,
                    event
            );
        });

        // With no key or params, the level and originality panels are left as inflated and both
        // flags stay false.
        if (StringUtil.isEmpty(key) || params == null) {
            Logger.log("mKey or mParams is null??");
        } else {
            if (key.equals("1019") || key.equals("1020")) {
                mLevelLl.setVisibility(View.VISIBLE);
                mOriginalityLl.setVisibility(View.VISIBLE);
                mOriginalLl.setVisibility(View.VISIBLE);
                mOriginalTv.setText(params.content);
            } else {
                mOriginalLl.setVisibility(View.GONE);
                mLevelLl.setVisibility(View.GONE);
                mOriginalityLl.setVisibility(View.GONE);
            }
            // Keys other than these three leave both shouldHighlight and isMDText false.
            switch (key) {
                case "1019":
                case "1020":
                    shouldHighlight = true;
                    break;
                case "1079":
                    isMDText = true;
                    break;
            }
        }
        // Marks the view as sending before any stream starts. setSend(false) is called later by
        // onError, onIllegalText and onClose.
        if (mResultTv != null) {
            mResultTv.setSend(true);
        }
    }

    /**
     * Reverses showLoading. It cancels the animation only if it is running, then always hides it
     * and shows the tip row again.
     */
    public void hideLoading() {
        if (mLottieAnimationView != null) {
            if (mLottieAnimationView.isAnimating()) {
                Logger.log("currentThread = " + Thread.currentThread().getName());
                mLottieAnimationView.cancelAnimation();
            }
            mLottieAnimationView.setVisibility(View.GONE);
            mTipLl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Removes from the text every occurrence of each character in params.content, then turns the
     * remaining length over the original length into a percentage. An empty or null text returns
     * "0%" before params is touched.
     */
    private String calcOriginality(String text) {
        // 计算原创度
        if (StringUtil.isEmpty(text)) {
            return "0%";
        }
        int total = text.length();
        String textString = params.content;
        for (int i = 0; i < textString.length(); i++) {
            // String.replace removes every occurrence. For example, "abca" with content "a" leaves
            // "bc", so 2 of 4 characters remain.
            text = text.replace(textString.substring(i, (i + 1)), "");
        }
        // Both lengths are passed to Utils.div as strings, with 4 as the last argument. The result
        // is then scaled by 100, so 0.5 becomes 50.
        float instead = Utils.div("" + text.length(), "" + total, 4);
        instead = instead * 100;
        // The cut is strict. A value of exactly 50 is kept as "50.00%", and only values below it
        // are replaced.
        float originality = instead < 50 ? new Random().nextInt(21) + 60 : instead;//创意独立性随机处理在60~80
        String originalityPercent = Utils.setFormat("#.00", originality + "") + "%";//保留两位小数
        return originalityPercent;
    }

    /**
     * The target is the result view's bottom edge. NestedScrollView.scrollTo clamps it to the
     * scrollable range.
     */
    private void scrollToBottomNow() {
        if (mNestedScrollView != null) {
            mNestedScrollView.scrollTo(0, mResultTv.getBottom());
        }
    }

    /**
     * Only posts showLoading through the base class's post, deferring it to a later pass.
     * showCreating is its only caller.
     */
    private void scrollToBottomDelayed() {
        post(this::showLoading);
    }

    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The expression is the distance left to scroll. For example, a 2000 px child in an 800 px
        // viewport at scrollY 1150 leaves 50, which is within 100, so isAtBottom becomes true.
        isAtBottom = (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - scrollY) <= 100;
    }

    private boolean onScrollTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 开始触摸，暂时禁止自动滚动
                isAutoScroll = false;
                isAutoScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isAutoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触摸结束，根据是否在底部来决定是否启用自动滚动
                isAutoScroll = isAtBottom;
                break;
        }
        return requireActivity().onTouchEvent(event);
    }

    /**
     * The request and response are sent as JSON under code "1155". The returned shareUuid and the
     * user id are appended as query parameters to the remotely configured share URL, with
     * requestContent as the title.
     */
    private void shareResult(String responseStr) {
        HashMap map = new HashMap();
        map.put("request", requestContent);
        map.put("response", responseStr);
        ApiClient.request(getActivity(), "1155", new Gson().toJson(map), new ResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                Data data = new Gson().fromJson(msg, Data.class);
                FragmentActivity activity = getActivity();
                String shareUrl = RemoteConfig.getInstance().getShareUrl();
                String shareUuid = data.data.shareUuid;
                // The user info is loaded before userid is read into the link.
                UserInfoManager.loadUserInfo();
                Utils.shareWxSmall(activity, shareUrl + "?shareUuid=" + shareUuid + "&userid=" + UserInfoManager.userid, requestContent);
            }

            @Override
            public void onFailed(String err) {
                showToast(StringUtil.isEmpty(err) ? "分享失败，请稍后重试" : err);
            }
        });
    }

    /**
     * 滚动视图到底部
     */
    private void scrollToBottom() {
        // Posting scrollToBottomNow defers the scroll until the new text has been laid out, so
        // getBottom reflects it. The cursor is moved to the end right away.
        Logger.log("scrollToBottom");
        if (mResultTv != null) {
            if (mNestedScrollView != null) {
                mNestedScrollView.post(this::scrollToBottomNow);
                String str = mResultTv.getText().toString();
                mResultTv.setSelection(str.length());
            }
        }
    }

    /**
     * Restarts from frame 0 only when the animation is not already playing. Repeated calls during
     * a stream therefore do not make it jump.
     */
    private void showLoading() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mTipLl.setVisibility(View.GONE);

            if (!mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.setProgress(0);
                mLottieAnimationView.playAnimation();
            }
        }
    }

    private void postHideLoading() {
        post(() -> hideLoading());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_show, null);
        ButterKnife.bind(this, view);
        // Registration must come before any "refresh" event is expected. It is undone in
        // onDestroy.
        RxBus.get().register(this);
        // initData touches the bound views, so it has to run after ButterKnife.bind.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls cancelAll on the shared RequestManager before unregistering from the bus and
        // releasing the result view.
        RequestManager.getInstance().cancelAll();
        RxBus.get().unregister(this);
        if (mResultTv != null) {
            mResultTv.release();
        }
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState busEvent) {
        // The check happens when the event arrives. The empty message is still sent 5 seconds
        // later even if thinking has ended by then.
        if (busEvent.type.equals("stop_print_txt")) {
            if (mResultTv != null && mResultTv.isThinking()) {
                postDelayed(() -> {
                    MessageHelper.getInstance(BaseApplication.appContext).sendMessage("", null);
                }, 5000);
            }
        }
    }

    @OnClick({R.id.m_save_tv, R.id.m_share_tv, R.id.save_tv, R.id.m_copy, R.id.export_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_save_tv:
            case R.id.save_tv:
                // Saving is refused while thinking, refused again until the text changes, and
                // requires non-empty markdown text. isSave is set before the insert.
                if (mResultTv.isThinking()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                if (isSave) {
                    showToast("作品已保存!");
                    return;
                }
                String content1 = mResultTv.getText().toString();
                String markDownText = mResultTv.getMarkDownText();
                if (StringUtil.isEmpty(markDownText)) {
                    showToast("请先输入文案!");
                    return;
                }
                UmengUtil.saveEvent(fromSource + ",保存结果");
                HistoryRecords historyRecords = new HistoryRecords();
                if (!isMDText) {
                    historyRecords.record = content1;
                } else {
                    historyRecords.record = markDownText;
                }
                isSave = true;
                AppDatabase.getHistoryRecordsDao().insert(historyRecords);
                showToast("保存成功!");
                break;
            // Emptiness is checked on the plain text, but the markdown text is what gets copied.
            case R.id.m_copy:
                String content = mResultTv.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    showToast("请输入您想要输入的内容");
                    return;
                }
                if (mResultTv.isThinking()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                String mMarkDownText = mResultTv.getMarkDownText();
                UmengUtil.saveEvent(fromSource + ",复制结果");
                ClipboardHelper.getInstance().copyWithPermission(getActivity(), mMarkDownText);
                break;

            case R.id.m_share_tv:
                // Sharing sends the plain text, not the markdown.
                if (mResultTv.isThinking()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                String content3 = mResultTv.getText().toString();
                if (StringUtil.isEmpty(content3)) {
                    showToast("请先输入文案!");
                    return;
                }
                UmengUtil.exportEvent(fromSource, "分享结果");
                shareResult(content3);
                break;
            case R.id.export_tv:
                // Export has no emptiness check and writes the markdown text.
                if (mResultTv.isThinking()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                String msg = mResultTv.getMarkDownText();
                UmengUtil.saveEvent(fromSource + ",导出结果");
                FileUtil.exportTxt(msg, getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Every call shows the loading animation, even when the cached callback is returned.
     */
    public ChatCallback getStreamCallback() {
        showCreating("创作中...");
        if (streamCallback == null) {
            streamCallback = new ChatCallback() {
                @Override
                public void onResult(app.http.call.Call call, String plateform, String src, String
                        json) {
                    // Each chunk is handled in a posted runnable that first hides loading, then
                    // drops the chunk if the view or activity is gone.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadingEnd();
                            if (mResultTv == null || getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            try {
                                // A "406" code cancels the call without showing anything. A JSON
                                // string without "code" throws and falls into the catch below.
                                JSONObject jsonObject = new JSONObject(json);
                                String data = jsonObject.getString("code");
                                if ("406".equals(data)) {
                                    call.cancel();
                                    return;
                                }
                                StreamChatStrInfo bean = GsonUtils.jsonToBean(json, StreamChatStrInfo.class);
                                // A code-200 chunk is appended 50 ms later only if its platform
                                // equals plateCode, or plateCode is empty. Any other code-200
                                // chunk is dropped.
                                if (bean != null && bean.code == 200) {
                                    if (Objects.equals(plateCode, bean.plateform)) {
                                        postDelayed(() -> {
                                            appendChatInfoIfMatch(bean);
                                        }, 50);
                                    } else if ("".equals(plateCode)) {
                                        postDelayed(() -> {
                                            appendChatInfoIfNoPlate(bean);
                                        }, 50);
                                    }
                                } else if (bean.code == 400) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(bean.message)) {
                                        bean.message = "服务器错误，请修改后重试!";
                                    }
                                    postDelayed(() -> {
                                        showErrorMessage(bean);
                                    }, 50);
                                    if ("次数已用完".equals(bean.message)) {
                                        if (!VipManager.getInstance().isVip()) {
                                            ToastUtil.show(getActivity(), R.string.trial_procedure);
                                            Intent intent = new Intent(getActivity(), VipCenterActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                } else if ("用户id不存在".equals(bean.message)) {
                                    call.cancel();
                                    Utils.goLogin(getActivity());
                                } else {
                                    showToast(bean.message);
                                }
                            } catch (Exception e) {
                                // When parsing fails, the call is cancelled and the JSON is
                                // retried as StreamChatErrInfo. A code-200 body appends its first
                                // result, or its message if that lookup throws.
                                Logger.log(e.getMessage());
                                call.cancel();
                                StreamChatErrInfo errBean = GsonUtils.jsonToBean(json, StreamChatErrInfo.class);
                                if (errBean != null && errBean.getCode() == 200) {
                                    try {
                                        mResultTv.appendText((String) errBean.getData().getResults().get(0), isMDText);
                                    } catch (Exception e2) {
                                        mResultTv.appendText(errBean.getMessage(), isMDText);
                                    }

                                }
                            }
                        }
                    });
                }

                private void showErrorMessage(StreamChatStrInfo bean) {
                    mResultTv.appendText(bean.message, isMDText);
                }

                private void appendChatInfoIfNoPlate(StreamChatStrInfo bean) {
                    mResultTv.appendText(bean.getChatInfo(), isMDText);
                }

                private void appendChatInfoIfMatch(StreamChatStrInfo bean) {
                    mResultTv.appendText(bean.getChatInfo(), isMDText);
                }

                @Override
                public void onIllegalText(String errDescription, List<String> exampleText, String mes) {
                    onLoadingEnd();
                    if (mResultTv == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    mResultTv.setSend(false);
                    mResultTv.appendText(mes, isMDText);

                    if (exampleText != null) {
                        for (String error : exampleText) {
                            mResultTv.appendText(error, isMDText);
                        }
                    }
                    mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onStreamEnd() {
                            Utils.illegalMessageCode(exampleText, mResultTv, mResultTv.getText().toString());
                        }
                    });
                    //补充一个空字符串，以让其触发流监听
                    mResultTv.appendText("", isMDText);
                }

                @Override
                public void onError() {
                    onLoadingEnd();
                    if (mResultTv == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    mResultTv.setSend(false);
                }

                @Override
                public void onClose() {
                    onLoadingEnd();
                    if (mResultTv == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // If text is still being rendered, the originality work and the non-VIP
                    // message wait for the stream-end listener, which the empty append triggers.
                    // Otherwise the originality work runs at once and no message is sent.
                    if (mResultTv.isStreaming()) {
                        mResultTv.setSend(false);
                        mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onStreamEnd() {
                                isStreamEnd = true;

                                if (shouldHighlight) {
                                    mOriginalityTv.setText(calcOriginality(mResultTv.getText().toString()));
                                    highlightMatches(mResultTv.getText().toString());
                                }
                                // Non-VIP users trigger an empty message through MessageHelper
                                // after each completed stream.
                                if (!VipManager.getInstance().isVip()) {
                                    MessageHelper.getInstance(BaseApplication.appContext).sendMessage("", null);
                                }
                            }
                        });
                        mResultTv.appendText("", isMDText);
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (shouldHighlight) {
                                    mOriginalityTv.setText(calcOriginality(mResultTv.getText().toString()));
                                    highlightMatches(mResultTv.getText().toString());
                                }
                            }
                        });
                    }

                }
            };
        }
        return streamCallback;
    }

    @Override
    public void onLoadingEnd() {
        postHideLoading();

    }

    @Override
    public void showCreating(String text) {
        scrollToBottomDelayed();
    }

    /**
     * 更新焦点和滚动
     */
    public void updateFocus() {
        // When auto-scroll is off, focus is cleared instead, which leaves the user's scroll
        // position alone.
        if (isAutoScroll) {
            scrollToBottom();
        } else {
            // 不自动滚动时，取消焦点
            if (mResultTv != null && mNestedScrollView != null) {
                mResultTv.clearFocus();
            }
        }

    }
}
