/*
 * Wraps a list-item view tree inflated from R.layout.item_ai_portrait_case and holds its three
 * required child views as final fields. The inflate overloads inflate the layout and delegate to
 * bind, which resolves each view by ID and throws on the first one missing, so a constructed
 * binding never holds a null view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

// View binding for R.layout.item_ai_portrait_case
public final class AiPortraitCaseBinding implements ViewBinding {
    /**
     * The item's top-level view; bind casts its argument to LinearLayout, so a root of another
     * type fails with a ClassCastException.
     */
    @NonNull private final android.widget.LinearLayout root;
    @NonNull public final android.widget.FrameLayout flContainer;
    @NonNull public final com.ixleno.baseutils.widget.RoundImageView avatar;
    @NonNull public final android.widget.TextView caseName;

    private AiPortraitCaseBinding(@NonNull android.widget.LinearLayout root,
                                  @NonNull android.widget.FrameLayout flContainer,
                                  @NonNull com.ixleno.baseutils.widget.RoundImageView avatar,
                                  @NonNull android.widget.TextView caseName) {
        this.root = root;
        this.flContainer = flContainer;
        this.avatar = avatar;
        this.caseName = caseName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiPortraitCaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiPortraitCaseBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                @Nullable android.view.ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the item parent-derived layout
        // params without attaching it; adding it is left to the explicit addView or to the caller.
        android.view.View root = inflater.inflate(R.layout.item_ai_portrait_case, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiPortraitCaseBinding bind(@NonNull android.view.View rootView) {
        // Holds the ID being looked up so the exception message can name whichever view was not
        // found; lookups stop at the first failure.
        int id;
        id = R.id.fl;
        android.widget.FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv;
        com.ixleno.baseutils.widget.RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv;
        android.widget.TextView caseName = ViewBindings.findChildViewById(rootView, id);
        if (caseName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The passed-in view itself becomes root; the three children were found by searching
        // beneath it.
        return new AiPortraitCaseBinding((android.widget.LinearLayout) rootView, flContainer, avatar, caseName);
    }
}
