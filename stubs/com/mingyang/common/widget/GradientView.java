// Stand-in for GradientView of the maker's common library (com.mingyang.common.widget): a text
// label on a rounded, filled background.
package com.mingyang.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        setBackground(background);
    }
}
