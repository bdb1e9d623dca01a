/*
 * Lets the user paste or type an article link, pick one of two language options, and submit the
 * link to a remote content-extraction request. submit checks, in order, that the trimmed input is
 * not empty, that the user is logged in and that they are a VIP. At the first failed check it
 * shows a prompt or redirects to login or the VIP center, and stops. On a successful extraction
 * the content and the chosen option are passed to LinkToPPTResultActivity. Each click handler
 * reports the view to the tracking helper after its action runs.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import app.ui.binding.LinkToPPTBinding;
import com.ixleno.original.LogPrinter.AppLog;

/*
链接生成PPT页面
*/
public class LinkToPPTActivity extends BaseVBActivity<LinkToPPTBinding> {

    /**
     * Holds "1" or "2", set by the two language rows; it is sent as the "type" extra, and the
     * result screen treats "2" as original.
     */
    private String langType="1";


    @Override
    protected void initView() {
        RxBus.get().register(this);
        initImmersionBar(getBinding().titleBar.getRoot(), true, true);
        // Keyboard show and hide events toggle the tip text, so the tip is hidden while the user
        // is typing.
        KeyboardVisibilityEvent.setEventListener(this, this::setKeyboardVisible);
        setupListeners();
    }

    private void onPasteClick(View view) {
        readClipboard();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void readClipboard() {
        // The content is read right after this call; if it is empty, the existing input is kept
        // rather than cleared.
        ClipboardHelper.getInstance().readWithPermission(this);
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getContent())) {
            getBinding().input.setText(ClipboardHelper.getInstance().getContent());
        }
    }

    private void onLang1Click(View view) {
        langType="1";
        // Each language click swaps the selected and unselected icons, so exactly one row appears
        // chosen.
        getBinding().lang2Img.setImageResource(R.mipmap.ic_lang_unselect);
        getBinding().lang1Img.setImageResource(R.mipmap.ic_lang_select);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void submit() {
        // Only the emptiness check uses the trimmed text; extractContent later sends the untrimmed
        // input.
        if(getBinding().input.getText().toString().trim().isEmpty()){
            showToast("请输入公众号文章链接!");
            return;
        }

        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        boolean vip = VipManager2.getInstance().isVip();
        // Non-members get a toast and are sent to the VIP center, and nothing is extracted.
        if (!vip) {
            showToast("当前功能需要开通会员使用");
            //跳转到会员中心
            startActivity(new Intent(this, VipCenterActivity.class));
            return;
        }
        //提取内容
        extractContent();

    }

    private void onLang2Click(View view) {
        langType="2";
        getBinding().lang2Img.setImageResource(R.mipmap.ic_lang_select);
        getBinding().lang1Img.setImageResource(R.mipmap.ic_lang_unselect);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void setKeyboardVisible(boolean isVisible) {
        if(isVisible){
            getBinding().tipTv.setVisibility(View.GONE);
        }else {
            getBinding().tipTv.setVisibility(View.VISIBLE);
        }
    }

    private void onSubmitClick(View view) {
        submit();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void clearInput(View view) {
        getBinding().input.getText().clear();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void extractContent(){
        //链接内容提取
        HashMap<String, String> maps = new HashMap<>();
        // The raw input text is sent under the "url" key, serialized to JSON for the tool request
        // with code "1100".
        maps.put("url", getBinding().input.getText().toString());
        showLoading("提取中");
        ApiClient.requestTools(this, "1100", GsonUtils.beanToJson(maps),0, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String msg) {
                // Both callbacks dismiss the loading dialog first, so it never stays up after a
                // reply.
                dismissLoading();
                AppLog.Logger2.log(msg);
                showToast(msg);
            }

            @Override
            public void onSuccess(String msg) {
                dismissLoading();
                Data docData = GsonUtils.jsonToBean(msg, Data.class);
                // A non-200 code and a 200 with empty content both show the same failure toast;
                // only non-empty content opens the result screen.
                if (docData.code == 200) {
                    if (StringUtil.isNotEmpty(docData.data.content)) {
                        Intent outlineIntent = new Intent(LinkToPPTActivity.this, LinkToPPTResultActivity.class);
                        outlineIntent.putExtra("content", docData.data.content);
                        // langType is read when the reply arrives, so a language change made while
                        // loading is what gets passed on.
                        outlineIntent.putExtra("type", langType);
                        startActivity(outlineIntent);
                    }else{
                        showToast("提取失败");
                    }
                }else{
                    showToast("提取失败");
                }
            }
        });
    }

    private void setupListeners() {
        getBinding().langTwoLayout.setOnClickListener(this::onLang2Click);
        getBinding().langOneLayout.setOnClickListener(this::onLang1Click);
        getBinding().pasteBtn.setOnClickListener(this::onPasteClick);
        getBinding().clearBtn.setOnClickListener(this::clearInput);
        getBinding().submitBtn.setOnClickListener(this::onSubmitClick);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
