/*
 * Screen that hosts the online music fragment and a volume seek bar for background music. start
 * passes a source id as the int extra "key"; initView reads it and hands it to the fragment.
 * initView also loads the stored mute flag and volume from CommonSetting. The activity listens on
 * RxBus and finishes on a "refresh" event of type music, which its own back button posts before
 * finishing.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.ai.chat.OnlineMusicFragment;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.utils.CommonSetting;

import java.util.ArrayList;

public class MusicActivity extends BaseActivity {

    private FragmentTabPagerAdapter pagerAdapter;
    private LinearLayout rootLayout;
    OnlineMusicFragment musicFragment;
    private TextView titleView;
    private View backView;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int sourceId;
    private SeekBar speedSeekBar;

    private TextView speedText;

    /**
     * Tracks the bar during a drag. The stored setting is written from the bar's progress on
     * release, not from this field.
     */
    private int volume;
    /**
     * Replaced in initView by the inverse of the stored background-music switch, so the default
     * true never lasts.
     */
    private boolean muted = true;

    private void handleBackClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            // Every subscriber to the refresh tag receives this, including this activity's own
            // onRefresh, which also calls finish.
            RxBus.get().post("refresh",new EventMessage("music"));
            finish();
        }
    }


    private void onViewClick(View view) {
        handleBackClick(view);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        speedSeekBar = findViewById(R.id.sb_speed);
        speedText = findViewById(R.id.tv_speed);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(view -> {
            onViewClick(view);
        });
    }

    /**
     * initView falls back to source id 0 when this extra is absent.
     */
    public static void start(Context context, int sourceId) {
        Intent intent = new Intent(context, MusicActivity.class);
        intent.putExtra("key", sourceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    protected void initView() {
        initViews();
        setTitleBarImmersion(rootLayout);
        titleView.setText("背景音乐");
        // Registered here and unregistered in onDestroy, so onRefresh only receives events while
        // the activity exists.
        RxBus.get().register(this);
        Intent intent = getIntent();
        if (intent!=null){
            sourceId = intent.getIntExtra("key",0);
        }
        muted = !CommonSetting.instance().getIsBackgroundMusic();
        // The bar and its label both start from the stored volume; the label shows the raw
        // progress number.
        speedSeekBar.setProgress(CommonSetting.instance().getBackgroundMusicVolume());
        speedText.setText(""+CommonSetting.instance().getBackgroundMusicVolume());
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs on every progress change, including the setProgress call above, and only
                // updates the label.
                volume = i;
                speedText.setText(""+volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when the touch ends, so one drag writes the setting once.
                CommonSetting.instance().setBackgroundMusicVolume(seekBar.getProgress());
            }
        });
        final FragmentManager fm = getSupportFragmentManager();
        // Looks the fragment up by tag first. After the activity is recreated, the fragment
        // restored by the manager is reused instead of adding a second one.
        musicFragment = (OnlineMusicFragment) fm.findFragmentByTag("OnlineMusicFragment");
        if (musicFragment == null) {
            musicFragment = OnlineMusicFragment.newInstance(sourceId);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content_fl, musicFragment, "OnlineMusicFragment");
            ft.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("refresh")},thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage message) {
        // Refresh events with any other eventType are ignored here.
        if (message.eventType.equals("music")){
            finish();
        }
    }
    @Override
    protected void initListeners() {

    }
}
