// Stand-in for NewbieGuide (not served): a guide layout placed beside a highlighted view.
package com.app.hubert.guide.model;

import android.view.View;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Called with the inflated guide layout. */
    protected void onLayoutInflated(View view) {
    }

    void inflated(View view) {
        onLayoutInflated(view);
    }
}
