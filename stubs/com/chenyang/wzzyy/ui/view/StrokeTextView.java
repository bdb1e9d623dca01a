// Stand-in for StrokeTextView (not served): a TextView whose letters get an outline of the stroke
// colour, drawn under the normal text.
package com.chenyang.wzzyy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    private int strokeColor = Color.BLACK;
    private float strokeScale;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /** Outline width as a share of the text size. */
    public void setStrokeScale(float strokeScale) {
        this.strokeScale = strokeScale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && strokeScale > 0) {
            TextPaint p = getPaint();
            int color = p.getColor();
            Paint.Style style = p.getStyle();
            float width = p.getStrokeWidth();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(getTextSize() * strokeScale);
            p.setColor(strokeColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            p.setStyle(style);
            p.setStrokeWidth(width);
            p.setColor(color);
        }
        super.onDraw(canvas);
    }
}
