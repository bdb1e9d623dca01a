/*
 * Builds its whole layout in code and keeps the current colour as an HSV triple that every control
 * edits in place. Touches on the plate set saturation from the horizontal position and value from
 * the vertical one. The hue bar sets the hue and recolours the plate. Each change repaints the
 * preview and notifies the listener. Cancelling by button or back key goes through the dialog's
 * cancel listener, while OK dismisses first and then reports the colour.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.widget.colorpicker.ColorPickerListener;
import com.ixleno.original.widget.colorpicker.ColorPlateView;

/**
 * Colour picker: a hue bar over a saturation/brightness plate, a preview strip and cancel/OK.
 * Changes are reported through onColorChanged, OK through onColorSelected, cancel or back through
 * onCancel. getColor gives the picked colour as RRGGBB hex without '#', the form the subtitle
 * settings store.
 */
public class ColorPickerDialog {

    private final Dialog dialog;
    private final ColorPickerListener listener;
    /**
     * Index 0 is the hue in degrees from 0 up to 360, and 1 and 2 are saturation and value from 0
     * to 1; HSVToColor rebuilds the colour fully opaque, dropping any starting alpha.
     */
    private final float[] hsv = new float[3];
    private final View previewView;

    /**
     * supportsAlpha is accepted for the callers' sake; the picked colour is always opaque.
     */
    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorPickerListener listener) {
        this.listener = listener;
        Color.colorToHSV(color, hsv);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        ColorPlateView plateView = new ColorPlateView(context, null);
        plateView.setHue(hsv[0]);
        plateView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Dividing by the view size maps a touch to 0 to 1, and clamp keeps a drag past
                // the edge in range: x = 150 on a 300 px plate gives saturation 0.5.
                hsv[1] = clamp(event.getX() / v.getWidth());
                // Inverted so the top is brightest: y = 50 on a 200 px tall plate gives 1 - 0.25 =
                // 0.75.
                hsv[2] = 1f - clamp(event.getY() / v.getHeight());
                onChanged();
            }
            // Returning true keeps the gesture, so MOVE events keep arriving after DOWN.
            return true;
        });
        root.addView(plateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * density)));

        SeekBar hueBar = new SeekBar(context);
        // The bar runs in whole degrees from 0 to 360; the starting hue is truncated, so 200.7
        // shows as 200.
        hueBar.setMax(360);
        hueBar.setProgress((int) hsv[0]);
        hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags change the colour; progress set from code is ignored.
                if (fromUser) {
                    // 360 is folded to 0, which is the same red, keeping the hue below 360.
                    hsv[0] = progress == 360 ? 0 : progress;
                    plateView.setHue(hsv[0]);
                    onChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(hueBar);

        previewView = new View(context);
        previewView.setBackgroundColor(getColorInt());
        root.addView(previewView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (32 * density)));

        LinearLayout buttons = new LinearLayout(context);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        TextView okView = new TextView(context);
        okView.setText("确定");
        // Equal weights split the button row in half.
        for (TextView b : new TextView[]{cancelView, okView}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(root);
        // Runs for both the cancel button and the back key, so both report onCancel the same way.
        dialog.setOnCancelListener(d -> {
            if (this.listener != null) {
                this.listener.onCancel(this);
            }
        });
        cancelView.setOnClickListener(v -> dialog.cancel());
        okView.setOnClickListener(v -> {
            // dismiss does not trigger the cancel listener, so OK reports only onColorSelected.
            dialog.dismiss();
            if (this.listener != null) {
                this.listener.onColorSelected(this, getColorInt());
            }
        });
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private void onChanged() {
        previewView.setBackgroundColor(getColorInt());
        if (listener != null) {
            listener.onColorChanged(this, getColorInt());
        }
    }

    private int getColorInt() {
        return Color.HSVToColor(hsv);
    }

    /** The picked colour as RRGGBB hex, e.g. "FF0000" for red. */
    public String getColor() {
        // The mask drops the alpha byte and %06X pads with zeros, so the colour 0xFF0000FF gives
        // "0000FF".
        return String.format("%06X", getColorInt() & 0xFFFFFF);
    }

    public ColorPickerDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
