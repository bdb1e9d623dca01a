/*
 * Draws a saturation and brightness square for one hue. A white-to-black gradient running top to
 * bottom is built once and multiplied by a white-to-hue gradient running left to right. setHue
 * changes only the hue and asks for a redraw.
 */
package com.ixleno.original.widget.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class ColorPlateView extends View {

	private static final String LOG_TAG = ColorPlateView.class.getName();
	private Paint paint;
	private LinearGradient verticalGradient;
	/**
	 * HSV triple passed to Color.HSVToColor. Only the hue slot ever changes, so saturation and
	 * value stay 1 and the right edge of the top row shows the fully saturated, full-bright hue.
	 */
	private final float[] hsv = new float[] {1f, 1f, 1f};

	public ColorPlateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// setLayerType exists only from API 11, so older versions skip this call; on newer ones
		// the view is drawn in software.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The paint and the vertical gradient are built once, on the first draw, from the height
		// measured at that moment; a later change of size does not rebuild them.
		if (paint == null) {
			paint = new Paint();
			verticalGradient = new LinearGradient(0, 0, 0,
					getMeasuredHeight(), 0xFFFFFFFF, 0xFF000000,
					Shader.TileMode.CLAMP);
		}
		int rgb = Color.HSVToColor(hsv);
		// Rebuilt on every draw because setHue may have changed the hue since the last one.
		LinearGradient hGraient = new LinearGradient(0, 0,
				getMeasuredWidth(), 0, 0xFFFFFFFF, rgb,
				Shader.TileMode.CLAMP);

		// Multiply example for hue 0: top-right is white times red, so red; halfway down, gray
		// 0x80 times red gives about 0xFF800000; the bottom row is black for any hue.
		ComposeShader shader = new ComposeShader(verticalGradient, hGraient,
				PorterDuff.Mode.MULTIPLY);

		paint.setShader(shader);

		canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
	}

	/**
	 * value is the hue in degrees as Color.HSVToColor reads it, 0 up to 360.
	 */
	public void setHue(float value) {
		hsv[0] = value;
		invalidate();
	}

}
