/*
 * Fetches background-music categories on a pool thread and shows one tab page per category in a
 * ViewPager, or a failure tip if the fetch fails. onCreateView binds the views and calls loadData,
 * which reads the type argument, shows the loading layout and submits loadMusic. The repository
 * callback stores the result in musicItems and sends message 0 or 1 to the handler, which then
 * builds the pager adapter or shows the tip. Each page is a BackgroundMusicFragment built from one
 * category and the type. A static map of text views keyed by string is shared through
 * registerTextView and getTextView and is cleared when the view is destroyed.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.download.DownloadManager;
import com.ixleno.original.adevent.MusicRepository;
import com.ixleno.original.network.bean.BgMusicItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnlineMusicFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;
    private int currentPage = 0;
    private TextView failTip;
    LinearLayout loadingLayout;

    MediaPlayer mediaPlayer;

    List<BgMusicItems> musicItems;
    MusicRepository musicLoader;
    /**
     * Read from the arguments (default 0) and passed to every page fragment.
     */
    int type;

    /**
     * Message 0 means the categories loaded and message 1 means the load failed; the null-view
     * check drops results that arrive after the view is gone.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.GONE);
                    // Pages are added through this fragment's child manager.
                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(viewPager);
                    // Selecting page 0 happens after the tab layout is linked, so the first tab
                    // starts out selected.
                    viewPager.setCurrentItem(0);
                    // Setting the limit to the category count keeps every created page alive
                    // instead of rebuilding it on swipe.
                    viewPager.setOffscreenPageLimit(musicItems.size());
                    break;
                case 1:
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public static OnlineMusicFragment newInstance(int mType) {

        OnlineMusicFragment fragment = new OnlineMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static, so it is shared by all instances; it stays null until the first registerTextView and
     * is set back to null in onDestroyView.
     */
    public static Map<String, TextView> textViews;

    /**
     * Registering again under the same key replaces the earlier view.
     */
    public static void registerTextView(String idx, TextView textView) {
        if (textViews == null) {
            textViews = new HashMap<>();
        }
        textViews.put(idx, textView);
    }

    /**
     * Returns null when the map has not been created yet or the key is absent.
     */
    public static TextView getTextView(String idx) {
        if (textViews != null) {
            return textViews.get(idx);
        }
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Count and titles read musicItems directly, so the adapter is only created in the handler
     * after onSuccess has assigned the list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return musicItems.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // FragmentPagerAdapter calls this only when it has no existing fragment for the
            // position.
            return BackgroundMusicFragment.newInstance(musicItems.get(position), type);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return musicItems.get(position).typename;
        }
    }

    private void loadMusic() {
        // The repository is created on first use and reused for later loads.
        if (musicLoader == null) {
            musicLoader = new MusicRepository();
        }

        // Runs on the pool thread. A result that arrives while there is no view is dropped by the
        // handler.
        musicLoader.fetchMusic(false, new MusicRepository.MusicCallback() {
            @Override
            public void onError() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onSuccess(ArrayList<BgMusicItems> data) {
                // The list is assigned before the message is sent, so the handler sees the new
                // data when it builds the adapter.
                musicItems = data;
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        }, getContext());
    }


    @Override
    public void onClick(View view) {
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_music, null);

        failTip = view.findViewById(R.id.fail_tip);

        viewPager = view.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(this);

        tabLayout = view.findViewById(R.id.tl_1);

        loadingLayout = view.findViewById(R.id.loading_layout);
        loadData();
        return view;
    }

    /**
     * Must run after the views are bound, since it shows the loading layout before starting the
     * fetch.
     */
    void loadData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        loadingLayout.setVisibility(View.VISIBLE);
        ThreadPoolManager.getInstance().execute(this::loadMusic);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        currentPage = position;

        // The player is stopped and released only while it is playing; a non-playing player is
        // left to onDestroy.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Pending handler messages are removed so a late load result cannot touch views that no longer
     * exist, and the shared text-view map and the download listener are cleared along with the
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (textViews != null) {                                     //textviews,使用完毕置空
            textViews.clear();
            textViews = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        DownloadManager.getInstance().setOnMusicSelectListener(null); //移除文件下载监听

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Released here whether or not it is playing, which covers the case onPageSelected skips.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }
}
