/*
 * Binds the storyboard screen layout to typed fields: a background image, two linear layouts, four
 * text views and a recycler view. Both inflate overloads build the tree from the layout and route
 * it through bind, which resolves the eight children by id in declaration order and constructs the
 * binding only after all are found. The first absent view stops the chain and raises an exception
 * naming it, so a layout edit that removes or renames one of these ids fails at bind time rather
 * than when a field is later used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 对应布局: activity_storyboard.xml
 */
public final class StoryboardBinding implements ViewBinding {

    // ========== 字段定义 ==========
    @NonNull
    private final ConstraintLayout root;

    // bg_iv
    @NonNull
    public final ImageView backgroundIv;

    // ll
    @NonNull
    public final LinearLayout contentLayout;

    // ll_menu
    @NonNull
    public final LinearLayout menuLayout;

    // m_next_tv
    @NonNull
    public final TextView nextTv;

    // make_del_tv
    @NonNull
    public final TextView deleteTv;

    // make_down_tv
    @NonNull
    public final TextView downTv;

    // make_up_tv
    @NonNull
    public final TextView upTv;

    // rv
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Delegates with a null parent and no attaching, leaving placement of the returned root to the
     * caller.
     */
    @NonNull
    public static StoryboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false so that it returns the inflated root
     * itself rather than the parent, which is what bind needs; the optional addView then does the
     * attaching and throws if attachToParent is true while parent is null.
     */
    @NonNull
    public static StoryboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_storyboard, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Takes views already verified by bind; the constructor does no checks of its own and only
     * stores the references.
     */
    private StoryboardBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView bg,
            @NonNull LinearLayout ll,
            @NonNull LinearLayout menu,
            @NonNull TextView nextTv,
            @NonNull TextView deleteTv,
            @NonNull TextView downTv,
            @NonNull TextView upTv,
            @NonNull RecyclerView rv) {
        this.root = root;
        this.backgroundIv = bg;
        this.contentLayout = ll;
        this.menuLayout = menu;
        this.nextTv = nextTv;
        this.deleteTv = deleteTv;
        this.downTv = downTv;
        this.upTv = upTv;
        this.recyclerView = rv;
    }

    @NonNull
    public static StoryboardBinding bind(@NonNull android.view.View rootView) {
        int id;
        ImageView bg;
        LinearLayout ll, menu;
        TextView nextTv, deleteTv, downTv, upTv;
        RecyclerView rv;

        // id holds the view that was looked up last, so a missing view can be reported by name
        id = R.id.bg_iv;
        // Each lookup runs only if the one before it succeeded, so the nesting depth grows by one
        // per required view.
        bg = ViewBindings.findChildViewById(rootView, id);
        if (bg != null) {
            id = R.id.ll;
            ll = ViewBindings.findChildViewById(rootView, id);
            if (ll != null) {
                id = R.id.ll_menu;
                menu = ViewBindings.findChildViewById(rootView, id);
                if (menu != null) {
                    id = R.id.m_next_tv;
                    nextTv = ViewBindings.findChildViewById(rootView, id);
                    if (nextTv != null) {
                        id = R.id.make_del_tv;
                        deleteTv = ViewBindings.findChildViewById(rootView, id);
                        if (deleteTv != null) {
                            id = R.id.make_down_tv;
                            downTv = ViewBindings.findChildViewById(rootView, id);
                            if (downTv != null) {
                                id = R.id.make_up_tv;
                                upTv = ViewBindings.findChildViewById(rootView, id);
                                if (upTv != null) {
                                    id = R.id.rv;
                                    // rv is checked last, so when several views are missing the
                                    // exception names only the earliest one in this order,
                                    // starting from bg_iv.
                                    rv = ViewBindings.findChildViewById(rootView, id);
                                    if (rv != null) {
                                        // The root is cast without a check; a root that is not a
                                        // ConstraintLayout throws ClassCastException instead of
                                        // the missing-view exception.
                                        return new StoryboardBinding(
                                                (ConstraintLayout) rootView,
                                                bg, ll, menu, nextTv, deleteTv, downTv, upTv, rv
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, e.g. a missing
        // make_down_tv yields a message ending in the package:id/make_down_tv form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same root passed to bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
