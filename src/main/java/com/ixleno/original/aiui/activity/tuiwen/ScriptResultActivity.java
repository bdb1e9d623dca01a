/*
 * Shows the result of a script-generation request: it preloads any text passed in the Intent and,
 * when the Intent carries both a key and params, starts a streamed request after one second. Each
 * JSON chunk goes to a ChatCallback that is built once and kept in a field. On the main queue that
 * callback turns the chunk into typed text, an error message, a login redirect or a visit to the
 * VIP center, while a Lottie animation runs between showLoading and dismissLoading. Every button
 * goes through onViewClicked, which blocks save, share, next and export while text is still typing
 * or the send flag is set. The scroll listener and the TextWatcher share autoScroll, so new text
 * is followed only while the user stays near the bottom.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.gson.Gson;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import com.ixleno.original.db.entity.HistoryRecordSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.callback.ActivityCallback;
import app.http.call.Call;
import app.callback.ChatCallback;
import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.Logger2;

/**
 * Acts both as the loading-activity subclass and as the ActivityCallback2/ActivityCallback
 * receiver whose showLoading and dismissLoading drive the animation.
 */
public class ScriptResultActivity extends BaseAILoadActivity implements ActivityCallback2, ActivityCallback {
    private TextView titleText;
    private TextView rightText;
    private StreamEditText resultText;
    private TextView sizeText;
    private LottieAnimationView animationView;
    private LinearLayout tipLayout;
    private ParamsInfos params;
    /**
     * Reset by startChat to hold exactly one callback before each request is sent.
     */
    List<ChatCallback> callbacks = new ArrayList<>();
    private String key;
    /**
     * Built lazily by createCallback and then reused, so every later request shares the same
     * anonymous listener instance.
     */
    private ChatCallback callback;
    /**
     * Written by the scroll listener and read by refreshText. It starts true so the first streamed
     * text is followed.
     */
    private boolean autoScroll = true;
    private TextView saveTv;
    private View lineView;
    private TextView saveText;
    private TextView shareText;
    private boolean hasPending = false;
    /**
     * Optional text from the Intent extra "result", shown before any request runs.
     */
    String result;
    private TextView exportText;
    private String from;
    private NestedScrollView scrollView;
    private LinearLayout rootLayout;
    /**
     * Optional request text from the Intent. When present it switches which save button is
     * visible, and shareResult sends it as the "request" value.
     */
    private String content;
    private LinearLayout nextLayout;
    private ImageView backImage;

    /**
     * Binds views first, because the fast-click exit shows a toast and returns before any extras
     * are read or any request is scheduled.
     */
    @Override
    protected void initView() {
        bindViews();
        // When Utils.isFastDoubleClick(5000) reports a repeat launch, the screen closes
        // immediately, so the delayed startChat is never posted.
        if (Utils.isFastDoubleClick(5000)) {
            ToastUtils.showToast(this, "点击不要太频繁!");
            finish();
            return;
        }
        setImmersionBar(rootLayout, true, true);
        titleText.setText("创作结果");
        from = getIntent().getStringExtra("from");
        result = getIntent().getStringExtra("result");
        key = getIntent().getStringExtra("key");
        params = (ParamsInfos) getIntent().getSerializableExtra("key_index");
        content = getIntent().getStringExtra("content");
        // Preloads a finished result. A 12-character result shows a count of 12 right away, before
        // the watcher ever fires.
        if (!StringUtil.isEmpty(result)) {
            resultText.setText(result);
            sizeText.setText("共" + result.length() + "字");
        }
        // With request content present, the single saveTv button is hidden and the divider plus
        // the m_save_tv button are shown instead. Both routes end in the same save logic.
        if (!StringUtil.isEmpty(content)) {
            saveTv.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            saveText.setVisibility(View.VISIBLE);
        }
        LottieCompositionFactory.fromAsset(this, "lanse.json");
        // Every change to the text, including each streamed chunk, recounts the characters and may
        // scroll to the end through refreshText.
        resultText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resultText != null) {
                    String text = resultText.getText().toString();
                    int size = text.length();
                    sizeText.setText("共" + size + "字");
                    refreshText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keep following new text only while the user is near the bottom
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = v.getChildAt(0).getHeight();
            int viewHeight = v.getHeight();
            final int maxScroll = height - viewHeight;
            // Example: with a 2000 px child and an 800 px viewport, maxScroll is 1200. At scrollY
            // 1150 the remaining distance is 50, so autoScroll turns true; at 900 it is 300, so it
            // turns false until the user scrolls back down.
            int remaining = maxScroll - scrollY;
            autoScroll = remaining <= 100;
        });
        // Both the key and the params are required. With only a preloaded result the screen just
        // displays it and sends no request.
        if (!StringUtil.isEmpty(key) && null != params) {
            postDelayed(() -> startChat(), 1000);
        } else {
            Logger2.logInfo("mKey or mParams is null??");
        }
    }

    /**
     * Each click lambda goes to an onXxxClick wrapper that runs the shared dispatch in
     * onViewClicked and then records the click.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        resultText = findViewById(R.id.m_result_tv);
        rightText = findViewById(R.id.m_right_tv);
        sizeText = findViewById(R.id.size_tv);
        scrollView = findViewById(R.id.nested_scrollview);
        animationView = findViewById(R.id.animation_view);
        tipLayout = findViewById(R.id.m_tip_ll);
        saveTv = findViewById(R.id.save_tv);
        lineView = findViewById(R.id.line);
        saveText = findViewById(R.id.m_save_tv);
        shareText = findViewById(R.id.m_share_tv);
        backImage = findViewById(R.id.m_back_iv);
        nextLayout = findViewById(R.id.m_next_ll);
        exportText = findViewById(R.id.export_tv);
        backImage.setOnClickListener(view -> onBackClick(view));
        shareText.setOnClickListener(view -> onShareClick(view));
        nextLayout.setOnClickListener(view -> onNextClick(view));
        saveText.setOnClickListener(view -> onMSaveClick(view));
        saveTv.setOnClickListener(view -> onSaveClick(view));
        rightText.setOnClickListener(view -> onRightClick(view));
        exportText.setOnClickListener(view -> onExportClick(view));
    }

    /**
     * Dispatches on the view id. Each action that reads the text first refuses while the view is
     * still typing or waiting on a send.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.m_save_tv) {
            // isTyping covers text still being animated in, and isSend covers a request that has
            // not closed yet. Either one blocks saving partial output.
            if (resultText.isTyping() || resultText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String text = resultText.getText().toString();
            if (StringUtil.isEmpty(text)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.saveEvent(from + ",保存结果");
            // The lookup and insert run on the pool thread. A row is inserted only when
            // getByRecord returns null for the same text, so saving the same text twice shows the
            // duplicate message instead.
            ThreadPoolManager.getInstance().execute(() -> {
                HistoryRecordSummary findByText = AppDatabase.getHistoryRecordsDao().getByRecord(text);
                Logger2.logInfo("rrrcccddd:" + findByText);
                if (null == findByText) {
                    HistoryRecords historyRecords = new HistoryRecords();
                    historyRecords.record = text;
                    AppDatabase.getHistoryRecordsDao().insert(historyRecords);
                    showToast("保存成功!");
                } else {
                    showToast("请勿重复保存!");
                }
            });
        } else if (view.getId() == R.id.m_next_ll) {
            String text = resultText.getText().toString();
            // Hands the current text to VideoSetActivity under the "content" extra, but only after
            // streaming has stopped and the text is non-empty.
            if (resultText.isTyping() || resultText.isSend()) {
                showToast("正在创作中...");
                return;
            }
            if (StringUtil.isEmpty(text)) {
                showToast("请创建剧本概要或者剧本内容");
            } else {
                Intent intent = new Intent(ScriptResultActivity.this, VideoSetActivity.class);
                intent.putExtra("content", text);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.m_right_tv) {
            // Opens the history list. No typing guard is needed because nothing is read from the
            // text view.
            startActivity(new Intent(ScriptResultActivity.this, HistoryRecordsActivity.class));
        } else if (view.getId() == R.id.m_share_tv) {
            if (resultText.isTyping() || resultText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String text = resultText.getText().toString();
            if (StringUtil.isEmpty(text)) {
                showToast("请先输入文案!");
                return;
            }
            // The share event is logged before shareResult starts its network request.
            UmengUtil.exportEvent(from, "分享结果");
            shareResult(text);
        } else if (view.getId() == R.id.save_tv) {
            if (resultText.isTyping() || resultText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String text = resultText.getText().toString();
            if (StringUtil.isEmpty(text)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.saveEvent(from + ",保存结果");
            ThreadPoolManager.getInstance().execute(() -> {
                HistoryRecordSummary findByText = AppDatabase.getHistoryRecordsDao().getByRecord(text);
                Logger2.logInfo("rrrcccddd:" + findByText);
                if (null == findByText) {
                    HistoryRecords historyRecords = new HistoryRecords();
                    historyRecords.record = text;
                    AppDatabase.getHistoryRecordsDao().insert(historyRecords);
                    showToast("保存成功!");
                } else {
                    showToast("请勿重复保存!");
                }
            });
        } else if (view.getId() == R.id.export_tv) {
            // Export applies only the typing guard before the text goes to FileUtil.exportTxt.
            if (resultText.isTyping() || resultText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String text = resultText.getText().toString();
            UmengUtil.saveEvent(from + ",导出结果");
            FileUtil.exportTxt(text, this);
        }
    }

    /**
     * When the user leaves while text is still typing, a VIP check is scheduled 5000 ms later.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger2.logInfo("mResultTv is null " + (null == resultText));
        if (null != resultText && resultText.isTyping()) {
            postDelayed(ScriptResultActivity::checkVipStatus, 5000);
        }
    }

    /**
     * Static and built only on the application instance, so it keeps no reference to this
     * activity.
     */
    private static void checkVipStatus() {
        VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
    }

    /**
     * Supplies the selection_menu items for any view registered for a context menu on this screen.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.selection_menu, menu);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Cancels every request held by the shared ChatRequestClient and resets the text view, so no
     * callback keeps typing into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatRequestClient.getInstance().cancelAll();
        if (null != resultText) {
            resultText.reset();
        }
    }

    /**
     * Clearing first keeps the callbacks list at a single entry. createCallback also shows the
     * loading animation and resets the text before the request is sent.
     */
    private void startChat() {
        callbacks.clear();
        callbacks.add(createCallback());
        ChatRequestClient.getInstance().requestMagicChat(this, params, "", callbacks);
    }

    /**
     * The message argument is ignored; loading is shown only as the animation.
     */
    @Override
    public void showLoading(String ignored) {
        showAnimation();
    }

    @Override
    public void dismissLoading() {
        postHideAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_script;
    }

    /**
     * Called from the TextWatcher on every change, so following the stream depends only on the
     * autoScroll flag set by the scroll listener.
     */
    public void refreshText() {
        if (autoScroll) {
            scrollToEnd();
        }
    }

    private void onMSaveClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSaveClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRightClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onNextClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onExportClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onShareClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The scroll is posted so it runs after the new text has been laid out. Moving the selection
     * to the last index keeps the cursor at the end of the stream.
     */
    private void scrollToEnd() {
        Logger2.logInfo("scrollToBottom");
        if (null != resultText && null != scrollView) {
            scrollView.post(this::scrollDown);
            String text = resultText.getText().toString();
            int length = text.length();
            resultText.setSelection(length);
        }
    }

    /**
     * The loading state and the text reset happen on every call, but the callback is created only
     * on the first call. Later requests reuse that instance.
     */
    private ChatCallback createCallback() {
        showLoading("创作中...");
        resultText.reset();
        if (null == callback) {
            callback = new ChatCallback() {
                @Override
                public void onError() {
                    dismissLoading();
                    if (null != resultText && !isFinishing()) {
                        resultText.setSend(false);
                    }
                }

                @Override
                public void onIllegalText(String code, List<String> codes, final String errorMessage) {
                    dismissLoading();
                    if (null != resultText && !isFinishing()) {
                        resultText.setSend(false);
                        resultText.setTypingText(errorMessage);
                        if (null != codes) {
                            for (String s : codes) {
                                resultText.setTypingText(s);
                            }
                        }
                        resultText.setOnStreamListener(new StreamEditText.StreamListener() {
                            @Override
                            public void onStreamEnd() {
                                Utils.illegalMessageCode(codes, resultText, resultText.getText().toString());
                            }
                        });
                    }
                }

                @Override
                public void onClose() {
                    dismissLoading();
                    // Acts only while the send flag is still set, which onError and onIllegalText clear.
                    // Once the typed text has finished, users who are not VIP trigger a VIP status
                    // check.
                    if (null != resultText && !isFinishing() && resultText.isSend()) {
                        resultText.setSend(false);
                        resultText.setOnStreamListener(new StreamEditText.StreamListener() {
                            @Override
                            public void onStreamEnd() {
                                if (!VipManager2.getInstance().isVip()) {
                                    VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onResult(Call call, String question, String id, String responseJson) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (null != resultText && !isFinishing()) {
                                try {
                                    String code = new JSONObject(responseJson).getString("code");
                                    if ("406".equals(code)) {
                                        call.cancel();
                                        return;
                                    }
                                    // When the JSON cannot be mapped to StreamChatInfo, the
                                    // request is cancelled, the send flag is cleared, and any
                                    // "msg" text is shown as a toast.
                                    StreamChatInfo chatInfo = GsonUtils.jsonToBean(responseJson, StreamChatInfo.class);
                                    if (chatInfo == null) {
                                        call.cancel();
                                        resultText.setSend(false);
                                        String message = new JSONObject(responseJson).optString("msg");
                                        if (!StringUtil.isEmpty(message)) {
                                            showToast(message);
                                        }
                                        return;
                                    }
                                    if (chatInfo != null && chatInfo.code == 0) {
                                        // Each code 0 chunk is appended through setTypingText after a
                                        // 2 ms delay.
                                        postDelayed(() -> showChatInfo(chatInfo), 2);
                                    } else if (chatInfo.code == 400) {
                                        // A 400 is typed into the view with a default message when
                                        // empty. A specific message for non-VIP users also shows a
                                        // toast and opens the VIP center.
                                        call.cancel();
                                        if (StringUtil.isEmpty(chatInfo.message)) {
                                            chatInfo.message = "服务器错误，请修改后重试!";
                                        }
                                        postDelayed(() -> showMessage(chatInfo), 2);
                                        if ("次数已用完".equals(chatInfo.message) && !VipManager2.getInstance().isVip()) {
                                            ToastUtils.showToastRes(ScriptResultActivity.this, R.string.trial_procedure);
                                            startActivity(new Intent(ScriptResultActivity.this, VipCenterActivity.class));
                                        }
                                    } else if ("用户id不存在".equals(chatInfo.message)) {
                                        // This message means the user id is unknown, so the call
                                        // stops and the login flow opens.
                                        call.cancel();
                                        Utils.goLogin(ScriptResultActivity.this);
                                    } else {
                                        showToast(chatInfo.message);
                                    }
                                } catch (Exception e) {
                                    // Any failure above, such as a response without a "code" field
                                    // making getString throw, lands here. The call is cancelled
                                    // and the error bean is tried.
                                    Logger2.logInfo(e.getMessage());
                                    call.cancel();
                                    StreamChatErrInfo errChatInfo = GsonUtils.jsonToBean(responseJson, StreamChatErrInfo.class);
                                    if (null != errChatInfo && errChatInfo.getCode() == 200) {
                                        // With code 200, the first entry of data.results is typed.
                                        // If any part of that path is missing, the inner catch
                                        // types the bean's message instead.
                                        try {
                                            resultText.setTypingText(errChatInfo.getData().getResults().get(0));
                                        } catch (Exception ex) {
                                            resultText.setTypingText(errChatInfo.getMessage());
                                        }
                                    }
                                }
                            }
                        }

                        private void showMessage(StreamChatInfo chatInfo) {
                            resultText.setTypingText(chatInfo.message);
                        }

                        private void showChatInfo(StreamChatInfo info) {
                            resultText.setTypingText(info.getChatInfo());
                        }
                    });
                }
            };
        }
        return callback;
    }

    /**
     * FOCUS_DOWN scrolls to the bottom of the child, which is why scrollToEnd posts it after
     * layout.
     */
    private void scrollDown() {
        if (scrollView != null) {
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Hiding goes through post just as showing does, so both changes run in queue order.
     */
    private void postHideAnimation() {
        post(() -> hideAnimation());
    }

    private void showAnimation() {
        post(() -> playAnimation());
    }

    /**
     * The animation restarts from progress 0 only when it is not already running, so repeated
     * showLoading calls do not reset it mid-play. The tip layout is hidden while it plays.
     */
    private void playAnimation() {
        if (null != animationView) {
            animationView.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            if (!animationView.isAnimating()) {
                animationView.setProgress(0.0f);
                animationView.playAnimation();
            }
        }
    }

    /**
     * Cancels a running animation, then swaps the tip layout back in whether or not it was
     * animating.
     */
    private void hideAnimation() {
        if (animationView != null) {
            if (animationView.isAnimating()) {
                Logger2.logInfo("currentThread = " + Thread.currentThread().getName());
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the request content and this result as a JSON map with the "1155" argument. On
     * success, shareUuid and the user id are appended as query parameters to the remotely
     * configured path. onFailed is empty, so a failed share shows nothing.
     */
    private void shareResult(String result) {
        Map<String, String> map = new HashMap<>();
        map.put("request", content);
        map.put("response", result);
        ApiClient.requestTranslate(this, "1155", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String msg) {
                Data data = new Gson().fromJson(msg, Data.class);
                Utils.shareWxSmall(ScriptResultActivity.this, RemoteConfig.getInstance().getShareWxSmallPath()
                        + "?shareUuid=" + data.data.shareUuid + "&userid=" + LoginManager.getInstance().userid, content);
            }
        });
    }
}
