/*
 * Lets the user pick a PPT template from tabbed category lists and returns the choice to the
 * calling screen. initView copies the outline, idea, stage, task and trace values from the
 * launching intent, registers for RxBus events and requests the categories; the success callback
 * builds one list fragment per tab, with two fixed tabs first. Template choices arrive as
 * "refresh" events, and onRefresh stores the latest one. Confirming sends that template and the
 * copied values back through setResult, records it as used, and finishes.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PptTitleAdapter;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.TemplateCategoryBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.ixleno.original.LogPrinter.Logger2;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.ActivityReplaceTemplateBinding;

import app.callback.RequestCallback;

public class ReplaceTemplateActivity extends BaseVBActivity<ActivityReplaceTemplateBinding> {

    /**
     * Replaced wholesale by the category list from the server when the request succeeds.
     */
    private List<TemplateCategoryBean.Data.Record> records = new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String outlineId;
    private String mainIdea;
    private String remarkStage;
    private String taskId;
    private String traceId;
    /**
     * Stays null until a "refresh_template" event arrives, and returnResult refuses to finish
     * while it is null.
     */
    ListPptTemplateItemBean selectedTemplate = null;
    PagerAdapter pagerAdapter;

    /**
     * The intent values are passed back unchanged; any extra missing from the launching intent is
     * sent back as null.
     */
    private void returnResult() {
        if (selectedTemplate != null) {
            Intent intent = new Intent();
            intent.putExtra("MainIdea", mainIdea);
            intent.putExtra("TemplateId", selectedTemplate.getId());
            intent.putExtra("TemplateCover", selectedTemplate.getCover());
            intent.putExtra("TemplateName", selectedTemplate.getFileName());
            intent.putExtra("OutlineId", outlineId);
            intent.putExtra("RemarkStage", remarkStage);
            intent.putExtra("TaskId", taskId);
            intent.putExtra("TraceId", traceId);
            setResult(RESULT_OK, intent);
            Utils.saveUsedTemp(selectedTemplate);
            finish();
        } else {
            showToast("请选择模板");
        }
    }

    private void onBackClick(View view) {
        // finish only schedules closing, so the click tracking below still runs.
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onConfirmClick(View view) {
        returnResult();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadTemplateCategories() {
        // Read before the request is sent; the "[]" default yields an empty list when nothing has
        // been stored.
        List<ListPptTemplateItemBean> usedTemplates = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"),
                ListPptTemplateItemBean.class);
        // The request body is an empty JSON object, and both failure callbacks only show a toast,
        // leaving the pager without an adapter.
        ApiClient.requestDefaultType(this, "1069", GsonUtils.beanToJson(new HashMap()), 0, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast("模板加载失败");
            }

            @Override
            public void onFailed(String type, String result) {
                showToast("模板加载失败");
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log(result);
                TemplateCategoryBean templateCategoryBean = GsonUtils.jsonToBean(result, TemplateCategoryBean.class);
                records = templateCategoryBean.getData().getRecord();
                // 固定显示“最近使用”
                titles.add("最近使用");
                // The last argument picks what the tab lists: -1 here for recently used, 0 for
                // all, otherwise a category code. Titles and fragments are appended in lockstep,
                // so index i of one matches index i of the other.
                fragments.add(PptTemplateListFragment.newInstance(outlineId, null, null, 0, -1));
                // 固定显示“全部”
                titles.add("全部");
                fragments.add(PptTemplateListFragment.newInstance(outlineId, null, null, 0, 0));
                for (TemplateCategoryBean.Data.Record record : records) {
                    titles.add(record.getName());
                    // Each category code must be a decimal integer string, or parseInt throws and
                    // the tabs are never built.
                    fragments.add(PptTemplateListFragment.newInstance(outlineId, null, null, 0, Integer.parseInt(record.getCode())));
                }
                Logger2.log("mFragments" + fragments.size());
                pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
                pagerAdapter.setFragments(fragments);
                getBinding().viewPager.setAdapter(pagerAdapter);
                // The limit equals the tab count, so every fragment stays alive; with 3 categories
                // there are 5 tabs and a limit of 5.
                getBinding().viewPager.setOffscreenPageLimit(fragments.size());
                if (!usedTemplates.isEmpty()) {
                    // Tabs run 0 = "最近使用", 1 = "全部", then the categories, so index 1 opens the
                    // all-templates tab.
                    getBinding().viewPager.setCurrentItem(1);
                } else {
                    getBinding().viewPager.setCurrentItem(1);
                }
                MyCommonNavigator commonNavigator = new MyCommonNavigator(ReplaceTemplateActivity.this);
                commonNavigator.setSkimOver(true);
                NavigatorTitleAdapter titleAdapter = new PptTitleAdapter();
                titleAdapter.setViewPager(getBinding().viewPager);
                titleAdapter.addTitles(titles);
                commonNavigator.setAdapter(titleAdapter);
                getBinding().magicIndicator.setNavigator(commonNavigator);
                if (!usedTemplates.isEmpty()) {
                    // Sets the indicator's highlight to the same tab the pager shows before the
                    // two are bound.
                    getBinding().magicIndicator.onPageSelected(1);
                } else {
                    getBinding().magicIndicator.onPageSelected(1);
                }
                // Binding comes last so later swipes and tab taps keep pager and indicator in
                // step.
                ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
            }
        });
    }

    private void bindClickListeners() {
        // Listeners are set after the request starts; confirming before any template event only
        // shows the toast.
        getBinding().submitTv.setOnClickListener(this::onConfirmClick);
        getBinding().cancelTv.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initView() {
        // Registered before loading so events from the fragments reach onRefresh; onDestroy
        // unregisters.
        RxBus.get().register(this);
        setupTitleBar(getBinding().includeTitle.titleLayout);
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        remarkStage = getIntent().getStringExtra("RemarkStage");
        taskId = getIntent().getStringExtra("TaskId");
        traceId = getIntent().getStringExtra("TraceId");
        setTitleText("更换模板");
        initBackButton();
        loadTemplateCategories();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Events of other types are ignored; each matching event replaces the selection, so the
        // last one wins.
        if (refresh.type.equals("refresh_template")) {
            selectedTemplate = refresh.getTemplate();
        }
    }


}
