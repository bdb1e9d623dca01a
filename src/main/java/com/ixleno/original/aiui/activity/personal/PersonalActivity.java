/*
 * Shows a personal-information checklist as three short lists of section titles, each backed by
 * its own PersonalInfoAdapter with view type 1. initView binds the views, sets the title and fills
 * each list from its string array. A tap on any entry starts Personal2Activity with an integer
 * "type" extra that numbers the four sections across all three lists, so the offsets in the click
 * listeners must follow the array sizes. The back icon closes the screen.
 */
package com.ixleno.original.aiui.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.ui.adapter.PersonalInfoAdapter;
import com.ixleno.original.utils.Utils;

public class PersonalActivity extends BaseActivity {   // 个人信息收集清单
    private LinearLayout rootLayout;//最外层布局
    private ListView personalListView;
    private ListView useListView;
    private ListView deviceListView;
    private TextView titleView;//标题
    private View backView;
    PersonalInfoAdapter personalAdapter, useAdapter, deviceAdapter;
    private View personalLayout, useLayout, deviceLayout;
    /**
     * Each array's length sets how many entries its list shows, and adding an entry shifts the
     * "type" numbers of every later list.
     */
    String[] personalSections = {"用户基本信息"};
    String[] useSections = {"使用记录", "设备内容读取"};
    String[] deviceSections = {"设备属性信息"};

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        personalListView = findViewById(R.id.m_personal_lv);
        useListView = findViewById(R.id.m_use_lv);
        deviceListView = findViewById(R.id.m_device_lv);
        personalLayout = findViewById(R.id.m_personal_lv);
        useLayout = findViewById(R.id.m_use_lv);
        deviceLayout = findViewById(R.id.m_device_lv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v){
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    // type 为条目在三组列表中的连续序号
    private void openDetail(int type) {
        Intent intent = new Intent(PersonalActivity.this, Personal2Activity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // Views must be bound first, because the status bar call, the title and the adapters below
        // all use these fields.
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("个人信息收集清单");
        personalAdapter = new PersonalInfoAdapter(this);
        personalAdapter.setData(personalSections);
        personalAdapter.setViewType(1);
        personalListView.setAdapter(personalAdapter);
        personalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has a single entry, so the position is ignored and the type is always
                // 0.
                openDetail(0);
            }
        });
        useAdapter = new PersonalInfoAdapter(this);
        useAdapter.setData(useSections);
        useAdapter.setViewType(1);
        useListView.setAdapter(useAdapter);
        useListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offset 1 follows the one personal entry, so "使用记录" at position 0 gives 1 and
                // "设备内容读取" at position 1 gives 2.
                openDetail(position + 1);
            }
        });
        deviceAdapter = new PersonalInfoAdapter(this);
        deviceAdapter.setData(deviceSections);
        deviceAdapter.setViewType(1);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offset 3 skips the one personal entry and the two use entries, so "设备属性信息" at
                // position 0 gives 3.
                openDetail(position + 3);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that holds the ids bindViews looks up.
        return R.layout.activity_personal;
    }

}
