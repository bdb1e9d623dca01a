/*
 * Binds the activity_remove_watermark layout, whose root is a LinearLayoutCompat, to three typed
 * child references. Both inflate overloads end in bind, which searches each id in turn and throws
 * a NullPointerException naming the first one it cannot find. The private constructor runs only
 * after all three are found, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ActivityRemoveWatermarkBinding — view binding for the activity_remove_watermark layout.
 */
public final class ActivityRemoveWatermarkBinding implements ViewBinding {

    @NonNull private final LinearLayoutCompat rootView;

    /** @+id/m_delete_ll */
    @NonNull public final android.widget.LinearLayout deleteLl;

    /** @+id/play_layout */
    @NonNull public final android.widget.TextView playLayout;

    /** @+id/tv_copy_url */
    @NonNull public final TextView tvCopyUrl;

    @NonNull
    public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveWatermarkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root rather than the
        // parent. Attaching is done by hand afterwards, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    private ActivityRemoveWatermarkBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull android.widget.LinearLayout deleteLl,
            @NonNull android.widget.TextView playLayout,
            @NonNull TextView tvCopyUrl) {
        this.rootView   = rootView;
        this.deleteLl   = deleteLl;
        this.playLayout = playLayout;
        this.tvCopyUrl  = tvCopyUrl;
    }

    @NonNull
    public static ActivityRemoveWatermarkBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the error text names the id just searched. For example,
        // a layout lacking play_layout yields a message ending in id/play_layout, and tv_copy_url
        // is then never looked up.
        int id;

        id = R.id.m_delete_ll;
        android.widget.LinearLayout deleteLl =
                ViewBindings.findChildViewById(rootView, id);
        if (deleteLl == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.play_layout;
        android.widget.TextView playLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (playLayout == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_copy_url;
        TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvCopyUrl == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast to LinearLayoutCompat throws ClassCastException if the view given to bind has
        // another root type.
        return new ActivityRemoveWatermarkBinding(
                (LinearLayoutCompat) rootView, deleteLl, playLayout, tvCopyUrl);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() { return rootView; }
}
