/*
 * A settings dialog anchored to the bottom of the screen collects a model, a page range, a scene,
 * an audience, a language, a reporter name and an input-mode switch, then hands these choices to a
 * SetUpConfirmListener. onCreate builds each section in a fixed order. Each list section keeps a
 * selected index that follows clicks and a saved index that changes only on confirm or reset, so
 * cancel can restore the last confirmed highlight. The model list arrives through a DataManager
 * callback, so the model handling copes with an adapter that does not exist yet. Confirm writes
 * ModelCode, REPORTER and INPUT_ALL to SPUtils before calling the listener, and reset writes
 * defaults and reports the first entries.
 */
package com.ixleno.original.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.SpaceItemDecoration;
import com.ixleno.original.aiui.adapter.rv.ThemeSetAdapter;
import com.ixleno.original.aiui.adapter.rv.ModelAdapter;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.ModelInfo;
import com.ixleno.original.network.bean.ThemeSetInfo;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题选择弹窗
 */
public class ThemeSelectDialog extends Dialog implements app.callback.ToastMessages {

    private LinearLayout modelLayout;
    private RecyclerView modelRecycler;
    private LinearLayout pageLayout;
    private RecyclerView pageRecycler;
    private LinearLayout sceneLayout;
    private RecyclerView sceneRecycler;
    private LinearLayout audienceLayout;
    private RecyclerView audienceRecycler;
    private LinearLayout reporterLayout;
    private LinearLayout inputWayLayout;
    private SwitchButton inputWaySwitch;
    private LinearLayout languageLayout;
    private RecyclerView languageRecycler;
    private EditText reporterEdit;
    private EditText audienceEdit;
    private EditText sceneEdit;

    private Context context;
    /**
     * Filled by initPanels in the same order that showPanel's indices use: 0 model, 1 page, 2
     * scene, 3 audience, 4 language, 5 reporter, 6 input way.
     */
    private List<LinearLayout> panelLayouts = new ArrayList<>();
    /**
     * Stays empty until the model load succeeds; onSureClick and reset check isEmpty before they
     * index into it.
     */
    private List<ModelInfo> models = new ArrayList<>();
    // 保存当前选中的索引，用于取消重置
    private int savedModelPosition = 0;
    /**
     * Each selected field tracks the highlighted row as clicks arrive. Its saved partner changes
     * only in onSureClick or reset, so onCancelClick can move the highlight back.
     */
    private int selectedModelPosition = 0;
    private int savedPagePosition = 0;
    private int selectedPagePosition = 0;
    private int savedAudiencePosition = 0;
    private int selectedAudiencePosition = 0;
    private int savedScenePosition = 0;
    private int selectedScenePosition = 0;
    private int savedLanguagePosition = 0;
    private int selectedLanguagePosition = 0;
    /**
     * Held in a one-element array so the anonymous switch listener can write the value without
     * replacing the field itself.
     */
    boolean[] inputAllFlags = {false};

    private ThemeSetAdapter pageAdapter;
    private ModelAdapter modelAdapter;
    private ThemeSetAdapter sceneAdapter;
    private ThemeSetAdapter audienceAdapter;
    private NestedScrollView audienceScroll;
    private NestedScrollView sceneScroll;

    private SetUpConfirmListener confirmListener;
    private ThemeSetAdapter languageAdapter;

    /**
     * 设置确认回调接口
     */
    public interface SetUpConfirmListener {
        /**
         * onSureClick calls this with the highlighted entries and the switch state; reset calls it
         * with the first entry of each list and false.
         */
        void onConfirm(ModelInfo modelInfo, ThemeSetInfo pageInfo, ThemeSetInfo audienceInfo, ThemeSetInfo sceneInfo, ThemeSetInfo languageInfo,boolean inputAll);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ThemeSelectDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        // With both flags off, back presses and outside touches do not close the dialog; only the
        // sure, reset and cancel handlers call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 初始化输入方式
     */
    private void initInputWay() {
        inputWayLayout = findViewById(R.id.m_input_way_ll);
        inputWaySwitch = findViewById(R.id.m_input_way_btn);
        // Seeds the flag from stored INPUT_ALL, with false as the default argument, so the switch
        // opens in the last confirmed state.
        inputAllFlags = new boolean[]{(Boolean) SPUtils.get("INPUT_ALL", false)};
        inputWaySwitch.setChecked(inputAllFlags[0]);
        inputWaySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only the in-memory flag changes here; INPUT_ALL is written to storage when the
                // user confirms.
                inputAllFlags[0] = isChecked;
            }
        });
    }


    private void initPanels() {
        // Must run after the section init methods, because it stores whatever the layout fields
        // hold at call time; onCreate calls it last.
        panelLayouts.add(modelLayout);
        panelLayouts.add(pageLayout);
        panelLayouts.add(sceneLayout);
        panelLayouts.add(audienceLayout);
        panelLayouts.add(languageLayout);
        panelLayouts.add(reporterLayout);
        panelLayouts.add(inputWayLayout);
    }

    /**
     * 取消按钮点击
     *
     * @param view 点击的视图
     */
    private void onCancelClick(View view) {
        // 取消时恢复到之前保存的选中状态
        selectModel(savedModelPosition);
        selectPage(savedPagePosition);
        selectAudience(savedAudiencePosition);
        selectScene(savedScenePosition);
        selectLanguage(savedLanguagePosition);
        // Only the list highlights revert. The reporter text and the switch position stay as
        // edited until restoreState reloads them from storage.
        dismiss();
        // Tracking runs after dismiss, the same order the sure and reset handlers use.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 显示不同区域的面板
     *
     * @param position 位置索引
     */
    private void showPanel(int position) {
        // Index values outside 0 to 6 change nothing and leave the current panel visible.
        if (position == 0) {
            switchPanel(modelLayout);
        } else if (position == 1) {
            switchPanel(pageLayout);
        } else if (position == 2) {
            switchPanel(sceneLayout);
        } else if (position == 3) {
            switchPanel(audienceLayout);
        } else if (position == 4) {
            switchPanel(languageLayout);
        } else if (position == 5) {
            switchPanel(reporterLayout);
        } else if (position == 6) {
            switchPanel(inputWayLayout);
        }
    }


    /**
     * 初始化汇报人
     */
    private void initReporter() {
        reporterLayout = findViewById(R.id.m_reporter_ll);
        reporterEdit = findViewById(R.id.m_reporter_et);
        // Falls back to the sample reporter text when nothing is stored; setSelection then puts
        // the cursor after the last character, at 5 for a five-character name.
        String reporter = (String) SPUtils.get("REPORTER", "示例汇报人");
        reporterEdit.setText(reporter);
        reporterEdit.setSelection(reporter.length());
    }

    /**
     * 重置
     */
    private void reset() {
        // Every list returns to index 0 with both its selected and saved index cleared, so a later
        // cancel keeps the defaults rather than the previous confirmation.
        selectedModelPosition = 0;
        savedModelPosition = 0;
        selectModel(0);
        // Skipped while the model list has not loaded, because models.get(0) needs at least one
        // entry.
        if (!models.isEmpty()) {
            SPUtils.put("ModelCode", models.get(0).code);
        }

        selectedPagePosition = 0;
        savedPagePosition = 0;
        selectPage(0);

        selectedAudiencePosition = 0;
        savedAudiencePosition = 0;
        // selectedAudiencePosition is already 0 here, so the text watcher sees a position that is
        // not the custom one and leaves that entry's key as it was while the box clears.
        audienceEdit.setText("");
        selectAudience(0);

        selectedScenePosition = 0;
        savedScenePosition = 0;
        sceneEdit.setText("");
        selectScene(0);

        selectedLanguagePosition = 0;
        savedLanguagePosition = 0;
        selectLanguage(0);

        // Reporter and input-mode defaults go only to storage; reporterEdit and the switch keep
        // their current content until restoreState runs.
        SPUtils.put("REPORTER", "示例汇报人");

        SPUtils.put("INPUT_ALL",false);

        // 恢复默认值
        if (confirmListener != null && !models.isEmpty()) {
            ModelInfo model = models.get(selectedModelPosition);
            ThemeSetInfo page = pageAdapter.getItem(selectedPagePosition);
            ThemeSetInfo audience = audienceAdapter.getItem(selectedAudiencePosition);
            ThemeSetInfo scene = sceneAdapter.getItem(selectedScenePosition);
            ThemeSetInfo language = languageAdapter.getItem(selectedLanguagePosition);
            // All selected indices are 0 at this point, so the listener receives the first entry
            // of each list and inputAll false, which matches the stored defaults.
            confirmListener.onConfirm(model, page, audience, scene, language, false);
        }

        dismiss();
    }

    /**
     * Builds the scene row as a horizontal list with 自定义 as its final entry, and wires the
     * free-text box that fills in that entry's key.
     */
    private void initScene() {
        sceneLayout = findViewById(R.id.m_scene_ll);
        sceneRecycler = findViewById(R.id.m_scene_rv);
        sceneEdit = findViewById(R.id.m_scene_et);
        sceneScroll = findViewById(R.id.m_scene_sv);
        List<ThemeSetInfo> sheepData = new ArrayList<>();
        sheepData.add(new ThemeSetInfo("通用", "通用", true));
        sheepData.add(new ThemeSetInfo("公众演讲", "公众演讲"));
        sheepData.add(new ThemeSetInfo("个人介绍", "个人介绍"));
        sheepData.add(new ThemeSetInfo("公告", "公告"));
        sheepData.add(new ThemeSetInfo("产品介绍", "产品介绍"));
        sheepData.add(new ThemeSetInfo("分析报告", "分析报告"));
        sheepData.add(new ThemeSetInfo("解决方案", "解决方案"));
        sheepData.add(new ThemeSetInfo("年度总结", "年度总结"));
        sheepData.add(new ThemeSetInfo("会议流程", "会议流程"));
        sheepData.add(new ThemeSetInfo("健康科普", "健康科普"));
        sheepData.add(new ThemeSetInfo("项目计划书", "项目计划书"));
        sheepData.add(new ThemeSetInfo("自定义", "自定义"));
        sceneAdapter = new ThemeSetAdapter();
        sceneAdapter.setOnItemClickListener(sceneClickListener);
        sceneAdapter.setNewData(sheepData);
        sceneRecycler.setAdapter(sceneAdapter);
        // SpaceItemDecoration receives a 5dp gap converted to pixels for the current screen
        // density.
        sceneRecycler.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(context, 5)));
        sceneRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        sceneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The custom entry is the last one in the list built above, so the check compares
                // against size minus one. With 12 scene entries, only position 11 copies the typed
                // text into that entry's key, and typing while another scene is highlighted
                // changes nothing.
                if (selectedScenePosition == sceneAdapter.getData().size() - 1) {
                    for (ThemeSetInfo item : sceneAdapter.getData()) {
                        if ("自定义".equals(item.getText())) {
                            item.setKey(s.toString());
                            break;
                        }
                    }
                }
            }
        });
    }
    /**
     * Builds the page-range row. Each entry shows a range and carries standard, lengthy or
     * superLengthy as its key, and the first entry starts selected.
     */
    private void initPage() {
        pageLayout = findViewById(R.id.m_sheep_ll);
        pageRecycler = findViewById(R.id.m_sheep_rv);
        List<ThemeSetInfo> pageData = new ArrayList<>();
        pageData.add(new ThemeSetInfo("15-20页", "standard", true));
        pageData.add(new ThemeSetInfo("20-25页", "lengthy"));
        pageData.add(new ThemeSetInfo("25-30页", "superLengthy"));

        pageAdapter = new ThemeSetAdapter();
        pageAdapter.setOnItemClickListener(pageClickListener);
        pageAdapter.setNewData(pageData);
        pageRecycler.setAdapter(pageAdapter);
        pageRecycler.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(context, 5)));
        pageRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 重置按钮点击
     *
     * @param view 点击的视图
     */
    private void onResetClick(View view) {
        // reset already dismisses the dialog, so tracking runs afterwards.
        reset();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 滚动受众编辑框到底部
     */
    private void scrollAudienceToEnd() {
        // Called through post from selectAudience, so the scroll runs after the audience box is
        // shown.
        audienceScroll.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 选中语言
     *
     * @param position 位置
     */

    @SuppressLint("NotifyDataSetChanged")
    private void selectLanguage(int position) {
        // Stores the index, marks that entry selected, clears the flag on every other entry, then
        // redraws the whole row; the page, scene and audience selectors follow the same
        // single-selection pattern.
        selectedLanguagePosition = position;
        ThemeSetInfo currentSelectedItem = languageAdapter.getItem(position);
        currentSelectedItem.setSelect(true);
        for (int i = 0; i < languageAdapter.getData().size(); i++) {
            if (i != position) {
                ThemeSetInfo item = languageAdapter.getItem(i);
                item.setSelect(false);
            }
        }
        languageAdapter.notifyDataSetChanged();
    }




    /**
     * Mirrors initScene for audiences: eleven entries with 自定义 last at index 10, and a watcher
     * that copies typed text into that entry's key.
     */
    private void initAudience() {
        audienceLayout = findViewById(R.id.m_audience_ll);
        audienceRecycler = findViewById(R.id.m_audience_rv);
        audienceEdit = findViewById(R.id.m_audience_et);
        audienceScroll = findViewById(R.id.m_audience_sv);
        List<ThemeSetInfo> audienceData = new ArrayList<>();
        audienceData.add(new ThemeSetInfo("大众", "大众", true));
        audienceData.add(new ThemeSetInfo("学生", "学生"));
        audienceData.add(new ThemeSetInfo("同事", "同事"));
        audienceData.add(new ThemeSetInfo("老板", "老板"));
        audienceData.add(new ThemeSetInfo("组员", "组员"));
        audienceData.add(new ThemeSetInfo("教师", "教师"));
        audienceData.add(new ThemeSetInfo("面试官", "面试官"));
        audienceData.add(new ThemeSetInfo("员工", "员工"));
        audienceData.add(new ThemeSetInfo("投资者", "投资者"));
        audienceData.add(new ThemeSetInfo("客户", "客户"));
        audienceData.add(new ThemeSetInfo("自定义", "自定义"));
        audienceAdapter = new ThemeSetAdapter();
        audienceAdapter.setOnItemClickListener(audienceClickListener);
        audienceAdapter.setNewData(audienceData);
        audienceRecycler.setAdapter(audienceAdapter);
        audienceRecycler.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(context, 5)));
        audienceRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        audienceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies text only while index 10, the last entry, is highlighted; any other
                // highlighted index leaves the custom key alone.
                if (selectedAudiencePosition == audienceAdapter.getData().size() - 1) {
                    for (ThemeSetInfo item : audienceAdapter.getData()) {
                        if ("自定义".equals(item.getText())) {
                            item.setKey(s.toString());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 确定按钮点击
     *
     * @param view 点击的视图
     */
    private void onSureClick(View view) {
        // With no models loaded, nothing is saved and the dialog stays open, because later steps
        // index into models.
        if (models.isEmpty()) {
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty custom audience keeps the dialog open, before ModelCode or any saved position
        // is updated.
        if (audienceEdit.getText().toString().equals("") && audienceAdapter.getItem(selectedAudiencePosition).getText().equals("自定义")) {
            showToast("请输入自定义受众");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Same rule for the scene: an empty box with 自定义 highlighted shows a toast and returns
        // before anything is stored.
        if (sceneEdit.getText().toString().equals("") && sceneAdapter.getItem(selectedScenePosition).getText().equals("自定义")) {
            showToast("请输入自定义场景");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 保存当前选中状态
        if (selectedModelPosition != savedModelPosition) {
            savedModelPosition = selectedModelPosition;
        }
        ModelInfo model = models.get(selectedModelPosition);
        // ModelCode is stored here as well as in initModel and reset, so storage follows the last
        // confirmed or reset model.
        SPUtils.put("ModelCode", model.code);
        if (selectedPagePosition != savedPagePosition) {
            savedPagePosition = selectedPagePosition;
        }
        if (selectedAudiencePosition != savedAudiencePosition) {
            savedAudiencePosition = selectedAudiencePosition;
        }
        if (selectedScenePosition != savedScenePosition) {
            savedScenePosition = selectedScenePosition;
        }
        if (selectedLanguagePosition != savedLanguagePosition) {
            savedLanguagePosition = selectedLanguagePosition;
        }
        // The reporter text and switch state become the values that restoreState and initInputWay
        // read back later.
        SPUtils.put("REPORTER", reporterEdit.getText().toString());
        SPUtils.put("INPUT_ALL", inputAllFlags[0]);
        // The storage writes above happen before the listener runs.
        if (confirmListener != null) {
            ModelInfo modelInfo = models.get(selectedModelPosition);
            ThemeSetInfo page = pageAdapter.getItem(selectedPagePosition);
            ThemeSetInfo audience = audienceAdapter.getItem(selectedAudiencePosition);
            ThemeSetInfo scene = sceneAdapter.getItem(selectedScenePosition);
            ThemeSetInfo language = languageAdapter.getItem(selectedLanguagePosition);
            confirmListener.onConfirm(modelInfo, page, audience, scene, language, inputAllFlags[0]);
        }
        dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectScene(int position) {
        // Shows the custom text box only for the 自定义 entry and hides it for any other entry, then
        // applies single selection and scrolls the row so the chosen entry is on screen.
        selectedScenePosition = position;
        ThemeSetInfo currentSelectedItem = sceneAdapter.getItem(position);
        if (currentSelectedItem.getText().equals("自定义")) {
            // Showing the box changes the height of the scroll content; post queues the scroll
            // behind the current work so it can reach the new bottom.
            sceneEdit.setVisibility(View.VISIBLE);
            // 延迟滚动到底部
            sceneScroll.post(this::scrollSceneToEnd);
        } else {
            sceneEdit.setVisibility(View.GONE);
        }
        currentSelectedItem.setSelect(true);
        for (int i = 0; i < sceneAdapter.getData().size(); i++) {
            if (i != position) {
                ThemeSetInfo item = sceneAdapter.getItem(i);
                item.setSelect(false);
            }
        }
        sceneAdapter.notifyDataSetChanged();
        sceneRecycler.scrollToPosition(position);
    }

    private void initModel() {
        modelLayout = findViewById(R.id.m_model_ll);
        modelRecycler = findViewById(R.id.m_model_rv);
        DataManager dataManager = DataManager.getInstance();
        // Only onSuccess is overridden, so the model row stays empty until a load succeeds.
        dataManager.loadModels(new app.callback.ApiCallback<List<ModelInfo>>() {
            @Override
            public void onSuccess(List<ModelInfo> data) {
                // The adapter only exists after this callback. selectModel, cancel and reset skip
                // the model part until the load has returned at least one model. Entry 0 becomes
                // the default selection and its code is stored as
                // ModelCode.
                modelAdapter = new ModelAdapter();
                // The loaded entries are appended to the shared models list, which the new adapter
                // then displays.
                models.addAll(data);
                models.get(0).setSelect(true);
                modelAdapter.setNewData(models);
                SPUtils.put("ModelCode", models.get(0).code);
                modelAdapter.setOnItemClickListener(modelClickListener);
                modelRecycler.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(context, 5)));
                modelRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                modelRecycler.setAdapter(modelAdapter);
            }
        });
    }

    /**
     * 滚动场景编辑框到底部
     */
    private void scrollSceneToEnd() {
        // Called through post from selectScene, so it runs after the scene box becomes visible.
        sceneScroll.fullScroll(View.FOCUS_DOWN);
    }


    /**
     * The two language entries carry the keys zh_hans and en; the Chinese entry starts selected,
     * which matches the index 0 that reset uses.
     */
    private void initLanguage() {
        languageLayout = findViewById(R.id.m_language_ll);
        languageRecycler = findViewById(R.id.m_language_rv);
        List<ThemeSetInfo> speechData = new ArrayList<>();
        speechData.add(new ThemeSetInfo("中文", "zh_hans", true));
        speechData.add(new ThemeSetInfo("英文", "en"));
        languageAdapter = new ThemeSetAdapter();
        languageAdapter.setOnItemClickListener(languageClickListener);
        languageAdapter.setNewData(speechData);
        languageRecycler.setAdapter(languageAdapter);
        languageRecycler.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(context, 5)));
        languageRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 切换面板显示
     *
     * @param showLayout 要显示的布局
     */
    private void switchPanel(LinearLayout showLayout) {
        // Shows exactly the given layout and hides every other panel; a layout that is not in
        // panelLayouts would leave every panel hidden.
        for (LinearLayout layout : panelLayouts) {
            layout.setVisibility(layout == showLayout ? View.VISIBLE : View.GONE);
        }
    }

    // 添加监听器
    OnItemClickListener modelClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Each click listener forwards the adapter position to its select method, which
            // updates the selected index but not the saved one.
            selectModel(position);
        }
    };

    OnItemClickListener pageClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectPage(position);
        }
    };

    OnItemClickListener audienceClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectAudience(position);
        }
    };

    OnItemClickListener sceneClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectScene(position);
        }
    };


    OnItemClickListener languageClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectLanguage(position);
        }
    };

    /**
     * 选中受众
     *
     * @param position 位置
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectAudience(int position) {
        // Same flow as selectScene, applied to the audience row and its custom text box.
        selectedAudiencePosition = position;
        ThemeSetInfo currentSelectedItem = audienceAdapter.getItem(position);
        if (currentSelectedItem.getText().equals("自定义")) {
            audienceEdit.setVisibility(View.VISIBLE);
            // 延迟滚动到底部
            audienceScroll.post(this::scrollAudienceToEnd);
        } else {
            audienceEdit.setVisibility(View.GONE);
        }
        currentSelectedItem.setSelect(true);
        for (int i = 0; i < audienceAdapter.getData().size(); i++) {
            if (i != position) {
                ThemeSetInfo item = audienceAdapter.getItem(i);
                item.setSelect(false);
            }
        }
        audienceAdapter.notifyDataSetChanged();
        // Keeps the chosen entry on screen, which matters when cancel or reset selects an entry
        // far from the current scroll position.
        audienceRecycler.scrollToPosition(position);
    }

    /**
     * 选中模型
     *
     * @param pos 位置
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectModel(int pos) {
        // The index is stored before the adapter check, so a cancel or reset before the load
        // finishes still records the position without touching any view.
        selectedModelPosition = pos;
        if (modelAdapter == null) {
            return;
        }
        ModelInfo item = modelAdapter.getItem(pos);
        item.setSelect(true);
        for (int i = 0; i < modelAdapter.getData().size(); i++) {
            if (i != pos) {
                ModelInfo model = modelAdapter.getItem(i);
                model.setSelect(false);
            }
        }
        // Unlike the other selectors, this one refreshes only the previous row and the new row,
        // using the adapter's own selected index; -1 means there is no earlier row to redraw.
        int prevSelectedIndex = modelAdapter.getSelectedIndex();
        modelAdapter.setSelectedIndex(pos);
        if (prevSelectedIndex != -1) {
            modelAdapter.notifyItemChanged(prevSelectedIndex);
        }
        modelAdapter.notifyItemChanged(pos);
        modelRecycler.scrollToPosition(pos);
    }

    /**
     * 选中页数
     *
     * @param pos 位置
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectPage(int pos) {
        // Page entries have no custom text, so this is only the single-selection update and
        // redraw.
        selectedPagePosition = pos;
        ThemeSetInfo currentSelectedItem = pageAdapter.getItem(pos);
        currentSelectedItem.setSelect(true);
        for (int i = 0; i < pageAdapter.getData().size(); i++) {
            if (i != pos) {
                ThemeSetInfo item = pageAdapter.getItem(i);
                item.setSelect(false);
            }
        }
        pageAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_set_up);
        Window win = getWindow();
        if (win != null) {
            // The window spans the screen width, sizes to its content and sits at the bottom, and
            // DialogStyle also supplies its animations.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setWindowAnimations(R.style.DialogStyle);
            win.setGravity(Gravity.BOTTOM);
        }
        // The order matters: each section finds its views before initPanels collects them. The
        // click handlers are attached last, once every adapter they read exists, except the model
        // adapter, which waits for the load.
        initModel();
        initPage();
        initAudience();
        initScene();
        initLanguage();
        initReporter();
        initInputWay();
        initPanels();
        ((TextView) findViewById(R.id.m_sure_tv)).setOnClickListener(this::onSureClick);
        ((TextView) findViewById(R.id.m_reset_tv)).setOnClickListener(this::onResetClick);
        ((ImageView) findViewById(R.id.m_cancel_iv)).setOnClickListener(this::onCancelClick);
    }


    /**
     * 设置确认监听器
     *
     * @param confirmListener 确认监听器
     */
    public void setOnConfirmListener(SetUpConfirmListener confirmListener) {
        // A null listener makes confirm and reset skip the callback while still storing values and
        // dismissing.
        this.confirmListener = confirmListener;
    }


    /**
     * 恢复状态
     */
    public void restoreState() {
        // Needs onCreate to have run, because it writes into views found there. It reloads the
        // reporter text and the switch from storage, which replaces edits that were not confirmed.
        String reporter = (String) SPUtils.get("REPORTER", "示例汇报人");
        reporterEdit.setText(reporter);
        reporterEdit.setSelection(reporter.length());
        // Replacing the array still reaches the switch listener, which reads this field each time
        // the switch changes.
        inputAllFlags = new boolean[]{(Boolean) SPUtils.get("INPUT_ALL", false)};
        inputWaySwitch.setChecked(inputAllFlags[0]);
    }
}
