/*
 * Collects a writing request (prompt text, extra content, word count, audience and style tags),
 * lets the user pick AI platforms, and passes everything to ResultShowActivity. initView binds the
 * views and click handlers, starts the platform fetch, and fills a horizontal list of six preset
 * examples; tapping one copies its fields into the form. The selection dialogs write their choices
 * back into TextViews, and startCreate later reads those TextViews, so the views themselves hold
 * most of the form state. The create button checks for non-empty input, a login and a quota
 * callback before startCreate builds a ParamsInfos and starts the result screen. The activity
 * registers on RxBus in initView and unregisters in onDestroy, and it refills the input from a
 * saved preference when a "camera_sysc" refresh event arrives.
 */
package com.ixleno.original.aiui.activity.main;

import android.content.Intent;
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
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter2;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.NumberOptionDialog;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.aiui.dialog.MarkOptionDialog;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ApiCallback;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;

public class AllCreateActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleText11;
    private TextView sizeText;
    private EditText contentEdit;
    private TextView markText;
    private TextView targetText;
    private RecyclerView exampleRecyclerView;
    private LinearLayout platLayout;
    private ImageView platIcon;
    private RecyclerView platRecyclerView;
    private TextView rightText;
    private ChineseNumberEditText inputEdit;
    private TextView numberText;

    /**
     * One-based index of the last tapped example, or -1 when none was tapped or the input was
     * cleared. It is only reported in the analytics string; tapping the first card sets it to 1.
     */
    int exampleIndex = -1;
    String imagePath;
    /**
     * Platforms preselected when the fetch succeeds; rebuilt on each successful fetch.
     */
    List<AiPlatformBean> defaultPlatforms = new ArrayList<>();
    CommonTemplateAdapter exampleAdapter;
    List<ExampleBean> examples = new ArrayList<>();

    /**
     * Captured when create is clicked, before any check, and read by startCreate for the first
     * condition and the "content" extra.
     */
    String inputText;
    /**
     * These four values are reset to empty in initView and refilled from the views each time
     * startCreate runs.
     */
    String contentValue;
    String wordCount;
    String markValue;
    String targetValue;

    //目标群体
    String[] targetOptions = new String[]{"普通大众", "职场人士", "家长群体", "学生群体", "文化爱好者", "科技爱好者"};
    //风格
    String[] markOptions = new String[]{"正式", "友善", "随意", "热情", "专业", "幽默", "严肃", "简洁",
            "惊悚", "悬疑", "伤感", "浪漫", "校园", "都市", "科幻", "童话", "爽文", "历史", "论文"};

    /**
     * Media list returned by the picker; only its first entry is used.
     */
    ArrayList<Media> selectedMedia;
    /**
     * Int returned by the single-choice dialog's onChoose, passed back into setSelected on the
     * next open so the dialog reopens in its previous state.
     */
    private int targetCustom;
    /**
     * Same round trip as targetCustom, for the multi-choice tag dialog.
     */
    private int markCustom;
    /**
     * The full fetched platform list, shown by PlatformSelectDialog. Its beans are the same
     * objects whose selected flag the fetch sets.
     */
    List<AiPlatformBean> allPlatforms = new ArrayList<AiPlatformBean>();
    /**
     * showPlatforms replaces this reference with the list passed in, so it can be the same
     * instance as defaultPlatforms or as the dialog's result list.
     */
    List<AiPlatformBean> chosenPlatforms = new ArrayList<>();
    AiPlatformAdapter2 platformAdapter; // 用于展示用户选择的平台
    /**
     * Length stays 2, from this initializer; showPlatforms rebuilds it and the platform dialog
     * receives it.
     */
    String[] plateCodes = new String[2]; // 已选平台的ID
    private View backView;
    private View deleteLayout;
    private View photoFetchLayout;
    private View createView;
    private View numberLayout;
    private View targetLayout;
    private View markLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_creater;
    }

    /**
     * findViews must run first because every later step and every listener uses the fields it
     * binds.
     */
    @Override
    protected void initView() {
        findViews();
        requestPlatforms();

        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLayout);
        titleText11.setText("AI写作");
        rightText.setText("历史记录");
        // Shows the count reported by the custom EditText as text such as "37/500"; the 500
        // appears here only as display text.
        inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int count) {
                sizeText.setText(count + "/500");
            }
        });

        // 输入框可滚动时阻止父布局拦截触摸事件
        inputEdit.setOnTouchListener(new View.OnTouchListener() {

            // While the input can scroll vertically, the parent is told not to intercept, so a
            // drag scrolls the text instead of the page. The request is released on ACTION_UP.
            // Returning false lets the EditText still handle the event itself.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEdit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);


                        if (event.getAction() == MotionEvent.ACTION_UP) {

                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }
                }
                return false;
            }

        });

        contentValue = "";
        targetValue = "";
        markValue = "";
        wordCount = "";
        // Examples are built before the adapter receives the list, so the cards appear on the
        // first layout.
        initExamples();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRecyclerView.setLayoutManager(layoutManager);
        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {

            // The position is shifted to one-based for the analytics string. All five fields are
            // overwritten, so an example with empty content clears contentEdit; tapping the third
            // card sets exampleIndex to 3 and the word count to "500".
            @Override
            public void onItemsClick(int position) {
                exampleIndex = position + 1;
                inputEdit.setText(examples.get(position).subtitle);
                contentEdit.setText(examples.get(position).content);
                numberText.setText(examples.get(position).size);
                targetText.setText(examples.get(position).target);
                markText.setText(examples.get(position).mark);
            }

        });
        exampleRecyclerView.setAdapter(exampleAdapter);


    }

    /**
     * For request code 66, the path of the first selected item is opened in CropActivity. A null
     * result that was not cancelled shows an error toast, and a cancelled one is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(AllCreateActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    /**
     * Matches the register call in initView, so the destroyed activity stops receiving "refresh"
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views directly. Only events of type "camera_sysc"
     * act; other types on the "refresh" tag are ignored.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")})
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("camera_sysc")) {
            // 回填裁剪页保存的文本
            restoreCachedText();
        }
    }

    /**
     * Reads the "crop_txt" preference. An empty value leaves the current input untouched, but in
     * either case the cursor is moved to the end of whatever text is now in the field.
     */
    private void restoreCachedText() {
        String cachedText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cachedText)) {
            inputEdit.setText(cachedText);
        }
        int start = inputEdit.getText().toString().length();
        if (start < 0) {
            start = 0;
        }
        inputEdit.setSelection(start);
    }

    /**
     * Builds six fixed examples, and their order defines exampleIndex 1 to 6. Their "自动" values
     * match the text that the dialogs write when nothing is chosen.
     */
    private void initExamples() {
        //以下为示例
        ExampleBean bean1 = new ExampleBean();
        bean1.title = "民间故事";
        bean1.subtitle = "写一篇民间故事，话题是妖怪";
        bean1.content = "需要介绍妖怪的起源来历，妖怪是中国传统民俗中的「年兽」";
        bean1.size = "800";
        bean1.target = "普通大众";
        bean1.mark = "历史";

        ExampleBean bean2 = new ExampleBean();
        bean2.title = "小说创作";
        bean2.subtitle = "写一个短片武侠小说，主人公叫小帅";
        bean2.content = "主人公是反派，故事中要体现他和正派之间的斗争，故事结局是主人公赢了";
        bean2.size = "1500";
        bean2.target = "自动";
        bean2.mark = "爽文";

        ExampleBean bean3 = new ExampleBean();
        bean3.title = "活动方案";
        bean3.subtitle = "写一个社区活动方案";
        bean3.content = "引导社区居民关注环境卫生";
        bean3.size = "500";
        bean3.target = "普通大众";
        bean3.mark = "自动";

        ExampleBean bean4 = new ExampleBean();
        bean4.title = "带货文案";
        bean4.subtitle = "写一篇电动牙刷的短视频带货推广文案";
        bean4.content = "";
        bean4.size = "800";
        bean4.target = "自动";
        bean4.mark = "自动";


        ExampleBean bean5 = new ExampleBean();
        bean5.title = "公文写作";
        bean5.subtitle = "写一篇防溺水安全教育报告";
        bean5.content = "";
        bean5.size = "500";
        bean5.target = "自动";
        bean5.mark = "自动";

        ExampleBean bean6 = new ExampleBean();
        bean6.title = "营销方案";
        bean6.subtitle = "给我一份烤串店铺营销方案";
        bean6.content = "";
        bean6.size = "900";
        bean6.target = "自动";
        bean6.mark = "自动";

        examples.add(bean1);
        examples.add(bean2);
        examples.add(bean3);
        examples.add(bean4);
        examples.add(bean5);
        examples.add(bean6);
    }

    /**
     * Reads the form from the views, not from the fields, so the dialogs' latest choices and an
     * example's filled values are what get sent.
     */
    private void startCreate() {
        contentValue = contentEdit.getText().toString();
        wordCount = Utils.getString(numberText.getText().toString());
        markValue = Utils.getString(markText.getText().toString());
        targetValue = Utils.getString(targetText.getText().toString());

        // Builds one comma-joined analytics label. Empty parts leave their comma in place; for
        // example, with exampleIndex 2 and empty content the label contains ",示例2,内容不填".
        UmengUtil.useEvent("", "AI创作," + "创作"
                + (exampleIndex == -1 ? "" : ",示例" + exampleIndex) + ","
                + (StringUtil.isEmpty(contentValue) ? "内容不填" : "内容填") + ","
                + (StringUtil.isEmpty(wordCount) ? "" : "字数" + wordCount) + ","
                + (StringUtil.isEmpty(markValue) ? "" : "标签" + markValue) + ","
                + (StringUtil.isEmpty(targetValue) ? "" : "目标人群" + targetValue)
        );

        // The five conditions are positional: input, content, target, tags, word count. Reordering
        // the add calls changes what each slot carries.
        ParamsInfos infos = new ParamsInfos();
        infos.content = "";
        infos.promptId = "11001";
        infos.conditions = new ArrayList<String>();
        infos.conditions.add(inputText);
        infos.conditions.add(contentValue);
        infos.conditions.add(targetValue);
        infos.conditions.add(markValue);
        infos.conditions.add(wordCount);

        infos.isUsePlate = "YES";
        infos.isNewFormat = true;

        Intent intent = new Intent(AllCreateActivity.this, ResultShowActivity.class);

        // For each chosen platform, the mode entries typed "deepThinking" or "onlineSearch" record
        // their selected flag under the platform's plate code. Entries of any other type are
        // ignored, and a later entry of the same type on one platform overwrites an earlier one.
        if (chosenPlatforms != null) {
            HashMap<String, Boolean> deepThinkingMap = new HashMap<>();
            HashMap<String, Boolean> onlineSearchMap = new HashMap<>();
            for (AiPlatformBean platform : chosenPlatforms) {
                ArrayList<AiPlatformBean> mode = platform.getMode();
                if (mode != null) {
                    for (AiPlatformBean aiPlatformBean : mode) {
                        // 分类为深度思考和联网搜索
                        if ("deepThinking".equals(aiPlatformBean.getType())) {
                            deepThinkingMap.put(platform.getPlateCode(), aiPlatformBean.isSelected());
                            // Skips the online-search check, because an entry matches at most one
                            // type.
                            continue;
                        }
                        if ("onlineSearch".equals(aiPlatformBean.getType())) {
                            onlineSearchMap.put(platform.getPlateCode(), aiPlatformBean.isSelected());
                        }
                    }
                }
            }

            infos.deepThinkingMap = deepThinkingMap;
            infos.onlineSearchMap = onlineSearchMap;
            intent.putExtra("PlateForm", (Serializable) chosenPlatforms);
        }

        // The chosen platforms are put under "PlateForm" again here, so that extra is present even
        // when chosenPlatforms is null.
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", infos);
        intent.putExtra("PlateForm", (Serializable) chosenPlatforms);
        intent.putExtra("content", inputText);
        intent.putExtra("from", "AI创作");
        startActivity(intent);
    }

    /**
     * On success, the matching platforms in the fetched list are flagged selected and collected:
     * one fixed name for VIP users, and either of two names for everyone else. Because the same
     * bean objects then go into allPlatforms, the platform dialog sees them as already selected.
     * On failure only a toast is shown, and both lists keep their previous contents.
     */
    private void requestPlatforms() {
        DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {
            @Override
            public void onSuccess(List<AiPlatformBean> data) {
                if (VipManager2.getInstance().isVip()) {
                    defaultPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())) {
                            data.get(i).setSelected(true);
                            defaultPlatforms.add(data.get(i));
                        }
                    }
                } else {
                    defaultPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())
                                || "DeepSeek".equals(data.get(i).getPlateName())) {
                            data.get(i).setSelected(true);
                            defaultPlatforms.add(data.get(i));
                        }
                    }
                }

                // defaultPlatforms itself is passed, so chosenPlatforms refers to that same list
                // until the dialog supplies another.
                showPlatforms(defaultPlatforms);

                // Replaces rather than appends, so a repeated fetch does not duplicate entries.
                allPlatforms.clear();
                allPlatforms.addAll(data);
            }

            @Override
            public void onFailed(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Stores the plate codes joined with a comma in DocumentConfig.cachedAuthToken when one or two
     * platforms are chosen; codes A and B give "A,B". Any other size leaves that value unchanged.
     */
    private void showPlatforms(List<AiPlatformBean> dataList) {
        int size = dataList.size();
        chosenPlatforms = dataList;

        // 以逗号拼接已选平台的编码
        if (size == 1) {
            DocumentConfig.cachedAuthToken = dataList.get(0).getPlateCode();
        } else if (size == 2) {
            DocumentConfig.cachedAuthToken = dataList.get(0).getPlateCode()
                    + "," + dataList.get(1).getPlateCode();
        }

        // A fresh array of the same length drops the codes of the previous selection before the
        // new ones are copied in.
        plateCodes = new String[plateCodes.length];
        for (int i = 0; i < size; i++) {
            plateCodes[i] = dataList.get(i).getPlateCode();
        }

        // A new adapter and layout manager are attached on every call, so the list always shows
        // exactly dataList.
        platformAdapter = new AiPlatformAdapter2(this);
        platformAdapter.setData(dataList);
        platRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        platRecyclerView.setAdapter(platformAdapter);
    }

    /**
     * Binds every view and routes each clickable one through a small wrapper to onViewClicked.
     */
    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText11 = findViewById(R.id.m_title_tv);
        rightText = findViewById(R.id.m_right_tv);
        inputEdit = findViewById(R.id.m_input_et);
        sizeText = findViewById(R.id.m_size_tv);
        contentEdit = findViewById(R.id.m_content_et);
        numberText = findViewById(R.id.m_number_tv);
        targetText = findViewById(R.id.m_target_tv);
        markText = findViewById(R.id.m_mark_tv);
        exampleRecyclerView = findViewById(R.id.example_rv);
        platLayout = findViewById(R.id.m_plat_ll);
        platIcon = findViewById(R.id.m_plat_iv);
        platRecyclerView = findViewById(R.id.m_plat_rv);

        backView = findViewById(R.id.m_back_iv);
        deleteLayout = findViewById(R.id.m_delete_ll);
        photoFetchLayout = findViewById(R.id.photo_fetch_ll);
        createView = findViewById(R.id.m_create_tv);
        numberLayout = findViewById(R.id.m_number_ll);
        targetLayout = findViewById(R.id.m_target_ll);
        markLayout = findViewById(R.id.m_mark_ll);

        backView.setOnClickListener(v -> onBackClick(v));
        rightText.setOnClickListener(v -> onRightClick(v));
        deleteLayout.setOnClickListener(v -> onDeleteClick(v));
        photoFetchLayout.setOnClickListener(v -> onPhotoFetchClick(v));
        createView.setOnClickListener(v -> onCreateClick(v));
        numberLayout.setOnClickListener(v -> onNumberClick(v));
        targetLayout.setOnClickListener(v -> onTargetClick(v));
        markLayout.setOnClickListener(v -> onMarkClick(v));
        platLayout.setOnClickListener(v -> onPlatClick(v));
    }

    /**
     * Each wrapper first runs the shared handler and then records the click with the tracking
     * helper, so tracking happens even when the handler returns early.
     */
    private void onMarkClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTargetClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onNumberClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPhotoFetchClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDeleteClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRightClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPlatClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCreateClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dispatches on the clicked view's id; views not listed here do nothing.
     */
    private void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {

                @Override
                public void onItemsClick(int position) {

                    // Position 1 is the second button ("清空"). Only the prompt input and
                    // exampleIndex are reset; content, word count, audience and tags keep their
                    // values.
                    if (position == 1) {
                        exampleIndex = -1;
                        inputEdit.setText("");
                    }

                }
            });

        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(AllCreateActivity.this);

        } else if (id == R.id.m_right_tv) {
            Intent intent = new Intent(AllCreateActivity.this,
                    HistoryRecordsActivity.class);
            startActivity(intent);

        } else if (id == R.id.m_back_iv) {
            finish();

        } else if (id == R.id.m_number_ll) {
            //选择字数
            NumberOptionDialog dialog = new NumberOptionDialog(this);
            // The current label is passed as the pending selection so the dialog opens on it. An
            // empty choice is shown as "自动", the same text the examples use.
            String numberStr = numberText.getText().toString();
            dialog.setPendingSelection(numberStr);
            dialog.setChooseListener(new NumberOptionDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(String number) {
                    if (StringUtil.isEmpty(number)) {
                        numberText.setText("自动");
                    } else {
                        numberText.setText(number);
                    }
                }
            });
            dialog.show();

        } else if (id == R.id.m_target_ll) {
            //选择目标群体
            MarkOptionDialog dialog = new MarkOptionDialog(this);
            dialog.setOptions(targetOptions);
            dialog.setTitle("文章目标群体");
            // Single choice: an audience is one option, while tags below allow several.
            dialog.setMultiple(false);
            String targetStr = targetText.getText().toString();
            // The previous custom int is fed back so the dialog restores its earlier state.
            dialog.setSelected(targetStr, targetCustom);
            dialog.setOnChooseOptionListener(new MarkOptionDialog.OptionChooseListener() {
                @Override
                public void onChoose(String option, int isCaller) {
                    if (StringUtil.isEmpty(option)) {
                        targetText.setText("自动");
                    } else {
                        targetText.setText(option);
                    }
                    // Saved for the next open of this dialog.
                    targetCustom = isCaller;
                }
            });
            dialog.show();

        } else if (id == R.id.m_mark_ll) {
            //选择风格
            MarkOptionDialog dialog = new MarkOptionDialog(this);
            dialog.setOptions(markOptions);
            dialog.setTitle("文章标签");
            // Multiple choice; the dialog returns the chosen tags as one string, which is shown as
            // is.
            dialog.setMultiple(true);
            String markStr = markText.getText().toString();
            dialog.setSelected(markStr, markCustom);
            dialog.setOnChooseOptionListener(new MarkOptionDialog.OptionChooseListener() {
                @Override
                public void onChoose(String option, int isCaller) {
                    if (StringUtil.isEmpty(option)) {
                        markText.setText("自动");
                    } else {
                        markText.setText(option);
                    }
                    // Kept separate from targetCustom, so each dialog restores its own state.
                    markCustom = isCaller;
                }
            });
            dialog.show();

        } else if (id == R.id.m_create_tv) {
            //开启写作
            inputText = inputEdit.getText().toString();
            // Input that is only whitespace is rejected, and nothing else runs.
            if (StringUtil.isEmptyTrim(inputText)) {
                ToastUtils.show(this, "请输入您的文章需求!");
                return;
            }
            // A user who is not logged in is sent to login, and the request is not started.
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(AllCreateActivity.this);
                return;
            }

            // startCreate runs only on success. Failure type 5 shows a toast and opens the VIP
            // center, type 3 shows a different toast only, and any other type does nothing.
            Utils.writeRequestHelp(1, new WriteHelpCallback() {

                @Override
                public void onSuccess(int type) {
                    startCreate();
                }

                @Override
                public void onFailure(int type) {
                    switch (type) {
                        case 5:
                            showToast(R.string.trial_procedure);
                            Intent intent = new Intent(AllCreateActivity.this,
                                    VipCenterActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                            showToast(R.string.today_trial_procedure);
                            break;

                        default:
                            break;
                    }
                }
            });

        } else if (id == R.id.m_plat_ll) {
            // The dialog receives every platform and the current code array. A non-null result
            // replaces the selection through showPlatforms, and a null result keeps the current
            // one.
            PlatformSelectDialog dialog = new PlatformSelectDialog(this);
            dialog.setPlatforms(allPlatforms); // 先展示所有平台
            dialog.setPlateCodes(plateCodes); // 再传入已选平台的ID
            dialog.setOnChooseOptionListener(new PlatformSelectDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(List<AiPlatformBean> dataList) {
                    if (dataList != null) {
                        showPlatforms(dataList);
                    }
                }
            });
            dialog.show();

        }
    }


}
