/*
 * Shows a grid of example videos held in an in-memory list and opens the player for a tapped item.
 * Callers feed rows through addVideos, either before or after the view exists. initView hands that
 * same list to the adapter when the view is built. The fragment registers on the RxBus in
 * onCreateView and unregisters in onDestroy.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.VideoPlayActivity;
import com.ixleno.original.aiui.adapter.ExampleVideoAdapter;
import com.ixleno.original.network.bean.ExampleVideo;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import com.ixleno.original.LogPrinter.Logger;

public class ExampleVideoChildFragment extends BaseFragment {
    private ExampleVideoAdapter adapter;
    private com.ixleno.original.aiui.adapter.rv.ExampleVideoAdapter rvAdapter;
    private Unbinder unbinder;
    /**
     * Final and created with the fragment, so rows added before onCreateView, or across view
     * recreation, are kept.
     */
    private final List<ExampleVideo> videos = new ArrayList<>();

    @BindView(R.id.m_example_rv)
    GridViewForScrollView mExampleRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private void initView() {

        adapter = new ExampleVideoAdapter(getActivity());

        adapter.setVideos(videos);

        mExampleRv.setAdapter(adapter);

        mExampleRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logs the tapped item as JSON, then starts the player with that same item taken
                // from the adapter at the tapped position.
                Logger.print(GsonUtils.beanToJson(adapter.getItem(position)));
                VideoPlayActivity.start(requireActivity(), adapter.getItem(position));
            }
        });
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_example_video, null);
        unbinder = ButterKnife.bind(this, root);

        RxBus.get().register(this);
        initView();
        return root;
    }


    @Override
    public void onDestroyView() {
        // unbinder is set to null after unbinding so a repeated call skips the unbind that would
        // throw.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Appends rows as given, without removing duplicates. The adapter is refreshed only if it
     * exists; otherwise the rows wait in the list until initView passes it on.
     */
    public void addVideos(List<ExampleVideo> rows) {
        videos.addAll(rows);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
