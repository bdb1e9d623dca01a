/*
 * Shows a full-width, vertically centered dialog holding one image, loaded from a bundled drawable
 * with Glide, and a close view that dismisses it.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;

public class EquityDialog extends Dialog {

    private ImageView equityPic;
    private View closeView;

    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Dismisses first, then reports the click for tracking.
     */
    private void onViewClicked(View view) {
        handleCloseClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Looks views up on the decor view, so it must run after setContentView; the close view routes
     * taps through onViewClicked.
     */
    private void bindViews(View bindSource) {
        equityPic = bindSource.findViewById(R.id.show_equity_pic);
        closeView = bindSource.findViewById(R.id.dialog_equity_close);
        closeView.setOnClickListener(view -> onViewClicked(view));
    }

    private void initData() {
    }

    /**
     * Only the close view's id is handled; a view with any other id is ignored.
     */
    private void handleCloseClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_equity_close:
                dismiss();
                break;
        }
    }

    private void loadEquityPic() {
        // Glide decodes the drawable and sets it on the image view, which must already be bound.
        Glide.with(equityPic).load(R.drawable.equity_dialog_table).into(equityPic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        bindViews(getWindow().getDecorView());
        Window window = getWindow();
        // The width fills the window and the height wraps the content.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        initData();
        loadEquityPic();
    }
}
