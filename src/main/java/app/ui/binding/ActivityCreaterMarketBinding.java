/*
 * Wraps the market screen layout in typed fields so callers skip repeated view lookups. Either
 * inflate overload loads the layout and passes the resulting view to bind, which finds four
 * required children and stores them with the root in one immutable instance. Callers then read the
 * public fields, or call getRoot, for example to hand the root to setContentView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class ActivityCreaterMarketBinding implements ViewBinding {
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView createTv;

    @NonNull
    public final RecyclerView exampleList;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Private, so bind is the only way to build an instance, and it passes non-null views only.
     */
    private ActivityCreaterMarketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv, @NonNull LinearLayout layout, @NonNull TextView mCreateTv, @NonNull RecyclerView mExampleRv) {
        this.root = rootView;
        this.bgImage = bgIv;
        this.contentLayout = layout;
        this.createTv = mCreateTv;
        this.exampleList = mExampleRv;
    }

    @NonNull
    public static ActivityCreaterMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreaterMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from it while the flag below decides attachment; attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_creater_market, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCreaterMarketBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it holds the id just
        // searched. For example, if bg_iv and layout are found but m_create_tv is not, id is
        // R.id.m_create_tv, the error names it, and m_example_rv is never searched.
        int id = R.id.bg_iv;
        ImageView view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            id = R.id.layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.m_create_tv;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.m_example_rv;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The cast requires the root view to be a ConstraintLayout, otherwise a
                        // ClassCastException is thrown.
                        return new ActivityCreaterMarketBinding((ConstraintLayout) rootView, view, linearLayout, textView, recyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
