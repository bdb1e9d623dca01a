/*
 * Shows a small popup menu of agent actions in which each of four text entries reports a fixed
 * code to one ItemClickListener and then closes the popup. The constructor inflates the layout and
 * wires every entry to onClick. setOnItemsClickListener has to be called before the user can tap
 * an entry. setMode chooses whether the top entry or the cancel entry is visible.
 */
package com.ixleno.original.aiui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import app.callback.ItemClickListener;

public class AgentFunctionPopup extends PopupWindow implements View.OnClickListener {

    TextView createTv,topTv,cancelTv,deleteTv;
    ItemClickListener itemsClickListener;
    Context context;
    int mode; //当前功能列表模式，0显示取消置顶，其他显示置顶

    /**
     * Sizes the window to its content and makes it focusable so it takes input while open; the
     * transparent background leaves only the inflated layout visible.
     */
    public AgentFunctionPopup(Context mcontext){
        super(mcontext);
        context=mcontext;
        View view  = View.inflate(context, R.layout.dialog_agent_function,null);
        createTv = view.findViewById(R.id.m_create_tv);
        topTv    = view.findViewById(R.id.m_top_tv);
        cancelTv = view.findViewById(R.id.m_cancle_tv);
        deleteTv = view.findViewById(R.id.m_delete_tv);
        createTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        topTv.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.transparent)));


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_create_tv){
            itemsClickListener.onItemsClick(1);
            dismiss();
        }else  if(v.getId() == R.id.m_top_tv){
            itemsClickListener.onItemsClick(2);
            dismiss();
        }else  if(v.getId() == R.id.m_cancle_tv){
            itemsClickListener.onItemsClick(3);
            dismiss();
        }else if(v.getId() == R.id.m_delete_tv){
            itemsClickListener.onItemsClick(4);
            dismiss();

        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    public  void setOnItemsClickListener(ItemClickListener listener){
        this.itemsClickListener=listener;
    }

    /**
     * Only toggles visibility on views inflated in the constructor, so it works before or after
     * the popup is shown; until it is called, both entries keep the visibility set in the layout.
     */
    public  void  setMode(int mode){
        this.mode=mode;
        if (mode == 0){
            topTv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
        }else {
            topTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
        }
    }
}
