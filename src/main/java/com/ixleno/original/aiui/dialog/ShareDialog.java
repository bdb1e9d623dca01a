/*
 * Shows a bottom sheet of share choices and passes the chosen one to a single listener as an
 * integer code before closing itself. setShareType and setOnItemsClickListener only store state
 * that onCreate and onClick read later. The type therefore has to be set before the dialog is
 * first shown, because onCreate then lays out the window and decides whether the poster entry
 * appears.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import app.callback.ItemClickListener;

//点击回调 1分享微信海报 2分享至微信 3复制分享链接
public class ShareDialog extends Dialog implements View.OnClickListener {
    ImageView closeIcon;
    LinearLayout  wxLayout, posterLayout, linkLayout;
    ItemClickListener listener;
    Context context;
    int shareType;    //分享至控制分享项

    public ShareDialog(@androidx.annotation.NonNull Context mContext) {
        super(mContext, R.style.DialogStyle);
        context = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        closeIcon = findViewById(R.id.m_close_iv);
        wxLayout = findViewById(R.id.m_wx_ll);
        posterLayout = findViewById(R.id.m_poster_ll);
        linkLayout = findViewById(R.id.m_link_ll);

        // shareType is read only here, so a later setShareType call does not change a dialog that
        // is already created; type 1 hides the poster entry, and every other value, including the
        // default 0, shows it.
        if (shareType == 1){
            posterLayout.setVisibility(View.GONE);
        }else {
            posterLayout.setVisibility(View.VISIBLE);
        }
        closeIcon.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        posterLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_poster_ll) {
            listener.onItemsClick(1);
            dismiss();
        } else if (v.getId() == R.id.m_wx_ll) {
            listener.onItemsClick(2);
            dismiss();
        }else if (v.getId() == R.id.m_link_ll) {
            listener.onItemsClick(3);
            dismiss();
        }else if (v.getId() == R.id.m_close_iv) {
            dismiss();

        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");

    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setOnItemsClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
