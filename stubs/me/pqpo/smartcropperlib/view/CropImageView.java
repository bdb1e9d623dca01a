// Stand-in for SmartCropper's CropImageView (not served): shows the picture with the crop corners
// drawn over it; crop() cuts out the corners' bounding box (no perspective correction).
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This view handles no touch, so the user cannot drag the corners, while SmartCropper's
 * CropImageView lets the corners be moved by hand.
 */
public class CropImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Point[] cropPoints;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setColor(Color.parseColor("#43B478"));
        paint.setStrokeWidth(4);
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public Bitmap crop() {
        if (bitmap == null) return null;
        if (cropPoints == null || cropPoints.length < 4) return bitmap;
        int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r = 0, b = 0;
        for (Point p : cropPoints) {
            l = Math.min(l, p.x);
            t = Math.min(t, p.y);
            r = Math.max(r, p.x);
            b = Math.max(b, p.y);
        }
        l = Math.max(0, l);
        t = Math.max(0, t);
        r = Math.min(bitmap.getWidth() - 1, r);
        b = Math.min(bitmap.getHeight() - 1, b);
        return Bitmap.createBitmap(bitmap, l, t, r - l + 1, b - t + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null || cropPoints.length < 4) return;
        Matrix m = getImageMatrix();
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[i * 2] = cropPoints[i].x;
            pts[i * 2 + 1] = cropPoints[i].y;
        }
        m.mapPoints(pts);
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(pts[i * 2] + getPaddingLeft(), pts[i * 2 + 1] + getPaddingTop(),
                    pts[j * 2] + getPaddingLeft(), pts[j * 2 + 1] + getPaddingTop(), paint);
        }
    }
}
