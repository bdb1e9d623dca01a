// Stand-in for NewbieGuide (not served): shows the guide pages over the activity, one at a time.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final int showCounts;
    private List<GuidePage> guidePages = new ArrayList<>();
    private FrameLayout overlay;
    private int current = -1;

    Controller(Activity activity, String label, boolean alwaysShow, int showCounts, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.showCounts = showCounts;
        guidePages.addAll(pages);
    }

    /** Shows the first page, unless the label's guide has been shown showCounts times already. */
    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        int count = sp.getInt(label, 0);
        if (!alwaysShow && count >= showCounts) return;
        sp.edit().putInt(label, count + 1).apply();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.post(() -> showPage(0));
    }

    public void showPage(int position) {
        if (position < 0 || position >= guidePages.size()) {
            remove();
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(activity);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> {
                if (current >= 0 && guidePages.get(current).isEverywhereCancelable()) showPage(current + 1);
            });
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        current = position;
        guidePages.get(position).showIn(activity, overlay);
    }

    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        current = -1;
    }
}
