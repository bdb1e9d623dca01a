/*
 * Shows example videos in a grid and opens VideoPlayActivity for the tapped one. Videos arrive
 * through addVideos, which can run before or after the view exists. The list collects them, and
 * the adapter, created in initList from the same list, is only notified once it exists. The
 * fragment registers on RxBus when its view is created and unregisters in onDestroy.
 */
package com.ixleno.original.ai.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.VideoPlayActivity;
import com.ixleno.original.aiui.adapter.rv.RecyclerListAdapter;
import com.ixleno.original.network.bean.ExampleVideo;
import com.ixleno.original.ui.adapter.ExampleVideoAdapter;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.LogPrinter.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ExampleVideoFragment extends ChatFragment {

    private SmartRefreshLayout refreshLayout;

    private GridViewForScrollView videoGrid;
    private ExampleVideoAdapter videoAdapter;
    private RecyclerListAdapter listAdapter;
    /**
     * Accumulates across addVideos calls; nothing in this class removes entries.
     */
    private final List<ExampleVideo> videos = new ArrayList<>();

    private void initViews(View rootView) {

        videoGrid = rootView.findViewById(R.id.m_example_rv);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
    }

    private void initList() {
        videoAdapter = new ExampleVideoAdapter(getActivity());
        videoAdapter.setData(videos);
        videoGrid.setAdapter(videoAdapter);
        videoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logs the tapped item as JSON, then launches the player with that same item.
                LogUtil.info(GsonUtils.beanToJson(videoAdapter.getItem(position)));
                VideoPlayActivity.launch(requireActivity(), videoAdapter.getItem(position));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_example_video, null);
        initViews(rootView);
        RxBus.get().register(this);
        initList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    public void addVideos(List<ExampleVideo> datas) {
        videos.addAll(datas);
        // Before onCreateView the adapter is null, so new data waits in videos until initList
        // hands the list to setData.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }
}
