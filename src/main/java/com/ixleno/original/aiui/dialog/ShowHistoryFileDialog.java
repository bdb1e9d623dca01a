/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists history files in a
 * one-column RecyclerView. The user can pick at most one row, and that row's content goes to a
 * listener when the confirm button is pressed. The caller supplies the list with setFileList and
 * the callback with setOnSelectListener before the dialog is shown, because onCreate builds the
 * adapter from the list field once. The click handler tracks the selection in checkedMap,
 * selectedPosition, selectedView and selectedContent, and paints row backgrounds directly on the
 * clicked views.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.HistoryFileAdapter;
import com.ixleno.original.network.bean.HistoryFileInfoBean;
import app.callback.ItemsClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowHistoryFileDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Context context;
    HistoryFileAdapter adapter;
    /**
     * -1 means no row has been clicked yet; after that it holds the last clicked position, even
     * when that click cleared the selection.
     */
    int selectedPosition = -1;
    private View selectedView;


    List<HistoryFileInfoBean> fileList = new ArrayList<>();
    ItemsClickListener selectListener;
    /**
     * Maps an adapter position to whether that row is currently selected; a missing key counts as
     * not selected.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Holds the content of the currently selected row. It is null while no row is selected.
     */
    String selectedContent;

    public ShowHistoryFileDialog(@NonNull Context context) {
        // Dialog主题
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_history_file);
        ButterKnife.bind(this);
        // 查找指定Dialog对话框布局对应Window窗口
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        setupRecycler();
    }

    public void setOnSelectListener(ItemsClickListener selectListener) {
        this.selectListener = selectListener;
    }


    private void setupRecycler() {
        adapter = new HistoryFileAdapter(context);
        adapter.setData(fileList);

        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // 点击了其他条目时，先取消上一次选中条目的状态
                if (selectedView != null && position != selectedPosition) {
                    checkedMap.put(selectedPosition, false);
                    selectedView.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f9f9f9_10);
                    selectedView.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_unselected);
                }

                // The null check guards the unboxing; tapping the already selected row again lands
                // here and clears both its mark and selectedContent.
                if (checkedMap.get(position) != null && checkedMap.get(position)) {
                    checkedMap.put(position, false);
                    selectedContent = null;
                    view.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f9f9f9_10);
                    view.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_unselected);
                } else {
                    checkedMap.put(position, true);

                    selectedContent = adapter.getItem(position).getContent();
                    view.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f1f5ff_10);
                    view.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_selected);
                }
                selectedView = view;
                selectedPosition = position;

            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        mRecyclerView.setAdapter(adapter);
    }


    public void setFileList(List<HistoryFileInfoBean> fileList) {
        // Only the list held by this field when onCreate runs is handed to the adapter.
        this.fileList = fileList;
    }


    @OnClick({R.id.m_sure_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.m_sure_tv:

                // Reports 1 with the chosen content, or null when no row is selected.
                selectListener.onItemClick(1, selectedContent);
                dismiss();
                break;
        }
    }
}
