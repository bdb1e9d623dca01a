/*
 * Binds the layout deepczzj_com_ixleno_original_xsqvyq16_activity_nptsia0, a LinearLayout root
 * holding a TextView, so that callers get that TextView as textView after one checked lookup.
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

public final class ActivityTextBinding3 implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView textView;

    @NonNull
    public static ActivityTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root that bind casts to LinearLayout. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_xsqvyq16_activity_nptsia0, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    private ActivityTextBinding3(
            @NonNull LinearLayout root,
            @NonNull TextView textView) {
        this.rootView = root;
        this.textView = textView;
    }

    @NonNull
    public static ActivityTextBinding3 bind(@NonNull View rootView) {
        int id;

        id = R.id.tv_text_jjlzhc;
        // The id searched is tv_text_jjlzhc, but the match is exposed under the field name
        // textView. If it is absent, the message names tv_text_jjlzhc.
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException when the given view is not a LinearLayout.
        return new ActivityTextBinding3((LinearLayout) rootView, tvText);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }
}
