/*
 * Builds a confirm dialog whose title, message and up to two buttons are set through setters and
 * read only when onCreate inflates the layout, so every setter must run before the dialog is first
 * shown. Empty parts are hidden: a missing title reshapes the message area, a missing message
 * hides it, and the divider line is hidden whenever either button is absent. Each button runs its
 * optional listener, then dismisses the dialog and reports the click for tracking.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

public class ConfirmDialog2 extends Dialog {
    private Context context;
    private CharSequence titleValue;
    private CharSequence messageValue;
    private CharSequence positiveLabel;
    private CharSequence negativeLabel;
    /**
     * Drawable resource id for the positive button's background, since it goes to
     * setBackgroundResource; 0, the default, removes any background.
     */
    int positiveBackColor;
    /**
     * Color resource id rather than a color value, because it is passed to ContextCompat.getColor;
     * 0 falls back to R.color.theme_color.
     */
    int positiveTextColor;
    /**
     * Applied to the message layout only when a message is set.
     */
    int gravity = Gravity.CENTER;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private RelativeLayout titleLayout;
    private TextView titleText;
    private TextView messageView;
    private View lineView;
    private TextView negativeText;
    private TextView positiveText;
    /**
     * Set only by the button setters, so a button whose setter was never called stays hidden even
     * if a label exists.
     */
    private boolean hasPositive;
    private boolean hasNegative;
    RelativeLayout msgLayout;

    public ConfirmDialog2(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // The width is the screen width minus 30 raw pixels, e.g. 1080 becomes 1050.
        getWindow().setLayout(Utils.getScreenW(context) - 30, WindowManager.LayoutParams.WRAP_CONTENT);
        titleLayout = findViewById(R.id.titleLayout);
        msgLayout = findViewById(R.id.msgLayout);
        titleText = findViewById(R.id.title);
        if (titleValue == null || TextUtils.isEmpty(titleValue.toString())) {
            titleLayout.setVisibility(View.GONE);
            // This assumes msgLayout's parent is a LinearLayout. With no title, the message spans
            // the full width at its own height and gets 30dp above and below.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) msgLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = Utils.dip2px(context, 30.0F);
            layoutParams.bottomMargin = Utils.dip2px(context, 30.0F);
            msgLayout.setLayoutParams(layoutParams);
        } else {
            titleText.setText(titleValue);
        }

        messageView = findViewById(R.id.message);
        if (messageValue == null || TextUtils.isEmpty(messageValue.toString())) {
            msgLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setGravity(gravity);
            messageView.setText(messageValue);
        }
        lineView = findViewById(R.id.line);
        negativeText = findViewById(R.id.negative);
        // A null or empty label hides both the negative button and the divider; the hasNegative
        // check further down can still hide them after they are made visible here.
        if (negativeLabel == null || TextUtils.isEmpty(negativeLabel.toString())) {
            negativeText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }else{
            negativeText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            negativeText.setText(negativeLabel);
        }
        negativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before dismiss, so it sees the dialog still
                // showing.
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                ConfirmDialog2.this.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        positiveText = findViewById(R.id.positive);
        // Resource id 0 clears the background.
        positiveText.setBackgroundResource(positiveBackColor==0?0:positiveBackColor);
        positiveText.setTextColor(ContextCompat.getColor(context,positiveTextColor==0?R.color.theme_color:positiveTextColor));
        // A null label becomes empty text, but the button stays visible as long as
        // setPositiveButton was called.
        positiveText.setText(positiveLabel == null ? "" : positiveLabel);
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                ConfirmDialog2.this.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        // These checks run last, so a missing button overrides the label checks above. The divider
        // hides if either button is absent; with a positive button only, the line is gone.
        if (!hasPositive) {
            positiveText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        if (!hasNegative) {
            negativeText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; a Dialog runs onCreate when it is first shown, so calling this
     * afterwards does not update the open views.
     */
    public ConfirmDialog2 setMessage(CharSequence str) {
        this.messageValue = str;
        return this;
    }

    /**
     * Marks the positive button as present; pass 0 for backColor or textColor to keep the defaults
     * described on those fields.
     */
    public ConfirmDialog2 setPositiveButton(CharSequence text, int backColor, int textColor, View.OnClickListener l) {
        this.hasPositive = true;
        this.positiveLabel = text;
        this.positiveBackColor = backColor;
        this.positiveTextColor = textColor;
        this.positiveListener = l;
        return this;
    }

    /**
     * Returns nothing, so it cannot be chained like the other setters.
     */
    public void setGravity(int gravity){
        this.gravity= gravity;
    }

    /**
     * Marks the negative button as present; a null or empty text still hides it in onCreate.
     */
    public ConfirmDialog2 setNegativeButton(CharSequence text, View.OnClickListener l) {
        this.hasNegative = true;
        this.negativeLabel = text;
        this.negativeListener = l;
        return this;
    }

    public ConfirmDialog2 setDialogTitle(CharSequence str) {
        this.titleValue = str;
        return this;
    }

}
