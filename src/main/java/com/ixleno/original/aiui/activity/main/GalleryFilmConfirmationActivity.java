/*
 * Streams AI-generated copy into an editable text box and then lets the user copy it, return it to
 * the calling screen, or pass it to the next screen. initView reads the intent extras and wires
 * the character counter, the buttons and scroll tracking, then calls resetState. resetState clears
 * the text and starts one streaming request, chosen by the "key" extra. Every request shares one
 * cached ChatCallback that parses each chunk and types it into the StreamEditText; once typing
 * ends, the bottom buttons are marked selected. onDestroy unregisters from RxBus and cancels
 * outstanding client requests.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.GalleryFilmConfirmationBinding;

import app.callback.ChatCallback;

import app.http.call.Call;

import com.ixleno.original.LogPrinter.Logger2;

import java.util.List;

import org.json.JSONObject;

/**
 * desc   : 确认文案页面
 */
public class GalleryFilmConfirmationActivity extends BaseVBActivity<GalleryFilmConfirmationBinding> {

    /**
     * Value of the "key" extra; resetState switches on it to pick the request, so it must be
     * non-null (a switch on a null String throws NullPointerException), and a value matching no
     * case starts no request.
     */
    private String extraKey;
    private String confirmButton;
    private StringBuilder contentBuilder = new StringBuilder();
    /**
     * Value of the "key_type" extra, compared by exact string equality against the TYPE_ constants
     * to choose button labels and what submitText does with the text.
     */
    private String contentType;
    LottieAnimationView lottieView;
    NestedScrollView scrollView;

    //是否在底部
    private boolean isAtBottom = true;
    private boolean isRetrying = false;
    /**
     * Accepted values of the "key_type" extra; any other value falls through to the default
     * branches in initView and submitText.
     */
    public static final String TYPE_1 = "营销推文-AI写文案";
    public static final String TYPE_2 = "视频脚本";
    public static final String TYPE_3 = "AI写文案-AI写文案";
    public static final String TYPE_4 = "图文成片-AI写文案";
    public static final String TYPE_5 = "新年专题";
    public static final String TYPE_6 = "小说漫画-AI写文案";
    private StreamEditText editText;
    /**
     * Request parameters deserialized from the "key_index" extra and passed unchanged to whichever
     * request method resetState calls.
     */
    private ParamsInfos paramsInfo;

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void initView() {
        setupTitleBar(getBinding().titleTv.titleBar);
        setTitle("确认文案");
        RxBus.get().register(this);
        Intent intent = getIntent();
        extraKey = intent.getStringExtra("key");
        paramsInfo = (ParamsInfos) intent.getSerializableExtra("key_index");
        contentType = intent.getStringExtra("key_type");
        lottieView = getBinding().lottieView;
        scrollView = getBinding().scrollView;
        editText = getBinding().editText;
        // The remote limit both caps input through a LengthFilter and forms the counter text, e.g.
        // 37 characters with a limit of 2000 shows "37/2000".
        int maxTextSize = RemoteConfig.getInstance().getMaxTextSize();
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextSize)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Streamed text can keep arriving while the screen is closing, so the binding is
                // touched only while the activity is still alive.
                if (!isFinishingOrDestroyed() && !isFinishing() && editText != null && getBinding() != null) {
                    int length = editText.getText().toString().length();
                    getBinding().counterView.setText(length + "/" + maxTextSize);
                    // The cursor follows new text only while a stream is sending or typing;
                    // ordinary manual edits leave the scroll position alone.
                    if (editText.isSend() || editText.isTyping()) {
                        updateInputFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the counter once up front, because the watcher only fires when the text changes.
        getBinding().counterView.setText(getBinding().editText.getText().length() + "/" + maxTextSize);
        getBinding().applyTv.setOnClickListener(this::onGenerateClick);
        getBinding().oneClickTv.setOnClickListener(this::onSubmitClick);
        getBinding().sendButton.setOnClickListener(this::onSendClick);
        // The cast picks the NestedScrollView listener type, so the handler receives the
        // NestedScrollView itself and can measure its child.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        // Only the button label or visibility changes per type; types not matched here keep the
        // layout's defaults, and TYPE_2 additionally shows applyTv, which copies the text.
        if (TYPE_4.equals(contentType) || TYPE_1.equals(contentType)) {
            getBinding().oneClickTv.setText("使用文案");
        } else if (TYPE_3.equals(contentType)) {
            getBinding().oneClickTv.setText("使用文案");
        } else if (TYPE_2.equals(contentType)) {
            getBinding().applyTv.setVisibility(View.VISIBLE);
        }
        // Starts the first generation as soon as the screen opens.
        resetState();
    }

    /**
     * Receives CreativeWorkState events posted under the "refresh" tag on the main thread;
     * registration happens in initView and ends in onDestroy.
     */
    @Subscribe(tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        String value = event.type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismissLoading();
        // Cancels outstanding requests through the shared client so that no further chunks are
        // typed into a destroyed screen.
        ChatRequestClient.getInstance().cancelAll();
    }

    /**
     * Treats anything within 100 px of the end as the bottom, e.g. content 3000, viewport 1000 and
     * scrollY 1950 give offset 50, which counts as at bottom.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 检查是否在底部
        int scrollViewHeight = v.getHeight();
        // A NestedScrollView holds a single child, so child 0 is the full scrollable content.
        int contentHeight = v.getChildAt(0).getHeight();
        int offset = contentHeight - scrollViewHeight - scrollY;
        isAtBottom = offset <= 100;
    }

    /**
     * Called from the text watcher during streaming; when the user has scrolled up, focus is
     * dropped so new text does not pull the view back down.
     */
    public void updateInputFocus() {
        // 如果在底部，移动光标到文本末尾
        if (isAtBottom) {
            moveCursorToEnd();
        } else {
            // 如果不在底部，放弃输入焦点
            if (editText != null && scrollView != null) {
                editText.clearFocus();
            }
        }
    }

    /**
     * The scroll is posted so that it runs after the newly added text has been laid out, and the
     * selection at the text length puts the cursor after the last character.
     */
    private void moveCursorToEnd() {
        if (editText != null && scrollView != null) {
            scrollView.post(this::scrollDown);
            int textLength = editText.getText().toString().length();
            editText.setSelection(textLength);
        }
    }

    /**
     * Clearing the text and unselecting both bottom buttons means they stay unselected until the
     * stream's end listener selects them again.
     */
    private void resetState() {
        editText.setText("");
        getBinding().oneClickTv.setSelected(false);
        getBinding().applyTv.setSelected(false);
        switch (extraKey) {

            // getStreamCallback runs as each call's argument, so loading is shown and the edit
            // text is reset before the request method is entered.
            case "1020":
                ChatRequestClient.getInstance().requestPseudoBd(paramsInfo, getStreamCallback());
                break;

            case "1019":
                ChatRequestClient.getInstance().requestPseudoMaxBd(paramsInfo, getStreamCallback());
                break;

            // Two keys share the magic-chat stream, which is given null as its middle argument.
            case "1038":
            case "14038":
                ChatRequestClient.getInstance().requestMagicChatStream(paramsInfo, null, getStreamCallback());
                break;

            case "1012":
                ChatRequestClient.getInstance().requestBdStream(paramsInfo, getStreamCallback());
                break;
        }
    }

    /**
     * Created once on first use and reused for every later request, so a re-send delivers its
     * chunks through the same instance.
     */
    private ChatCallback streamCallback;

    /**
     * The loading, reset and sending-flag side effects run on every call, including when the
     * cached callback is returned.
     */
    private ChatCallback getStreamCallback() {
        showLoading();
        editText.reset();
        editText.setSend(true);
        if (streamCallback == null) {
            streamCallback = new ChatCallback() {
                @Override
                public void onResult(Call call, String type, String value, String str) {
                    // Parsing and every UI update for a chunk happen inside this posted Runnable,
                    // which checks afterwards whether the screen is still alive.
                    post(new Runnable() {

                        private void showMessage(StreamChatInfo bean) {
                            editText.setTypingText(bean.message);
                        }

                        private void showChatInfo(final StreamChatInfo bean) {
                            editText.setTypingText(bean.getChatInfo());
                        }

                        @Override
                        public void run() {
                            // Loading is hidden on the first chunk, whether or not it parses.
                            hideLoading();
                            if (editText == null || isFinishing()) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                String code = jsonObject.optString("code");
                                String message = jsonObject.optString("msg");
                                // A "406" code cancels the call without any message to the user.
                                if ("406".equals(code)) {
                                    call.cancel();
                                    return;
                                }
                                // A body that cannot map to StreamChatInfo cancels the call,
                                // clears the sending flag and shows the top-level msg, if present.
                                StreamChatInfo info = GsonUtils.jsonToBean(str, StreamChatInfo.class);
                                if (info == null) {
                                    call.cancel();
                                    editText.setSend(false);
                                    if (!StringUtil.isEmpty(message)) {
                                        showToast(message);
                                    }
                                    return;
                                }
                                // Falls back to the top-level msg when the parsed bean carries no
                                // message of its own.
                                if (info != null && StringUtil.isEmpty(info.message)) {
                                    info.message = message;
                                }
                                // Codes 200 and 0 both count as success; the chunk's chat info
                                // goes to setTypingText after a 2 ms delay.
                                if (info != null && (info.code == 200 || info.code == 0)) {
                                    postDelayed(() -> showChatInfo(info), 2);
                                } else if (info.code == 400) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(info.message)) {
                                        info.message = "服务器错误，请修改后重试!";
                                    }
                                    postDelayed(() -> showMessage(info), 2);
                                    if ("次数已用完".equals(info.message) && !VipManager2.getVipInfo().isVip()) {
                                        ToastUtils.showToast(GalleryFilmConfirmationActivity.this, R.string.trial_procedure);
                                        Utils.goVipCenter(GalleryFilmConfirmationActivity.this, 0);
                                    }
                                } else if ("用户id不存在".equals(info.message)) {
                                    call.cancel();
                                    Utils.goLogin(GalleryFilmConfirmationActivity.this);
                                } else {
                                    showToast(info.message);
                                }
                            } catch (Exception e) {
                                Logger2.log(e.getMessage());
                                call.cancel();

                                StreamChatErrInfo chatErrInfo = GsonUtils.jsonToBean(str, StreamChatErrInfo.class);
                                if (chatErrInfo != null && chatErrInfo.getCode() == 200) {
                                    try {
                                        editText.setTypingText(chatErrInfo.getData().getResults().get(0));
                                    } catch (Exception ex) {
                                        editText.setTypingText(chatErrInfo.getMessage());
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onClose() {
                    hideLoading();
                    if (editText == null || isFinishing()) {
                        return;
                    }
                    if (editText.isSend()) {
                        editText.setSend(false);
                        editText.setOnStreamListener(new StreamEditText.StreamListener() {
                            @Override
                            public void onStreamEnd() {
                                boolean retrying = isRetrying;
                                if (!VipManager2.getVipInfo().isVip()) {
                                    VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
                                }
                                // The VIP check runs before this guard, so it fires even if the
                                // screen is closing.
                                if (getBinding() == null || isFinishing()) {
                                    return;
                                }
                                //这里设置底部按钮正常状态
                                getBinding().oneClickTv.setSelected(true);
                                getBinding().applyTv.setSelected(true);
                            }
                        });
                    }

                }

                @Override
                public void onIllegalText(String code, List<String> texts, String text) {
                    hideLoading();
                    if (editText == null || isFinishing()) {
                        return;
                    }
                    editText.setSend(false);
                    //显示错误信息
                    editText.setTypingText(text);
                    if (texts != null) {
                        for (String msg : texts) {
                            editText.setTypingText(msg);
                        }
                    }
                    editText.setOnStreamListener(new StreamEditText.StreamListener() {
                        @Override
                        public void onStreamEnd() {
                            Utils.illegalMessageCode(texts, editText, editText.getText().toString());
                            //这里设置底部按钮正常状态
                            if (getBinding() == null || isFinishing()) {
                                return;
                            }
                            getBinding().oneClickTv.setSelected(true);
                            getBinding().applyTv.setSelected(true);
                        }
                    });
                }

                @Override
                public void onError() {
                    hideLoading();
                    if (editText != null && !isFinishing()) {
                        editText.setSend(false);
                    }
                }
            };
        }
        return streamCallback;
    }

    /**
     * Refused while text is still typing; otherwise it discards the current text and starts a new
     * request. The click is tracked on both paths.
     */
    private void onSendClick(View view) {
        if (editText.isTyping()) {
            showToast("思考中，请稍后尝试");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        resetState();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Copies the current text, including any user edits, to the clipboard.
     */
    private void onGenerateClick(View view) {
        if (editText.isTyping()) {
            showToast("思考中，请稍后尝试");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ClipboardHelper.getInstance().copyWithPermission(GalleryFilmConfirmationActivity.this, editText.getText().toString());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClick(View view) {
        submitText();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Blocked while typing or when the text is empty. Four types return the text to the caller as
     * a RESULT_OK extra and finish. TYPE_3 and TYPE_2 open GalleryFilmActivity2 and keep this
     * screen open. Any other type shows a toast only if a video task is already active, and
     * otherwise does nothing.
     */
    private void submitText() {
        if (editText.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (StringUtil.isEmpty(editText.getText().toString())) {
            showToast("请先输入文案!");
            return;
        }
        //营销推文-AI写文案，小说漫画-AI写文案，新年专题，图文成片-AI写文案 四种把文案返回给上一页
        if (TYPE_1.equals(contentType) || TYPE_6.equals(contentType) || TYPE_5.equals(contentType) || TYPE_4.equals(contentType)) {
            Intent intent = new Intent();
            intent.putExtra("key", editText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (TYPE_3.equals(contentType) || TYPE_2.equals(contentType)) {//AI写文案-AI写文案 或 视频脚本
            Intent intent = new Intent(GalleryFilmConfirmationActivity.this, GalleryFilmActivity2.class);
            intent.putExtra("key", editText.getText().toString());
            startActivity(intent);
        } else {
            if (VideoWorkManager.getInstance().hasActiveTask()) {
                com.hjq.toast.ToastUtils.show("已有正在执行的任务");
            }
        }
    }

    /**
     * FOCUS_DOWN scrolls to the very end of the content.
     */
    private void scrollDown() {
        if (scrollView != null) {
            // 使用NestedScrollView支持的滚动方法
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Showing is deferred through post, and the view check inside allows lottieView to be missing.
     */
    private void showLoading() {
        post(this::showLoadingView);
    }

    private void showLoadingView() {
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
            // Restarting from frame 0 happens only when the animation is idle, so repeated show
            // calls do not make it jump back.
            if (!lottieView.isAnimating()) {
                lottieView.setProgress(0);
                lottieView.playAnimation();
            }
        }
    }

    private void hideLoading() {
        post(this::hideLoadingView);
    }

    /**
     * Cancels the animation only when it is running, but always hides the view.
     */
    private void hideLoadingView() {
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                Logger2.log("currentThread = " + Thread.currentThread().getName());
                lottieView.cancelAnimation();
            }
            lottieView.setVisibility(View.GONE);
        }
    }
}
