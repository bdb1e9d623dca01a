/*
 * Provides a screen that converts text typed into an edit box between simplified and traditional
 * Chinese characters and shows the result in a panel below it. Each conversion click copies the
 * input into sourceText and sends it through SensitivityCheckUtils. On a passing code, the jpinyin
 * conversion runs on a ThreadPoolManager thread, which stores resultText and sends message 1000 to
 * the handler so the panel is filled on the main thread. An image chosen from the select-image
 * dialog is forwarded to CropActivity. A "refresh" RxBus event of type "camera_sysc" reloads text
 * saved under "crop_txt" into the edit box.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.TextCheckListener;
import app.callback.ItemClickListener;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * Implements OnGlobalLayoutListener so the page can scroll to the bottom on the layout pass after
 * a result is shown; the handler's 1000 case adds the listener and onGlobalLayout removes it
 * again.
 */
public class ChangeTextActivity extends BaseAILoadActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private LinearLayout rootLayout;
    private TextView titleView;
    private View backButton;
    private TextView wordCountText;
    private EditText inputEdit;
    private View simpleButton;
    private View complicatedButton;
    private View deleteLayout;
    private View copyButton;
    private LinearLayout changeLayout;
    private TextView changeText;
    private ScrollView scrollView;
    private View photoFetchLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_text;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy, so the onRefresh
        // subscription lasts for the activity's lifetime.
        RxBus.get().register(this);
        // The views must be bound before the status bar, title and listeners below use them.
        initViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("简繁体转换");
        //监听输入内容变化
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示实时字数的
                wordCountText.setText("字数 " + inputEdit.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When the edit box has content to scroll, the parent is asked not to intercept
                // the gesture so the box scrolls itself; on ACTION_UP the request is lifted so the
                // outer ScrollView can take gestures again.
                boolean isScroll = Utils.canVerticalScroll(inputEdit);
                AppLog.Logger2.log(isScroll);
                if (isScroll) {
                    // 禁止父控件拦截touch事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 允许父控件拦截touch事件
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    // 允许父控件拦截touch事件
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles it
                // for scrolling, cursor placement and focus.
                return false;
            }
        });
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);

        wordCountText = findViewById(R.id.m_size_tv);
        inputEdit = findViewById(R.id.m_input_et);
        changeLayout = findViewById(R.id.m_change_ll);
        changeText = findViewById(R.id.m_change_tv);

        scrollView = findViewById(R.id.scroll_view);
        backButton = findViewById(R.id.m_back_iv);
        simpleButton = findViewById(R.id.m_simple_tv);
        complicatedButton = findViewById(R.id.m_complicated_tv);
        deleteLayout = findViewById(R.id.m_delete_ll);
        copyButton = findViewById(R.id.m_copy_tv);
        photoFetchLayout = findViewById(R.id.photo_fetch_ll);

        // Each of these handlers routes to onViewClicked, which chooses the behaviour by view id,
        // and then reports the click to GravityEngineAutoTrackHelper.
        backButton.setOnClickListener(view -> onBackClick(view));
        simpleButton.setOnClickListener(view -> onSimpleButtonClick(view));
        complicatedButton.setOnClickListener(view -> onComplicatedClick(view));
        deleteLayout.setOnClickListener(view -> onDeleteClick(view));
        copyButton.setOnClickListener(view -> onCopyClick(view));
        photoFetchLayout.setOnClickListener(view -> onPhotoFetchClick(view));
    }

    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSimpleButtonClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onComplicatedClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPhotoFetchClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        } else if (viewId == R.id.m_back_iv) {
            finish();
        } else if (viewId == R.id.m_simple_tv) {
            // Stored in a field and copied to a local, which the pool thread reads later. A second
            // click before the first finishes replaces both sourceText and resultText.
            sourceText = inputEdit.getText().toString();
            final String text = sourceText;
            // isEmptyTrim also rejects input made only of whitespace; sourceText has already been
            // overwritten even when this branch returns early.
            if (StringUtil.isEmptyTrim(sourceText)) {
                ToastUtils.show(this,"请输入文案!");
                return;
            }
            UmengUtil.useEvent("","简繁体转换,转换简体");
            // The callback's code decides the path: 0 starts the conversion, 1 sends 3000 for the
            // sensitive-word tip, 2 sends 4000 for the failure toast, and any other code does
            // nothing.
            SensitivityCheckUtils.sensitivityCheck(this, sourceText, new TextCheckListener() {
                @Override
                public void checkText(int code, List<String> words, String result) {
                    if (code == 0) {
                        // The loading indicator is shown before the worker starts and is dismissed
                        // by the handler in case 1000.
                        showLoading("转换中...");
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // This runs on a pool thread; resultText is written here and read
                                // on the main thread in case 1000, which is handled only after
                                // this message is sent.
                                resultText = com.github.stuxuhai.jpinyin.ChineseHelper.convertToSimplifiedChinese(text);
                                // Sending a message to the handler moves the view update back to
                                // the main thread, because views must not be touched from the pool
                                // thread.
                                handler.sendEmptyMessage(1000);
                            }
                        });
                    } else if (code == 1) {
                        handler.sendEmptyMessage(3000);
                    } else if (code == 2) {
                        handler.sendEmptyMessage(4000);
                    }
                }
            });
        }
        else if (viewId == R.id.m_complicated_tv) {
            // Follows the same flow as the simplified branch and differs only in the jpinyin
            // method called and the analytics label.
            sourceText = inputEdit.getText().toString();
            final String text = sourceText;
            if (StringUtil.isEmptyTrim(sourceText)) {
                ToastUtils.show(this,"请输入文案!");
                return;
            }
            UmengUtil.useEvent("","简繁体转换,转换繁体");
            SensitivityCheckUtils.sensitivityCheck(this, sourceText, new TextCheckListener() {
                @Override
                public void checkText(int code, List<String> words, String result) {
                    if(code == 0){
                        showLoading("转换中...");
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                resultText = com.github.stuxuhai.jpinyin.ChineseHelper.convertToTraditionalChinese(text);
                                handler.sendEmptyMessage(1000);
                            }
                        });
                    }else if(code == 1){
                        handler.sendEmptyMessage(3000);
                    }else if(code == 2){
                        handler.sendEmptyMessage(4000);
                    }
                }
            });
        }
        else if (viewId == R.id.m_delete_ll) {
            // Only position 1 in the tip's callback clears anything; any other position leaves the
            // input and the result as they are.
            Utils.showTip(this, "是否要清空文本？", "取消",
                    "清空", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                inputEdit.setText("");
                                // Clearing resultText as well means the copy button reports an
                                // empty result instead of copying the conversion of text that was
                                // erased.
                                resultText = "";
                                changeLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
        else if (viewId == R.id.m_copy_tv) {
            // The copy reads resultText, not the TextView, so it stays empty until a conversion
            // completes and becomes empty again after clearing.
            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.show(this,"转换文案为空!");
                return;
            }
            ClipboardHelper.getInstance().copyWithPermission(this,resultText);
        }
    }

    /**
     * sourceText holds the latest input submitted for conversion, and resultText holds the latest
     * output; resultText is shared between the pool thread and the main thread.
     */
    String sourceText;
    String resultText;

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            //如果Activity正在关闭，不做任何操作
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    dismissLoading();
                    changeLayout.setVisibility(View.VISIBLE);
                    changeText.setText(resultText);
                    // Adding the layout listener after setting the text delays the scroll until
                    // the new text has been measured, so fullScroll reaches the real bottom.
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(ChangeTextActivity.this);
                    break;
                case 3000:
                    Utils.showTip(ChangeTextActivity.this, "检测到敏感词，请重新输入!", "取消",
                            "知道了", null);
                    dismissLoading();
                    break;
                case 4000:
                    ToastUtils.show(ChangeTextActivity.this, "检测失败,请重试或者联系客服");
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 66 carry a Media list under "select_result"; only the path of
        // the first item is passed to CropActivity.
        if (requestCode == 66) {
            if (null != data) {
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                if (selectList.size() > 0) {
                    String imagePath = selectList.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops messages that are already queued; a message that a worker sends later is
        // ignored by the handler's isFinishing check.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        // Posting defers the scroll until after the current layout pass, and removing the listener
        // makes it fire once, so later layouts such as typing don't keep pulling the page to the
        // bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(ChangeTextActivity.this);
            }
        });
    }

    /**
     * Events are delivered on the main thread, so inputEdit can be changed directly here.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("camera_sysc")) {
            //恢复保存的文本
            restoreCropText();
        }
    }

    private void restoreCropText() {
        AppLog.Logger2.log(inputEdit == null);
        // Returns early if the event arrives before initViews has bound the edit box.
        if (inputEdit == null) return;
        // Reads the saved text with an empty default; an empty value leaves the current input
        // unchanged, but the cursor is still moved to the end below.
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropTxt)) {
            inputEdit.setText(cropTxt);
        }
        int length = inputEdit.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        // Puts the cursor after the last character, for example at index 5 for a five-character
        // text.
        inputEdit.setSelection(length);
    }
}
