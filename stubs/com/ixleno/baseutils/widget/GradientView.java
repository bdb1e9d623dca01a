// Stand-in for the maker's baseutils GradientView (not served): a TextView on a left-to-right
// gradient background.
package com.ixleno.baseutils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientView extends AppCompatTextView {
    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#7B61FF"), Color.parseColor("#4E8BFF")});
            bg.setCornerRadius(getResources().getDisplayMetrics().density * 22);
            setBackground(bg);
        }
        setGravity(Gravity.CENTER);
    }

    private int startColor = Color.parseColor("#7B61FF");
    private int endColor = Color.parseColor("#4E8BFF");

    public void setContentColor(int color) {
        setTextColor(color);
    }

    public void setStartColor(int color) {
        startColor = color;
        setColors();
    }

    public void setEndColor(int color) {
        endColor = color;
        setColors();
    }

    public void setStrokeColor(int color) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setStroke(Math.round(getResources().getDisplayMetrics().density), color);
        }
    }

    private void setColors() {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setColors(new int[]{startColor, endColor});
        }
    }
}
