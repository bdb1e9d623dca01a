/*
 * Lets the user choose a PPT template from tabbed lists and then continues with it. initView reads
 * the intent extras and requests the category list (code "1069"). The response builds two fixed
 * tabs, "最近使用" and "全部", followed by one tab per category, each a PptTemplateListFragment. The
 * chosen template arrives through RxBus "refresh" events and is kept in selectedTemplate. The next
 * button either creates a generation task (code "1078") when content is non-empty, or opens
 * PPTPreviewActivity with the extras otherwise. Both paths then save the template as used and
 * close this screen.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.PptTitleAdapter;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.TemplateCategoryBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.SelectTemplateBinding;

import app.callback.RequestCallback;

import com.ixleno.original.LogPrinter.Logger2;

public class SelectTemplateActivity extends BaseVBActivity<SelectTemplateBinding> {
    /**
     * This is a pager index. Tab 0 is "最近使用", 1 is "全部", and 2 is the first server category, so
     * the default 1 opens "全部".
     */
    private int currentTab = 1;
    private List<TemplateCategoryBean.Data.Record> records = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String outlineId;
    private String mainIdea;
    /**
     * 输入内容
     */
    private String content;
    /**
     * Set only by onRefresh. openPreview shows "请选择模板" while it is still null.
     */
    ListPptTemplateItemBean selectedTemplate = null;
    private String tiradeType;
    private String sheet;
    /**
     * 语言
     */
    private String language;
    /**
     * 报告人
     */
    private String reporter;
    /**
     * 受众
     */
    private String audience;

    /**
     * 应用场景
     */
    private String scene;
    private boolean fromRefresh =false;

    @Override
    protected void initView() {
        // Registering before the request starts means template events can be received from the
        // start; onDestroy unregisters.
        RxBus.get().register(this);
        setupTitleBar(getBinding().pagerContainer.viewPager);
        setTitleText("选择模板");
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        language = getIntent().getStringExtra("Language");
        content = getIntent().getStringExtra("CONTENT");
        tiradeType = getIntent().getStringExtra("TiradeType");
        reporter = getIntent().getStringExtra("REPORTER");
        sheet = getIntent().getStringExtra("Sheet");
        audience=  getIntent().getStringExtra("Audience");
        scene=  getIntent().getStringExtra("Scene");


        // Example: with extra "key" set to true, currentTab becomes 2, so the pager opens on the
        // first category instead of "全部".
        fromRefresh= getIntent().getBooleanExtra("key",false);
        if(fromRefresh){
            this.currentTab = 2;
        }else {
            this.currentTab = 1;
        }


        dismissLoading();
        loadTemplateCategories();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Other event types sent on the same "refresh" tag are ignored and leave the current
        // selection unchanged.
        if (refresh.type.equals("refresh_template")) {
            selectedTemplate = refresh.getTemplate();
        }
    }


    private void loadTemplateCategories() {

        // The saved list defaults to "[]". It is only checked for emptiness below, where both
        // branches select currentTab.
        String json = (String) SPUtils.get("USED_TEMP_LIST", "[]");
        List<ListPptTemplateItemBean> used = GsonUtils.jsonToList(json, ListPptTemplateItemBean.class);

        Map<String, Object> params = new HashMap<>();
        // The category request sends an empty JSON object. Tabs exist only after it succeeds; on
        // failure only a toast is shown and the pager stays empty.
        NetRequestHelper.requestDefaultType(this, "1069", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger2.log(result);
                TemplateCategoryBean response = GsonUtils.jsonToBean(result, TemplateCategoryBean.class);
                List<TemplateCategoryBean.Data.Record> data = response.getData().getRecord();
                records = data;
                // Fixed tabs are added first so that currentTab indices 0 and 1 always point at
                // them. The last newInstance argument is -1 for recent, 0 for all, or the category
                // code.
                titles.add("最近使用");
                fragments.add(PptTemplateListFragment.newInstance(outlineId, language, content, 0, -1));
                titles.add("全部");
                fragments.add(PptTemplateListFragment.newInstance(outlineId, language, content, 0, 0));


                for (TemplateCategoryBean.Data.Record category : data) {
                    titles.add(category.getName());
                    // A category code that is not numeric makes Integer.parseInt throw, which
                    // stops the tab setup for the whole response.
                    fragments.add(PptTemplateListFragment.newInstance(outlineId, language, content, 0, Integer.parseInt(category.getCode())));
                }


                Logger2.log("mFragments" + fragments.size());
                pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
                pagerAdapter.setFragments(fragments);
                getBinding().viewPager.setAdapter(pagerAdapter);
                // Every page is kept in memory. For example, 5 categories give 7 pages and a limit
                // of 7.
                getBinding().viewPager.setOffscreenPageLimit(fragments.size());
                if (!used.isEmpty()) {
                    getBinding().viewPager.setCurrentItem(currentTab);
                } else {
                    getBinding().viewPager.setCurrentItem(currentTab);
                }

                MyCommonNavigator commonNavigator = new MyCommonNavigator(SelectTemplateActivity.this);
                commonNavigator.setSkimOver(true);
                NavigatorTitleAdapter commonNavigatorAdapter = new PptTitleAdapter();
                commonNavigatorAdapter.setViewPager(getBinding().viewPager);
                commonNavigatorAdapter.addTitles(titles);
                commonNavigator.setAdapter(commonNavigatorAdapter);
                getBinding().magicIndicator.setNavigator(commonNavigator);
                if (!used.isEmpty()) {
                    // The indicator is told the selected page directly because
                    // ViewPagerHelper.bind runs afterwards and would not report the earlier
                    // setCurrentItem call.
                    getBinding().magicIndicator.onPageSelected(currentTab);
                } else {
                    getBinding().magicIndicator.onPageSelected(currentTab);
                }
                ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);


            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
            }
        });


    }


    /**
     * 创建PPT生成任务
     */
    private void createPptTask(ListPptTemplateItemBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("language", language);
        params.put("content", content);
        // The reporter value comes from stored preferences, defaulting to "AI写作猿", not from the
        // REPORTER intent extra held in reporter.
        params.put("reporter", (String) SPUtils.get("REPORTER", "AI写作猿"));
        params.put("tiradeType", tiradeType);
        params.put("templateId", bean.getId());
        NetRequestHelper.requestDefaultType(this, "1078", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger2.log(GsonUtils.beanToJson(result));
                // The response is parsed as a list bean, but only its code and message are read.
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                }.getType();
                BaseNetListBean<ListPptTemplateItemBean> bean = GsonUtils.buildGson().fromJson(result, type);
                // Code 200 counts as success and opens MyWorkActivity. Any other code shows the
                // server message, and a null parse result shows nothing.
                if (bean != null && bean.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(SelectTemplateActivity.this, MyWorkActivity.class);
                    startActivity(intent);
                    showToast("任务创建成功，请稍后刷新列表");
                } else {
                    if (bean != null) {
                        showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String result) {
                showToast(result);
                dismissLoading();
            }

            @Override
            public void onFailed(String code, List<String> result) {
                dismissLoading();
                try {
                    Logger2.log(result.get(0));
                    showToast(String.format("请检查敏感词[%s]", result.get(0)));
                } catch (Exception e) {
                    showToast("请检查敏感词");
                }
            }
        });
    }


    PagerAdapter pagerAdapter;

    private void openPreview() {
        // The intent is built up front but only sent on the preview branch.
        Intent intent = new Intent(this, PPTPreviewActivity.class);
        if (selectedTemplate != null) {
            // Non-empty content goes straight to task creation. Empty content goes to the preview
            // screen, which receives the outline id and template details.
            if (!com.huaweicloud.sdk.core.utils.StringUtils.isEmpty(content)) {
                createPptTask(selectedTemplate);
            } else {
                intent.putExtra("MainIdea", mainIdea);
                intent.putExtra("TemplateId", selectedTemplate.getId());
                intent.putExtra("TemplateCover", selectedTemplate.getCover());
                intent.putExtra("OutlineId", outlineId);
                intent.putExtra("Language", language);
                intent.putExtra("CONTENT", content);
                intent.putExtra("REPORTER", reporter);
                intent.putExtra("Sheet", sheet);
                intent.putExtra("Audience", audience);
                intent.putExtra("Scene", scene);

                // The preview always starts at stage "0".
                intent.putExtra("RemarkStage", "0");
                startActivity(intent);
                // RESULT_OK is set only on the preview path; the task-creation path sets no
                // result.
                setResult(RESULT_OK);
            }
            // The template is recorded as used on both branches before this activity finishes.
            Utils.saveUsedTemp(selectedTemplate);
            finish();
        } else {
            showToast("请选择模板");
        }
    }


    private void bindClickListeners() {
        // The lambda forwards the click to onNextClick so the tracking call runs with the same
        // view.
        getBinding().nextButton.setOnClickListener((View view) -> (SelectTemplateActivity.this).onNextClick(view));
    }

	private void onNextClick(View view) {
			openPreview();
        // The click is reported to tracking after openPreview, including when no template was
        // selected.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
