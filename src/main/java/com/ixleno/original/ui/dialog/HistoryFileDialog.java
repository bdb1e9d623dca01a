/*
 * Shows a full-width list of history files, anchored to the bottom, in which at most one entry is
 * highlighted at a time. Tapping the confirm text passes the highlighted entry's content, or null
 * when none is highlighted, to the Channel listener and closes the dialog. The caller supplies the
 * file list and the listener, and onCreate builds the adapter from whatever list is set at that
 * point. The item click handler keeps checkedMap, selectedPosition and selectedView in step so the
 * previous row's look can be reset when another row is tapped.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.network.bean.HistoryFileInfoBean;
import com.ixleno.original.ui.adapter.HistoryAdapter2;
import com.ixleno.original.adevent.ApiCallbacks.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryFileDialog extends Dialog implements View.OnClickListener {
    RecyclerView recyclerView;
    TextView sureText;
    HistoryAdapter2 adapter;
    Context context;
    String selectedContent;
    /**
     * -1 means no row has been tapped yet; it is only read once selectedView is non-null.
     */
    int selectedPosition = -1;
    Channel listener;
    List<HistoryFileInfoBean> fileList = new ArrayList<>();
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    private View selectedView;

    public HistoryFileDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_history_file);

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        recyclerView = findViewById(R.id.recycler_view);
        sureText = findViewById(R.id.m_sure_tv);

        sureText.setOnClickListener(this);
        setupRecyclerView();
    }

    public void setListener(Channel listener2) {
        listener = listener2;
    }

    private void setupRecyclerView() {
        adapter = new HistoryAdapter2(context);
        // The adapter receives whatever list fileList holds at this moment, so setFileList must be
        // called before the dialog is first shown.
        adapter.setData(fileList);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Tapping row 2 then row 5 clears row 2's map entry and restyles its view as
                // unselected before row 5 is marked. Tapping row 2 twice skips this, and the
                // branch below toggles it off.
                if (selectedView != null) {
                    if (position != selectedPosition) {
                        checkedMap.put(selectedPosition, false);
                        selectedView.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f9f9f9_10);
                        selectedView.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_unselected);
                    }
                }

                // The null check covers rows never tapped, whose map entry is absent and would
                // otherwise fail to unbox.
                if (checkedMap.get(position) != null && checkedMap.get(position)) {
                    checkedMap.put(position, false);
                    selectedContent = null;
                    view.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f9f9f9_10);
                    view.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_unselected);
                } else {
                    checkedMap.put(position, true);
                    HistoryFileInfoBean fileInfo = adapter.getItem(position);
                    selectedContent = fileInfo.getContent();

                    view.findViewById(R.id.m_root_ll).setBackgroundResource(R.drawable.rect_f1f5ff_10);
                    view.findViewById(R.id.m_select_view).setBackgroundResource(R.drawable.rect_document_selected);
                }
                selectedView = view;
                selectedPosition = position;
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(adapter);
    }

    public void setFileList(List<HistoryFileInfoBean> list) {
        fileList = list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_sure_tv) {
            // The listener is called without a null check, so setListener must come before a
            // confirm tap; 1 is passed as a fixed first argument.
            listener.onSelected(1, selectedContent);
            dismiss();
        }
    }
}
