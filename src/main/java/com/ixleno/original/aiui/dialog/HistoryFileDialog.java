/*
 * Shows a bottom-aligned, full-width dialog that lists history files in one column. Tapping a row
 * selects it, and tapping it again clears the selection. Callers pass the list with setHistoryList
 * and the result callback with setItemsClickListener before the dialog is shown; onCreate binds
 * the views, and initList hands the list to the adapter. The item click handler keeps checkedMap,
 * the last tapped view and position, and selectedContent in step. The confirm button passes
 * selectedContent, which is null when nothing is selected, to the callback with code 1 and then
 * dismisses.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.HistoryFileAdapter;
import com.ixleno.original.network.bean.HistoryFileInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ItemsClickListener;

/**
 * @Description: HistoryFileDialog
 */

public class HistoryFileDialog extends Dialog implements View.OnClickListener {
    /**
     * Single-choice list of history files. The confirm button returns the content of the
     * selected item.
     */
    RecyclerView recyclerView;
    HistoryFileAdapter listAdapter;
    List<HistoryFileInfoBean> historyList = new ArrayList<>();
    /**
     * Marks per adapter position; the click handler leaves at most one position true at a time.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    TextView sureView;
    Context context;
    ItemsClickListener itemsClickListener;
    /**
     * Last tapped row view, kept so its highlight can be reset when a different row is tapped; it
     * stays set even after that row is toggled off.
     */
    private View selectedItemView;
    /**
     * Position of selectedItemView, -1 until the first tap.
     */
    int selectedPosition = -1;
    String selectedContent;

    public HistoryFileDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void initList() {
        listAdapter = new HistoryFileAdapter(context);
        listAdapter.setData(historyList);
        listAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Runs when switching rows: the old row is unmarked and its backgrounds are reset
                // before the new row is handled.
                if (selectedItemView != null && position != selectedPosition) {
                    checkedMap.put(selectedPosition, false);
                    selectedItemView.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f9f9f9_10);
                    selectedItemView.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_unselected);
                }
                // A null entry counts as unchecked, so the first tap on a row selects it; a second
                // tap on the same row deselects it and clears selectedContent.
                if (checkedMap.get(position) != null && checkedMap.get(position)) {
                    checkedMap.put(position, false);
                    selectedContent = null;
                    itemView.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f9f9f9_10);
                    itemView.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_unselected);
                } else {
                    checkedMap.put(position, true);
                    // selectedContent holds the selected item's content and is null while no item
                    // is selected.
                    selectedContent = listAdapter.getItem(position).getContent();
                    itemView.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f1f5ff_10);
                    itemView.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_selected);
                }
                // Stored whether the row was just selected or cleared, so the next tap on another
                // row resets this one too.
                selectedItemView = itemView;
                selectedPosition = position;
            }
        });

        // A span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_sure_tv) {
            // Requires setItemsClickListener to have been called first; selectedContent is null
            // here if no row is selected.
            itemsClickListener.onItemClick(1, selectedContent);
            dismiss();
        }
        // Runs for every click routed here, not only for the confirm button.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_history_file);
        Window dialogWindow = getWindow();
        // 添加窗口的宽度和高度
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 添加窗口对齐的位置
        dialogWindow.setGravity(Gravity.BOTTOM);

        recyclerView = findViewById(R.id.recycler_view);
        sureView = findViewById(R.id.m_sure_tv);
        sureView.setOnClickListener(this);
        // Must follow the findViewById calls, because initList sets up recyclerView.
        initList();
    }

    /**
     * 设置监听 获取选择的文本内容
     */
    public void setItemsClickListener(ItemsClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }

    public void setHistoryList(List<HistoryFileInfoBean> list) {
        // initList reads this list once, in onCreate, so it must be set before the dialog is first
        // shown; a later call replaces the field but is not passed to the adapter.
        this.historyList = list;
    }

}
