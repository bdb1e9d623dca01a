/*
 * Collects a Markdown-style outline for a slide deck and hands it to a streaming screen for
 * generation. Text reaches the editor by typing, from the clipboard or from a built-in sample, and
 * can be cleared. Two tabs choose whether to generate the outline only or with content, and the
 * choice is kept in a shared flag. Generating passes through login, membership and format checks
 * before the stream activity starts. The tip row hides while the soft keyboard is open; RxBus and
 * keyboard listeners are registered in initView and released on teardown.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import app.ui.binding.FragmentMarkdownOutlineBinding;

public class PptOutlineFragment extends BaseVBFragment<FragmentMarkdownOutlineBinding> {

    // 当前选中的标签：false 为仅大纲，true 为带内容
    boolean[] hasContent = new boolean[]{false};

    /**
     * Handle from the keyboard listener registration in initView; it stays null until then and is
     * reset to null once released.
     */
    private Unregistrar keyboardUnregistrar;

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated onDestroyView, or one that runs before
        // initView, do nothing.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        // The keyboard listener is removed before the superclass call, so it does not outlive the
        // view whose tip row it updates.
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the RxBus registration made in initView.
        RxBus.get().unregister(this);
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        // The listener is registered against the activity, so it must be released with the view in
        // onDestroyView.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(),
                isOpen -> onKeyboardVisibilityChanged(isOpen));
        setupListeners();
    }

    protected void setupListeners() {
        // Each handler does its work first and then reports the click to the tracking helper.
        getBinding().mPasteTv.setOnClickListener(v -> onLoadCacheClick(v));
        getBinding().mClearTv.setOnClickListener(v -> onClearClick(v));
        getBinding().mExampleTv.setOnClickListener(v -> onFillSampleClick(v));
        getBinding().mSubmitTv.setOnClickListener(v -> onGenerateClick(v));
        getBinding().mNobodyTv.setOnClickListener(v -> onOutlineTabClick(v));
        getBinding().mBodyTv.setOnClickListener(v -> onContentTabClick(v));
    }

    private void onLoadCacheClick(View v) {
        fillCachedOutline();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void fillCachedOutline() {
        // The clipboard is first read into the helper, then its cached content is used. If that
        // content is empty, the editor keeps its current text rather than being cleared.
        ClipboardHelper.getInstance().readWithPermission(requireActivity());
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getContent())) {
            getBinding().mOutlinePptEdit.setText(ClipboardHelper.getInstance().getContent());
        }
    }

    private void onOutlineTabClick(View v) {
        switchTab(0);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onContentTabClick(View v) {
        switchTab(1);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Index 0 selects outline only and index 1 selects with content. Any other index leaves the
     * flag unchanged but styles both tabs as unselected. For index 1, hasContent becomes true,
     * mBodyTv gets the blue background and white text, and mNobodyTv loses its background and uses
     * the title colour.
     */
    private void switchTab(int index) {

        if (index == 0) {
            hasContent[0] = false;
        } else if (index == 1) {
            hasContent[0] = true;
        }

        // A resource id of 0 removes the background drawable from the unselected tab.
        getBinding().mNobodyTv.setBackgroundResource(index == 0 ? R.drawable.rect_blue_6 : 0);
        getBinding().mNobodyTv.setTextColor(ContextCompat.getColor(requireContext(), index == 0 ? R.color.white : R.color.title_color));
        getBinding().mBodyTv.setBackgroundResource(index == 1 ? R.drawable.rect_blue_6 : 0);
        getBinding().mBodyTv.setTextColor(ContextCompat.getColor(requireContext(), index == 1 ? R.color.white : R.color.title_color));
    }

    // 键盘弹出时隐藏提示
    private void onKeyboardVisibilityChanged(boolean isOpen) {
        // GONE rather than INVISIBLE frees the tip row's space while typing; the row is shown
        // again when the keyboard closes.
        if (isOpen) {
            getBinding().mTipLl.setVisibility(View.GONE);
        } else {
            getBinding().mTipLl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The checks run in order: login, then membership, then the text. Each failure returns without
     * opening the stream screen, and a non-member is sent to the membership centre after a toast.
     */
    private void submitOutline() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }

        if (!VipManager2.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            return;
        }
        // 大纲必须以#号开头
        String originContent = getBinding().mOutlinePptEdit.getText().toString().trim();
        // Text made only of spaces or newlines is empty after trim and gets the enter-text toast.
        if (originContent.isEmpty()) {
            showToast("请输入文本!");
        } else {
            // Only the first non-blank character is checked, so "  # Title" passes while
            // "Title\n## Part" is rejected.
            if (originContent.trim().charAt(0) != '#') {
                showToast("大纲格式不正确！");
                return;
            }

            Intent intent = new Intent();
            intent.setClass(requireActivity(), com.ixleno.original.aiui.ppt.PPTOutlineStreamActivity.class);
            // The extra holds the same trimmed text as originContent. HasContent carries the tab
            // choice, which stays false if no tab was clicked.
            intent.putExtra("CustomOutline", getBinding().mOutlinePptEdit.getText().toString().trim());
            intent.putExtra("HasContent", hasContent[0]);
            startActivity(intent);
        }
    }

    private void onGenerateClick(android.view.View v) {//点击生成PPT按钮
        submitOutline();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    private void onClearClick(android.view.View v) {
        // The editor's Editable is emptied in place.
        getBinding().mOutlinePptEdit.getText().clear();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    private void onFillSampleClick(android.view.View v) {
        // The sample starts with '#', so it passes submitOutline's format check. It uses #, ## and
        // ### heading levels with '-' items under each section.
        getBinding().mOutlinePptEdit.setText("# 大学生心理健康与压力管理\n" +
                "## 心理健康的重要性\n" +
                "### 心理健康与成长发展\n" +
                "- 对学业成就的影响\n" +
                "- 对人际关系的影响\n" +
                "- 对个人成长的影响\n" +
                "\n" +
                "### 心理健康的定义与标准\n" +
                "- 心理健康的定义\n" +
                "- 心理健康的标准\n" +
                "- 心理健康与心理疾病的区别\n" +
                "\n" +
                "### 大学生心理健康现状\n" +
                "- 当前大学生心理健康现状概述\n" +
                "- 大学生心理健康问题典型案例\n" +
                "- 心理健康问题对大学生的影响\n" +
                "\n" +
                "## 压力的来源与影响\n" +
                "### 大学生压力的来源\n" +
                "- 学业压力\n" +
                "- 人际关系压力\n" +
                "- 就业压力\n" +
                "- 自我期望压力\n" +
                "\n" +
                "### 压力对大学生的影响\n" +
                "- 生理健康的影响\n" +
                "- 心理健康的影响\n" +
                "\n" +
                "### 压力应对与自我调节\n" +
                "- 认知调整与压力应对\n" +
                "- 情绪调节与压力缓解\n" +
                "- 寻求支持与压力分担\n" +
                "\n" +
                "## 心理健康促进与压力管理策略\n" +
                "### 心理健康促进措施\n" +
                "- 开展心理健康教导活动\n" +
                "- 建立健全心理咨询服务体系\n" +
                "- 营造积极的校园心理氛围\n" +
                "\n" +
                "### 压力管理技巧与方法\n" +
                "- 放松训练与压力缓解\n" +
                "- 社交技巧与压力应对\n" +
                "- 寻求专业帮助与支持\n" +
                "\n" +
                "### 培养良好的生活习惯与心态\n" +
                "- 健康饮食与规律作息\n" +
                "- 积极心态与乐观情绪\n" +
                "- 自我认知与情绪管理\n" +
                "- 培养兴趣爱好与社交能力\n" +
                "\n" +
                "## 案例分析与实践经验\n" +
                "### 成功应对压力的案例\n" +
                "- 案例背景与问题描述\n" +
                "- 应对策略与方法\n" +
                "- 成果与收获\n" +
                "\n" +
                "### 心理健康促进活动案例\n" +
                "- 活动背景与目标\n" +
                "- 活动效果与反馈\n" +
                "- 经验总结与改进建议\n" +
                "\n" +
                "### 互动与讨论\n" +
                "- 分享个人压力管理经验\n" +
                "- 讨论如何在大学中建立健康的心理状态\n" +
                "- 提出对未来心理健康与压力管理的展望");
        // Tracking runs after the sample text has been set.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


}
