/*
 * An edit text that reports a character count to its OnEditListener after every text change. The
 * count comes from countOf, which removes every whitespace character before taking the length.
 * setMaxLength limits raw characters, spaces included, so the limit and the reported count can
 * differ.
 */
package com.ixleno.original.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input that tells a listener the number of characters (字数) typed after each change;
 * spaces and line breaks are not counted.
 */
public class ChineseNumberEditText extends AppCompatEditText {

    public interface OnEditListener {
        void onLengthChanged(int length);
    }

    private OnEditListener onEditListener;

    public ChineseNumberEditText(Context context) {
        this(context, null);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typing and for setText alike. A listener set after the text already
                // exists hears nothing until the next change.
                if (onEditListener != null) onEditListener.onLengthChanged(countOf(s));
            }
        });
    }

    public static int countOf(CharSequence s) {
        // Example: "ab c\n" becomes "abc", giving 3. A null input gives 0. Length counts UTF-16
        // units, so a character outside the basic plane counts as 2.
        return s == null ? 0 : s.toString().replaceAll("\\s", "").length();
    }

    public void setOnEditListener(OnEditListener listener) {
        onEditListener = listener;
    }

    public void setMaxLength(int maxLength) {
        // Replaces the whole filter array, dropping any filters set before.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
