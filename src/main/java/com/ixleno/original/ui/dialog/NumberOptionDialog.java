/*
 * Shows a bottom-anchored dialog where the user either taps a preset count or types a custom
 * number, and reports the choice as a string through OnValueSelectedListener. isDefault is a
 * toggle whose look refreshDefaultStyle redraws; typing into the custom field switches it off. A
 * text watcher caps any typed value above 2500 at 2500. Confirm reports the typed text, or an
 * empty string, and each preset reports its own fixed string. Every path that reports a value then
 * dismisses the dialog. A listener must be set before any of these clicks, because it is called
 * without a null check.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.utils.StringUtil;

public class NumberOptionDialog extends Dialog implements View.OnClickListener {

    Context context;

    ImageView closeIv;
    TextView sureTv;
    LinearLayout defaultLayout;
    TextView defaultTv;
    EditText customEt;
    TextView s500Tv;
    TextView s800Tv;
    TextView s1500Tv;
    TextView s3000Tv;

    /**
     * Starts true, so the default option is drawn as selected when the dialog first appears.
     */
    boolean isDefault=true;
    String customValue;

    OnValueSelectedListener listener;

    public NumberOptionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_number);
        Window window = getWindow();
        if (window != null) {
            // Full width, anchored to the bottom, with the slide animation from BottomAnimStyle;
            // skipped if the dialog has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        bindId();
        bindEvent();
        // Draws the initial isDefault state; this must follow bindId, which assigns the views it
        // styles.
        refreshDefaultStyle();
        customEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, for example after clearing the field, changes nothing, so isDefault
                // stays false once typing has cleared it.
                if (s.toString().length() > 0) {
                    if (isDefault) {
                        isDefault = false;
                        refreshDefaultStyle();
                    }
                    try {
                        // cap the custom value at 2500
                        if (new BigInteger(s.toString()).compareTo(BigInteger.valueOf(2500)) > 0) {
                            customEt.setText(2500+"");
                            // setText moves the cursor, so it is put back at the end of the text.
                            customEt.setSelection(customEt.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void bindId() {
        closeIv = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultTv = findViewById(R.id.m_default_tv);
        customEt = findViewById(R.id.m_custom_et);
        s500Tv = findViewById(R.id.m_s500_tv);
        s800Tv = findViewById(R.id.m_s800_tv);
        s1500Tv = findViewById(R.id.m_s1500_tv);
        s3000Tv = findViewById(R.id.m_s3000_tv);
        sureTv = findViewById(R.id.m_sure_tv);
    }

    private void bindEvent() {
        closeIv.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        s500Tv.setOnClickListener(this);
        s800Tv.setOnClickListener(this);
        s1500Tv.setOnClickListener(this);
        s3000Tv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    /**
     * Selected state uses the theme-bordered background and the theme text color; unselected uses
     * the plain white background and the title color.
     */
    private void refreshDefaultStyle() {
        defaultLayout.setBackgroundResource(isDefault ? R.drawable.rect_theme_white_8 :R.drawable.rect_white_8);
        defaultTv.setTextColor(ContextCompat.getColor(context,isDefault?R.color.theme_color:R.color.title_color));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_default_ll:
                // Flips the selection each tap; it does not clear the custom field.
                if (isDefault) {
                    isDefault = false;
                } else {
                    isDefault = true;
                }
                refreshDefaultStyle();
                break;
            case R.id.m_sure_tv:
                // Only the typed text is reported; isDefault is not passed to the listener. When
                // StringUtil.isEmpty reports the text empty, the listener gets "".
                customValue = customEt.getText().toString();
                if (StringUtil.isEmpty(customValue)) {
                    listener.onValueSelected("");
                } else {
                    listener.onValueSelected(customValue);
                }
                dismiss();
                break;
            case R.id.m_s500_tv:
                // isDefault is cleared but not redrawn, because the dialog is dismissed straight
                // after.
                isDefault = false;
                listener.onValueSelected("500");
                dismiss();
                break;
            case R.id.m_s800_tv:
                isDefault = false;
                listener.onValueSelected("800");
                dismiss();
                break;
            case R.id.m_s1500_tv:
                isDefault = false;
                listener.onValueSelected("1500");
                dismiss();
                break;
            case R.id.m_s3000_tv:
                isDefault = false;
                // This preset reports "2500", the same value the custom field is capped at.
                listener.onValueSelected("2500");
                dismiss();
                break;
        }
    }

    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives a preset string, the typed text (capped at 2500 when it parses as a number above
     * that), or "".
     */
    public interface OnValueSelectedListener {
        void onValueSelected(String value);
    }

}
