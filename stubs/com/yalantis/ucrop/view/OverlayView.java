// Stand-in for uCrop (not served): the frame over the picture; the stand-in draws nothing.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
