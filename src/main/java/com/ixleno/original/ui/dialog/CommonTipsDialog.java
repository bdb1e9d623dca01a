/*
 * Wraps an AlertDialog into a reusable tips dialog with a message, an optional title, up to two
 * buttons and several progress indicators. Each constructor creates and shows the dialog at once,
 * then initViews sets the layout and binds the views. The show, set and update methods then change
 * visibility and text on those views, and each returns early while dialog is null. Button clicks,
 * and the back key when cancelable, report to a DialogCallback and then go through dismissDialog,
 * which does nothing once the host activity is finishing or destroyed.
 */
package com.ixleno.original.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

/**
 * Acts as its own click listener for both buttons and its own key listener for the dialog, so one
 * instance serves exactly one dialog.
 */
public class CommonTipsDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    protected TextView confirmButton, leftButton;
    /**
     * Two versions of the divider beside the left button; the touch listener shows one or the
     * other while a button is pressed.
     */
    protected ImageView leftLine, leftLineHighlight;
    protected View titleSpace;
    /**
     * Starts false in both constructors, so the back key is ignored until setCancelable(true) is
     * called.
     */
    protected boolean cancelable;
    protected ProgressBar progressLine, indeterminateProgress;
    protected TextView progressText, titleText;
    protected AlertDialog dialog;
    /**
     * Never null after construction: a null callback is replaced by emptyCallback, so callers can
     * invoke it without checks.
     */
    protected DialogCallback callback;
    protected TextView contentText;
    /**
     * Cast from the constructor's context, so a non-null context must be an Activity; isShowing,
     * showContent and dismissDialog check its lifecycle state.
     */
    private Activity activity;
    private boolean cancelButtonHidden;
    protected ProgressBar roundProgress;
    protected LinearLayout cancelButtonContainer;

    public CommonTipsDialog(Context context, boolean cancelButtonHidden, DialogCallback callback) {
        this.cancelButtonHidden = cancelButtonHidden;
        this.cancelable = false;
        // 点击事件回调
        this.callback = callback;
        // 回调为空
        if (callback == null) {
            // emptyCallback is a field initializer, which Java runs before this constructor body,
            // so it is already set here.
            this.callback = emptyCallback;
        }
        this.activity = (Activity) context;
        // 获取对话框样式
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        if(context != null) {
            // show() runs before initViews so the dialog is created and its window exists when the
            // custom layout is set on it.
            dialog.show();
            // 获取控件
            initViews(context);
        }
    }

    public CommonTipsDialog(Context context, DialogCallback callback) {
        // Same as the three-argument constructor with cancelButtonHidden false, so the cancel
        // button container is shown.
        cancelButtonHidden = false;
        this.cancelable = false;
        // 点击事件回调
        this.callback = callback;
        // 回调为空
        if (callback == null) {
            this.callback = emptyCallback;
        }
        this.activity = (Activity) context;
        // 获取对话框样式
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        if(context != null) {
            dialog.show();
            // 获取控件
            initViews(context);
        }
    }

    private void initViews(Context context) {
        if (context == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The window is centred and sized to the first two values from Utils.getDeviceInfo, used
        // as width and height.
        int[] infos = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = infos[0];
        params.height = infos[1];
        window.setAttributes(params);
        // 设置布局
        window.setContentView(R.layout.dialog_common_tips);
        // 关联控件
        titleText = window.findViewById(R.id.dialog_common_tv_title);
        titleSpace = window.findViewById(R.id.dialog_common_view_title_space);
        contentText = window.findViewById(R.id.dialog_common_content);
        leftButton = window.findViewById(R.id.dialog_common_tv_left);
        confirmButton = window.findViewById(R.id.dialog_common_tv_rigth);
        cancelButtonContainer = window.findViewById(R.id.cancelBtn);
        leftLine = window.findViewById(R.id.dialog_common_iv_left_line);
        leftLineHighlight = window.findViewById(R.id.dialog_common_iv_left_line_click);
        progressLine = window.findViewById(R.id.dialog_common_progress_line);
        progressText = window.findViewById(R.id.dialog_common_progress_txt);
        roundProgress = window.findViewById(R.id.dialog_common_progress_round);
        indeterminateProgress = window.findViewById(R.id.indeterminate_progress);
        // GONE, not INVISIBLE, so a hidden cancel area takes no space in the layout.
        if (cancelButtonHidden) {
            cancelButtonContainer.setVisibility(View.GONE);
        } else {
            cancelButtonContainer.setVisibility(View.VISIBLE);
        }
        // 关联点击事件
        leftButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Applies the current cancelable flag, false at this point, so the framework does not
        // close the dialog by default.
        dialog.setCancelable(cancelable);
        // 关联返回键
        dialog.setOnKeyListener(this);
        // 关联点击动画监听
        leftButton.setOnTouchListener(touchListener);
        confirmButton.setOnTouchListener(touchListener);
    }

    @Override
    public void onClick(View view) {
        // 确定
        if(view == confirmButton) {
            callback.onDialogConfirm();
            dismissDialog();
        }
        // 取消
        if(view == leftButton) {
            callback.onCancel();
            dismissDialog();
        }
    }

    // 返回键监听
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; key repeats and other keys return false and
        // fall through to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        // 可取消
        if (cancelable) {
            callback.onCancel();
            dismissDialog();
        } else {
            // Not cancelable: returning false leaves the event to the dialog, whose own cancelable
            // flag is kept false as well, so nothing closes.
            return false;
        }
        return true;
    }

    // 点击动画监听类
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (leftButton.getVisibility() == View.VISIBLE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftLine.setVisibility(View.GONE);
                    leftLineHighlight.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    leftLine.setVisibility(View.VISIBLE);
                    leftLineHighlight.setVisibility(View.GONE);
                }
            }
            return false;
        }
    };

    // 回调
    public interface DialogCallback {
        void onDialogConfirm(); // 确认

        void onCancel(); // 取消
    }

    /**
     * Keeps the field and the dialog's own flag in step: the field decides onKey, the dialog flag
     * decides the framework's own cancelling.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog == null) {
            return;
        }
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    // 更新进度
    public void updateProgress(int max, int progress) {
        if (dialog == null) {
            return;
        }
        progressLine.setMax(max);
        // The bar and text update only when progress has moved ahead by more than one percent of
        // max; e.g. with max 1000 and the bar at 0, progress 8 is skipped (8 > 10 is false) and
        // progress 15 sets the bar and shows 15*100/1000 = 1%. Smaller or backward steps leave the
        // bar unchanged.
        if (progress - progressLine.getProgress() > max / 100) {
            // The long cast keeps progress * 100 from overflowing int before dividing by max.
            int percent = (int) ((long) progress * 100 / max);
            progressLine.setProgress(progress);
            progressText.setText(percent + "%");
        }
    }

    // 隐藏进度
    public void hideProgress() {
        if (dialog == null) {
            return;
        }
        progressLine.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    // 空回调
    private DialogCallback emptyCallback = new DialogCallback() {
        @Override
        public void onDialogConfirm() {
        }

        @Override
        public void onCancel() {
        }
    };

    public void showMessage(String msg) {
        // With no button text both buttons are hidden, so the dialog closes only from code or by
        // cancelling.
        showContent(msg, null, null);
    }

    public boolean isShowing() {
        // Reports false for a finishing activity even if the dialog window is still attached.
        if (dialog == null || activity.isFinishing()) {
            return false;
        }
        return dialog.isShowing();
    }

    public void setTitle(String title) {
        if (dialog == null) {
            return;
        }
        // A null title hides the title text and shows titleSpace in its place; any non-null title,
        // empty included, is shown.
        if (title == null) {
            titleText.setVisibility(View.GONE);
            titleSpace.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
            titleSpace.setVisibility(View.GONE);
        }
    }

    public void showIndeterminate() {
        if (dialog == null) {
            return;
        }
        // progressLine is null when initViews found no view; then nothing changes.
        if (progressLine != null) {
            progressLine.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            indeterminateProgress.setVisibility(View.VISIBLE);
        }
    }

    // 展示信息
    public void showContent(String content, String leftTxt, String rightTxt) {
        // confirmButton is null until initViews has run, so calls before then do nothing.
        if (dialog == null || confirmButton == null) {
            return;
        }
        // 若传入文本为空，则隐藏对应按钮
        if (rightTxt != null) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(rightTxt);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        if (leftTxt != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftTxt);
            leftLine.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            // With no left button, the confirm button gets the centred background resource.
            confirmButton.setBackgroundResource(R.drawable.dialog_btn_center_change);
        }

        contentText.setText(content);
        // 判断存活
        try {
            // Shows the dialog again only when the activity is alive and the dialog is hidden,
            // e.g. after dismissDialog; any exception from show() is ignored.
            if (activity.isFinishing() || // activity是否正在结束
                    dialog.isShowing()) // Dialog是否已经显示
                return;
            // 展示Dialog
            dialog.show();
        } catch (Exception e) {

        }
    }

    public void showSingleButton(String content, String rightTxt) {
        showContent(content, null, rightTxt);
    }

    /**
     * Resets the bar to 0 before setting the new max so updateProgress thresholds start from zero,
     * and replaces the indeterminate spinner with the bar and a 0% label.
     */
    public void showProgress(int max) {
        if (dialog == null) {
            return;
        }
        if (progressLine != null) {
            progressLine.setProgress(0);
            progressLine.setMax(max);
            progressLine.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            indeterminateProgress.setVisibility(View.GONE);
            progressText.setText("0%");
        }
    }

    public void showRoundProgress() {
        if (dialog == null) {
            return;
        }
        // Only shows the round indicator and leaves the other indicators as they are.
        roundProgress.setVisibility(View.VISIBLE);
    }

    public void dismissDialog() {
        if (dialog == null) {
            return;
        }
        try {
            // Dismissing is skipped for a missing, finishing or destroyed activity; any exception
            // is printed and swallowed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // 关闭Dialog
            if (dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
