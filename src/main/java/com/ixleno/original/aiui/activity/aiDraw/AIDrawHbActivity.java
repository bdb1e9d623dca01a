/*
 * Builds and sends a poster-generation request. The user writes a prompt, picks a style from a
 * server-loaded list and an aspect ratio from a fixed list, then startGenerate posts all three and
 * opens DrawWorksResultActivity with the returned picture. The prompt can come from an intent
 * extra, an RxBus refresh event, or a streaming rewrite started from aiTv whose chunks are typed
 * into the input by the cached ChatCallback. The isGenerating flag is the shared lock: the aiTv
 * click sets it, and the stream callbacks clear it. While it is set, touches on the input,
 * clearing, copying, the ratio popup, idea taps and export are all refused. initView registers
 * with RxBus and wires everything in order; onDestroy unregisters and cancels the chat client's
 * requests.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.DrawWorksResultActivity;
import com.ixleno.original.aiui.adapter.aiDraw.AdapterModule;
import com.ixleno.original.aiui.adapter.aiDraw.WanAddImageAdapter;
import com.ixleno.original.aiui.adapter.aiDraw.RatioAdapter2;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.HbStyleBean;
import com.ixleno.original.network.bean.HbStyleResultBean;
import com.ixleno.original.network.bean.ImageUploadWanBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfoNew;
import com.ixleno.original.network.bean.Style;
import com.ixleno.original.network.bean.WanCyBean;
import com.ixleno.original.network.bean.WanRatioBean;
import com.ixleno.original.network.bean.WanResultBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.AiDrawHbBinding;

import app.callback.ChatCallback;
import app.callback.RequestCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

import app.http.call.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AIDrawHbActivity extends BaseVBActivity<AiDrawHbBinding> {

    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Adapter over ratioList, built in initRatios. The popup's click handler sets its selected
     * position by index so both ratio lists show the same choice.
     */
    private RatioAdapter2 ratioAdapter;

    /**
     * Created lazily on the first toggleRatioPopup call. It shares ratioList, so positions mean
     * the same entry in both adapters.
     */
    private AdapterModule ratioPopupAdapter;

    /**
     * Set to the first ratio by initRatios and replaced by applyRatio. startGenerate reads its
     * pixel width and height, so initRatios must have run before any generation.
     */
    private WanRatioBean selectedRatio;

    /**
     * Built once on first use and reused; later calls only show or dismiss it.
     */
    private PopupWindow ratioPopup;

    /**
     * Backing list for cyAdapter. loadCyList clears and refills it in place, and the idea click
     * handler indexes it by adapter position.
     */
    private List<WanCyBean.ItemChuangyiList> cyItems = new ArrayList<>();
    private com.ixleno.original.aiui.adapter.aiDraw.ChuangyiAdapter cyAdapter;

    /**
     * Last idea item delivered by the CYWF refresh event.
     */
    private WanCyBean.ItemChuangyiList selectedCyItem;

    private WanAddImageAdapter styleListAdapter;

    private List<ImageUploadWanBean> uploadImages = new ArrayList<>();
    private List<WanRatioBean> ratioList = new ArrayList<>();
    private int counter = 0;


    /**
     * Style entries shown in rvStyle: a custom entry at index 0 followed by server styles. Each
     * bean's selected flag is what startGenerate scans, so the adapter click handler must keep
     * exactly one flag set.
     */
    private List<HbStyleBean> styles = new ArrayList<>();
    /**
     * Starts at 1, the first server style that loadStyles marks selected. startGenerate overwrites
     * it with the index of the first selected bean.
     */
    private int selectedStyleIndex = 1;


    /**
     * Runs the checks in order: login, VIP, non-blank prompt, loaded style, and a description when
     * the custom style is chosen. Each failing check redirects or shows a toast and returns before
     * loading is shown, so no request goes out. On success it opens the result screen with the
     * picture URL and ctag.
     */
    private void startGenerate() {

        if (!LoginManager.getInstance().isLoggedIn()) {

            Utils.goLogin(this);
            return;
        }

        if (!VipManager2.getVipState().isVip()) {

            Utils.goVipCenter(this, 0);
            showToast("请开通会员");
            return;
        }

        String str = getBinding().inputEt.getText().toString().trim();
        if (StringUtil.isEmpty(str)) {
            showToast("请输入描述");
            return;
        }

        // Takes the lowest selected index. If nothing is selected, the previous value is kept.
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).isSelected()) {
                selectedStyleIndex = i;
                break;
            }
        }

        // Stops generation until styles arrive. With an empty list, size is 0, so the default
        // index 1 fails this check and only a toast is shown.
        if (selectedStyleIndex >= styles.size()) {
            showToast("风格加载中，请稍后重试");
            return;
        }

        String styleName = styles.get(selectedStyleIndex).getTitle();
        String styleId = styles.get(selectedStyleIndex).getStyleId();

        String zdyStyle = getBinding().inputZdyEt.getText().toString().trim();
        // Index 0 is the custom entry loadStyles prepends. Its name comes from inputZdyEt and it
        // is sent with an empty style id.
        if (selectedStyleIndex == 0 && StringUtil.isEmpty(zdyStyle)) {
            showToast("请输入风格描述");
            return;
        }

        if (selectedStyleIndex == 0) {
            styleName = zdyStyle;
            styleId = "";
        }

        showLoading("生成中...");
        HashMap<String, Object> parmsMap = new HashMap<>();

        parmsMap.put("prompt", str);
        parmsMap.put("writeDb", true);
        parmsMap.put("fcode", "fimg0004");
        // Formats width and height joined by a colon. For the first ratio, 9:16, this sends
        // "576:1024".
        parmsMap.put("resolution", selectedRatio.getPixelW() + ":" + selectedRatio.getPixelH());
        parmsMap.put("styleName", styleName);
        parmsMap.put("styles", styleId);


        // onFailed hides loading and shows the message. onSuccess needs a TypeToken because the
        // generic BaseNetBean<WanResultBean> type is erased at runtime, and Gson needs the full
        // parameterized Type to fill data.
        ApiClient.requestWithMap(AIDrawHbActivity.this, "13080", parmsMap, new RequestCallback() {

            @Override
            public void onFailed(String failMessage) {
                dismissLoading();
                showToast(failMessage);
            }

            @Override
            public void onSuccess(String result) {

                Logger2.log(result);
                Type type = new TypeToken<BaseNetBean<WanResultBean>>() {
                }.getType();
                BaseNetBean<WanResultBean> baseResponse = GsonUtils.buildGson().fromJson(result, type);
                if (baseResponse != null && baseResponse.getData() != null) {
                    // A parsed response with an empty picUrl still counts as a failure, so the
                    // result screen opens only with a usable URL.
                    if (StringUtil.isEmpty(baseResponse.getData().getPicUrl())) {
                        showToast("生成失败");
                    } else {
                        DrawWorksResultActivity.start2(AIDrawHbActivity.this, baseResponse.getData().getPicUrl(), "海报", baseResponse.getData().getCtag());
                    }

                } else {
                    showToast("生成失败");
                }
                // Loading is dismissed after every success branch, whether or not the result
                // screen opened.
                dismissLoading();
            }
        });
    }


    /**
     * Reads the Serializable "item" extra that launchWithItem stores. When it is present, its
     * prompt is copied into the input.
     */
    private void readIntentItem() {

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {

            WanCyBean.ItemChuangyiList item2 = (WanCyBean.ItemChuangyiList) intent.getSerializableExtra("item");
            if (item2 != null) {
                fillPrompt(item2);
            }
        }
    }

    /**
     * Makes the prompt field scroll internally and routes its touches through onInputTouch. It
     * also keeps the length counter and the 500-character cap, and wires the clear button.
     */
    private void setupInputView() {
        getBinding().inputEt.setMovementMethod(ScrollingMovementMethod.getInstance());
        getBinding().inputEt.setOnTouchListener((v, event) -> {

            return onInputTouch(v, event);
        });
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Streamed text is never truncated while generating; only the counter updates.
                // Otherwise, typed or pasted text over 500 characters is cut back.
                if (isGenerating) {

                    // 生成中不做限制
                    if (getBinding() == null || getBinding().numberTv == null) {
                        return;
                    }

                    int length = s.toString().trim().length();
                    // The counter shows the trimmed length, so leading and trailing spaces are not
                    // counted.
                    getBinding().numberTv.setText(length + "/500");
                } else {

                    String input = s.toString();
                    if (input.length() > 500) {
                        // 超过限制，截取前500字
                        String limitedText = input.substring(0, 500);
                        // replace triggers afterTextChanged again with exactly 500 characters.
                        // That passes the length check, so the nesting stops after one level. For
                        // example, a 520-character paste leaves the first 500.
                        s.replace(0, s.length(), limitedText);
                        showToast("描述不能超过500字");
                    }


                    if (getBinding() == null || getBinding().numberTv == null) {
                        return;
                    }
                    int length = s.toString().trim().length();
                    getBinding().numberTv.setText(length + "/500");
                }
            }
        });
        getBinding().clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is refused during generation so it cannot wipe text the stream is still
                // typing.
                if (isGenerating) {
                    showToast("请等待生成完成");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                getBinding().inputEt.reset();
                getBinding().inputEt.setText("");
                getBinding().inputEt.setFocusableInTouchMode(true);
                getBinding().inputEt.requestFocus();

                // 弹出键盘
                getBinding().inputEt.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(getBinding().inputEt, InputMethodManager.SHOW_IMPLICIT);
                        }
                        // 确保光标可见
                        getBinding().inputEt.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBinding().inputEt.setCursorVisible(true);
                                getBinding().inputEt.setSelection(0);
                            }
                        }, 100);
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }

        });
    }


    /**
     * Null is ignored. Otherwise it loads the ratio icon with Glide, shows the label, and stores
     * the bean as the ratio startGenerate will send.
     */
    private void applyRatio(WanRatioBean bean) {

        if (bean != null) {

            Glide.with(this)
                    .load(bean.getUrl())
                    .into(getBinding().ivRatio);
            getBinding().tvRatio.setText(bean.getName());
            selectedRatio = bean;
        }
    }

    /**
     * Stores the item under the "item" key that readIntentItem reads back when the activity
     * starts.
     */
    public static void launchWithItem(Context context, WanCyBean.ItemChuangyiList item) {

        Intent intent = new Intent(context, AIDrawHbActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reset to false before each streaming request. The first successful chunk sets it, so the
     * input is cleared only once per request.
     */
    private boolean typingStarted = false;
    /**
     * Built once by createStreamListener and reused for every later request.
     */
    private ChatCallback streamListener;

    /**
     * Returns null when the binding or input is missing. On each call it marks the input as
     * sending, which onClose checks before finishing. The listener is built on the first call
     * only.
     */
    private ChatCallback createStreamListener() {
        if (getBinding() == null || getBinding().inputEt == null) {
            return null;
        }

        getBinding().inputEt.setSend(true);

        if (streamListener == null) {
            streamListener = new ChatCallback() {

                @Override
                public void onResult(Call call, String question, String id, String message) {
                    // Each message is handled inside a Runnable passed to post, so all view
                    // updates for one chunk happen together there.
                    post(new Runnable() {
                        @Override
                        public void run() {

                            // Loading is dismissed on every incoming message, so the first chunk
                            // already removes it.
                            dismissLoading();

                            if (getBinding() != null && getBinding().inputEt == null) {
                                return;
                            }

                            try {
                                // === 特殊错误检测 ===
                                JSONObject json = new JSONObject(message);
                                if ("406".equals(json.getString("code"))) {
                                    call.cancel();
                                    return;
                                }

                                StreamChatStrInfoNew info = GsonUtils.jsonToBean(message, StreamChatStrInfoNew.class);

                                // Code "0" marks a content chunk. Any other code goes to the error
                                // branches below.
                                if (info != null && info.code.equals("0")) {

                                    // 首次进入流式时清空并设置为流式模式
                                    if (!typingStarted) {
                                        getBinding().inputEt.reset();
                                        getBinding().inputEt.setText("");
                                        getBinding().inputEt.setSend(true);
                                        getBinding().inputEt.scrollTo(0, 0);
                                        typingStarted = true;
                                    }

                                    // 延迟 2 毫秒后应用文本
                                    postDelayed(() -> applyChunk(info), 2);

                                } else if (info.code.equals("400")) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(info.message)) {
                                        info.message = "服务器错误，请修改后重试!";
                                    }
                                    showToast(info.message);
                                } else if ("用户id不存在".equals(info.message)) {
                                    call.cancel();
                                    Utils.goLogin(AIDrawHbActivity.this);
                                } else {
                                    showToast(info.message);
                                }

                            } catch (Exception e) {
                                // === 特殊错误处理 ===
                                Logger2.log(e.getMessage());
                                call.cancel();
                                StreamChatErrInfo data = GsonUtils.jsonToBean(message, StreamChatErrInfo.class);
                                if (data != null && data.getCode() == 200) {
                                    try {
                                        if (getBinding() != null && getBinding().inputEt == null) {
                                            return;
                                        }
                                        if (!typingStarted) {
                                            getBinding().inputEt.reset();
                                            getBinding().inputEt.setText("");
                                            getBinding().inputEt.setSend(true);
                                            getBinding().inputEt.scrollTo(0, 0);
                                            typingStarted = true;
                                        }
                                        getBinding().inputEt.setTypingText(data.getData().getResults().get(0));
                                    } catch (Exception ex) {
                                        if (getBinding() != null && getBinding().inputEt == null) {
                                            return;
                                        }
                                        if (!typingStarted) {
                                            getBinding().inputEt.reset();
                                            getBinding().inputEt.setText("");
                                            getBinding().inputEt.setSend(true);
                                            getBinding().inputEt.scrollTo(0, 0);
                                            typingStarted = true;
                                        }
                                        getBinding().inputEt.setTypingText(data.getMessage());
                                    }
                                }
                            }
                        }

                        // Chunks without chat text are skipped, so empty deltas add nothing to the
                        // input.
                        private void applyChunk(StreamChatStrInfoNew info) {
                            if (getBinding() == null || getBinding().inputEt == null) return;

                            if (info != null && info.getChatInfo() != null) {
                                getBinding().inputEt.setTypingText(info.getChatInfo());
                            }
                        }
                    });
                }


                @Override
                public void onClose() {
                    if (getBinding() == null || getBinding().inputEt == null) {
                        return;
                    }
                    if (getBinding().inputEt == null || !getBinding().inputEt.isSend())
                        return;
                    getBinding().inputEt.setSend(false);
                    Logger2.log("isAIRuning =  请求结束" + isGenerating);
                    getBinding().inputEt.setOnStreamListener(new StreamEditText.StreamListener() {

                        @Override
                        public void onStreamEnd() {

                            // The VIP state is re-fetched only for users not currently marked VIP.
                            if (!VipManager2.getVipState().isVip()) {
                                VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
                            }

                            // isGenerating is cleared 1000 ms after typing ends, so controls stay
                            // locked for that extra second. The binding check covers a screen
                            // destroyed during the delay.
                            AIDrawHbActivity.this.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getBinding() == null) {
                                        return;
                                    }
                                    isGenerating = false;
                                    refreshSendBackground();
                                }
                            }, 1000);
                        }
                    });
                    getBinding().inputEt.setTypingText("");
                }


                @Override
                public void onIllegalText(String code, List<String> keywords, String message) {
                    if (getBinding().inputEt == null) {
                        return;
                    }
                    dismissLoading();
                    getBinding().inputEt.setSend(false);
                    isGenerating = false;
                    Logger2.log("isAIRuning =  请求失败2" + isGenerating);
                    refreshSendBackground();
                    getBinding().inputEt.setTypingText(message);
                    if (keywords != null) {
                        for (String keyword : keywords) {
                            getBinding().inputEt.setTypingText(keyword);
                        }
                    }
                    getBinding().inputEt.setOnStreamListener(new StreamEditText.StreamListener() {
                        @Override
                        public void onStreamEnd() {
                            Utils.illegalMessageCode(keywords, getBinding().inputEt, getBinding().inputEt.getText().toString());
                        }

                    });
                    getBinding().inputEt.setTypingText("");
                    if (keywords != null && !keywords.isEmpty()) {
                        showToast("含敏感词：" + keywords.get(0) + "，请修改后重试!");
                    }

                }

                @Override
                public void onError() {
                    if (getBinding() == null) {
                        return;
                    }
                    dismissLoading();
                    getBinding().inputEt.setSend(false);
                    isGenerating = false;
                    Logger2.log("isAIRuning =  请求失败1" + isGenerating);
                    refreshSendBackground();
                }


            };
        }
        return streamListener;
    }

    /**
     * Chooses the running or idle drawable for aiTv from isGenerating. It is called after every
     * change to that flag.
     */
    private void refreshSendBackground() {
        if (getBinding() != null && getBinding().aiTv != null) {
            if (isGenerating) {
                getBinding().aiTv.setBackground(getResources().getDrawable(R.drawable.bg_hb_ai_run));
            } else {
                getBinding().aiTv.setBackground(getResources().getDrawable(R.drawable.bg_hb_ai));
            }

        }
    }


    /**
     * Fills five fixed ratios, each with an icon URL, a label, a pixel width and a pixel height.
     * The first is marked selected and becomes selectedRatio, so a default exists before the user
     * opens the popup.
     */
    private void initRatios() {
        ratioList.add(new WanRatioBean("https://cdn.app.example/wxapp/aixz/xzfy/bili6.png", "9:16", "576", "1024"));
        ratioList.add(new WanRatioBean("https://cdn.app.example/wxapp/aixz/xzfy/bili1.png", "16:9", "1024", "576"));
        ratioList.add(new WanRatioBean("https://cdn.app.example/wxapp/aixz/xzfy/bili2.png", "3:4", "768", "1024"));
        ratioList.add(new WanRatioBean("https://cdn.app.example/wxapp/aixz/xzfy/bili3.png", "4:3", "1024", "768"));
        ratioList.add(new WanRatioBean("https://cdn.app.example/wxapp/aixz/xzfy/bili4.png", "1:1", "1024", "1024"));
        // 默认选中第一个
        if (!ratioList.isEmpty()) {
            ratioList.get(0).setSelected(true);
            selectedRatio = ratioList.get(0);
        }

        ratioAdapter = new RatioAdapter2();
        ratioAdapter.setList(ratioList);
        // Updates the adapter's selection, applies the chosen ratio to the header, and closes the
        // popup if it is open.
        ratioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ratioAdapter.setSelectedPosition(position);

                WanRatioBean selected = ratioAdapter.getSelectedItem();
                if (selected != null) {
                    // 处理选中的数据
                    Logger2.log("选中比例: " + selected.getName() +
                            ", 宽: " + selected.getPixelW() +
                            ", 高: " + selected.getPixelH());

                    // 更新 ImageView 显示选中的图片
                    applyRatio(selected);

                    // 关闭PopupWindow
                    if (ratioPopup != null && ratioPopup.isShowing()) {
                        ratioPopup.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Set by the aiTv click. Cleared by onClose's delayed Runnable, by onIllegalText, or by
     * onError.
     */
    private boolean isGenerating = false;


    /**
     * During generation every event is consumed, with a toast only on ACTION_DOWN so each gesture
     * produces one toast. Otherwise the parent is told not to intercept, so the field scrolls its
     * own text inside a scrolling parent, and false lets the edit text handle the event.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (isGenerating) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showToast("请等待生成完成");
            }
            return true; // 消费掉
        } else {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false; // 不消费
        }
    }


    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.clearZdyTv);
        setTitleText("海报设计");

        RxBus.get().register(this);
        setupInputView();
        initRatios();
        readIntentItem();

        // 设置RecyclerView
        cyAdapter = new com.ixleno.original.aiui.adapter.aiDraw.ChuangyiAdapter();
        cyAdapter.setList(cyItems);
        // A two-column grid with nested scrolling off, so the list scrolls with the outer page
        // instead of by itself.
        getBinding().rvChuangyi.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rvChuangyi.setNestedScrollingEnabled(false);
        getBinding().rvChuangyi.setAdapter(cyAdapter);

        cyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (isGenerating) {
                    showToast("请等待生成完成");
                    return;
                }

                // A tapped idea opens AIDrawWanDetailActivity with that item and false.
                WanCyBean.ItemChuangyiList item = cyItems.get(position);
                if (item == null) {
                    return;
                }

                AIDrawWanDetailActivity.startWithHome(AIDrawHbActivity.this, item, false);
            }
        });

        // Both requests start here and fill their lists asynchronously. Until styles arrive,
        // startGenerate refuses to run.
        loadStyles();
        loadCyList();

        getBinding().mExportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isGenerating) {
                    showToast("请等待生成完成");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                startGenerate();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        getBinding().llRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isGenerating) {
                    showToast("请等待生成完成");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                toggleRatioPopup();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // Runs the same login, VIP and blank-text checks as startGenerate, then refuses if a
        // stream is running. It sends the trimmed text as "content" with a fixed platform and
        // prompt id, and locks the screen before starting the stream.
        getBinding().aiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.getInstance().isLoggedIn()) {

                    Utils.goLogin(AIDrawHbActivity.this);
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }

                if (!VipManager2.getVipState().isVip()) {

                    Utils.goVipCenter(AIDrawHbActivity.this, 0);
                    showToast("请开通会员");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }

                String text = getBinding().inputEt.getText().toString().trim();
                if (StringUtil.isEmpty(text)) {
                    showToast("请输入内容");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                Logger2.log("isAIRuning =  点击" + isGenerating);
                if (isGenerating) {
                    showToast("请等待生成完成");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                hideKeyboard();

                ParamsInfos parmsInfos = new ParamsInfos();
                parmsInfos.platform = "huoshan";
                parmsInfos.promptId = "20017";
                HashMap<String, String> mapData = new HashMap<>();
                mapData.put("content", text);
                parmsInfos.conditionsMap = mapData;


                // 开始生成
                isGenerating = true;
                refreshSendBackground();

                Logger2.log("isAIRuning =  开始请求" + isGenerating);

                // 重置流式状态
                typingStarted = false;
                // 启动流式请求
                ChatRequestClient.getInstance().requestMagicChatSingle(AIDrawHbActivity.this, parmsInfos, createStreamListener());
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        getBinding().inputZdyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // The custom style counter shows the trimmed length out of 20. Nothing here
                // truncates longer input.
                int textLength = s.toString().trim().length();
                getBinding().numberZdyTv.setText(textLength + "/20");
            }
        });

        getBinding().copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGenerating) {
                    showToast("请等待生成完成");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                // Blank text is refused. Otherwise the trimmed text goes to ClipboardHelper.
                if (StringUtil.isEmpty(getBinding().inputEt.getText().toString().trim())) {
                    showToast("内容为空，无法复制");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }

                ClipboardHelper.getInstance().copyWithPermission(AIDrawHbActivity.this,
                        getBinding().inputEt.getText().toString().trim());
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }

    /**
     * Requests the poster style list. On a non-empty result it copies each Style into an
     * HbStyleBean, prepends the custom entry, selects index 1, and installs a new HbStyleAdapter.
     * A failure is only logged, so styles stays empty and startGenerate reports that styles are
     * still loading.
     */
    private void loadStyles() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("content", "AiCreationPoster");

        ApiClient.requestTranslate(this, "1185", GsonUtils.beanToJson(map), new RequestCallback() {

            @Override
            public void onFailed(String failMessage) {
                Logger2.logError("initStyle failed: " + failMessage);
            }

            @Override
            public void onSuccess(String result) {

                Logger2.log("initStyle result: " + result);
                HbStyleResultBean hbStyleResultBean = GsonUtils.jsonToBean(result, HbStyleResultBean.class);
                if (hbStyleResultBean != null && hbStyleResultBean.getData() != null && hbStyleResultBean.getData().getStyles() != null && hbStyleResultBean.getData().getStyles().size() > 0) {

                    getBinding().rvStyle.setLayoutManager(new LinearLayoutManager(AIDrawHbActivity.this, RecyclerView.HORIZONTAL, false));
                    getBinding().rvStyle.setNestedScrollingEnabled(false);
                    BaseQuickAdapter adapter = new com.ixleno.original.aiui.adapter.aiDraw.HbStyleAdapter();

                    // The list is cleared before refilling so a repeated load does not duplicate
                    // entries.
                    styles.clear();

                    for (Style item : hbStyleResultBean.getData().getStyles()) {

                        HbStyleBean bean = new HbStyleBean();
                        bean.setId(item.getId());
                        bean.setStyleId(item.getStyleId());
                        bean.setTitle(item.getTitle());
                        bean.setUrl(item.getUrl());
                        bean.setPrompt(item.getPrompt());
                        styles.add(bean);
                    }

                    if (!styles.isEmpty()) {
                        // 添加自定义风格描述
                        HbStyleBean zdyStyle = new HbStyleBean("自定义", true);
                        // Inserting at index 0 shifts server styles to start at 1. That matches
                        // selectedStyleIndex's default and the position-0 checks elsewhere.
                        styles.add(0, zdyStyle);
                        // Only index 1 is selected. For example, with three server styles the list
                        // size is 4 and only the first server style starts selected.
                        for (int i = 1; i < styles.size(); i++) {
                            // 默认选中第一个风格
                            if (i == 1 && styles.size() > 1) {
                                styles.get(i).setSelected(true);
                            }
                        }
                    }
                    adapter.setList(styles);
                    getBinding().rvStyle.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // 重置所有项为未选中状态
                            for (int i = 0; i < styles.size(); i++) {
                                styles.get(i).setSelected(false);
                            }

                            // 设置当前点击项为选中状态
                            styles.get(position).setSelected(true);
                            if (position == 0) {
                                getBinding().rlZdyStyle.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().rlZdyStyle.setVisibility(View.GONE);
                            }
                            // 通知适配器数据已更新
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for page 1 with page size 2 and belongtype "2". A response with code 0 replaces cyItems
     * in place and refreshes the adapter. Failure messages are shown through runOnUiThread.
     */
    private void loadCyList() {
        // 1. 封装请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pagesize", "2");
        map.put("belongtype", "2");

        ApiClient.requestTranslate(this, "1257", new Gson().toJson(map), new RequestCallback() {

            @Override
            public void onFailed(String failMessage) {
                runOnUiThread(() -> showToastSafe(failMessage));
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log(GsonUtils.beanToJson(result));
                // 2. 解析响应数据
                WanCyBean wanCyBean = GsonUtils.jsonToBean(result, WanCyBean.class);
                if (wanCyBean != null && wanCyBean.getCode() == 0) {
                    // 更新列表数据
                    cyItems.clear();
                    cyItems.addAll(wanCyBean.getData().getList());

                    // 通知适配器更新
                    cyAdapter.setList(cyItems);
                    cyAdapter.notifyDataSetChanged();
                }

            }

            // 在主线程显示Toast
            private void showToastSafe(String message) {
                showToast(message);
            }

        });
    }

    /**
     * Starts without extras, so readIntentItem finds no item and the prompt stays empty.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AIDrawHbActivity.class);
        context.startActivity(intent);
    }

    /**
     * Hiding needs the focused view's window token, so nothing happens when no view has focus.
     */
    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 获取当前焦点视图
            View focusedView = getCurrentFocus();
            // 如果焦点视图不为null，则隐藏键盘
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * setText runs through the input's TextWatcher, so a prompt over 500 characters is cut to 500
     * when not generating. The caret and scroll are then moved to the start.
     */
    private void fillPrompt(WanCyBean.ItemChuangyiList itemPlaceBean) {

        getBinding().inputEt.setText(itemPlaceBean.getPrompt());
        // 保险：确保从起始位置展示，并显示顶部
        getBinding().inputEt.setSelection(0);
        getBinding().inputEt.scrollTo(0, 0);
    }

    /**
     * Builds the adapter and popup on first use. Each call after that shows the popup if hidden or
     * dismisses it if shown.
     */
    private void toggleRatioPopup() {
        // 初始化弹窗与适配器
        if (ratioPopupAdapter == null) {
            ratioPopupAdapter = new AdapterModule();
            ratioPopupAdapter.setList(ratioList);
            // The popup's initial selection is position 0, the same entry initRatios preselects.
            ratioPopupAdapter.setSelectedPosition(0);
        }
        if (ratioPopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_ratio_selector, null);
            RecyclerView rv = contentView.findViewById(R.id.rv_ratio);
            rv.setAdapter(ratioPopupAdapter);
            rv.setLayoutManager(new LinearLayoutManager(this));

            ratioPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ratioPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratioPopup.setOutsideTouchable(true);
            ratioPopup.setFocusable(true);

            // A tap applies the ratio and mirrors the position into ratioAdapter. This is valid
            // because both adapters hold ratioList in the same order.
            ratioPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    WanRatioBean selected = ratioList.get(position);
                    ratioPopupAdapter.setSelectedPosition(position);
                    applyRatio(selected); // 同上更新顶部
                    // 同步底部横向列表选中
                    ratioAdapter.setSelectedPosition(position);
                    if (ratioPopup != null && ratioPopup.isShowing()) {
                        ratioPopup.dismiss();
                    }
                }
            });
        }

        if (ratioPopup.isShowing()) {
            ratioPopup.dismiss();
        } else {
            hideKeyboard();

            View anchor = getBinding().llRatio;
            // 计算宽度：至少与锚点同宽，并能容纳内容
            View contentView = ratioPopup.getContentView();
            // Measures with UNSPECIFIED specs to get the content's natural size before the popup
            // is placed.
            contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            int popupWidth = contentView.getMeasuredWidth();
            int popupHeight = contentView.getMeasuredHeight();
            // The popup is at least as wide as the anchor. For example, 300 px of content under a
            // 450 px anchor gives 450.
            int targetWidth = Math.max(popupWidth, anchor.getWidth());
            ratioPopup.setWidth(targetWidth);
            ratioPopup.setHeight(popupHeight);

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // 稍微向上偏移8dp
            int offsetPx = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
            int x = location[0];
            // Places the popup above the anchor. With the anchor top at 1500, popup height 600 and
            // offset 24, y = 1500 - 600 - 24 = 876.
            int y = location[1] - popupHeight - offsetPx;
            ratioPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Unregisters from RxBus and cancels the chat client's requests after the base class cleanup.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        RxBus.get().unregister(this);
        ChatRequestClient.getInstance().cancelAll();

    }

    /**
     * Has the public void (View) signature that a layout onClick attribute requires. It is refused
     * during generation, and otherwise opens the list screen with "2", the same value loadCyList
     * sends as belongtype.
     */
    public void onMoreChuangyiClick(View view) {
        if (isGenerating) {
            showToast("请等待生成完成");
            return;
        }
        AIDrawHbListActivity.start(this, "2");
    }

    /**
     * Receives "refresh" events on the main thread. CYWF stores the item and fills the prompt.
     * SCROLL_BOTTOM scrolls the input to its end after 50 ms, giving layout time to include new
     * lines.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = com.hwangjr.rxbus.thread.EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState creativeWorkState) {
        String eventType = creativeWorkState.type;
        if (eventType.equals("CYWF")) {
            WanCyBean.ItemChuangyiList chuangyiItem = creativeWorkState.chuangyiItem;
            selectedCyItem = chuangyiItem;
            fillPrompt(chuangyiItem);
        } else if (eventType.equals("SCROLL_BOTTOM")) {
            // 滚动到底部
            if (getBinding() == null || getBinding().inputEt == null) return;
            getBinding().inputEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getBinding() == null || getBinding().inputEt == null) return;
                    // getLineTop at the line count gives the total text height. Subtracting the
                    // view height and adding both paddings gives the offset that shows the last
                    // line. For example, 1200 px of text in an 800 px view with 20 px paddings
                    // gives 1200 - 800 + 40 = 440.
                    int scrollY = getBinding().inputEt.getLayout().getLineTop(getBinding().inputEt.getLineCount()) - getBinding().inputEt.getHeight() + getBinding().inputEt.getPaddingTop() + getBinding().inputEt.getPaddingBottom();

                    // A zero or negative value means the text fits, so the view scrolls to the top
                    // instead.
                    if (scrollY > 0) {
                        getBinding().inputEt.scrollTo(0, scrollY);
                    } else {
                        getBinding().inputEt.scrollTo(0, 0);
                    }
                }
            }, 50);
        }
    }


}
