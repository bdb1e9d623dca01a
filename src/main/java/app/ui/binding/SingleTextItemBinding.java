/*
 * Wraps a one-TextView layout. inflate creates the layout and passes its root to bind, which looks
 * up the single TextView by ID under a LinearLayout root. If that view is absent, bind throws
 * NullPointerException with its resource name. The found view is exposed as the public field text.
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

public final class SingleTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind gets the layout root rather than the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_dsmsil11_activity_ipsxsa0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextItemBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be named in the exception.
        int id;
        // With only one lookup, any failure here reports tv_text_kjdnav.
        missingId: {
            id = R.id.tv_text_kjdnav;
            TextView tvTextKjdnav = ViewBindings.findChildViewById(rootView, id);
            if (tvTextKjdnav == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new SingleTextItemBinding((LinearLayout) rootView, tvTextKjdnav);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private SingleTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextKjdnav) {
        this.rootView = rootView;
        // The constructor parameter is stored under the field name text, so callers read it as
        // binding.text.
        this.text = tvTextKjdnav;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
