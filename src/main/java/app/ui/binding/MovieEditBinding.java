/*
 * Wraps an inflated movie edit screen layout and holds typed references to its child views, so
 * callers read fields instead of looking views up by ID. Both inflate overloads end in bind, which
 * walks the view tree in a fixed order and either builds the object or throws naming the first
 * required ID it could not find. The root held here is the same view that inflate returned, so
 * callers usually pass getRoot to setContentView or add it to a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

/**
 * Every public field is final and set once in the private constructor, so a built instance always
 * holds all seven child references.
 */
public final class MovieEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncludeRewriteBinding include;

    @NonNull
    public final TextView intelligentRewriteTv;

    @NonNull
    public final TextView manualRewriteTv;

    @NonNull
    public final ConstraintLayout originalSentenceCl;

    @NonNull
    public final TextView originalSentenceTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewOne;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has returned a non-null view.
     */
    private MovieEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeRewriteBinding include, @NonNull TextView intelligentRewriteTv,
            @NonNull TextView manualRewriteTv, @NonNull ConstraintLayout originalSentenceCl,
            @NonNull TextView originalSentenceTv, @NonNull RecyclerView recyclerView,
            @NonNull View viewOne) {
        this.rootView = rootView;
        this.include = include;
        this.intelligentRewriteTv = intelligentRewriteTv;
        this.manualRewriteTv = manualRewriteTv;
        this.originalSentenceCl = originalSentenceCl;
        this.originalSentenceTv = originalSentenceTv;
        this.recyclerView = recyclerView;
        this.viewOne = viewOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters from the XML root are not resolved against
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so that attaching happens below in one place; the parent still
        // supplies layout parameters for the inflated root.
        View root = inflater.inflate(R.layout.activity_movie_edit, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each failed lookup into a jump to the throw after it, and id
        // always holds the ID of the lookup that was tried last.
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            // If the include view is absent the block ends with id still set to R.id.include, so
            // the error names that ID.
            if (include != null) {
                // The nested binding is built from the included subtree before the remaining
                // lookups, which search from the outer root.
                IncludeRewriteBinding binding_include = IncludeRewriteBinding.bind(include);
                id = R.id.intelligent_rewrite_tv;
                TextView intelligentRewriteTv = ViewBindings.findChildViewById(rootView, id);
                if (intelligentRewriteTv == null) {
                    break missingId;
                }

                id = R.id.manual_rewrite_tv;
                TextView manualRewriteTv = ViewBindings.findChildViewById(rootView, id);
                if (manualRewriteTv == null) {
                    break missingId;
                }

                id = R.id.original_sentence_cl;
                ConstraintLayout originalSentenceCl = ViewBindings.findChildViewById(rootView, id);
                if (originalSentenceCl == null) {
                    break missingId;
                }

                id = R.id.original_sentence_tv;
                TextView originalSentenceTv = ViewBindings.findChildViewById(rootView, id);
                if (originalSentenceTv == null) {
                    break missingId;
                }

                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.view_1;
                View viewOne = ViewBindings.findChildViewById(rootView, id);
                if (viewOne == null) {
                    break missingId;
                }

                // Casting requires the bound root to be a ConstraintLayout; any other root type
                // fails here with a ClassCastException.
                return new MovieEditBinding((ConstraintLayout) rootView, binding_include,
                        intelligentRewriteTv, manualRewriteTv, originalSentenceCl, originalSentenceTv,
                        recyclerView, viewOne);
            }
        }
        // Resources.getResourceName gives the full name of the failed ID, so a missing
        // manual_rewrite_tv yields a message ending in id/manual_rewrite_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
