/*
 * Wraps the activity_personal2 layout in a ViewBinding. Both inflate overloads funnel into bind,
 * which finds the name TextView and the ListView under the root and stores them with the root
 * LinearLayout. A binding is only built once every required child has been found, so its public
 * fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPersonal2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mNameTv;

    @NonNull
    public final ListView mPersonalLv;

    @NonNull
    public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is never attached and is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can come from it, and attaching is always
        // left to the next step. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_personal2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonal2Binding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be named in the exception.
        int id;
        // The lookups run in order. The first missing child breaks out to the throw, so only that
        // ID is reported even if later ones are missing too.
        missingId: {
            id = R.id.m_name_tv;
            TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
            if (mNameTv == null) {
                break missingId;
            }

            id = R.id.m_personal_lv;
            ListView mPersonalLv = ViewBindings.findChildViewById(rootView, id);
            if (mPersonalLv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityPersonal2Binding((LinearLayout) rootView, mNameTv, mPersonalLv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityPersonal2Binding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
            @NonNull ListView mPersonalLv) {
        this.rootView = rootView;
        this.mNameTv = mNameTv;
        this.mPersonalLv = mPersonalLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
