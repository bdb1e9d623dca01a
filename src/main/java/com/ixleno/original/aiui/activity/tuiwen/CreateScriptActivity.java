/*
 * Shows a screen with a title bar and a grid of ten example script topics. Tapping a topic opens
 * ExampleCreateActivity with that topic's title and nested TextBean as extras, tapping the create
 * area opens AIScriptActivity, and the back icon closes the screen. initView binds the views
 * first, then applies title-bar immersion and fills the grid, so every field it touches must
 * already be set by initViews. Both click wrappers pass the view to onViewClicked, which
 * dispatches on view id, and then report the click to GravityEngine tracking.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.ScriptExampleAdapter;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class CreateScriptActivity extends BaseActivity {
    LinearLayout rootLl;
    TextView titleTv;
    GridViewForScrollView exampleGv;
    private ImageView backIv;
    private LinearLayout createLl;

    ScriptExampleAdapter exampleAdapter;

    /**
     * Each entry pairs a sequential id, a topic label and a mipmap image with a nested TextBean
     * holding a string id and two example prompts. The nested bean is what the grid's item click
     * forwards, so list order here is the order positions map to.
     */
    private List<TextBean> buildExampleList() {
        final List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "情感关系", R.mipmap.icon_script_example_pic_1, new TextBean("11314", "示例：爱情", "示例：有效沟通")));
        list.add(new TextBean(2, "教育学习", R.mipmap.icon_script_example_pic_2, new TextBean("11315", "示例：备战四六级", "示例：刷题战术")));
        list.add(new TextBean(3, "心灵鸡汤", R.mipmap.icon_script_example_pic_3, new TextBean("11322", "示例：成功", "示例：努力，成功的定义")));
        list.add(new TextBean(4, "广告营销", R.mipmap.icon_script_example_pic_4, new TextBean("11323", "示例：扫地机器人", "示例：远程控制、自清洗")));
        list.add(new TextBean(5, "记录生活", R.mipmap.icon_script_example_pic_5, new TextBean("11316", "示例：春日公园野餐", "示例：和朋友们一起、享受美景和美食")));
        list.add(new TextBean(6, "社会观察", R.mipmap.icon_script_example_pic_6, new TextBean("11317", "示例：社交媒体", "示例：隐私问题、社交媒体压力")));
        list.add(new TextBean(7, "宠物日常", R.mipmap.icon_script_example_pic_7, new TextBean("11318", "示例：猫咪的日常护理", "示例：疫苗接种、宠物用品")));
        list.add(new TextBean(8, "健康养生", R.mipmap.icon_script_example_pic_8, new TextBean("11319", "示例：三伏天晒背", "示例：晒背的起源、晒背的注意事项")));
        list.add(new TextBean(9, "旅游攻略", R.mipmap.icon_script_example_pic_9, new TextBean("11320", "示例：北京之旅", "示例：长城、故宫、北京烤鸭")));
        list.add(new TextBean(10, "影评剧评", R.mipmap.icon_script_example_pic_10, new TextBean("11321", "示例：《西游记》", "示例：原著与改编、文学价值")));
        return list;
    }

    /**
     * Handles the click first, then reports it to GravityEngine tracking; onBackClick32 follows
     * the same order for the back icon.
     */
    private void onCreateClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick32(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews() {
        rootLl = this.findViewById(R.id.m_root_ll);
        titleTv = this.findViewById(R.id.m_title_tv);
        exampleGv = this.findViewById(R.id.m_script_example_gv);
        backIv = this.findViewById(R.id.m_back_iv);
        createLl = this.findViewById(R.id.m_create_ll);
        // Only the back icon and the create area get listeners here; grid taps are wired in
        // initView once the adapter exists.
        backIv.setOnClickListener(this::onBackClick32);
        createLl.setOnClickListener(this::onCreateClick);
    }

    /**
     * Back finishes the activity, create starts AIScriptActivity, and any other id falls through
     * with no effect.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                this.finish();
                break;
            case R.id.m_create_ll:
                startActivity(new Intent(CreateScriptActivity.this, AIScriptActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Must run first: rootLl and titleTv stay null until findViewById assigns them here.
        initViews();
        setTitleBarImmersion(rootLl);
        titleTv.setText("AI剧本创作");

        exampleAdapter = new ScriptExampleAdapter(this);
        exampleAdapter.setBeans(buildExampleList());
        exampleGv.setAdapter(exampleAdapter);
        exampleGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the adapter's beans in build order, so position 0 yields
                // the first topic and forwards the nested bean built with "11314".
                TextBean item = exampleAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.title);
                // Compiles only against the Serializable or Parcelable overload of putExtra; the
                // receiving activity reads it back under the key TEXTBEAN.
                intent.putExtra("TEXTBEAN", item.mTextBean);
                intent.setClass(CreateScriptActivity.this, ExampleCreateActivity.class);
                startActivity(intent);
                GravityEngineAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_script;
    }
}
