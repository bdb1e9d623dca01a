/*
 * Collects up to 10000 characters of text, whether passed in by intent, typed or pasted from the
 * clipboard, and hands it to the outline-streaming screen once the empty, login and membership
 * checks pass. initView registers with the event bus (undone in onDestroy), ties the tip label to
 * keyboard visibility, and wires the editor, tabs and buttons. The two tabs choose between keeping
 * the text's own structure and summarising it. Only the summary tab shows the extra row, whose
 * switch sets the full-output flag sent along with the text.
 */
package com.ixleno.original.aiui.ppt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.suke.widget.SwitchButton;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.ui.binding.ActivityLongTextToPptBinding;

public class LongTextToPPTActivity extends BaseVBActivity<ActivityLongTextToPptBinding> {

    /**
     * Holds the "key" extra read once in setupInputView, used only to prefill the editor.
     */
    private String initialText;

    @Override
    protected void initView() {
        RxBus.get().register(this);

        initImmersionBar(getBinding().titleTv, true, true);

        KeyboardVisibilityEvent.setEventListener(
                this,
                this::onKeyboardVisibilityChanged
        );

        setupInputView();

        bindClickListeners();

    }

    /**
     * Hides the tip while the soft keyboard is open and shows it again when the keyboard closes.
     */
    private void onKeyboardVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            getBinding().tipTv.setVisibility(View.GONE);
        } else {
            getBinding().tipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the editor's content can scroll, the parent is asked not to intercept touches, so a
     * drag scrolls the text rather than the outer container. The request is released on ACTION_UP.
     * Returning false leaves the event to the EditText for cursor and selection handling.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (com.ixleno.original.utils.Utils.canVerticalScroll(getBinding().inputEdit)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupInputView() {
        // Text typed or pasted beyond 10000 characters is cut off, which keeps the counter's
        // maximum accurate.
        InputFilter[] filters = {new InputFilter.LengthFilter(10000)};
        getBinding().inputEdit.setFilters(filters);

        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText from the intent or the clipboard. For
                // example, 250 characters shows "250/10000".
                getBinding().countTv.setText(s.length() + "/10000");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The prefill comes after the watcher is attached, so the counter already reflects the
        // passed-in text.
        initialText = getIntent().getStringExtra("key");
        if (initialText != null) {
            getBinding().inputEdit.setText(initialText);
        }

        getBinding().switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag keeps its value across tab switches but is only sent when the summary
                // tab is current at generation time.
                inputAll = isChecked;
            }
        });

        // The tab listener below captures this row and shows or hides it.
        LinearLayout m_input_ll = findViewById(R.id.m_input_ll);
        String[] tabTitle = new String[]{"原文结构", "总结生成"};
        getBinding().tabLayout.setTabData(tabTitle);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    getBinding().inputEdit.setHint("粘贴或输入你的文本内容，最高支持10000字");
                    m_input_ll.setVisibility(View.GONE);
                } else {
                    getBinding().inputEdit.setHint("1. 长文本生成PPT增加生成方式：原文结构，总结生成。默认选择原文结构，功能逻辑与文档生成PPT一致\n2. 原文结构没有全文输出功能，只有总结生成有");
                    m_input_ll.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        getBinding().inputEdit.setOnTouchListener((v, event) -> onInputTouch(v, event));
    }

    private void bindClickListeners() {
        getBinding().backButton.setOnClickListener(this::onBackClick);

        // Tapping anywhere on the root layout empties the editor.
        getBinding().rootLayout.setOnClickListener(this::onClearClick);
        getBinding().fillButton.setOnClickListener(this::onFillClick);
        getBinding().generateButton.setOnClickListener(this::onGenerateClick);
    }

    /**
     * Defaults to false, so the summary mode sends false unless the switch has been turned on.
     */
    boolean inputAll = false;

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearClick(View view) {
        getBinding().inputEdit.getText().clear();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onFillClick(View view) {
        fillInputFromCache();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onGenerateClick(View view) {
        startOutlineGeneration();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void fillInputFromCache() {
        ClipboardHelper.getInstance().readWithPermission(this);

        // If the clipboard content is null or empty, the editor keeps its current text.
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getContent())) {
            getBinding().inputEdit.setText(ClipboardHelper.getInstance().getContent());
        }
    }

    private void startOutlineGeneration() {
        String inputText = getBinding().inputEdit.getText().toString();

        // The checks run in order (empty text, login, membership), and each failure returns before
        // any intent is built.
        if (inputText.isEmpty()) {
            showToast("请输入文本!");
            return;
        }

        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }

        if (!VipManager2.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
            return;
        }

        Intent intent = new Intent(this, PPTOutlineStreamActivity.class);
        intent.putExtra("LongText", getBinding().inputEdit.getText().toString());
        // For example, on the summary tab with the switch on, the extras are LongText,
        // isInputAll=true and IsOriginal=false. On tab 0, isInputAll is omitted and IsOriginal is
        // true.
        if (getBinding().tabLayout.getCurrentTab() == 1) {
            intent.putExtra("isInputAll", inputAll);
        }
        intent.putExtra("IsOriginal", getBinding().tabLayout.getCurrentTab() == 0);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in initView so the bus drops this activity when it is
        // destroyed.
        RxBus.get().unregister(this);
    }


}
