/*
 * Binds a layout holding one text view to a typed field. inflate loads that layout, adds it to the
 * parent only when attachToRoot is set, and passes the view to bind, which finds the text view or
 * throws naming the missing id. The instance keeps the root, returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class TextLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so instances come only from bind with views already found.
     */
    private TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextWftqbo) {
        this.rootView = rootView;
        this.tvText = tvTextWftqbo;
    }

    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only for layout params; when attachToRoot is true it must be
        // non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_bxtewb1_activity_plyaeb1, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextLayoutBinding bind(@NonNull View rootView) {
        // If the lookup returns null, the id's resource name is placed in the NullPointerException
        // message.
        int id = R.id.tv_text_wftqbo;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the layout's root to be a LinearLayout, otherwise a ClassCastException is
        // thrown.
        return new TextLayoutBinding((LinearLayout) rootView, textView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
