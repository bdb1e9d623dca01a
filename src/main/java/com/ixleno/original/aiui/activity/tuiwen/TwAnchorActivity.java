/*
 * Lets the user pick a narrator voice from a list and set the speaking speed. The list comes from
 * AnchorManager2 and is shown through AnchorAdapter. Tapping an item stores its position under
 * "anchor_index", posts a "refresh_anchor" event and closes the screen. The speed slider stores
 * its value when a drag ends and pushes it to both AnchorManager and AnchorManager2. Back, stop
 * and destroy handle playback cleanup and post further refresh events.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.AnchorAdapter;
import com.ixleno.original.manager.AnchorManager2;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorManager;
import com.ixleno.original.utils.SPUtils;

import java.util.List;

/**
 * 界面: 主播选择
 */
public class TwAnchorActivity extends BaseActivity {

    /**
     * 自定义状态栏
     */
    private LinearLayout m_root_ll;
    private TextView m_title_tv;
    private ImageView m_back_iv;


    private RecyclerView m_anchor_rv;
    private SeekBar sb_speed;
    private TextView tv_speed;

    List<SoundsBean> soundsList;
    AnchorAdapter mAdapter;
    /**
     * Speaking speed as the slider's progress value, kept in step with the label.
     */
    int speed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tw_anchor;
    }

    private void bindViews() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_tv = findViewById(R.id.m_title_tv);
        m_back_iv = findViewById(R.id.m_back_iv);
        m_anchor_rv = findViewById(R.id.m_anchor_rv);
        sb_speed = findViewById(R.id.sb_speed);
        tv_speed = findViewById(R.id.tv_speed);
    }

    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(m_root_ll);
        m_title_tv.setText("选择主播");
        // Loading comes before reading the list, so the adapter gets whatever the manager holds
        // after this call.
        AnchorManager2.getInstance().loadAnchorList(null);
        soundsList = AnchorManager2.getInstance().getAnchorList();
        mAdapter = new AnchorAdapter(this);
        mAdapter.setData(soundsList);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Stores the position in the list, not an id, so the saved value depends on the
                // manager's list order staying the same.
                SPUtils.put("anchor_index", position);
                RxBus.get().post("refresh", new CreativeWorkState("refresh_anchor"));
                finish();
            }
        });
        m_anchor_rv.setAdapter(mAdapter);
        m_anchor_rv.setLayoutManager(new LinearLayoutManager(this));

        // Falls back to 50 when no speed has been stored.
        speed = (int) SPUtils.get("anchor_speed", 50);
        tv_speed.setText("" + speed);
        // Set before the listener is attached, so restoring the value triggers no save or event.
        sb_speed.setProgress(speed);
        sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the field and label change while dragging; saving waits for the finger to
                // lift.
                speed = progress;
                tv_speed.setText(speed + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the speed, applies it to both managers, sets each manager's disabled
                // flag, then posts an "anchor" event, which is distinct from "refresh_anchor".
                SPUtils.put("anchor_speed", speed);
                AnchorManager2.getInstance().setAnchorSpeed(speed);
                AnchorManager.getInstance().setAnchorSpeed(speed);
                AnchorManager2.getInstance().setDisabled(true);
                AnchorManager.getInstance().setDisabled(true);
                RxBus.get().post("refresh", new CreativeWorkState("anchor"));
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super; onDestroy then posts the same event again, so
        // leaving by back sends "refresh_anchor" twice.
        RxBus.get().post("refresh", new CreativeWorkState("refresh_anchor"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared music player used for voice previews.
        MusicPlayer.release();
        RxBus.get().post("refresh", new CreativeWorkState("refresh_anchor"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards against onStop running before initView has created the adapter; stops any preview
        // still playing when the screen leaves view.
        if (mAdapter != null) {
            mAdapter.stopAllPlayback();
        }
    }
}
