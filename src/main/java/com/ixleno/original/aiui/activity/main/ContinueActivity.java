/*
 * Runs the article-continuation screen: the user enters text to continue, optionally picks a
 * theme, word count, tags and AI platforms, and the screen starts a result screen with a request
 * bundle. initView binds the views, registers for bus events, starts the async platform load and
 * fills a horizontal list of four example templates. Each click goes through a small wrapper into
 * onViewClicked, which dispatches on the view id and then reports the click to tracking. The
 * create path checks the input, then login, then the usage-quota callback, and only then calls
 * submitContinue. showPlatforms keeps chosenPlatforms and plateCodes in step whether the selection
 * comes from the initial load or from the selection dialog.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter2;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.aiui.dialog.MarkOptionDialog;
import com.ixleno.original.aiui.dialog.NumberOptionDialog;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

import app.callback.TextCheckListener;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;
import app.callback.ApiCallback;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * 文章续写
 */
public class ContinueActivity extends BaseAILoadActivity {

    private LinearLayout rootLayout;
    /**
     * sizeText shows the live character counter for inputEdit in the form "n/2500".
     */
    private TextView titleText13, sizeText;
    private ChineseNumberEditText inputEdit;
    private TextView historyText;
    private RecyclerView exampleRecycler;
    private EditText themeEdit;
    private TextView numberText, markText;
    private LinearLayout platLayout;
    private ImageView platIcon;
    private RecyclerView platRecycler;
    /**
     * rightView and historyText are bound to the same view id, and platClickView and platLayout
     * are bound to the same id.
     */
    private View rightView, backView, deleteLayout, createButton, photoFetchLayout, numberLayout, markLayout,
            platClickView;
    CommonTemplateAdapter exampleAdapter;
    List<ExampleBean> examples = new ArrayList<>();
    /**
     * Holds -1 while no template is in use, otherwise the 1-based template position; it is
     * reported in the analytics event at submit and reset to -1 when the text is cleared.
     */
    int exampleIndex = -1;
    /**
     * Custom flag returned by the tag dialog, passed back to the dialog when it reopens so it can
     * restore the previous choice.
     */
    private int markCustom;
    /**
     * theme, wordCount and tagText are re-read from the views in submitContinue, while inputText
     * is captured when create is clicked, before the quota check runs.
     */
    String theme, wordCount, tagText, inputText, resultText;
    AiPlatformAdapter2 platformAdapter;
    /**
     * Two slots of currently selected plate codes, rebuilt on each showPlatforms call and handed
     * to the platform selection dialog.
     */
    String[] plateCodes = new String[2];

    /**
     * allPlatforms holds the full loaded list, and selectedPlatforms holds the default picks.
     * chosenPlatforms is assigned by reference, so after the load it is the same list object as
     * selectedPlatforms.
     */
    List<AiPlatformBean> allPlatforms = new ArrayList<>();
    List<AiPlatformBean> selectedPlatforms = new ArrayList<>();
    List<AiPlatformBean> chosenPlatforms = new ArrayList<>();

    /**
     * 文章标签
     */
    String[] markOptions = {
            "正式", "友善", "随意", "热情", "专业", "幽默",
            "严肃", "简洁", "惊悚", "悬疑", "伤感", "浪漫",
            "校园", "都市", "科幻", "童话", "爽文", "历史", "论文"
    };


    /**
     * The handler has no explicit looper, so it binds to the thread that constructs the activity.
     * Codes: 1000 carries result text (empty means rejected), 2000, 2500 and 3000 show tips, 4000
     * runs a sensitivity check and reposts the text as 1000, and 5000 toasts a check failure.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages once the activity is finishing, so no tip or new activity is started
            // from a closing screen.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    String res = (String) msg.obj;
                    // An empty result is treated as a content violation: the tip is shown and no
                    // result screen opens.
                    if (StringUtil.isEmpty(res)) {
                        Utils.showTip(ContinueActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                        return false;
                    }
                    resultText = res;

                    Intent intent = new Intent();
                    intent.setClass(ContinueActivity.this, ResultShowActivity.class);
                    intent.putExtra("result", resultText);
                    intent.putExtra("from", "文章续写");
                    startActivity(intent);
                    break;
                case 2000:
                    Utils.showTip(ContinueActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 2500:
                    String errorStr = (String) msg.obj;
                    Utils.showTip(ContinueActivity.this, errorStr, "取消", "知道了", null);
                    break;
                case 3000:
                    String wordStr = (String) msg.obj;
                    // Words longer than 15 characters are shortened to the first 6 characters,
                    // "..." and the last 6; a 20-character word therefore appears as 15 characters
                    // inside the tip.
                    if (wordStr.length() > 15) {
                        wordStr = wordStr.substring(0, 6) + "..." + wordStr.substring(wordStr.length() - 6, wordStr.length());
                        Utils.showTip(ContinueActivity.this, "'" + wordStr + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(ContinueActivity.this, "'" + wordStr + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;

                case 4000:
                    String text = (String) msg.obj;
                    SensitivityCheckUtils.sensitivityCheck(ContinueActivity.this, text, new TextCheckListener() {
                        @Override
                        public void checkText(int status, List<String> result, String errorWord) {
                            // Status 1 or 2 becomes an empty string, which case 1000 reports as a
                            // violation; any other status forwards the original text to the result
                            // screen.
                            String s = status == 1 || status == 2 ? "" : text;
                            Message handleMsg = new Message();
                            handleMsg.what = 1000;
                            handleMsg.obj = s;
                            // Reposting through the handler keeps the result handling in case 1000
                            // and runs the isFinishing check again before acting.
                            handler.sendMessage(handleMsg);
                        }
                    });
                    break;
                case 5000:
                    ToastUtils.showToast(ContinueActivity.this,"检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {

        // Views must be bound before any of the setup below touches them.
        bindViews();

        // Paired with the unregister in onDestroy; onRefresh receives events only while
        // registered.
        RxBus.get().register(this);

        Utils.setStatusBar(this, rootLayout);
        titleText13.setText("文章续写");
        historyText.setText("历史记录");

        // The load is asynchronous, so the platform list and plate codes stay empty until its
        // callback arrives.
        loadPlatforms();

        inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int inputSize) {
                sizeText.setText(inputSize + "/2500");
            }
        });

        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only when the edit text can scroll vertically does it stop the parent from
                // intercepting touches; ACTION_UP hands interception back. Returning false lets
                // the EditText still handle the event itself.
                if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(inputEdit)) {
                    // 垂直滑动时不需要拦截触摸事件,让EditText能够正常触摸滚动
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 释放禁止父控件拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        theme = "";
        tagText = "";
        wordCount = "";

        initExamples();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        exampleRecycler.setLayoutManager(linearLayoutManager);
        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Stored 1-based so it never collides with the -1 "none" value; tapping the first
                // template (position 0) records 1.
                exampleIndex = position + 1;
                // Tapping a template overwrites all four fields: the text, theme, word count and
                // tag.
                inputEdit.setText(examples.get(position).subtitle);
                themeEdit.setText(examples.get(position).theme);
                numberText.setText(examples.get(position).size);
                markText.setText(examples.get(position).mark);
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_continue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages so none is delivered to a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Only the "camera_sysc" refresh type reloads text; other refresh events are ignored.
        if (refresh.type.equals("camera_sysc")) {
            restoreCropText();
        }
    }

    /**
     * 加载AI平台列表数据
     */
    private void loadPlatforms() {
        DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {
            @Override
            public void onFailed(String message) {
                ToastUtils.showToast(ContinueActivity.this, StringUtil.isEmpty(message) ? "AI平台加载失败,请重试" : message);
            }

            @Override
            public void onSuccess(List<AiPlatformBean> result) {
                // VIP users get one default platform and others get two, chosen by plate name.
                // Each match is also marked selected on the bean itself, so the full list passed
                // later to the selection dialog carries those flags.
                if (VipManager2.getInstance().isVip()) {
                    selectedPlatforms.clear();
                    for (int i = 0; i < result.size(); i++) {
                        if ("文心".equals(result.get(i).getPlateName())) {
                            result.get(i).setSelected(true);
                            selectedPlatforms.add(result.get(i));
                        }
                    }
                } else {
                    selectedPlatforms.clear();
                    for (int i = 0; i < result.size(); i++) {
                        if ("文心".equals(result.get(i).getPlateName()) ||
                                "云雀".equals(result.get(i).getPlateName())) {
                            result.get(i).setSelected(true);
                            selectedPlatforms.add(result.get(i));
                        }
                    }
                }

                // allPlatforms is filled after this call, and both lists share the same bean
                // objects.
                showPlatforms(selectedPlatforms);

                allPlatforms.clear();
                allPlatforms.addAll(result);
            }
        });
    }

    /**
     * 显示已选的AI平台列表
     *
     */
    private void showPlatforms(List<AiPlatformBean> dataBeans) {
        // With one platform the cached config value becomes its code; with two it becomes
        // "codeA,codeB". Any other count leaves the previous value unchanged.
        int selectedSize = dataBeans.size();
        chosenPlatforms = dataBeans;
        if (selectedSize == 1) {
            DocumentConfig.cachedAuthToken = dataBeans.get(0).getPlateCode();
        } else if (selectedSize == 2) {
            DocumentConfig.cachedAuthToken = dataBeans.get(0).getPlateCode() + "," + dataBeans.get(1).getPlateCode();
        }
        // A fresh array of the same length is made before filling, so stale codes do not survive:
        // choosing [A, B] and then [C] yields {"C", null}.
        plateCodes = new String[plateCodes.length];
        for (int i = 0; i < selectedSize; i++) {
            plateCodes[i] = dataBeans.get(i).getPlateCode();
        }

        // A new adapter is created on every call and replaces the previous one on the recycler.
        platformAdapter = new AiPlatformAdapter2(this);
        platformAdapter.setData(dataBeans);
        platRecycler.setLayoutManager(new LinearLayoutManager(this));
        platRecycler.setAdapter(platformAdapter);

    }

    /**
     * Each click wrapper dispatches through onViewClicked first and only then reports the click to
     * tracking.
     */
    private void onPlatClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds four fixed templates; their add order fixes the positions used by the adapter and by
     * exampleIndex.
     */
    private void initExamples() {
        ExampleBean bean = new ExampleBean();
        bean.title = "言情小说";
        bean.subtitle = "我从梦境中醒来，发现自己身处在一个陌生的地方";
        bean.size = "1200";
        bean.mark = "浪漫";
        bean.theme = "男女主角性别互换";
        ExampleBean bean2 = new ExampleBean();
        bean2.title = "悬疑小说";
        bean2.subtitle = "深夜，万籁俱寂，只有月光冷冷地洒在书桌上，照亮了那张泛黄的信纸。信上的字迹潦草，却透露出一股急切与绝望。这是一封求救信，来自一个遥远而未知的角落。信中的内容让人不寒而栗，似乎隐藏着一个惊天的秘密。主人公深吸一口气，决定踏上这段充满未知与危险的旅程，去揭开这封信背后的真相。";
        bean2.size = "800";
        bean2.mark = "悬疑";
        bean2.theme = "自我救赎";
        ExampleBean bean3 = new ExampleBean();
        bean3.title = "科幻小说";
        bean3.subtitle = "在科技飞速发展的时代，人类终于突破了时间旅行的技术壁垒。一位名叫亚历山大的科学家决定进行这项前所未有的实验。他希望通过时间旅行，去见证历史的重大时刻，去探索未知的未来世界。然而，这项实验充满了不确定性和风险。亚历山大深知，一旦踏上这条道路，就可能再也无法回到原来的世界。但他毅然决然地踏进了时间机器，按下了启动按钮。";
        bean3.size = "800";
        bean3.mark = "科幻";
        bean3.theme = "时间旅行的代价";
        ExampleBean bean4 = new ExampleBean();
        bean4.title = "童话故事";
        bean4.subtitle = "在遥远的过去，有一个充满魔法与奇迹的王国。然而，有一天，王国的魔法突然消失，整个王国陷入了一片黑暗和混乱之中。从此，这个王国成为了人们口中的“失落的魔法王国”。";
        bean4.size = "800";
        bean4.mark = "童话";
        bean4.theme = "救世主";
        examples.add(bean);
        examples.add(bean2);
        examples.add(bean3);
        examples.add(bean4);
    }

    private void onNumberClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 将裁切识别后保存的文本填入输入框
     */
    private void restoreCropText() {
        // The null case is logged and the method returns early, since a bus event could arrive
        // before the views are bound.
        AppLog.Logger2.logIfNull(inputEdit == null);
        if (inputEdit == null) {
            return;
        }
        // Reads the text saved under "crop_txt"; an empty value keeps whatever is already typed.
        // In either case the cursor is moved to the end of the text.
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            inputEdit.setText(cropText);
        }
        int length = inputEdit.getText().toString().length();
        int selection = (length >= 0) ? length : 0;
        inputEdit.setSelection(selection);
    }

    private void onCreateClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMarkClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPhotoClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Finds every view and attaches click listeners; it must run before any other code touches
     * these fields.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText13 = findViewById(R.id.m_title_tv);
        sizeText = findViewById(R.id.m_size_tv);

        inputEdit = findViewById(R.id.m_input_et);
        historyText = findViewById(R.id.m_right_tv);
        exampleRecycler = findViewById(R.id.m_example_rv);

        themeEdit = findViewById(R.id.m_theme_et);
        numberText = findViewById(R.id.m_number_tv);
        markText = findViewById(R.id.m_mark_tv);

        platLayout = findViewById(R.id.m_plat_ll);
        platIcon = findViewById(R.id.m_plat_iv);
        platRecycler = findViewById(R.id.m_plat_rv);

        rightView = findViewById(R.id.m_right_tv);
        backView = findViewById(R.id.m_back_iv);
        deleteLayout = findViewById(R.id.m_delete_ll);
        createButton = findViewById(R.id.m_create_tv);
        photoFetchLayout = findViewById(R.id.photo_fetch_ll);

        numberLayout = findViewById(R.id.m_number_ll);
        markLayout = findViewById(R.id.m_mark_ll);
        platClickView = findViewById(R.id.m_plat_ll);

        rightView.setOnClickListener(v -> onRightClicked(v));
        backView.setOnClickListener(v -> onBackClicked(v));
        deleteLayout.setOnClickListener(v -> onDeleteClicked(v));
        createButton.setOnClickListener(v -> onCreateClicked(v));
        photoFetchLayout.setOnClickListener(v -> onPhotoClicked(v));

        numberLayout.setOnClickListener(v -> onNumberClicked(v));
        markLayout.setOnClickListener(v -> onMarkClicked(v));
        platClickView.setOnClickListener(v -> onPlatClicked(v));
    }


    /**
     * Builds the request. The conditions are added in a fixed order: input text, theme, tag, word
     * count. Word count and tag pass through Utils.getString first, while the theme is taken as
     * typed.
     */
    private void submitContinue() {
        theme = themeEdit.getText().toString();
        wordCount = Utils.getString(numberText.getText().toString());
        tagText = Utils.getString(markText.getText().toString());
        ParamsInfos paramsInfo = new ParamsInfos();
        paramsInfo.content = "";
        paramsInfo.promptId = "11002";
        paramsInfo.conditions = new ArrayList<>();
        paramsInfo.conditions.add(inputText);
        paramsInfo.conditions.add(theme);
        paramsInfo.conditions.add(tagText);
        paramsInfo.conditions.add(wordCount);
        paramsInfo.isUsePlate = "YES";

        //续写的时候上报字数，主题，标签，示例
        UmengUtil.useEvent("", "文章续写,开始续写"
                + (exampleIndex == -1 ? "" : ",示例" + exampleIndex) + ","
                + (StringUtil.isEmpty(theme) ? "" : "主题" + theme) + ","
                + (StringUtil.isEmpty(wordCount) ? "" : "字数" + wordCount) + ","
                + (StringUtil.isEmpty(tagText) ? "" : "标签" + tagText));
        paramsInfo.isNewFormat = true;

        Intent intent = new Intent(ContinueActivity.this, ResultShowActivity.class);

        // For each chosen platform the mode entries are scanned. "deepThinking" entries fill
        // deepThinkingMap and "onlineSearch" entries fill onlineSearchMap, each keyed by plate
        // code with the entry's selected flag. Platforms without modes add nothing, and a repeated
        // type overwrites the earlier value.
        if (null != chosenPlatforms) {
            HashMap<String, Boolean> isSwitchOpen = new HashMap<>();
            HashMap<String, Boolean> onlineSearch = new HashMap<>();
            for (AiPlatformBean platformBean : chosenPlatforms) {
                ArrayList<AiPlatformBean> mode = platformBean.getMode();
                if (null != mode) {
                    for (AiPlatformBean onlineSearchBean : mode) {
                        if ("deepThinking".equals(onlineSearchBean.getType())) {
                            isSwitchOpen.put(platformBean.getPlateCode(), onlineSearchBean.isSelected());
                        } else if ("onlineSearch".equals(onlineSearchBean.getType())) {
                            onlineSearch.put(platformBean.getPlateCode(), onlineSearchBean.isSelected());
                        }
                    }
                }
            }
            paramsInfo.deepThinkingMap = isSwitchOpen;
            paramsInfo.onlineSearchMap = onlineSearch;
            intent.putExtra("PlateForm", (Serializable) chosenPlatforms);
        }

        // The result screen receives the request under "key_index", the chosen platforms under
        // "PlateForm" and the source label under "from".
        intent.putExtra("key", "14038");

        intent.putExtra("key_index", paramsInfo);
        intent.putExtra("PlateForm", (Serializable) chosenPlatforms);
        intent.putExtra("from", "文章续写");

        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 66, the first picked media's path is opened in CropActivity. A null result
        // shows an error toast only when the pick was not cancelled.
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> select_result = data.getParcelableArrayListExtra("select_result");
                if (select_result.size() > 0) {
                    String imagePath = select_result.get(0).path;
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


    /**
     * Dispatches on the clicked view's id; an id matching none of the branches does nothing.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_create_tv) {
            //开始续写
            inputText = inputEdit.getText().toString();
            // Input that is empty or only whitespace is rejected before the login check, and login
            // is checked before the quota request.
            if (StringUtil.isEmptyTrim(inputText)) {
                ToastUtils.showToast(this, "请输入您的文本内容!");
            } else if (!UserInfoManager.getInstance().isLoggedIn()) {
                Utils.goLogin(ContinueActivity.this);
            } else {
                // submitContinue runs only on success. Failure type 5 toasts and opens the VIP
                // center, type 3 only toasts, and any other type is silent.
                Utils.writeRequestHelp(1, new WriteHelpCallback() {
                    @Override
                    public void onSuccess(int writeHelpType) {
                        submitContinue();
                    }

                    @Override
                    public void onFailure(int writeHelpType) {
                        if (writeHelpType == 5) {
                            showToast(R.string.trial_procedure);
                            Intent intent = new Intent(ContinueActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (writeHelpType == 3) {
                            showToast(R.string.today_trial_procedure);
                        }

                    }
                });

            }
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, "清空". It clears only the text and the
                    // template index; theme, word count and tag stay as they are.
                    if (position == 1) {
                        exampleIndex = -1;
                        inputEdit.setText("");
                    }
                }
            });
        } else if (id == R.id.m_number_ll) {
            NumberOptionDialog numberDialog = new NumberOptionDialog(this);
            numberDialog.setChooseListener(new NumberOptionDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(String option) {
                    // An empty choice displays "自动" instead of a blank label.
                    if (StringUtil.isEmpty(option)) {
                        numberText.setText("自动");
                    } else {
                        numberText.setText(option);
                    }
                }
            });
            numberDialog.show();
        } else if (id == R.id.m_mark_ll) {
            MarkOptionDialog markDialog = new MarkOptionDialog(this);
            markDialog.setOptions(markOptions);
            markDialog.setTitle("文章标签");
            markDialog.setMultiple(true);
            // Pre-selects the dialog from the current tag label and the last custom flag, and
            // multiple selection is enabled.
            markDialog.setSelected(markText.getText().toString(), markCustom);
            markDialog.setOnChooseOptionListener(new MarkOptionDialog.OptionChooseListener() {
                @Override
                public void onChoose(String text, int isCustom) {
                    if (StringUtil.isEmpty(text)) {
                        markText.setText("自动");
                    } else {
                        markText.setText(text);
                    }
                    markCustom = isCustom;
                }
            });
            markDialog.show();
        } else if (id == R.id.m_right_tv) {
            Intent intent2 = new Intent(this, HistoryRecordsActivity.class);
            startActivity(intent2);
        } else if (id == R.id.photo_fetch_ll) {
            //照片夹取
            DialogUtils.showSelectImageDialog(ContinueActivity.this);
        } else if (id == R.id.m_plat_ll) {
            // The dialog gets the full platform list and the current codes. A non-null result
            // replaces the shown selection through showPlatforms, which also updates plateCodes
            // and chosenPlatforms.
            PlatformSelectDialog platDialog = new PlatformSelectDialog(this);
            platDialog.setPlatforms(allPlatforms);
            platDialog.setPlateCodes(plateCodes);
            platDialog.setOnChooseOptionListener(new PlatformSelectDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(List<AiPlatformBean> ret) {
                    if (ret != null) {
                        showPlatforms(ret);
                    }

                }
            });
            platDialog.show();
        }
    }

    /**
     * Reached from the history label and opens HistoryRecordsActivity through onViewClicked before
     * tracking the click.
     */
    private void onRightClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

}
