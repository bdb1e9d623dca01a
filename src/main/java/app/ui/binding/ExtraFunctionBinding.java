/*
 * Wraps the views of one inflated item layout so callers reach its container, button and image
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which resolves each child by id and throws if any is absent. The binding
 * keeps no state beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 对应布局: adapter_original_extra_function.xml
 */
public final class ExtraFunctionBinding implements ViewBinding {

    // ========== 字段定义 ==========
    @NonNull
    private final ConstraintLayout root;

    // item_cl
    @NonNull
    public final ConstraintLayout itemContainer;

    // original_function_btn
    @NonNull
    public final TextView functionButton;

    // title_iv
    @NonNull
    public final ImageView titleImage;

    @NonNull
    public static ExtraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root gets layout params suited to it;
     * attaching is done separately, and passing attachToParent true with a null parent throws at
     * addView.
     */
    @NonNull
    public static ExtraFunctionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.adapter_original_extra_function, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    private ExtraFunctionBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout cl,
            @NonNull TextView btn,
            @NonNull ImageView iv) {
        this.root = root;
        this.itemContainer = cl;
        this.functionButton = btn;
        this.titleImage = iv;
    }

    @NonNull
    public static ExtraFunctionBinding bind(@NonNull android.view.View rootView) {
        int id;
        ConstraintLayout cl;
        TextView btn;
        ImageView iv;

        // id holds the view that was looked up last, so a missing view can be reported by name
        id = R.id.item_cl;
        cl = ViewBindings.findChildViewById(rootView, id);
        if (cl != null) {
            id = R.id.original_function_btn;
            btn = ViewBindings.findChildViewById(rootView, id);
            if (btn != null) {
                id = R.id.title_iv;
                iv = ViewBindings.findChildViewById(rootView, id);
                if (iv != null) {
                    // The root is cast without a check, so a root view that is not a
                    // ConstraintLayout throws ClassCastException here.
                    return new ExtraFunctionBinding(
                            (ConstraintLayout) rootView,
                            cl, btn, iv
                    );
                }
            }
        }
        // Reached when any lookup returns null; e.g. if item_cl and original_function_btn exist
        // but title_iv does not, id is R.id.title_iv and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
