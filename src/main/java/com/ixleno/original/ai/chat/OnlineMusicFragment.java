/*
 * Shows online background music as swipeable tabs, one page per category. Creating the view starts
 * a load on a worker pool; the repository callback stores the categories and sends message 0
 * (success) or 1 (failure) to the handler. The handler then builds the pager and tabs or shows the
 * failure tip. A static map from path to TextView is shared by all instances and cleared when any
 * instance's view is destroyed.
 */
package com.ixleno.original.ai.chat;

import com.ixleno.original.aiui.fragment.BackgroundMusicFragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;
import com.ixleno.original.adevent.MusicRepository;
import com.ixleno.original.api.CpuThreadPool;
import com.ixleno.original.manager.download.DownloadManager;
import com.ixleno.original.network.bean.BgMusicItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineMusicFragment extends Fragment implements View.OnClickListener , ViewPager.OnPageChangeListener{
    private ViewPager viewPager;
    private MusicPagerAdapter pagerAdapter;

    /**
     * Read from the "type" argument in loadData and passed unchanged to every page fragment.
     */
    int type;
    /**
     * Set only by the success callback; each element becomes one tab and one page, so the adapter
     * is built only after this is filled.
     */
    List<BgMusicItems> musicItems;
    SlidingTabLayout tabLayout;
    MediaPlayer mediaPlayer;

    private int currentPage=0;

    /**
     * Static, so every instance of this fragment and its pages share one map; it is created lazily
     * by cacheTextView and set back to null in onDestroyView.
     */
    public static Map<String, TextView> textViewCache;

    private TextView failTip;
    LinearLayout loadingLayout;
    MusicRepository musicRepository;

    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (getView() == null) {
                return;
            }
            switch (msg.what){
                case 0:
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.GONE);

                    // behavior 1: only the current fragment is resumed. Pages are added through
                    // this fragment's child manager.
                    pagerAdapter = new MusicPagerAdapter(getChildFragmentManager(), 1);
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(viewPager);
                    viewPager.setCurrentItem(0);
                    // The limit equals the page count, so every page stays created once built;
                    // with 6 categories the limit is 6 and swiping never destroys a page.
                    viewPager.setOffscreenPageLimit(musicItems.size());
                    break;

                case 1:
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.VISIBLE);
                    break;
            }


        }
    };

    /**
     * getCount, getItem and getPageTitle read the outer musicItems and type each time they are
     * called.
     */
    private class MusicPagerAdapter extends FragmentPagerAdapter {
        public MusicPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public MusicPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return musicItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            return BackgroundMusicFragment.newInstance(musicItems.get(position),type);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return musicItems.get(position).typename;
        }
    }

    public OnlineMusicFragment() {
    }

    /**
     * The type travels in the arguments bundle so it survives fragment re-creation; loadData reads
     * it back.
     */
    public static OnlineMusicFragment newInstance(int type) {
        OnlineMusicFragment fragment = new OnlineMusicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_online_music,null);
        failTip = view.findViewById(R.id.fail_tip);
        viewPager = view.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(this);
        tabLayout=view.findViewById(R.id.tl_1);
        loadingLayout=view.findViewById(R.id.loading_layout);
        // Must run after loadingLayout is found, because loadData shows it at once.
        loadData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pagerAdapter!=null){
            pagerAdapter=null;
        }
        if (textViewCache!=null) {
            textViewCache.clear();
            textViewCache = null;
        }
        // Pending results are dropped so a late load cannot touch views that are gone. A result
        // that arrives while there is no view is dropped by the handler.
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Clears the shared download listener so it stops pointing into this fragment.
        DownloadManager.getInstance().setOnMusicSelectListener(null);
    }

    /**
     * A later call with the same path replaces the earlier TextView; after onDestroyView nulls the
     * map, the next call makes a new one.
     */
    public static void cacheTextView(String path, TextView textView) {
        if (textViewCache == null) {
            textViewCache = new HashMap<>();
        }
        textViewCache.put(path, textView);
    }

    /**
     * Returns null both when the map has not been created and when the path has no entry.
     */
    public static TextView getCachedTextView(String path) {

        if (textViewCache != null){
            return textViewCache.get(path);
        }
        return null;
    }

    @Override
    public void onClick(View view) {

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position; // Update the current page index
        if (mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    void loadData(){
        // Falls back to 0 when the key is missing; with no arguments at all, type keeps its
        // current value.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }

        loadingLayout.setVisibility(View.VISIBLE);

        // The fetch runs on the pool thread; results come back only through the handler messages.
        CpuThreadPool.getInstance().execute(()->{
            loadMusicList();
        });
    }

    private void loadMusicList() {
        // Created on the first load and reused by later ones.
        if (musicRepository == null) {
            musicRepository = new MusicRepository();
        }
        musicRepository.fetchMusic(false,new MusicRepository.MusicCallback() {
            @Override
            public void onSuccess(ArrayList<BgMusicItems> items) {
                musicItems=items;
                if (handler!=null) {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                if (handler!=null) {
                    handler.sendEmptyMessage(1);
                }
            }
        },getContext());

    }


}
