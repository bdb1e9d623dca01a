/*
 * Binds the dialog_loading layout's image and info text under a RelativeLayout root. inflate
 * creates the views and passes the root to bind. bind resolves each required id in turn and throws
 * before constructing anything if one is missing, so both public fields are non-null on a built
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding：dialog_loading
 */
public final class DialogLoadingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView txtInfo;

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and its layout_ attributes are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_loading, parent, false);
        // The layout is inflated with attach set to false so bind sees the layout root rather than
        // the parent. Attaching is done by hand here, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private DialogLoadingBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull TextView txtInfo) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.txtInfo = txtInfo;
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup is checked right after it runs, so the message names the first missing view:
        // imageView is checked first, then txt_info.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_info;
        TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
        if (txtInfo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the inflated root is not a RelativeLayout.
        return new DialogLoadingBinding((RelativeLayout) rootView, imageView, txtInfo);
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
