/*
 * Shows a centered, full-width popup with one image and a close control. onCreate inflates the
 * layout, binds the views, sizes the window and then loads the image. The image comes from the
 * remote config URL or, when that is empty, a built-in fallback. Tapping the close view dismisses
 * the dialog.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.StringUtil;

public class EquityDialog extends Dialog {

    /**
     * The timestamp suffix is computed once when the class loads, so every dialog in the same
     * process requests the same fallback URL.
     */
    private static final String vipPowerImageUrl = "https://assets.example/images/powers/vip_power.png?+" + System.currentTimeMillis();
    private static final String jladPowerImageUrl = "https://assets.example/images/powers/vip_power2.png";

    private ImageView imageView;

    private View closeView;

    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        // Views are looked up here, after setContentView; loadImage below relies on imageView
        // already being bound.
        initViews(getWindow().getDecorView());

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        setupListeners();
        loadImage();
    }

    private void setupListeners() {

    }

    private void loadImage() {
        String equityPicUrl = RemoteConfig.getInstance().getEquityPicUrl();
        // When StringUtil reports the remote value empty, the built-in fallback URL is used
        // instead.
        String url = StringUtil.isEmpty(equityPicUrl) ? vipPowerImageUrl : equityPicUrl;
        // Load at the image's original size
        Glide.with(imageView)
                .load(url)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    private void initViews(View view) {
        imageView = view.findViewById(R.id.show_equity_pic);
        closeView = view.findViewById(R.id.dialog_equity_close);
        closeView.setOnClickListener(view1 -> handleClick(view1));
    }

    private void handleClick(View view) {
        onCloseClick(view);
    }

    private void onCloseClick(View button) {
        // Only the close view dismisses the dialog; any other view passed in is ignored.
        if (button.getId() == R.id.dialog_equity_close) {
            dismiss();
        }
    }
}
