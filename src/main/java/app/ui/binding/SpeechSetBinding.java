/*
 * Binds the speech_set layout, whose root is a LinearLayout that holds one RecyclerView. Both
 * inflate overloads pass the inflated view to bind, which looks up the RecyclerView by id, fails
 * if it is absent, and wraps the root and the list.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

/**
 * speech_set 布局的视图绑定
 */
public final class SpeechSetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static SpeechSetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent and false mean the returned root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeechSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.speech_set, parent, false);
        if (attachToParent) {
            // The root is added only after inflation with attachToRoot false; a true
            // attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    private SpeechSetBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SpeechSetBinding bind(@NonNull android.view.View root) {
        int id = R.id.recycler_view;

        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (recyclerView == null) {
            // The message carries the full resource name of recycler_view rather than its numeric
            // id.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; any other view type makes this cast throw
        // ClassCastException.
        return new SpeechSetBinding((LinearLayout) root, recyclerView);
    }
}
