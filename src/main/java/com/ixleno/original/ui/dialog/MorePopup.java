/*
 * Shows a small popup menu of item actions (create, pin, unpin and delete). It reports the tapped
 * action to a listener as a number and then closes itself. setMode chooses whether the pin or the
 * unpin entry is visible. setListener must be called before the user can tap any entry.
 */
package com.ixleno.original.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.adevent.ApiCallbacks.TypeToken2;

public class MorePopup extends PopupWindow implements View.OnClickListener {
    Context context;
    TypeToken2 listener;
    TextView createTv;
    TextView topTv;
    TextView cancelTv;
    TextView deleteTv;
    /**
     * Set by setMode: 0 shows the unpin entry, and any other value shows the pin entry.
     */
    int mode;

    public MorePopup(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_agent_function, null);
        createTv = view.findViewById(R.id.m_create_tv);
        topTv = view.findViewById(R.id.m_top_tv);
        cancelTv = view.findViewById(R.id.m_cancle_tv);
        deleteTv = view.findViewById(R.id.m_delete_tv);
        createTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        topTv.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    }

    public void setListener(TypeToken2 listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Only the pin and unpin entries are toggled here; create and delete keep their layout
        // visibility.
        if (mode == 0) {
            topTv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            topTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener gets 1 for create, 2 for pin, 3 for unpin and 4 for delete. It is called
        // without a null check, so it must be set before any tap.
        switch (v.getId()) {
            case R.id.m_create_tv://新建
                listener.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_top_tv://置顶
                listener.onItemsClick(2);
                dismiss();
                break;
            case R.id.m_cancle_tv://取消置顶
                listener.onItemsClick(3);
                dismiss();
                break;
            case R.id.m_delete_tv://删除
                listener.onItemsClick(4);
                dismiss();
                break;
        }
    }
}
