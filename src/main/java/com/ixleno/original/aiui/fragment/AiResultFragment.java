/*
 * Shows a streamed AI chat answer in two read-only StreamEditText views, a collapsible reasoning
 * pane and the main result, and offers copy, save, share and export on the finished text. A caller
 * takes the ChatCallback from getStreamListener, which first resets both views; onResult parses
 * each JSON chunk and sends reasoning text or main text to its view, holding main text in
 * pendingText while the reasoning is still typing. onClose calls resumeOrPrint and then
 * startPrinting, which chain stream-end listeners so the main text prints after the reasoning and
 * onStreamFinish runs last. The scroll and touch handlers share atBottom and autoScroll to decide
 * whether new text pulls the view down.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger2;

import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.callback.ActivityCallback2;

import app.callback.ChatCallback;
import app.callback.RequestCallback;

import app.http.call.Call;

import com.ixleno.original.db.entity.HistoryRecordSummary;

/**
 * Acts as both activity callbacks, and its loading hooks only queue animation changes through
 * post. The text views are only usable after onCreateView has run initViews.
 */
public class AiResultFragment extends BaseLoadingFragment implements ActivityCallback2, ActivityCallback {
    /**
     * Pixel tolerance for telling a tap from a drag: a release within 20 px of the press on both
     * axes counts as a tap, so 15 px across and 5 px down is a tap, while 25 px across is not.
     */
    private static final float TOUCH_SLOP = 20F;
    private StreamEditText resultEditText;                 // 主内容
    private StreamEditText reasoningResultEdit;            // 思考过程（可展开/收起）
    private TextView saveTv, shareTv, exportTv, originalTv, mSaveTv,sizeTv;
    private NestedScrollView scrollView;
    private LottieAnimationView loadingView;
    private ImageView reasoningSwitchIv;                   // 思考过程切换按钮
    private ConstraintLayout reasoningLayout;            // 思考过程整体容器
    private TextView originalityTv;
    private LinearLayout levelLayout, originalityLayout, tipLayout, originalLayout, copyLayout;
    private View lineView;
    /**
     * Built on the first getStreamListener call and handed back again on later calls, so one
     * request callback serves every request of this fragment.
     */
    private ChatCallback streamListener;
    /**
     * Written only by onScrollChanged and read by onScrollTouch when the finger lifts; it starts
     * true so that text arriving before any scroll still follows the bottom.
     */
    private boolean atBottom = true;        // 是否已在底部（包含误差）
    /**
     * Read by refreshFocus: true scrolls to the bottom on each text change, false only clears
     * focus so the reader's position stays put.
     */
    private boolean autoScroll = true;        // 用户上滑后置 false，再次到底置 true

    /**
     * Request parameters from the arguments; the originality and highlight code reads
     * params.content, and isDeepThinkingEnabled reads its deepThinkingMap and plateform.
     */
    private ParamsInfos params;

    /**
     * originalityEnabled is set only for keys 14019 and 14020; reasoningEnabled comes from the
     * arguments, else from the deep-thinking map, and is also set to true when a chunk carries
     * reasoning text.
     */
    private boolean originalityEnabled = false, reasoningEnabled = false;      // 是否原创作品

    //图文作品
    boolean isImageText = false;
    /**
     * Set in onStreamFinish; with isImageText it turns a tap on the result into a toast instead of
     * editing.
     */
    private boolean streamFinished = false;
    /**
     * Press position saved on ACTION_DOWN and compared on ACTION_UP against TOUCH_SLOP.
     */
    private float touchDownX, touchDownY;

    /**
     * Main-answer text received while the reasoning pane is visible and still typing or empty;
     * appendChatText or startPrinting flush it in one piece and then clear it.
     */
    StringBuilder pendingText = new StringBuilder();

    /**
     * The first six come from the arguments; saveContent is set on the UI thread just before the
     * database task reads it.
     */
    String plateCode, key, from, str, content, saveContent;

    /**
     * Packs every value into the argument bundle under the keys that initData reads back, so a key
     * renamed here must be renamed there too.
     */
    public static AiResultFragment newInstance(String plateCode, boolean reasoningEnabled, ParamsInfos params, String key,
                                               String from,
                                               String str,
                                               String content) {
        AiResultFragment f = new AiResultFragment();
        Bundle b = new Bundle();
        b.putString("plateCode", plateCode);
        b.putBoolean("reasoningEnabled", reasoningEnabled);
        b.putSerializable("params", params);
        b.putString("key", key);
        b.putString("from", from);
        b.putString("str", str);
        b.putString("content", content);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before initData, because initData sets text and listeners on the
        // views it finds; registering on RxBus before initData lets onRefresh receive events from
        // then on.
        View v = inflater.inflate(R.layout.fragment_result_show, null);
        initViews(v);
        RxBus.get().register(this);
        initData();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatRequestClient.getInstance().cancelAll();
        RxBus.get().unregister(this);
        if (resultEditText != null) {
            resultEditText.setOnStreamListener(null);
            resultEditText.reset();
        }
        if (reasoningResultEdit != null) {
            reasoningResultEdit.setOnStreamListener(null);
            reasoningResultEdit.reset();
        }
    }

    /**
     * On a stop_print_txt refresh, and only while the result view is busy (typing or marked as
     * sent), schedules a VIP check five seconds later through dismissAfterDelay.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("stop_print_txt") && (resultEditText != null && (resultEditText.isTyping() || resultEditText.isSend()))) {
            postDelayed(() -> dismissAfterDelay(), 5000);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View view) {
        resultEditText = view.findViewById(R.id.m_result_tv);
        reasoningResultEdit = view.findViewById(R.id.reasoningResultTv);
        scrollView = view.findViewById(R.id.nested_scrollview);
        loadingView = view.findViewById(R.id.animation_view);
        originalityTv = view.findViewById(R.id.m_originality_tv);
        //原创 相似度
        levelLayout = view.findViewById(R.id.m_level_ll);
        originalityLayout = view.findViewById(R.id.m_originality_ll);
        tipLayout = view.findViewById(R.id.m_tip_ll);
        saveTv = view.findViewById(R.id.save_tv);
        lineView = view.findViewById(R.id.line);
        mSaveTv = view.findViewById(R.id.m_save_tv);
        shareTv = view.findViewById(R.id.m_share_tv);
        originalLayout = view.findViewById(R.id.m_original_ll);
        originalTv = view.findViewById(R.id.m_original_tv);
        sizeTv = view.findViewById(R.id.size_tv);
        reasoningLayout = view.findViewById(R.id.reasoningResultCl);
        reasoningSwitchIv = view.findViewById(R.id.reasoningResultSwitchIv);
        copyLayout = view.findViewById(R.id.m_copy);
        exportTv = view.findViewById(R.id.export_tv);
        shareTv.setOnClickListener(this::onShareTvClick);
        copyLayout.setOnClickListener(this::onCopyClick);
        saveTv.setOnClickListener(this::onSaveTvClick);
        mSaveTv.setOnClickListener(this::onMSaveClick);
        exportTv.setOnClickListener(this::onExportClick);
        // Returning isImageText means that for image-text works this listener consumes every
        // touch, so the edit text's own handling never runs; for other works it returns false and
        // touches pass through.
        resultEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = e.getX();
                        touchDownY = e.getY();
                        // Removing the key listener on each press keeps image-text results from
                        // taking key input, even if something set a listener again after
                        // makeReadOnly.
                        if (isImageText) {
                            resultEditText.setKeyListener(null);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        float dx = Math.abs(e.getX() - touchDownX);
                        float dy = Math.abs(e.getY() - touchDownY);
                        // Only after the stream has finished does a tap produce the toast; a drag
                        // longer than TOUCH_SLOP, or a tap during streaming, falls through to the
                        // isImageText return.
                        if (isImageText && streamFinished) {
                            if (dx < TOUCH_SLOP && dy < TOUCH_SLOP) {
                                showToast("图文作品暂不支持编辑");
                                return true;
                            }
                        }
                        break;
                }
                return isImageText;
            }
        });
        reasoningSwitchIv.setOnClickListener(this::handleClick);
    }

    /**
     * Each button wrapper lets handleClick do the work and then reports the click to the tracking
     * helper.
     */
    private void onCopyClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSaveTvClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onShareTvClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMSaveClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onExportClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        if (getArguments() != null) {
            params = (ParamsInfos) getArguments().getSerializable("params");
            plateCode = getArguments().getString("plateCode");
            key = getArguments().getString("key");
            from = getArguments().getString("from");
            str = getArguments().getString("str");
            content = getArguments().getString("content");
            reasoningEnabled = getArguments().getBoolean("reasoningEnabled", false);
        }
        makeReadOnly(resultEditText);
        makeReadOnly(reasoningResultEdit);
        // An explicit true in the arguments wins; otherwise the deep-thinking map of params
        // decides.
        if (!reasoningEnabled) reasoningEnabled = isDeepThinkingEnabled();
        Logger2.log("plateCode==" + plateCode);
        Logger2.log("mParams222==" + GsonUtils.beanToJson(params));
        // A non-empty str is shown as ready-made result text, with its length as the word count,
        // e.g. a 120-character str shows 共120字.
        if (!StringUtil.isEmpty(str)) {
            resultEditText.setText(str);
            sizeTv.setText("共" + str.length() + "字");
        }
        // When content is given, the save_tv button is swapped for the m_save_tv button with a
        // divider; both buttons reach the same save branch in handleClick.
        if (!StringUtil.isEmpty(content)) {
            saveTv.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            mSaveTv.setVisibility(View.VISIBLE);
        }
        // Starts loading the animation composition from assets; the returned task is not kept, so
        // this only warms the loading for later use.
        LottieCompositionFactory.fromAsset(getActivity(), "lanse.json");
        //监听内容变化，设置字数统计
        resultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the full string length after each change, so each character of
                // text, punctuation and spaces included, adds one; refreshFocus runs only while
                // the view is busy, so edits after streaming do not scroll.
                if (resultEditText != null) {
                    String content = resultEditText.getText().toString();
                    int totalSize = content.length();
                    sizeTv.setText("共" + totalSize + "字");
                    if (resultEditText.isTyping() || resultEditText.isSend()) {
                        refreshFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The scroll-change listener keeps atBottom current, and the touch listener uses it to
        // switch autoScroll on or off.
        scrollView.setOnScrollChangeListener(this::onScrollChanged);
        scrollView.setOnTouchListener(this::onScrollTouch);
        reasoningResultEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The reasoning view has no counter; it only keeps the scroll following while it
                // streams.
                if (reasoningResultEdit != null &&
                    (reasoningResultEdit.isTyping() || reasoningResultEdit.isSend())) {
                    refreshFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both the key and params are required; without them the panels keep their layout
        // defaults, and originalityEnabled and isImageText stay false.
        if (!StringUtil.isEmpty(key) && params != null) {
            if (key.equals("14019") || key.equals("14020")) {
                levelLayout.setVisibility(View.VISIBLE);
                originalityLayout.setVisibility(View.VISIBLE);
                originalLayout.setVisibility(View.VISIBLE);
                originalTv.setText(params.content);
            } else {
                originalLayout.setVisibility(View.GONE);
                levelLayout.setVisibility(View.GONE);
                originalityLayout.setVisibility(View.GONE);
            }
            switch (key) {
                case "14019":
                case "14020":
                    originalityEnabled = true;
                    break;
                case "14079":
                    isImageText = true;
                    break;
            }
        } else {
            Logger2.error("mKey or mParams is null??");
        }
        // Arms both views for streaming without clearing text, so a str set above stays visible.
        resetInputState(false);
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
        // Distance left below the viewport, e.g. content height 2000, view height 800 and scrollY
        // 1150 give 50, which is within the 100 px margin, so atBottom becomes true.
        int distanceToBottom = v.getChildAt(0).getHeight() - v.getHeight() - scrollY;
        atBottom = distanceToBottom <= 100;   // 误差阈值，可调
    }

    /* ---------------- public api ---------------- */
    public void refreshFocus() {
        if (autoScroll) {
            scrollToBottom();
        } else {
            if (resultEditText != null) {
                resultEditText.clearFocus();
            }
            if (reasoningResultEdit != null) {
                reasoningResultEdit.clearFocus();
            }
        }
    }

    private void scrollToBottom() {
        Logger2.error("scrollToBottom");
        if (scrollView != null) {
            // Posting onto the scroll view runs the scroll after the pending layout pass, so the
            // new text's height is already part of the content.
            scrollView.post(this::scrollNestedDown);
        }
    }

    /**
     * With isResetAll true both views lose their stream listener, typing state and text; in every
     * case the result view is marked as sent, the reasoning view is marked as sent only when
     * reasoning is enabled, and the reasoning pane and switch are hidden until a reasoning chunk
     * shows them.
     */
    private void resetInputState(boolean isResetAll) {
        // Returns early when the views are not yet found, e.g. when getStreamListener is called
        // before onCreateView.
        if (resultEditText == null || reasoningResultEdit == null) return;
        if (isResetAll) {
            resultEditText.setOnStreamListener(null);
            resultEditText.reset();
            resultEditText.setText("");
            reasoningResultEdit.setOnStreamListener(null);
            reasoningResultEdit.reset();
            reasoningResultEdit.setText("");
        }
        resultEditText.setSend(true);
        resultEditText.setVisibility(View.VISIBLE);
        reasoningResultEdit.setSend(reasoningEnabled);
        reasoningResultEdit.setVisibility(View.VISIBLE);
        reasoningLayout.setVisibility(View.GONE);
        reasoningSwitchIv.setVisibility(View.GONE);
        reasoningSwitchIv.setImageResource(R.mipmap.ic_switch_top);
        makeReadOnly(resultEditText);
        makeReadOnly(reasoningResultEdit);
    }

    private void shareResult(String summary) {
        // The request body pairs the original content with the result text; the share path sent
        // onward is the remote-config path plus the returned shareUuid and the user id as query
        // parameters.
        HashMap<String, Object> params = new HashMap<>();
        params.put("request", content);
        params.put("response", summary);
        ApiClient.requestTranslate(getActivity(), "1155", new Gson().toJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String temp) {
                Data data = new Gson().fromJson(temp, Data.class);
                Utils.shareWxSmall(getActivity(), RemoteConfig.getInstance().getShareWxSmallPath() + "?shareUuid=" + data.data.shareUuid + "&userid=" + UserInfoManager.getInstance().userid, content);
            }

            // A failed share request is dropped with no message to the user.
            @Override
            public void onFailed(String info) {

            }
        });
    }

    /**
     * Dispatches by view id. Export, share, save and copy all refuse with a toast while the result
     * view is typing or still marked as sent, so only finished text leaves the screen; the
     * reasoning switch just toggles the reasoning text.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.export_tv) {
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String summary = resultEditText.getText().toString();
            UmengUtil.saveEvent(from + "," + "导出结果");
            FileUtil.exportTxt(summary, getActivity());
        } else if (id == R.id.m_share_tv) {
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String summary = resultEditText.getText().toString();
            if (StringUtil.isEmpty(summary)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.exportEvent(from, "分享结果");
            shareResult(summary);
        } else if (id == R.id.m_save_tv || id == R.id.save_tv) {
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String summary = resultEditText.getText().toString();
            //如果是图片作品，则保存带Markdown格式的结果
            String formattedUrl = resultEditText.getMarkDownText();
            if (StringUtil.isEmpty(formattedUrl)) {
                showToast("请先输入文案!");
                return;
            }
            UmengUtil.saveEvent(from + "," + "保存结果");
            new HistoryRecords();
            if (!isImageText) {
                saveContent = summary;
            } else {
                saveContent = formattedUrl;
            }
            // The duplicate check and insert run on the thread pool, off the UI thread; an exact
            // match on the record text blocks a second save of the same result.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    HistoryRecordSummary typeRecord = AppDatabase.getHistoryRecordsDao().getByRecord(saveContent);
                    Logger2.error("rrrcccddd:" + typeRecord);
                    if (null == typeRecord) {
                        HistoryRecords historyRecords = new HistoryRecords();
                        historyRecords.record = saveContent;

                        AppDatabase.getHistoryRecordsDao().insert(historyRecords);
                        showToast("保存成功!");
                    } else {
                        showToast("请勿重复保存!");
                    }
                }
            });
        } else if (id == R.id.m_copy) {
            if (resultEditText.isTyping() || resultEditText.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String summary = resultEditText.getText().toString();
            if (StringUtil.isEmpty(summary)) {
                showToast("请输入您想要输入的内容");
                return;
            }
            UmengUtil.saveEvent(from + "," + "复制结果");
            // The emptiness check uses the plain text, but the clipboard gets the markdown form.
            ClipboardHelper.getInstance().copyWithPermission(getActivity(), resultEditText.getMarkDownText());

        } else if (id == R.id.reasoningResultSwitchIv) {
            // Toggles only the reasoning text, not its container, so the pane header and switch
            // stay on screen; the up icon goes with the expanded state.
            if (reasoningResultEdit.getVisibility() == View.GONE) {
                reasoningResultEdit.setVisibility(View.VISIBLE);
                reasoningSwitchIv.setImageResource(R.mipmap.ic_switch_top);
            } else {
                reasoningResultEdit.setVisibility(View.GONE);
                reasoningSwitchIv.setImageResource(R.mipmap.ic_switch_down);
            }
        }
    }

    /**
     * Any press or move stops auto-follow, and on release or cancel it resumes only when the last
     * scroll ended within the bottom margin; returning false leaves the scroll view's own
     * scrolling in place.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 用户可能上滑，先暂停自动跟随
                autoScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 继续上滑，保持 false
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手抬起后，若当前已在底部，恢复 true；否则保持 false
                autoScroll = atBottom;
                break;
        }
        // 返回 false 让系统继续滑动
        return false;
    }

    @Override
    public void dismissLoading() {
        postHideLoading();
    }

    public void hideLoading() {
        // Stops the animation only if it is running, then swaps the loader for the tip row; the
        // views are touched only when the loader was found.
        if (loadingView != null) {
            if (loadingView.isAnimating()) {
                Logger2.error("currentThread = " + Thread.currentThread().getName());
                loadingView.cancelAnimation();
            }
            loadingView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading(String msg) {
        postResetTitle();
    }

    private void playLoadingAnimation() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            // Restarts from progress 0 only when idle, so repeated showLoading calls do not
            // restart a running animation.
            if (!loadingView.isAnimating()) {
                loadingView.setProgress(0);
                loadingView.playAnimation();
            }
        }

    }


    /**
     * Called once the reasoning is done: buffered text is typed and onStreamFinish runs at its
     * stream end; a view still typing gets the end listener attached; an idle view with nothing
     * pending finishes at once. setSend(false) in each branch marks that no more text will arrive.
     */
    private void startPrinting() {
        if (resultEditText == null) return;
        if (pendingText.length() > 0) {
            String all = pendingText.toString();
            pendingText.setLength(0);
            resultEditText.setVisibility(View.VISIBLE);
            resultEditText.setSend(false);
            resultEditText.setOnStreamListener(new StreamEditText.StreamListener() {
                @Override
                public void onStreamEnd() {
                    // The listener removes itself first, so onStreamFinish runs only once for this
                    // stream.
                    resultEditText.setOnStreamListener(null);
                    onStreamFinish();
                }
            });
            typeWithDelay(resultEditText, all);
        } else if (resultEditText.isTyping()) {
            resultEditText.setSend(false);
            resultEditText.setOnStreamListener(new StreamEditText.StreamListener() {
                @Override
                public void onStreamEnd() {
                    resultEditText.setOnStreamListener(null);
                    onStreamFinish();
                }
            });
        } else {
            resultEditText.setSend(false);
            onStreamFinish();
        }
    }

    private void resumeOrPrint() {
        //流程结束
        reasoningResultEdit.setSend(false);
        if (reasoningLayout.getVisibility() == View.VISIBLE && (reasoningResultEdit.isTyping() || reasoningResultEdit.getText().length() == 0)) {
            reasoningResultEdit.setOnStreamListener(new StreamEditText.StreamListener() {
                @Override
                public void onStreamEnd() {
                    reasoningResultEdit.setOnStreamListener(null);
                    startPrinting();
                }
            });
        } else {
            startPrinting();
        }
    }

    /**
     * Locks both views and, for originality works, fills the originality figure and highlights the
     * shared characters; a VIP check runs when the user is not yet a VIP.
     */
    private void onStreamFinish() {
        streamFinished = true;
        makeReadOnly(resultEditText);
        makeReadOnly(reasoningResultEdit);
        if (originalityEnabled) {
            originalityTv.setText(calculateOriginality(resultEditText.getText().toString()));
            highlightChars(resultEditText.getText().toString());
        }
        //流程结束
        if (!VipManager2.getInstance().isVip()) {
            VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
        }

    }

    private static void dismissAfterDelay() {
        // Runs the same VIP check as onStreamFinish but without the VIP test first.
        VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
    }

    private void postHideLoading() {
        post(this::hideLoading);
    }

    private void postResetTitle() {
        post(this::playLoadingAnimation);
    }

    /**
     * 根据 deepThinkingMap 判断当前 plate 是否可以展开 reasoningResultEdit
     */
    private boolean isDeepThinkingEnabled() {
        // The response's plate code is used only when the fragment has none, e.g. a map with true
        // for its plate yields true, while a missing entry or a false one yields false.
        if (params == null || params.deepThinkingMap == null || params.deepThinkingMap.isEmpty()) return false;
        String plate = StringUtil.isEmpty(plateCode) ? params.plateform : plateCode;
        if (StringUtil.isEmpty(plate)) return false;
        return Boolean.TRUE.equals(params.deepThinkingMap.get(plate));
    }

    private boolean isSamePlate(String respPlate) {
        // An empty code on either side counts as a match, so chunks are shown unless both codes
        // are set and differ.
        if (StringUtil.isEmpty(plateCode)) return true;
        if (StringUtil.isEmpty(respPlate)) return true;
        return Objects.equals(plateCode, respPlate);
    }

    public ChatCallback getStreamListener() {
        // Each call starts a new run: loader shown, both views cleared and re-armed, and the
        // pending buffer emptied, before the shared callback is returned.
        showLoading("创作中...");
        resetInputState(true);
        pendingText.setLength(0);
        if (streamListener == null) {
            streamListener = new ChatCallback() {
                @Override
                public void onResult(Call call, String question, String id, String msg) {
                    post(new Runnable() {
                        private void appendInfo(StreamChatInfo data) {
                            resultEditText.addTypingText(data.message, isImageText);
                        }

                        private void appendStrInfo(StreamChatStrInfo data) {
                            resultEditText.addTypingText(data.message, isImageText);
                        }

                        @Override
                        public void run() {
                            // Chunks arriving after the view or activity is gone are dropped.
                            if (resultEditText == null || getActivity() == null || getActivity().isFinishing())
                                return;
                            if (shouldSkipVisibility()) return;
                            try {
                                JSONObject object = new JSONObject(msg);
                                // A code field of 406 cancels the call and drops the chunk; a
                                // missing code field throws and goes to the catch below.
                                if ("406".equals(object.getString("code"))) {
                                    call.cancel();
                                    return;
                                }
                                StreamChatInfo data = GsonUtils.jsonToBean(msg, StreamChatInfo.class);
                                if (data != null) {
                                    // Code 0 carries text; 400 ends the run with an error message
                                    // typed into the result; any other code either sends the user
                                    // to login or shows the message as a toast.
                                    switch (data.code) {
                                        case 0:
                                            if (isSamePlate(data.plateform)) {
                                                // A chunk with reasoning text opens the reasoning
                                                // pane and types into it; otherwise its chat text
                                                // goes through appendChatText, which may buffer it.
                                                if (!StringUtil.isEmpty(data.getReasoningResult())) {
                                                    reasoningEnabled = true;
                                                    reasoningLayout.setVisibility(View.VISIBLE);
                                                    reasoningSwitchIv.setVisibility(View.VISIBLE);
                                                    reasoningResultEdit.setSend(true);
                                                    typeWithDelay(reasoningResultEdit, data.getReasoningResult());
                                                } else {
                                                    appendChatText(data.getChatInfo());
                                                }
                                            }
                                            break;
                                        case 400:
                                            dismissLoading();
                                            call.cancel();
                                            if (StringUtil.isEmpty(data.message))
                                                data.message = "服务器错误，请修改后重试!";
                                            // The error text is typed 2 ms later so the loader is
                                            // already dismissed; a used-up quota for a non-VIP
                                            // user also opens the VIP center.
                                            postDelayed(() -> appendInfo(data), 2L);
                                            if ("次数已用完".equals(data.message) && !VipManager2.getInstance().isVip()) {
                                                ToastUtils.show(getActivity(), R.string.trial_procedure);
                                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                                            }
                                            break;
                                        default:
                                            if ("用户id不存在".equals(data.message)) {
                                                dismissLoading();
                                                call.cancel();
                                                Utils.goLogin(getActivity());
                                            } else {
                                                dismissLoading();
                                                showToast(data.message);
                                            }
                                            break;
                                    }
                                } else {
                                    // Used when the chunk does not parse as StreamChatInfo; this
                                    // form carries no reasoning text, and its 400 and default
                                    // branches do not dismiss the loader.
                                    StreamChatStrInfo info = GsonUtils.jsonToBean(msg, StreamChatStrInfo.class);
                                    switch (info.code) {
                                        case 0:
                                            if (isSamePlate(info.plateform)) {
                                                appendChatText(info.getChatInfo());
                                            }
                                            break;
                                        case 400:
                                            call.cancel();
                                            if (StringUtil.isEmpty(info.message))
                                                info.message = "服务器错误，请修改后重试!";
                                            postDelayed(() -> appendStrInfo(info), 2L);
                                            if ("次数已用完".equals(info.message) && !VipManager2.getInstance().isVip()) {
                                                ToastUtils.show(getActivity(), R.string.trial_procedure);
                                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                                            }
                                            break;
                                        default:
                                            if ("用户id不存在".equals(info.message)) {
                                                call.cancel();
                                                Utils.goLogin(getActivity());
                                            } else {
                                                showToast(info.message);
                                            }
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.error(e.getMessage());
                                call.cancel();
                                StreamChatErrInfo errorInfo = GsonUtils.jsonToBean(msg, StreamChatErrInfo.class);
                                if (errorInfo != null && errorInfo.getCode() == 0) {
                                    try {
                                        String str = errorInfo.getData().getResults().get(0);
                                        resultEditText.addTypingText(str, isImageText);
                                    } catch (Exception e2) {
                                        resultEditText.addTypingText(errorInfo.getMessage(), isImageText);
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onClose() {
                    dismissLoading();
                    if (resultEditText == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    resumeOrPrint();
                }

                @Override
                public void onIllegalText(String code, List<String> notice, String message) {
                    dismissLoading();
                    if (resultEditText == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    reasoningResultEdit.setSend(false);
                    resultEditText.setSend(false);
                    resultEditText.addTypingText(message, isImageText);
                    if (notice != null) {
                        for (String str : notice) {
                            resultEditText.addTypingText(str, isImageText);
                        }
                    }
                    resultEditText.setOnStreamListener(new StreamEditText.StreamListener() {
                        @Override
                        public void onStreamEnd() {
                            Utils.illegalMessageCode(notice, resultEditText, resultEditText.getText().toString());
                        }
                    });
                    resultEditText.addTypingText("", isImageText);
                }

                @Override
                public void onError() {
                    dismissLoading();
                    if (resultEditText == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    reasoningResultEdit.setSend(false);
                    resultEditText.setSend(false);
                    makeReadOnly(resultEditText);
                    makeReadOnly(reasoningResultEdit);
                }
            };
        }
        return streamListener;
    }

    /**
     * 追加流式文字到正确的 StreamEditText
     */
    private void appendChatText(String text) {
        if (StringUtil.isEmpty(text)) return;

        // The reasoning pane counts as still running while it is visible and either typing or not
        // yet showing any text.
        boolean reasoningVisible = reasoningLayout.getVisibility() == View.VISIBLE;
        boolean reasoningChua = reasoningVisible && reasoningResultEdit.getText().length() == 0;

        // 统一逻辑：如果作品开启了推理，主结果输出被暂停，直到推理结束 (isTyping 为 false)
        if (reasoningVisible && (reasoningResultEdit.isTyping() || reasoningChua)) {
            resultEditText.setVisibility(View.GONE);
            pendingText.append(text);
        } else {
            // 推理未开启或已经结束，直接显示主结果
            resultEditText.setVisibility(View.VISIBLE); // 确保可见
            // 如果有暂存的文本（在等待推理时收到的），一起输出
            if (pendingText.length() > 0) {
                // Buffered text goes first so the order holds, e.g. pending "ab" plus new "c"
                // types "abc" in one call.
                pendingText.append(text);
                typeWithDelay(resultEditText, pendingText.toString());
                pendingText.setLength(0);
            } else {
                typeWithDelay(resultEditText, text);
            }
        }
    }

    private void scrollNestedDown() {
        if (scrollView != null) {
            // Scrolls to the end of the content in a single call.
            scrollView.fullScroll(130);
        }
    }

    /**
     * Turns off cursor, keyboard, key input, selection, long press and focus, then clears any
     * focus the view already has; a null view is skipped.
     */
    private void makeReadOnly(StreamEditText et) {
        if (et == null) return;
        et.setCursorVisible(false);
        et.setShowSoftInputOnFocus(false);
        et.setKeyListener(null);
        et.setTextIsSelectable(false);
        et.setLongClickable(false);
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        et.clearFocus();
    }


    //计算原创度
    private String calculateOriginality(String response) {
        // Removes from the response every character that appears in params.content and relates
        // what is left to the full length, e.g. response "abcd" with content "ac" leaves "bd", so
        // 2 and 4 go to Utils.div with scale 4; a percentage below 50 is replaced by a random
        // whole number from 60 to 80, since nextInt(21) yields 0 to 20.
        if (StringUtil.isEmpty(response)) return "0%";
        String resultStr = response + "";
        int strLength = resultStr.length();
        for (int i = 0; i < params.content.length(); i++) {
            String charStr = params.content.substring(i, i + 1);
            resultStr = resultStr.replace(charStr, "");
        }
        float per = Utils.div("" + resultStr.length(), "" + strLength, 4) * 100;
        if (per < 50f) {
            per = 60 + new Random().nextInt(21);
        }
        return Utils.setFormat("#.00", per + "") + "%";
    }

    //3.突出显示
    private void highlightChars(String response) {
        // For each character of params.content, colors only its first occurrence in the response,
        // e.g. content "ab" against "xaba" colors index 1 for "a" and index 2 for "b"; characters
        // not found are skipped.
        String resultStr = response + "";
        Editable style = resultEditText.getText();
        for (int i = 0; i < params.content.length(); i++) {
            String charStr = params.content.substring(i, i + 1);
            int index = resultStr.indexOf(charStr);
            if (index >= 0) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index,
                        index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Defers the typing by 2 ms through postDelayed, so callers that change visibility or
     * listeners first have those changes applied before text is added.
     */
    private void typeWithDelay(final StreamEditText view, String txt) {
        postDelayed(() -> typeText(view, txt), 2L);
    }

    private void typeText(final StreamEditText view, String txt) {
        // Typing text also hides the loader and scrolls down, so the first text that arrives ends
        // the loading state.
        if (shouldSkipVisibility()) return;
        dismissLoading();
        scrollToBottom();
        view.addTypingText(txt, isImageText);
    }
}
