package com.ixleno.original.widget.colorpicker;

import com.ixleno.original.aiui.dialog.ColorPickerDialog;

/** What the colour picker dialog reports: the colour kept, a cancel, or each change while picking. */
public interface ColorPickerListener {
    void onColorSelected(ColorPickerDialog dialog, int color);

    void onCancel(ColorPickerDialog dialog);

    void onColorChanged(ColorPickerDialog dialog, int color);
}
