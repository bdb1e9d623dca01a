/*
 * Shows a growing list of example videos and opens a player for the tapped one. Videos arrive
 * through addVideos, which may run before or after the view exists: they are kept in videoList and
 * copied into the adapter when it is built, or added to it directly once it is. The fragment is
 * registered on the event bus while its view is built and unregistered in onDestroy.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.VideoPlayActivity;
import com.ixleno.original.aiui.adapter.rv.ExampleVideoRVAdapter;
import com.ixleno.original.network.bean.ExampleVideo;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ExampleVideoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Survives a rebuilt view, so videos received earlier are shown again when the adapter is
     * recreated.
     */
    private final List<ExampleVideo> videoList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private ExampleVideoRVAdapter adapter;


    @Override
    public @Nullable View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_example_video, null);
        bindViews(root);
        RxBus.get().register(this);
        initRecyclerView();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void bindViews(View root) {
        recyclerView = root.findViewById(R.id.m_example_rv);
        refreshLayout =  root.findViewById(R.id.refresh_layout);
    }

    private void initRecyclerView() {
        adapter = new ExampleVideoRVAdapter();
        // Seeds the new adapter with every video addVideos stored so far, including any that came
        // before the view was built.
        adapter.setList(videoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {
                // The item comes from the fragment's adapter field, looked up at the tapped
                // position, and is passed to the player screen.
                VideoPlayActivity.start(requireActivity(), ExampleVideoFragment.this.adapter.getItem(position));
            }
        });
    }

    /**
     * Appends to the list given to the adapter, keeping duplicates, and to the adapter's own
     * copy once it exists. A null list throws from addAll.
     */
    public void addVideos(List<ExampleVideo> list) {
        videoList.addAll(list);
        if (adapter != null) {
            adapter.addData(list);
        }
    }
}
