/*
 * Shows extracted text in an editable field and forwards it to the outline streaming screen.
 * setupContent takes the content and type from the launching intent. The next button then sends
 * whatever the field holds at click time, so any user edits replace the extracted content.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.utils.StringUtil;

import app.ui.binding.LinkToPPTResultBinding;

/*
提取结果页面
*/
public class LinkToPPTResultActivity extends BaseVBActivity<LinkToPPTResultBinding> {

    private String content;
    private String type;

    @Override
    protected void initView() {
        RxBus.get().register(this);
        ImmersionBar.with(this).titleBar(getBinding().includeTitle.titleBar).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(16).init();
        setTitle("提取结果");
        setupContent();
        setupListeners();
    }

    private void setupContent(){
        content=getIntent().getStringExtra("content");
        type=getIntent().getStringExtra("type");
        // The fields keep the intent values, but only the edit text is read when moving on.
        getBinding().contentEt.setText(content);
    }

    private void onNextClick(View view) {
        generateOutline();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupListeners() {
        getBinding().nextBtn.setOnClickListener(this::onNextClick);
    }

    private void generateOutline(){
        // An empty field shows a prompt, and the user stays on this page.
        if(StringUtil.isEmpty(getBinding().contentEt.getText().toString())){
            showToast("请输入您想要输入的内容");
            return;
        }
        Intent outlineIntent = new Intent(LinkToPPTResultActivity.this, PPTOutlineStreamActivity.class);
        outlineIntent.putExtra("LongText", getBinding().contentEt.getText().toString());
        // IsOriginal is true only when the previous screen passed type "2"; "1" gives false.
        outlineIntent.putExtra("IsOriginal", type.equals("2"));
        // isInputAll is always false when the outline screen is opened from here.
        outlineIntent.putExtra("isInputAll", false);
        startActivity(outlineIntent);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
