/*
 * Hosts an ExtractCopyLinkFragment under the video-link watermark removal title and closes itself
 * when a result event arrives. initView registers with EventBus and RxBus, sets the status bar and
 * title, then attaches the fragment. A VideoTagData event targeted at "ExtractLinkResultActivity"
 * finishes this screen; other targets are ignored.
 */
package com.ixleno.original.aiui.activity.tools;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.extract.AudioBaseActivity;
import com.ixleno.original.aiui.fragment.ExtractCopyLinkFragment;
import com.ixleno.original.network.bean.VideoTagData;
import com.ixleno.original.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoveWatermarkFromLinkActivity extends AudioBaseActivity {

    LinearLayout rootLayout;
    TextView titleView;
    private ExtractCopyLinkFragment extractFragment;

    @Override
    protected void initView() {
        // Registration comes first in initView, so this screen receives no VideoTagData event
        // posted before setup.
        EventBus.getDefault().register(this);
        RxBus.get().register(this);
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("视频链接去水印");

        initListeners();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuse a fragment already held (and added) under this tag instead of creating a second
        // one; only a new one is added. The same tag goes to the transaction so the next lookup
        // finds it.
        extractFragment = (ExtractCopyLinkFragment) fragmentManager.findFragmentByTag("ExtractCopyLinkFragmentHwhj");
        if (extractFragment == null) {
            // The label passed here is the only argument the fragment is created with.
            extractFragment = ExtractCopyLinkFragment.newInstance("去水印-链接");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_fl, extractFragment, "ExtractCopyLinkFragmentHwhj");
            transaction.commit();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(VideoTagData event) {
        // TextUtils.equals treats a null target as a non-match, so a null target is ignored rather
        // than throwing.
        if (TextUtils.equals(event.getTarget(), "ExtractLinkResultActivity")) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark_from_link;
    }
}
