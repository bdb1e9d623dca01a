/*
 * Callbacks that tell a listener when picking starts for a ColorPoint, when a color is picked, and
 * when it changes.
 */
package com.ixleno.original.widget.colorpicker;

import com.ixleno.original.ui.dialog.ColorPoint;

public interface ColorPickListener {
	void onPickStarted(ColorPoint source);

	void onColorPicked(ColorPoint source, int pickColor);

	void onColorChanged(ColorPoint source, int pickColor);
}
