/*
 * Screen where the user writes or picks a sample prompt, chooses an output resolution and sends an
 * AI image generation request. The intent's type extra (default 1) picks wallpaper mode or avatar
 * mode, which sets the title, the sample and resolution lists loaded from DataManager, and the
 * style code that is sent. Tapping a sample fills the input and selects its resolution in the
 * ratio list. submit builds a parameter map and sends it through ApiClient under request code
 * "13023", keeping the returned Disposable in one field. Back, destroy and dismissLoading each
 * dispose and clear that field, and on success the result goes to AIDrawResultActivity inside an
 * AiDrawInfo2.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AiWallpaperBinding;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.rv.RatioAdapter;
import com.ixleno.original.aiui.adapter.rv.TextSamplesRVAdapter;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.AICopyWritingStyleScaleExample;
import com.ixleno.original.network.bean.AIDrawBean;
import com.ixleno.original.network.bean.AiDrawInfo2;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import app.callback.RequestCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AIWallpaperActivity extends BaseVBActivity<AiWallpaperBinding> implements View.OnClickListener {
    public static final String TYPE_KEY = "type";
    public static final String PROMPT_KEY = "prompt";
    /**
     * Mode flag: 1 means wallpaper (title "AI壁纸", style "1002"); any other value means avatar
     * (style "1000").
     */
    int type;
    /**
     * Set by onClick just before submit: true for the submit_gv_V3 button, which adds styleType=3
     * to the request.
     */
    private boolean styleType;
    private String prompt;
    /**
     * Handle of the latest request, reset to null after disposal so later dispose calls skip it.
     */
    private Disposable disposable;
    TextSamplesRVAdapter textSamplesAdapter;
    List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamples;
    RatioAdapter ratioAdapter;
    List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions;

    private void onRatioItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ratioAdapter.selectPosition(position);
    }

    /**
     * Only non-wallpaper modes preselect the first resolution; in mode 1 nothing is selected until
     * a tap or a sample chooses one, and submit refuses until then.
     */
    private void setupRatioList(List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsBean) {
        ratioAdapter = new RatioAdapter();
        ratioAdapter.setList(resolutionsBean);
        if (this.type != 1)
            ratioAdapter.selectPosition(0);
        ratioAdapter.setOnItemClickListener((adapter, view, position) -> onRatioItemClick(adapter, view, position));
        getBinding().ratioRv.setAdapter(ratioAdapter);
        LinearLayoutManager sizeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getBinding().ratioRv.setLayoutManager(sizeLayoutManager);
    }


    private void setupTextSamples(List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getBinding().exampleRv.setLayoutManager(layoutManager);
        textSamplesAdapter = new TextSamplesRVAdapter();
        textSamplesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Setting the text also fires the TextWatcher, so the character counter follows
                // the sample, and the sample's resolution id then drives the ratio selection.
                textSamplesAdapter.setSelectedPosition(position);
                AICopyWritingStyleScaleExample.TextSamplesBean bean = textSamplesAdapter.getItem(position);
                String desc = bean.getDesc();
                getBinding().inputEt.setText(desc);
                // setupTextSamples runs before setupRatioList in initView, so the null check
                // guards clicks that arrive before the ratio adapter exists.
                if (ratioAdapter != null){
                    ratioAdapter.selectById(bean.getResolutionId());
                }
            }
        });
        textSamplesAdapter.setList(textSamplesBeans);
        getBinding().exampleRv.setAdapter(textSamplesAdapter);
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        prompt = getIntent().getStringExtra(PROMPT_KEY);
        // Falls back to 1, wallpaper mode, when the extra is missing.
        type = getIntent().getIntExtra(TYPE_KEY, 1);
        getBinding().includeTitle.titleTv.setText(type == 1 ? "AI壁纸" : "AI头像");
        textSamples = DataManager.getInstance().getTextSamples(type);
        resolutions = DataManager.getInstance().getResolutions(type);

        setupTextSamples(textSamples);
        setupRatioList(resolutions);

        getBinding().clearTv.setOnClickListener(this);
        getBinding().submitTv.setOnClickListener(this);
        getBinding().submitGvV3.setOnClickListener(this);

        // The 500 limit matches the "/500" counter shown below.
        getBinding().inputEt.setMaxLength(500);
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 字数统计
                if (getBinding().inputEt.getText() != null) {
                    // Counts UTF-16 chars of the whole text, e.g. "hello" shows "5/500".
                    getBinding().numberTv.setText(getBinding().inputEt.getText().toString().length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs after the watcher is attached so the counter reflects a prefilled prompt.
        if (!TextUtils.isEmpty(prompt))
            getBinding().inputEt.setText(prompt);
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // Cancels any running generation request when the user leaves via the back button.
        if (disposable != null) {
            ApiClient.dispose(disposable);
            disposable = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Click tracking below runs for every click, including ids that match no branch.
        if (id == R.id.clear_tv) {
            //清空
            getBinding().inputEt.setText("");
        } else if (id == R.id.submit_gv_V3) {
            styleType = true;
            submit();
        } else if (id == R.id.m_submit_tv) {
            styleType = false;
            submit();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    private void submit() {
        // Shadows the prompt field; the untrimmed text is sent, but whitespace-only input such as
        // "   " trims to empty and is rejected.
        String prompt = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(prompt.trim())) {
            showToast("描述不能为空白内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", prompt);

        //日漫——1002，人像摄影——1000，
        if (type == 1) {
            params.put("styles", "1002");
            params.put("styleName", "日本动漫");
        } else {
            params.put("styles", "1000");
            params.put("styleName", "人像摄影");
        }
        if (styleType) {
            params.put("styleType", 3);
        } else {
            // Removing from a freshly built map changes nothing; styleType is simply left out when
            // false.
            params.remove("styleType");
        }
        // A selected resolution is required; its pixel value is sent as "resolution".
        if (ratioAdapter.getSelectedItem() != null) {
            params.put("resolution", ratioAdapter.getSelectedItem().getPixel());
            showLoading("生成中");
            disposable = ApiClient.requestWithMap(this, "13023", params, new RequestCallback() {
                @Override
                public void onFailed(String result) {
                    dismissLoading();
                    showToast(result);
                }

                @Override
                public void onFailed(String code, List<String> result) {
                    dismissLoading();
                    // Only the first listed sensitive word appears in the toast; the full list,
                    // the input field and the submitted prompt go to Utils.illegalMessageCode.
                    if (result != null && !result.isEmpty()) {
                        showToast("敏感词：" + result.get(0));
                        Utils.illegalMessageCode(result, getBinding().inputEt, prompt);
                    }
                }

                @Override
                public void onSuccess(String result) {
                    dismissLoading();
                    AIDrawBean bean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                    // Only code "0" counts as success; any other code shows the server message.
                    if ("0".equals(bean.getCode())) {
                        AiDrawInfo2 info = new AiDrawInfo2();
                        // With no data, pic_url and ctag stay unset while prompt and id are still
                        // filled in.
                        if (bean.getData() != null) {
                            info.setPic_url(bean.getData().getResults());
                        }
                        info.setPrompt(prompt);
                        info.setId("-999");
                        if (bean.getData() != null && bean.getData().getCtag() != null) {
                            info.setCtag(bean.getData().getCtag());
                        }
                        Intent intent = new Intent(AIWallpaperActivity.this, AIDrawResultActivity.class);
                        intent.putExtra("key", info);
                        startActivity(intent);
                    } else {
                        showToast(bean.getMessage());
                    }
                }
            });
        } else {
            showToast("请选择画图尺寸");
        }
    }

    /**
     * Disposes any pending request so its callbacks do not run against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            ApiClient.dispose(disposable);
            disposable = null;
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (disposable != null) {
            ApiClient.dispose(disposable);
            disposable = null;
        }
    }
}
