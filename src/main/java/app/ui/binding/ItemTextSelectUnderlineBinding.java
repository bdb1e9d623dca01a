/*
 * Wraps the item_text_select_underline layout: a LinearLayout root holding a title TextView and a
 * plain View with the underline ID. Inflation always goes through bind. It either finds both
 * children or throws NullPointerException naming the missing ID, so both public fields are set on
 * every instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextSelectUnderlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View underline;

    @NonNull
    public static ItemTextSelectUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextSelectUnderlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below so that bind gets the inflated root rather than the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_text_select_underline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextSelectUnderlineBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be named in the exception.
        int id;
        // title_tv is checked before underline, so when both are absent the exception names
        // title_tv.
        missingId: {
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.underline;
            // This is looked up as a plain View, so any view type carrying this ID passes the
            // check.
            View underline = ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemTextSelectUnderlineBinding((LinearLayout) rootView, titleTv, underline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemTextSelectUnderlineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleTv, @NonNull View underline) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.underline = underline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
