// Stand-in for audioclip's ClipsMarkerTextView (not served): the text label of a clip handle.
package com.luowei.audioclip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ClipsMarkerTextView extends AppCompatTextView {
    public ClipsMarkerTextView(Context context) {
        this(context, null);
    }

    public ClipsMarkerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
