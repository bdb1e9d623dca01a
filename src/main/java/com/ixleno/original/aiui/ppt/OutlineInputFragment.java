/*
 * Provides the outline entry screen for PPT generation: the user types or pastes an outline, picks
 * one of two tabs, and taps generate to open PPTOutlineStreamActivity. setupListeners loads the
 * starting text from the fragment arguments, registers with RxBus, watches keyboard visibility and
 * wires the buttons, and onDestroy unregisters from RxBus. The chosen tab is kept in hasContent
 * and sent along with the trimmed text as intent extras. The intent is sent only after the login,
 * VIP and non-empty checks pass.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.os.Bundle;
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

import app.ui.binding.FragmentOutlineInputBinding;

/**
 * 大纲输入框页面
 */

public class OutlineInputFragment extends BaseVBFragment<FragmentOutlineInputBinding> {


    /**
     * 初始化参数
     */
    private String initialContent;


    /**
     * 当前是第几个选择框
     * index = 0 为第一个
     * index = 1 为第2个
     */
    boolean[] hasContent = new boolean[]{false};

    /**
     * Stores the starting text under "key", which setupListeners reads back with an empty-string
     * default, so a null argument ends up as an empty input box.
     */
    public static OutlineInputFragment newInstance(String initialContent) {
        Bundle bundle = new Bundle();
        bundle.putString("key", initialContent);
        OutlineInputFragment fragment = new OutlineInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onUseUserInfoClick(View v) {
        fillInputFromUserInfo();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks run in a fixed order: login first, then VIP, then the input. Each failure redirects
     * or toasts and returns, so no intent is built until all three pass.
     */
    private void startOutline() {
        //没登陆
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }

        // 判断是不是vip
        if (!VipManager2.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            return;
        }

        // 判断是不是空的
        if (getBinding().inputEditText.getText().toString().trim().isEmpty()) {
            showToast("请输入文本!");
            return;
        }
        // 跳转到下一页进行生成
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PPTOutlineStreamActivity.class);
        // The trimmed text is what gets sent, so "  AI intro  " arrives as "AI intro".
        intent.putExtra("CustomOutline", getBinding().inputEditText.getText().toString().trim());
        // Carries the current tab choice: false for the first tab, true for the second.
        intent.putExtra("HasContent", hasContent[0]);
        startActivity(intent);
    }

    private void onSecondTabClick(View v) {
        selectTab(1);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads the clipboard through ClipboardHelper and copies it into the input only when it is
     * non-empty. An empty clipboard leaves the existing text as it is.
     */
    private void fillInputFromUserInfo() {
        ClipboardHelper.getInstance().readWithPermission(requireActivity());
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getContent())) {
            getBinding().inputEditText.setText(ClipboardHelper.getInstance().getContent());
        }
    }

    /**
     * 切记：selectTab(0) 是第一个选项
     */
    private void selectTab(int index) {
        // Only 0 and 1 change hasContent. Any other index keeps the previous value, while the
        // styling below then shows neither tab as selected.
        if (index == 0) {
            hasContent[0] = false;
        } else if (index == 1) {
            hasContent[0] = true;
        }

        // Resource 0 removes the background, so the unselected tab has none while the selected one
        // gets the blue rectangle and white text.
        getBinding().firstTab.setBackgroundResource(index == 0 ? R.drawable.rect_blue_6 : 0);
        getBinding().firstTab.setTextColor(ContextCompat.getColor(
                requireContext(),
                index == 0 ? R.color.white : R.color.title_color));

        getBinding().secondTab.setBackgroundResource(index == 1 ? R.drawable.rect_blue_6 : 0);
        getBinding().secondTab.setTextColor(ContextCompat.getColor(
                requireContext(),
                index == 1 ? R.color.white : R.color.title_color));
    }

    /**
     * Each handler performs its action first and then reports the click to
     * GravityEngineAutoTrackHelper.
     */
    private void bindClickListeners() {
        getBinding().useUserInfoButton.setOnClickListener(this::onUseUserInfoClick);
        getBinding().clearButton.setOnClickListener(this::onClearClick);
        getBinding().sampleButton.setOnClickListener(this::onSampleClick);
        getBinding().generateButton.setOnClickListener(this::onGenerateClick);
        getBinding().firstTab.setOnClickListener(this::onFirstTabClick);
        getBinding().secondTab.setOnClickListener(this::onSecondTabClick);
    }

    private void onGenerateClick(View v) {
        startOutline();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        // Empties the existing editable in place rather than replacing it with new text.
        getBinding().inputEditText.getText().clear();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSampleClick(View v) {
        // Fills in a ready-made multi-level numbered outline as an example of the expected format,
        // replacing whatever was typed.
        getBinding().inputEditText.setText(
                "大学生心理健康与压力管理\n" +
                        "1 心理健康的重要性\n" +
                        "1.1 心理健康与成长发展\n" +
                        "1.1.1 对学业成就的影响\n" +
                        "1.1.2 对人际关系的影响\n" +
                        "1.1.3 对个人成长的影响\n" +
                        "\n" +
                        "1.2 心理健康的定义与标准\n" +
                        "1.2.1 心理健康的定义\n" +
                        "1.2.2 心理健康的标准\n" +
                        "1.2.3 心理健康与心理疾病的区别\n" +
                        "\n" +
                        "1.3 大学生心理健康现状\n" +
                        "1.3.1 当前大学生心理健康现状概述\n" +
                        "1.3.2大学生心理健康问题典型案例\n" +
                        "1.3.3 心理健康问题对大学生的影响\n" +
                        "\n" +
                        "2 压力的来源与影响\n" +
                        "2.1 大学生压力的来源\n" +
                        "2.1.1 学业压力\n" +
                        "2.1.2 人际关系压力\n" +
                        "2.1.3 就业压力\n" +
                        "2.1.4 自我期望压力\n" +
                        "\n" +
                        "2.2 压力对大学生的影响\n" +
                        "2.2.1 生理健康的影响\n" +
                        "2.2.2 心理健康的影响\n" +
                        "\n" +
                        "2.3 压力应对与自我调节\n" +
                        "2.3.1 认知调整与压力应对\n" +
                        "2.3.2 情绪调节与压力缓解\n" +
                        "2.3.3 寻求支持与压力分担\n" +
                        "\n" +
                        "3 心理健康促进与压力管理策略\n" +
                        "3.1 心理健康促进措施\n" +
                        "3.1.1 开展心理健康教导活动\n" +
                        "3.1.2 建立健全心理咨询服务体系\n" +
                        "3.1.3 营造积极的校园心理氛围\n" +
                        "\n" +
                        "3.2 压力管理技巧与方法\n" +
                        "3.2.1 放松训练与压力缓解\n" +
                        "3.2.2 社交技巧与压力应对\n" +
                        "3.2.3 寻求专业帮助与支持\n" +
                        "\n" +
                        "3.3 培养良好的生活习惯与心态\n" +
                        "3.3.1 健康饮食与规律作息\n" +
                        "3.3.2 积极心态与乐观情绪\n" +
                        "3.3.3 自我认知与情绪管理\n" +
                        "3.3.4 培养兴趣爱好与社交能力\n" +
                        "\n" +
                        "4 案例分析与实践经验\n" +
                        "4.1 成功应对压力的案例\n" +
                        "4.1.1 案例背景与问题描述\n" +
                        "4.1.2 应对策略与方法\n" +
                        "4.1.3 成果与收获\n" +
                        "\n" +
                        "4.2 心理健康促进活动案例\n" +
                        "4.2.1 活动背景与目标\n" +
                        "4.2.2 活动效果与反馈\n" +
                        "4.2.3 经验总结与改进建议\n" +
                        "\n" +
                        "4.3 互动与讨论\n" +
                        "4.3.1 分享个人压力管理经验\n" +
                        "4.3.2 讨论如何在大学中建立健康的心理状态\n" +
                        "4.3.3 提出对未来心理健康与压力管理的展望"
        );
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Hides the tip while the soft keyboard is open and shows it again once the keyboard closes.
     */
    private void setKeyboardVisibility(boolean isVisible) {
        if (isVisible) {
            getBinding().tipView.setVisibility(View.GONE);
        } else {
            getBinding().tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupListeners() {

        // Paired with the unregister in onDestroy, so the fragment stops receiving bus events once
        // it is destroyed.
        RxBus.get().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns the default "" when the key is missing or mapped to null, so
            // initialContent is non-null whenever arguments exist.
            initialContent = bundle.getString("key", "");
        }

        // Stays null only when the fragment has no arguments, in which case the input keeps its
        // layout default.
        if (initialContent != null) {
            getBinding().inputEditText.setText(initialContent);
        }

        //监听键盘
        KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                this::setKeyboardVisibility);


        bindClickListeners();
    }

    private void onFirstTabClick(View v) {
        selectTab(0);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, ending the registration made in
        // setupListeners.
        RxBus.get().unregister(this);
    }
}
