/*
 * An image view that clips its drawing to a path rebuilt on every onDraw, either a circle or a
 * rounded rectangle. It then strokes that same path as the border. All attributes are read once in
 * the constructor. Only the border width can change later: setBorderWidth stores it and
 * invalidates so the path is rebuilt.
 */
package com.ixleno.original.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixleno.original.R;

/**
 * An image cut to a circle (ivtype 0) or to a rounded rectangle (ivtype 1, corners of
 * rectRoundRadius), with a border of borderWidth in borderColor; a width of 0 draws no border.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private int type;
    private float roundRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_borderWidth, 0);
        // The border colour defaults to white when the attribute is absent.
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_borderColor, Color.WHITE));
        // Any ivtype other than 0 takes the rounded-rectangle branch in onDraw.
        type = a.getInt(R.styleable.CircleImageView_ivtype, 0);
        roundRadius = a.getDimension(R.styleable.CircleImageView_rectRoundRadius, 0);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so the rect is inset by half the border to keep the
        // stroke inside the view. Example: a 100x80 view with border 4 gives rect (2, 2, 98, 78).
        // The circle then has radius min(96, 76)/2 = 38 at (50, 40), so the stroke's outer edge
        // touches the view's edge.
        float half = borderWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        path.reset();
        if (type == 0) {
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
        }
        // save and restore limit the clip to the image. The border is drawn after restore, so its
        // outer half is not clipped away.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, borderPaint);
        }
    }
}
