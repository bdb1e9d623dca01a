/*
 * Binds the dialog_rename_video layout into typed fields for its cancel, rename and submit views.
 * Both inflate overloads end in bind. bind nests its three lookups so that each one runs only if
 * the previous one succeeded, and it builds the binding only when all three exist. Any failure
 * falls through to a single throw whose message names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the dialog_rename_video layout.
 * LinearLayout with:
 *   - cancel TextView
 *   - rename EditText
 *   - submit TextView
 */
public final class DialogRenameVideoBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView    cancelTv;
    @NonNull public final EditText    renameEt;
    @NonNull public final TextView    submitTv;

    @NonNull
    public static DialogRenameVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the layout root; attaching is done afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_rename_video, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    private DialogRenameVideoBinding(
            @NonNull LinearLayout root,
            @NonNull TextView cancelTv,
            @NonNull EditText renameEt,
            @NonNull TextView submitTv) {
        this.rootView = root;
        this.cancelTv = cancelTv;
        this.renameEt = renameEt;
        this.submitTv = submitTv;
    }

    @NonNull
    public static DialogRenameVideoBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.cancel_tv;
        TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
        // Nesting replaces separate throws. For example, if cancel_tv is found but rename_et is
        // not, control skips to the throw with id still equal to R.id.rename_et, and submit_tv is
        // never searched.
        if (cancelTv != null) {
            id = R.id.rename_et;
            EditText renameEt = ViewBindings.findChildViewById(rootView, id);
            if (renameEt != null) {
                id = R.id.submit_tv;
                TextView submitTv = ViewBindings.findChildViewById(rootView, id);
                if (submitTv != null) {
                    // The LinearLayout cast happens last, so a wrong root type only surfaces once
                    // all three children were found.
                    return new DialogRenameVideoBinding((LinearLayout) rootView, cancelTv, renameEt, submitTv);
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }
}
