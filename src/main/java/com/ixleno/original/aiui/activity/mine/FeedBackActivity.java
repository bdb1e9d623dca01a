/*
 * Collects feedback text and an optional contact and submits them, with the current type, through
 * AppServiceClient. The screen closes only once the server accepts. initView sets the title, calls
 * initTypes, then wires the commit button. type starts as the screen title and changes only
 * through selectType, which only a subclass calls, from initTypes. Here the three type tags are
 * hidden and selectType is never called, so the default type is sent.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.ixleno.original.aiui.activity.BaseVBActivity;
import app.callback.RequestCallback;
import com.ixleno.original.network.AppServiceClient;

import app.ui.binding.ActivityFeedbackBinding;

/**
 * 意见反馈: advice and an optional contact go to the server (cmd 1112) under a feedback type.
 */
public class FeedBackActivity extends BaseVBActivity<ActivityFeedbackBinding> {

    /**
     * Passed as both of the type arguments of submitFeedback.
     */
    protected String type = "意见反馈";

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        getBinding().includeTitle.titleTv.setText("意见反馈");
        getBinding().includeTitle.backIv.setOnClickListener(v -> finish());
        initTypes();
        getBinding().commitTv.setOnClickListener(v -> submit());
    }

    /**
     * The plain screen has one type; FeedBackTypeActivity lets the user choose.
     */
    protected void initTypes() {
        getBinding().firstTag.setVisibility(View.GONE);
        getBinding().secondTag.setVisibility(View.GONE);
        getBinding().thirdTag.setVisibility(View.GONE);
    }

    /**
     * Marks only the tapped tag as selected, and the type sent becomes that tag's visible text.
     */
    protected void selectType(TextView tag) {
        type = tag.getText().toString();
        getBinding().firstTag.setSelected(tag == getBinding().firstTag);
        getBinding().secondTag.setSelected(tag == getBinding().secondTag);
        getBinding().thirdTag.setSelected(tag == getBinding().thirdTag);
    }

    private void submit() {
        String advice = getBinding().feedbackEt.getText().toString().trim();
        // Only the advice is required; an empty contact field is sent as an empty string.
        if (advice.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        showLoading("提交中");
        new AppServiceClient(this).submitFeedback(type, type, advice, getBinding().mobileEt.getText().toString().trim(), "", new RequestCallback() {
            @Override
            public void onFailed(String info) {
                dismissLoading();
                showToast(info);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                showToast("提交成功，感谢您的反馈");
                // Because the screen closes only on success, a failed submit leaves the typed text
                // in place for a retry.
                finish();
            }
        });
    }
}
