/*
 * Lays out its own view tree in code: an optional title, a message, a horizontal progress bar
 * shown only in the progress form, and a row with a cancel and a confirm button, both hidden until
 * a text setter reveals them. Each of the three text setters fills the message, reveals its
 * buttons and shows the dialog. Cancelling goes through Dialog.cancel(), so the cancel button,
 * back key and outside touch all reach listener.onCancel(), while confirm dismisses and calls
 * listener.onConfirm().
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixleno.original.R;

/**
 * Alert with a message and one or two buttons, or with a progress bar and a cancel button.
 * The buttons report to its {@link CancelListener}; each setter that fills the texts shows it.
 */
public class ConfirmDialog extends Dialog {

    public interface CancelListener {
        void onConfirm();

        void onCancel();
    }

    private final CancelListener listener;
    private final TextView titleView;
    private final TextView messageView;
    private final ProgressBar progressBar;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public ConfirmDialog(Context context, CancelListener listener) {
        this(context, false, listener);
    }

    public ConfirmDialog(Context context, boolean showProgress, CancelListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        // 16dp in pixels; for example density 2.0 gives 32 px of padding around the content and 16
        // px above and below each button.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new TextView(context);
        confirmButton = new TextView(context);
        for (TextView b : new TextView[]{cancelButton, confirmButton}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, pad / 2, 0, pad / 2);
            // Width 0 with weight 1 shares the row equally between visible buttons; when one is
            // GONE the other takes the whole row.
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(progressBar);
        root.addView(buttons);
        setContentView(root);
        // cancel() rather than dismiss(), so the OnCancelListener below runs and the listener
        // hears onCancel.
        cancelButton.setOnClickListener(v -> cancel());
        confirmButton.setOnClickListener(v -> onConfirm());
        setOnCancelListener(d -> {
            if (this.listener != null) {
                this.listener.onCancel();
            }
        });
    }

    /** The confirm button's action: closes the dialog and tells the listener. */
    public void onConfirm() {
        // dismiss() does not fire the cancel listener, so confirming reports only onConfirm.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // Null or empty hides the title row, making the message the first visible line.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Message with a cancel and a confirm button, then shows the dialog. */
    public void setTitleAndButtons(String message, String cancelText, String confirmText) {
        messageView.setText(message);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(View.VISIBLE);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(View.VISIBLE);
        // None of the setters hides a button, so buttons revealed by an earlier setter stay
        // visible.
        show();
    }

    /** Message with a single confirm button, then shows the dialog. */
    public void setMessageAndButton(String message, String confirmText) {
        messageView.setText(message);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(View.VISIBLE);
        show();
    }

    /** Message with a single cancel button (the progress form), then shows the dialog. */
    public void setTexts(String message, String cancelText) {
        messageView.setText(message);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Max is set first because ProgressBar clamps progress to the current max; for example max 500
     * with progress 300 would otherwise be cut to the default max of 100.
     */
    public void updateProgress(int max, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }
}
