/*
 * Shows a prompt with a title, a message and up to two buttons. Chained setters only store these
 * values, and onCreate applies them to the views, so the setters take effect only when called
 * before the dialog is first shown. Each button runs its optional listener and then dismisses the
 * dialog. A null or empty title or message hides that block. The divider between the buttons stays
 * visible only when both buttons were configured and the negative text is non-empty.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

public class ConfirmDialog extends Dialog {
    private TextView titleView;
    private CharSequence titleText;
    private TextView messageView;
    private CharSequence messageText;
    private TextView positiveView;
    private CharSequence positiveText;
    private TextView negativeView;
    private CharSequence negativeText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    /**
     * Set only by the matching button setter; when it stays false, onCreate hides that button and
     * the divider.
     */
    private boolean hasPositive;
    private boolean hasNegative;
    private View divider;
    private Context context;
    private RelativeLayout titleLayout;
    RelativeLayout messageLayout;
    /**
     * Applied to the message container only when there is a message; the default centers the text.
     */
    int messageGravity = Gravity.CENTER;
    /**
     * Resource ids, where 0 means not set: onCreate then uses no background and falls back to the
     * theme color for the positive text.
     */
    int positiveColorRes,positiveBackgroundRes;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Width is the screen width from Utils minus 30, and height follows the content; e.g. a
        // screen width of 1080 gives a window 1050 wide.
        getWindow().setLayout(Utils.getScreenW(context) - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout = findViewById(R.id.titleLayout);
        messageLayout = findViewById(R.id.msgLayout);
        titleView = findViewById(R.id.title);
        // Without a title, the title block is removed and the message gets 30dp top and bottom
        // margins converted to pixels, so it does not sit against the dialog edges. The cast
        // requires the message container's parent in the layout to be a LinearLayout.
        if (titleText == null || TextUtils.isEmpty(titleText.toString())) {
            titleLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = Utils.dip2px(context, 30);
            params.bottomMargin = Utils.dip2px(context, 30);
            messageLayout.setLayoutParams(params);
        } else {
            titleView.setText(titleText);
        }
        messageView = findViewById(R.id.message);
        if (messageText == null || TextUtils.isEmpty(messageText.toString())) {
            messageLayout.setVisibility(View.GONE);
        } else {
            messageLayout.setGravity(messageGravity);
            messageView.setText(messageText);
        }
        divider = findViewById(R.id.line);
        negativeView = findViewById(R.id.negative);
        // Null or empty negative text hides the button and the divider even when hasNegative is
        // true; the checks at the end of onCreate can still hide them when the text is present.
        if (negativeText == null || TextUtils.isEmpty(negativeText.toString())) {
            negativeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            negativeView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            negativeView.setText(negativeText);
        }
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null)
                    negativeListener.onClick(v);
                // Dismiss runs after the listener, so the listener still sees the dialog showing.
                ConfirmDialog.this.dismiss();
            }
        });
        positiveView = findViewById(R.id.positive);
        // Both branches yield positiveBackgroundRes, and 0 clears any background.
        positiveView.setBackgroundResource(positiveBackgroundRes == 0 ? 0 : positiveBackgroundRes);
        // The value is a color resource id that is resolved here, not a raw color; 0 falls back to
        // the theme color.
        positiveView.setTextColor(ContextCompat.getColor(context, positiveColorRes == 0 ? R.color.theme_color : positiveColorRes));
        // Null text is turned into an empty string before it reaches setText.
        positiveView.setText(positiveText == null ? "" : positiveText);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null)
                    positiveListener.onClick(v);
                ConfirmDialog.this.dismiss();
            }
        });
        // These checks run last, so a button whose setter was never called stays hidden whatever
        // the text checks above set; either missing button also hides the divider.
        if (!hasPositive) {
            positiveView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if (!hasNegative) {
            negativeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.messageText = message;
        return this;
    }

    /**
     * Marks the positive button as present; backgroundRes and colorRes are resource ids, and 0
     * selects the defaults.
     */
    public ConfirmDialog setPositiveButton(CharSequence text, int backgroundRes, int colorRes, View.OnClickListener listener) {
        this.hasPositive = true;
        this.positiveText = text;
        this.positiveBackgroundRes = backgroundRes;
        this.positiveColorRes = colorRes;
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setTitleText(CharSequence text) {
        this.titleText = text;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
    }

    /**
     * Marks the negative button as present, though a null or empty text still hides it in
     * onCreate.
     */
    public ConfirmDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.hasNegative = true;
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
}
