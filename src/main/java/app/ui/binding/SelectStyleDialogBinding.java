/*
 * Wraps the style selection dialog layout in one object with typed fields. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up six views by id in a fixed order,
 * and stops at the first one missing. Callers then wire listeners and adapters through the public
 * fields, and show the view from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

/**
 * Wrapper class for layout/dialog_select_deaw_hb_style.xml
 */
public final class SelectStyleDialogBinding implements ViewBinding {
    /**
     * The dialog's outer view. bind casts to LinearLayout, so a layout with any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCustomStyle;

    /**
     * The lookup types this as a LinearLayout despite its name, so the view in the layout must be
     * a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout rlZdyStyle;

    @NonNull
    public final RecyclerView rvStyle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirmCustom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's root rather than
        // parent, so bind always gets the dialog root. Supplying parent still sets matching layout
        // params. A caller passing attachToParent true must also pass a parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.dialog_select_deaw_hb_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private SelectStyleDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCustomStyle, @NonNull LinearLayout rlZdyStyle,
            @NonNull RecyclerView rvStyle, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirmCustom, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etCustomStyle = etCustomStyle;
        this.rlZdyStyle = rlZdyStyle;
        this.rvStyle = rvStyle;
        this.tvCancel = tvCancel;
        this.tvConfirmCustom = tvConfirmCustom;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SelectStyleDialogBinding bind(@NonNull View rootView) {
        // The six lookups run in declaration order, and the first null jumps past the constructor
        // call, with id still naming that view. If et_custom_style and tv_title are both absent,
        // only et_custom_style is reported, because the first check breaks.
        int id;
        missingId:{
            id = R.id.et_custom_style;
            EditText etCustomStyle = ViewBindings.findChildViewById(rootView, id);
            if (etCustomStyle == null) {
                break missingId;
            }

            id = R.id.rl_zdy_style;
            LinearLayout rlZdyStyle = ViewBindings.findChildViewById(rootView, id);
            if (rlZdyStyle == null) {
                break missingId;
            }

            id = R.id.rv_style;
            RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
            if (rvStyle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm_custom;
            TextView tvConfirmCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmCustom == null) {
                break missingId;
            }

            // This is the last required view. Once it is found, every field is non-null, which
            // keeps the @NonNull promises on the fields.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SelectStyleDialogBinding((LinearLayout) rootView, etCustomStyle, rlZdyStyle,
                    rvStyle, tvCancel, tvConfirmCustom, tvTitle);
        }
        // The resource name comes from the root's Resources, so the message names the missing view
        // in package:id/entry form rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
