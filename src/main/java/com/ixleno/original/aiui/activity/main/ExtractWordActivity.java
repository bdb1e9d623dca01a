/*
 * Runs a keyword extraction screen: the user types text, or brings it in from the photo crop flow,
 * and taps extract to get keywords. The tap first checks login and then VIP or coin balance, then
 * fetches an access token, then sends the extraction request. The parsed result is passed to the
 * main thread through the handler, which fills the list and scrolls to the bottom once. The copy
 * button joins the current keywords into one comma-separated string for the clipboard.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CompareAdapter;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.BaiduNlpClient;
import com.ixleno.original.network.bean.CompareInfos;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * Implements the global layout listener so the activity can register itself on the scroll view
 * after results arrive and scroll once the list has been laid out.
 */
public class ExtractWordActivity extends BaseAILoadActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView sizeView;
    private ChineseNumberEditText inputView;
    private ListViewForScrollView compareListView;
    private LinearLayout compareLayout;
    private ScrollView scrollView;
    private View backView;
    private View extractView;
    private View copyView;
    private View deleteView;
    private View photoFetchView;

    CompareAdapter compareAdapter;

    /**
     * Replaced by the parsed response results, and set to null, not emptied, when the text is
     * cleared, so readers must check for null.
     */
    List<CompareInfos> keywords = new ArrayList<>();
    /**
     * Captured when extract is tapped and read later by extractKeywords, so the request uses the
     * text as it was at tap time even if the user edits it meanwhile.
     */
    String sourceText;

    /**
     * Network callbacks hand results here by message code: 1000 shows the keywords, 2000 only
     * hides the loading dialog, 3000 shows a sensitive-word tip, and 4000 shows a failure toast.
     * The isFinishing check keeps a late message from touching views of a closing screen.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    dismissLoading();
                    UmengUtil.useEvent("", "关键词提取" + ",开始提取");
                    compareLayout.setVisibility(View.VISIBLE);
                    compareAdapter.setItems(keywords);
                    compareAdapter.notifyDataSetChanged();
                    // Registered only after the adapter changes, so the next layout pass, which
                    // includes the new rows, triggers the scroll in onGlobalLayout, which then
                    // removes it.
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(ExtractWordActivity.this);
                    break;
                case 2000:
                    dismissLoading();
                    break;
                case 3000:
                    Utils.showTip(ExtractWordActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    dismissLoading();
                    break;
                case 4000:
                    ToastUtils.show(ExtractWordActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });

    /**
     * Dispatches every button by view id; each wrapper set in bindViews calls this first and then
     * records the click.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_fetch_ll://拍照提取
                DialogUtils.showSelectImageDialog(ExtractWordActivity.this);
                break;
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_extract_tv:
                sourceText = inputView.getText().toString();
                if (StringUtil.isEmpty(sourceText)) {
                    ToastUtils.show(this, "请输入文案!");
                    return;
                }
                // 检查登录和会员状态
                if (!LoginManager.getInstance().isLoggedIn()) {
                    // Action 1 opens the login flow; any other action just closes the tip.
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int action) {
                            if (action == 1) {
                                Utils.goLogin(ExtractWordActivity.this);
                            }
                        }
                    });
                    return;
                }
                // VIP users skip the coin check; non-VIP users with zero or fewer coins are sent
                // to the VIP center instead of running the request. The coin is only deducted
                // later, after a successful response.
                if (!VipManager2.getInstance().isVip() && CoinManager.getInstance().getCoinCount() <= 0) {
                    showToast(R.string.trial_procedure);
                    Intent intent = new Intent(this, VipCenterActivity.class);
                    startActivity(intent);
                    return;
                }
                // The loading dialog stays up until the handler receives code 1000, 2000 or 3000.
                showLoading("加载中");
                requestAccessToken();
                break;
            case R.id.m_copy_tv:
                if (keywords == null || keywords.size() == 0) {
                    ToastUtils.show(this, "请先提取关键词!");
                    return;
                }
                // Joins with a comma between items and none after the last, for example the words
                // a, b, c become "a,b,c", and a single word gets no comma.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < keywords.size(); i++) {
                    if (i == keywords.size() - 1) {
                        stringBuilder.append(keywords.get(i).word);
                    } else {
                        stringBuilder.append(keywords.get(i).word + ",");
                    }
                }
                UmengUtil.useEvent("", "关键词提取" + ",复制关键词");
                ClipboardHelper.getInstance().copyWithPermission(ExtractWordActivity.this, stringBuilder.toString());
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int action) {
                        switch (action) {
                            case 1:
                                inputView.setText("");
                                // Clears the result list and hides the panel only when the confirm
                                // action 1 is chosen.
                                keywords = null;
                                compareLayout.setVisibility(View.GONE);
                                break;
                        }
                    }
                });


                break;
        }
    }

    /**
     * First of two chained requests: the token from this call is passed straight to
     * extractKeywords. Only the success callback is handled here.
     */
    private void requestAccessToken() {
        new BaiduNlpClient(this)
                .fetchBackupAccessToken(new RequestCallback() {
                    @Override
                    public void onSuccess(String accessToken) {
                        extractKeywords(accessToken);
                    }
                });
    }

    private void extractKeywords(String accessToken) {
        new BaiduNlpClient(this)
                .extractKeywords(accessToken, sourceText, new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The coin is deducted once the response is parsed, whether or not it
                        // contains results. The view update is passed to the handler rather than
                        // done in this callback.
                        Data data = new Gson().fromJson(response, Data.class);
                        CoinManager.getInstance().deductOne(true);
                        if (data.results != null) {
                            keywords = data.results;
                            handler.sendEmptyMessage(1000);
                        } else {
                            handler.sendEmptyMessage(2000);
                        }
                    }
                });
    }

    /**
     * Looks up all views once and attaches a wrapper listener to each clickable one.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        sizeView = findViewById(R.id.m_size_tv);
        inputView = findViewById(R.id.m_input_et);
        compareListView = findViewById(R.id.m_compare_lv);
        compareLayout = findViewById(R.id.m_compare_ll);
        scrollView = findViewById(R.id.scroll_view);
        backView = findViewById(R.id.m_back_iv);
        extractView = findViewById(R.id.m_extract_tv);
        copyView = findViewById(R.id.m_copy_tv);
        deleteView = findViewById(R.id.m_delete_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        backView.setOnClickListener((View.OnClickListener) view -> {
            onBackClicked(view);
        });
        extractView.setOnClickListener((View.OnClickListener) view -> {
            onExtractClicked(view);
        });
        copyView.setOnClickListener((View.OnClickListener) view -> {
            onCopyClicked(view);
        });
        deleteView.setOnClickListener((View.OnClickListener) view -> {
            onDeleteClicked(view);
        });
        photoFetchView.setOnClickListener((View.OnClickListener) view -> {
            onPhotoFetchClicked(view);
        });
    }

    private void onPhotoFetchClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExtractClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Registers with RxBus here, paired with the unregister in onDestroy, so the refresh events
     * from the crop flow reach onRefresh.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bindViews();
        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("关键词提取");
        compareAdapter = new CompareAdapter(this);
        compareListView.setAdapter(compareAdapter);

        inputView.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Shows the current length against 2000, for example 15 characters gives
                // "15/2000".
                sizeView.setText(length + "/2000");
            }
        });

        inputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the edit text can still scroll vertically, the parent scroll view is kept
                // from stealing the gesture until the finger lifts. Returning false lets the edit
                // text handle the touch normally.
                boolean flag = Utils.canVerticalScroll(inputView);
                AppLog.Logger2.log(flag);
                if (flag) {
                    //事件向上传递 禁止父节点（也就是scrollview）获取或在接触事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //允许父节点获取或者触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 66 is handled as a media selection: only the first selected item's path
            // is used, and it is opened in the crop screen.
            case 66:
                if (data != null) {
                    ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
                    if (list.size() > 0) {
                        String filePath = list.get(0).path;
                        Intent intent = new Intent();
                        intent.setClass(ExtractWordActivity.this, CropActivity.class);
                        intent.putExtra("imagePath", filePath);
                        startActivity(intent);
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    showToast("视频文件出错，请重新选择文件！");
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_word;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after the activity is gone, then unregisters
        // from RxBus.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * 布局变化监听回调
     */
    @Override
    public void onGlobalLayout() {
        // Posting defers the scroll until the current layout is done, so fullScroll sees the final
        // content height. Removing the listener inside makes the scroll happen once per result
        // instead of on every later layout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                //滑动到底部
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                //移除监听，避免一直滑动
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(ExtractWordActivity.this);
            }
        });
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Only events of type "camera_sysc" restore the text; other refresh events are ignored
        // here.
        if (refresh.type.equals("camera_sysc")) {
            restoreInputText();
        }
    }

    private void restoreInputText() {
        AppLog.Logger2.log(inputView == null);
        if (inputView == null) {
            return;
        }
        // Reads the text stored under "crop_txt"; an empty value leaves the current input
        // unchanged.
        String input = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(input)) {
            inputView.setText(input);
        }

        // Moves the cursor to the end of the text, for example 42 characters gives a selection at
        // 42.
        int position = inputView.getText().toString().length();
        if (position < 0) {
            position = 0;
        }
        inputView.setSelection(position);
    }


}
