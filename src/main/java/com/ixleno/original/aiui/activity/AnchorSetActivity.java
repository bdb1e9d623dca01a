/*
 * Lets the user pick a voice anchor and a speaking speed, and saves that choice as JSON in shared
 * preferences under ANCHOR_KEY. initView loads the stored bean, or a built-in default, into the
 * label and the seek bar. The activity also registers on RxBus. A "refresh" event of type "anchor"
 * (from the anchor list this screen opens) swaps the current name and id. Leaving through the back
 * icon or the system back key calls saveAnchorInfo. That method writes the current anchor id, name
 * and displayed speed, then posts its own "refresh" event.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class AnchorSetActivity extends BaseActivity {

    LinearLayout rootView;
    TextView titleTv;
    TextView anchorTv;
    SeekBar speedBar;
    TextView speedTV;
    private View backView;
    private View anchorLayout;

    /**
     * Starting value only; initView replaces it with the stored speed, or 2 from the default JSON
     * when nothing is stored.
     */
    private int speed = 5;
    private String anchorName;
    private String anchorId;
    private AgentInfoBean agentMgc = new AgentInfoBean();
    private List<AgentInfoBean> agentList = new ArrayList<>();



    /**
     * Both ids lead here. Back saves before finishing so the current anchor and speed are stored;
     * the anchor row only opens the list screen and saves nothing.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            saveAnchorInfo();
            finish();
        } else if (id == R.id.m_anchor_ll) {
            startActivity(new Intent(this, AnchorListActivity.class));
        }
    }

    private void onAnchorViewClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindViews() {
        rootView = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        anchorTv = findViewById(R.id.m_anchor_tv);
        speedBar = findViewById(R.id.m_speed_bar);
        speedTV = findViewById(R.id.m_speed_tv);
        backView = findViewById(R.id.m_back_iv);
        anchorLayout = findViewById(R.id.m_anchor_ll);

        backView.setOnClickListener(v -> onBackViewClick(v));
        anchorLayout.setOnClickListener(v -> onAnchorViewClick(v));
    }

    private void onBackViewClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_set;
    }

    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(rootView);
        // Paired with the unregister in onDestroy, so onRefresh gets "refresh" events only while
        // this activity exists.
        RxBus.get().register(this);

        titleTv.setText("设置");
        // The fallback JSON is used only when nothing is stored under ANCHOR_KEY; its speed of 2
        // becomes the bar's first position.
        agentMgc = GsonUtils.jsonToBean((String) SPUtils.get("ANCHOR_KEY",
                "{\"anchorId\":\"al_cuijie\",\"name\":\"东北小芸\",\"speed\":2}"), AgentInfoBean.class);
        anchorTv.setText(agentMgc.getName());
        speed = agentMgc.getSpeed();
        anchorId = agentMgc.getAnchorId();
        anchorName = anchorTv.getText().toString();
        // The change listener is attached after this call, so setting the stored progress does not
        // pass through onProgressChanged.
        speedBar.setProgress(speed);
        speedTV.setText(speed + "");
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //调节滑动条的时候实时改变TextView的text
                speed = progress;
                // saveAnchorInfo parses this text back with Integer.parseInt, so it must hold only
                // the decimal progress value, e.g. "7".
                speedTV.setText(speed + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so every system back press goes through saveAnchorInfo before
        // finishing.
        saveAnchorInfo();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(
            tags = {
                    @Tag(value = "refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState refresh) {
        // Only "anchor" events change the selection. The name comes from vipLabel and the id from
        // loginTag; speed is not touched.
        if (refresh.type.equals("anchor")) {
            anchorName = refresh.vipLabel;
            anchorId = refresh.loginTag;
            anchorTv.setText(anchorName);
        }
    }

    private AgentInfoBean agentInfoBean = new AgentInfoBean();

    /**
     * Reuses one bean field. The speed comes from the text view rather than the speed field, e.g.
     * text "4" stores 4. The JSON goes under the same key initView reads, then a "refresh" event
     * is posted to subscribers.
     */
    public void saveAnchorInfo() {
        agentInfoBean.setAnchorId(anchorId);
        agentInfoBean.setSpeed(Integer.parseInt(speedTV.getText().toString()));
        agentInfoBean.setName(anchorName);
        SPUtils.put("ANCHOR_KEY", GsonUtils.beanToJson(agentInfoBean));
        RxBus.get().post("refresh", new CreativeWorkState("UPDATE_INFO"));
    }
}
