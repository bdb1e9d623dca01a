/*
 * Binds the watermark tab item layout to its name text view. inflate loads the layout, optionally
 * attaches it to a parent, and calls bind, which finds the text view and stores it with the
 * ConstraintLayout root. The tvName field and getRoot are then read by whatever fills or shows the
 * tab.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class WatermarkTabItemBinding implements ViewBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    private final ConstraintLayout root;

    private WatermarkTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
        this.root = rootView;
        this.tvName = tvName;
    }

    @NonNull
    public static WatermarkTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatermarkTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent shape layout params, while attachToParent
        // alone decides whether addView runs; it then needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_item_add_watermark_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WatermarkTabItemBinding bind(@NonNull View rootView) {
        // The lookup searches only under rootView; a null result throws with the resource name of
        // this id.
        int id = R.id.tv_name;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or the cast fails with ClassCastException.
        return new WatermarkTabItemBinding((ConstraintLayout) rootView, textView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
