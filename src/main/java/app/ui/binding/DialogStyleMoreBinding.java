/*
 * Binds the dialog_style_more layout, which holds a close image and a RecyclerView list under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which requires both views.
 * The binding keeps both views in final fields and returns the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding：dialog_style_more
 */
public final class DialogStyleMoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage; // id: ivClose
    @NonNull
    public final RecyclerView listView; // id: rvList

    @NonNull
    public static DialogStyleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStyleMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // ✅ 这里一定要保证有个 dialog_style_more.xml 的布局文件
        View root = inflater.inflate(R.layout.dialog_style_more, parent, false);
        // bind runs on the layout's own root because inflation never attaches. Adding to parent
        // here requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogStyleMoreBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView closeImage,
                                   @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.listView = listView;
    }

    @NonNull
    public static DialogStyleMoreBinding bind(@NonNull View rootView) {
        // The lookups are nested, so rvList is searched only after ivClose is found. id then names
        // whichever lookup failed, for example R.id.rvList when the close image exists but the
        // list does not.
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new DialogStyleMoreBinding((ConstraintLayout) rootView, ivClose, rvList);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root the binding was built from; both bound views sit below it.
        return rootView;
    }
}
