// Stand-in for zloading's ZLoadingDialog (not served): a dialog with a spinning progress circle and
// the hint text, in the colours asked for; a tap on it goes to the code's click listener.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context context;
    private Dialog dialog;
    private TextView hintView;
    private String hintText;
    private float hintTextSize = -1;
    private int loadingColor = Color.WHITE, hintTextColor = -1, backgroundColor = -1;
    private boolean cancelable = true, canceledOnTouchOutside = true;
    private View.OnClickListener clickListener;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * The type is ignored: this stub always shows a plain spinning ProgressBar, where zloading
     * draws the chosen animation.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        if (hintView != null) {
            hintView.setText(text);
            hintView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        hintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintTextColor = color;
        return this;
    }

    /**
     * Ignored here; in zloading it changes how fast the animation runs.
     */
    public ZLoadingDialog setDurationTime(double percent) {
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ZLoadingDialog setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public Dialog create() {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (24 * d), (int) (20 * d), (int) (24 * d), (int) (20 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor == -1 ? Color.WHITE : backgroundColor);
        bg.setCornerRadius(8 * d);
        box.setBackground(bg);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminateTintList(ColorStateList.valueOf(loadingColor));
        box.addView(bar, new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d)));
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setPadding(0, (int) (10 * d), 0, 0);
        if (hintTextSize > 0) hintView.setTextSize(hintTextSize);
        hintView.setTextColor(hintTextColor == -1 ? Color.WHITE : hintTextColor);
        setHintText(hintText);
        box.addView(hintView);
        if (clickListener != null) box.setOnClickListener(clickListener);
        dialog = new Dialog(context);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    public Dialog show() {
        if (dialog == null) create();
        dialog.show();
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void cancel() {
        if (dialog != null) dialog.cancel();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
