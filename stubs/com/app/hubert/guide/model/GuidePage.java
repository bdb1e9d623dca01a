// Stand-in for NewbieGuide (not served): one guide page, shown over the activity: a tinted
// background, the highlighted views' guide layouts next to them, taps on a highlight going to its
// click handler.
package com.app.hubert.guide.model;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> views = new ArrayList<>();
    private final List<HighlightOptions> options = new ArrayList<>();
    private int backgroundColor = 0xb2000000;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        return addHighLightWithOptions(view, shape, round, padding, new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build());
    }

    /**
     * Shape, round and padding are ignored, so no highlight is cut out: the library clears the
     * highlighted area from the tinted background in the given shape.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        views.add(view);
        this.options.add(options);
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    /** Fills the overlay with this page. */
    public void showIn(Activity activity, FrameLayout overlay) {
        overlay.removeAllViews();
        overlay.setBackgroundColor(backgroundColor);
        int[] origin = new int[2];
        overlay.getLocationInWindow(origin);
        for (int i = 0; i < views.size(); i++) {
            View target = views.get(i);
            HighlightOptions o = options.get(i);
            int[] loc = new int[2];
            target.getLocationInWindow(loc);
            Rect r = new Rect(loc[0] - origin[0], loc[1] - origin[1], loc[0] - origin[0] + target.getWidth(), loc[1] - origin[1] + target.getHeight());
            if (o.onClickListener != null) {
                View hit = new View(activity);
                hit.setOnClickListener(o.onClickListener);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(r.width(), r.height());
                lp.leftMargin = r.left;
                lp.topMargin = r.top;
                overlay.addView(hit, lp);
            }
            RelativeGuide guide = o.relativeGuide;
            if (guide == null) continue;
            View guideView = LayoutInflater.from(activity).inflate(guide.layout, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Only TOP puts the guide above the view and any other gravity puts it below, whereas
            // the library's RelativeGuide also places guides to the left or right.
            lp.gravity = Gravity.START | (guide.gravity == Gravity.TOP ? Gravity.BOTTOM : Gravity.TOP);
            lp.leftMargin = r.left;
            if (guide.gravity == Gravity.TOP) lp.bottomMargin = overlay.getHeight() - r.top + guide.padding;
            else lp.topMargin = r.bottom + guide.padding;
            overlay.addView(guideView, lp);
            guide.inflated(guideView);
        }
    }
}
