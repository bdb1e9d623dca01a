/*
 * Shows a two-column grid of portrait or ID-card sample items and opens the matching create screen
 * when one is tapped. newInstance stores the type in the arguments under "key2", but it hands the
 * item list over through a setter, so the items live only on the fragment instance. When the view
 * is created, loadArguments reads the type back and builds one adapter, choosing its row layout by
 * type. Each click puts the tapped item in ObjectCache and forwards the same type under "key2".
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawResultActivity;
import com.ixleno.original.aiui.activity.aiDraw.AiIdCardCreateActivity;
import com.ixleno.original.aiui.activity.aiDraw.AiPortraitCreateActivity;
import com.ixleno.original.aiui.adapter.rv.PortraitAdapter;
import com.ixleno.original.manager.ObjectCache;
import com.ixleno.original.network.bean.PortraitAndIDCardsItem;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class AiCaseFragment extends BaseFragment {

    /**
     * Set only through setItems; if it is still null when the view is created, no adapter is
     * installed and the grid stays empty.
     */
    private List<PortraitAndIDCardsItem> items;
    private PortraitAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Read from the "key2" argument; it picks the row layout and the click target, and it is
     * passed unchanged to the launched activity.
     */
    int type;

    public static AiCaseFragment newInstance(List<PortraitAndIDCardsItem> items, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key2", type);
        AiCaseFragment fragment = new AiCaseFragment();
        fragment.setArguments(bundle);
        fragment.setItems(items);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_rv, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Paired with the unregister in onDestroyView, so each view creation registers exactly
        // once.
        RxBus.get().register(this);
        loadArguments();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    private void loadArguments() {
        if (getArguments() != null) {
            type = getArguments().getInt("key2");
            if (items == null) return;
            // Any type other than these two leaves the RecyclerView without an adapter or a layout
            // manager.
            if (type == AIDrawResultActivity.TYPE_LOCAL_IMAGE) {
                setupPortraitList(items);
            } else if (type == AIDrawResultActivity.TYPE_SAVED_IMAGE) {
                setupIdCardList(items);
            }
        }
    }

    private void setupPortraitList(List<PortraitAndIDCardsItem> items) {
        adapter = new PortraitAdapter(R.layout.item_ai_portrait_case, type);
        adapter.setList(items);
        adapter.setOnItemClickListener((adapter, view, position) -> onPortraitItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    private void onPortraitItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the field, not the lambda parameter of the same name; position indexes the
        // list given to setList.
        PortraitAndIDCardsItem item = this.adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(requireContext(), AiPortraitCreateActivity.class);
        // The item reaches the create screen through ObjectCache rather than the intent, so it is
        // set before startActivity.
        ObjectCache.setPortraitItem(item);
        intent.putExtra("key2", type);
        startActivity(intent);
    }

    private void setupIdCardList(List<PortraitAndIDCardsItem> items) {
        adapter = new PortraitAdapter(R.layout.item_id_card_case, type);
        adapter.setList(items);
        adapter.setOnItemClickListener((adapter, view, position) -> onIdCardItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    private void onIdCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        PortraitAndIDCardsItem item = this.adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(requireContext(), AiIdCardCreateActivity.class);
        // Uses the same cache slot as the portrait path; only the target activity and the row
        // layout differ.
        ObjectCache.setPortraitItem(item);
        intent.putExtra("key2", type);
        startActivity(intent);
    }

    /**
     * Must be called before the view is created; later calls do not change an adapter that already
     * exists.
     */
    public void setItems(List<PortraitAndIDCardsItem> items) {
        this.items = items;
    }
}
