/*
 * Binds the layout_draw_indicator layout, an image and a text view under a LinearLayout root.
 * Callers either inflate it or wrap an already inflated root with bind, then read indicatorIv and
 * indicatorTv directly. bind throws rather than returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding：layout_draw_indicator
 */
public final class LayoutDrawIndicatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView indicatorIv; // id: m_indicator_iv
    @NonNull
    public final TextView indicatorTv;  // id: m_indicator_tv

    @NonNull
    public static LayoutDrawIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller is responsible for adding the returned root
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // ✅ 注意文件名：layout_draw_indicator.xml
        View root = inflater.inflate(R.layout.layout_draw_indicator, parent, false);
        // The root is inflated unattached so bind gets the layout root. A true attachToParent
        // therefore needs a non-null parent for this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LayoutDrawIndicatorBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView indicatorIv,
                                       @NonNull TextView indicatorTv) {
        this.rootView = rootView;
        this.indicatorIv = indicatorIv;
        this.indicatorTv = indicatorTv;
    }

    @NonNull
    public static LayoutDrawIndicatorBinding bind(@NonNull View rootView) {
        // findChildViewById searches below the root and returns null when the id is absent. id is
        // updated before each search, so the exception names m_indicator_iv if the image is
        // absent, otherwise m_indicator_tv.
        int id = R.id.m_indicator_iv;
        ImageView indicatorIv = ViewBindings.findChildViewById(rootView, id);
        if (indicatorIv != null) {

            id = R.id.m_indicator_tv;
            TextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTv != null) {
                // The cast throws ClassCastException unless the layout's root is a LinearLayout.
                return new LayoutDrawIndicatorBinding((LinearLayout) rootView, indicatorIv, indicatorTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, which contains both indicator views.
        return rootView;
    }
}
