/*
 * Wraps a view tree inflated from R.layout.activity_ai_draw_category and exposes its required
 * child views as final fields, so callers need no repeated findViewById lookups. Both inflate
 * overloads lead into bind, which looks up each view by ID in a fixed order and hands them all to
 * the private constructor. An instance therefore exists only once every required view has been
 * found. The title bar is kept as a nested binding built from the included layout's root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

// View binding for R.layout.activity_ai_draw_category
public final class AiDrawCategoryBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts whatever view it receives to this type, so a root
     * of any other type fails with a ClassCastException.
     */
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.FrameLayout flContainer;
    /**
     * A nested binding rather than a plain view; the title layout's children are reached through
     * its own fields.
     */
    @NonNull public final IncludeTitleBinding titleBar;
    @NonNull public final android.widget.ImageView openImage;
    @NonNull public final android.widget.RelativeLayout tabContainer;
    @NonNull public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

    private AiDrawCategoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                                  @NonNull android.widget.FrameLayout flContainer,
                                  @NonNull IncludeTitleBinding titleBar,
                                  @NonNull android.widget.ImageView openImage,
                                  @NonNull android.widget.RelativeLayout tabContainer,
                                  @NonNull net.lucode.hackware.magicindicator.MagicIndicator tabIndicator,
                                  @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.root = root;
        this.flContainer = flContainer;
        this.titleBar = titleBar;
        this.openImage = openImage;
        this.tabContainer = tabContainer;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiDrawCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it.
     */
    @NonNull
    public static AiDrawCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so parent only supplies layout params here and the
        // explicit addView below does the attaching; bind sees the same root either way.
        android.view.View root = inflater.inflate(R.layout.activity_ai_draw_category, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static AiDrawCategoryBinding bind(@NonNull android.view.View rootView) {
        // id is reassigned before each lookup so the failure path reports the ID that was actually
        // missing; checks run in field order and the first missing view throws, skipping the rest.
        int id;
        id = R.id.fl;
        android.widget.FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) { return throwMissing(rootView, id); }

        id = R.id.includeTitle;
        android.view.View inc = ViewBindings.findChildViewById(rootView, id);
        if (inc == null) { return throwMissing(rootView, id); }
        // Only the include's root view is passed on; the nested binding does its own child
        // lookups.
        IncludeTitleBinding titleBar = IncludeTitleBinding.bind(inc);

        id = R.id.ivOpen;
        android.widget.ImageView openImage = ViewBindings.findChildViewById(rootView, id);
        if (openImage == null) { return throwMissing(rootView, id); }

        id = R.id.tabContainer;
        android.widget.RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) { return throwMissing(rootView, id); }

        id = R.id.tabIndicator;
        net.lucode.hackware.magicindicator.MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
        if (tabIndicator == null) { return throwMissing(rootView, id); }

        id = R.id.viewPager;
        androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) { return throwMissing(rootView, id); }

        return new AiDrawCategoryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                flContainer, titleBar, openImage, tabContainer, tabIndicator, viewPager);
    }

    /**
     * Always throws, naming the missing ID by its resource name; the binding return type only lets
     * callers write return throwMissing(...) so each failed check ends bind.
     */
    private static AiDrawCategoryBinding throwMissing(android.view.View v, int id) {
        String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
