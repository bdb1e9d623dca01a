// Stand-in for hjq EasyWindow (not served): a floating window on an activity. The code only keeps
// references to one, so this holds its content view and shows it over the activity's content.
package com.hjq.window;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {
    private final Activity activity;
    private View contentView;

    public EasyWindow(Activity activity) {
        this.activity = activity;
    }

    public X setContentView(View view) {
        contentView = view;
        return (X) this;
    }

    public X show() {
        if (contentView != null && contentView.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(contentView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return (X) this;
    }

    public void cancel() {
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}
