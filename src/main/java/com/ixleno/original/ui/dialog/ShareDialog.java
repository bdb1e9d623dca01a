/*
 * Shows a bottom sheet of share targets. Tapping a target reports a number to an ItemClickListener
 * and then dismisses the dialog, while the close icon dismisses it without a callback. shareType
 * decides whether the poster entry appears. onCreate reads shareType, so it must be set before the
 * dialog is first shown.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import app.callback.ItemClickListener;

public class ShareDialog extends Dialog implements View.OnClickListener {
    Context context;
    LinearLayout wxLayout;
    LinearLayout posterLayout;
    LinearLayout linkLayout;
    ImageView closeView;
    ItemClickListener listener;
    /**
     * Any other value, including the default 0, shows the poster entry.
     */
    int shareType;//为1时隐藏海报入口

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
           // The codes sent are 1 for the poster entry, 2 for m_wx_ll and 3 for the link entry.
           // The callback runs before dismiss, and a listener must be set before any of these is
           // tapped.
           switch (v.getId()){
               case R.id.m_poster_ll:
                    listener.onItemsClick(1);
                    dismiss();
                   break;
               case R.id.m_wx_ll:
                     listener.onItemsClick(2);
                    dismiss();
                   break;
               case R.id.m_link_ll:
                    listener.onItemsClick(3);
                    dismiss();
                   break;
               case R.id.m_close_iv:
                 dismiss();
                   break;
           }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            // Full width and content height, pinned to the bottom with the BottomAnimStyle window
            // animations.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        closeView = findViewById(R.id.m_close_iv);
        wxLayout = findViewById(R.id.m_wx_ll);
        posterLayout = findViewById(R.id.m_poster_ll);
        linkLayout = findViewById(R.id.m_link_ll);

        if(shareType==1){
            posterLayout.setVisibility(View.GONE);
        }else{
            posterLayout.setVisibility(View.VISIBLE);
        }


        closeView.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        posterLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
