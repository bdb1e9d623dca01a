/*
 * Wraps a view tree inflated from R.layout.adapter_plat_form and exposes its six required child
 * views as final fields for an adapter to fill in. Callers either inflate a fresh tree through the
 * inflate overloads or call bind on a view they already have; both paths end in bind. bind
 * resolves each view by ID in the order the fields are declared, throws a NullPointerException
 * naming the first missing ID, and only then calls the private constructor, so every field of a
 * built instance is non-null.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

// View binding for R.layout.adapter_plat_form
public final class PlatFormAdapterBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; a different root type makes bind throw a
     * ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull public final android.widget.TextView hotText;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.ImageView picImage;
    /**
     * A separate field from root: it is found by an ID search beneath rootView, so it is a
     * descendant LinearLayout, not the top-level view.
     */
    @NonNull public final android.widget.LinearLayout rootLayout;
    @NonNull public final android.widget.ImageView selectImage;
    @NonNull public final android.widget.TextView contentText;

    private PlatFormAdapterBinding(@NonNull android.widget.LinearLayout root,
                                   @NonNull android.widget.TextView hotText,
                                   @NonNull android.widget.TextView nameText,
                                   @NonNull android.widget.ImageView picImage,
                                   @NonNull android.widget.LinearLayout rootLayout,
                                   @NonNull android.widget.ImageView selectImage,
                                   @NonNull android.widget.TextView contentText) {
        this.root = root;
        this.hotText = hotText;
        this.nameText = nameText;
        this.picImage = picImage;
        this.rootLayout = rootLayout;
        this.selectImage = selectImage;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlatFormAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since addView is
     * called on it directly.
     */
    @NonNull
    public static PlatFormAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                 @Nullable android.view.ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here, so parent only shapes layout params; attachment
        // happens below, and bind receives the layout's own root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.adapter_plat_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlatFormAdapterBinding bind(@NonNull android.view.View rootView) {
        // Reused for every lookup so the thrown message always names the ID that failed; with two
        // views missing, only the first in this order is reported.
        int id;
        id = R.id.hotTv;
        android.widget.TextView hotText = ViewBindings.findChildViewById(rootView, id);
        if (hotText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.m_name_tv;
        android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.m_pic_iv;
        android.widget.ImageView picImage = ViewBindings.findChildViewById(rootView, id);
        if (picImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.m_root_ll;
        android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.m_select_pic;
        android.widget.ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
        if (selectImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.m_text_tv;
        android.widget.TextView contentText = ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only after all six lookups succeed; the cast of rootView is the last step that
        // can still fail.
        return new PlatFormAdapterBinding((android.widget.LinearLayout) rootView, hotText, nameText, picImage, rootLayout, selectImage, contentText);
    }
}
