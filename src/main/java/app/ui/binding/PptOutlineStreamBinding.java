/*
 * Binds an outline stream screen layout to a set of typed view fields: a nested title binding,
 * loading and result containers, a scroll view, a list, several text views and two custom widgets.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root to bind; both routes end in bind, which looks up twelve child views in a fixed order.
 * Construction either yields an object with every field non-null or throws a NullPointerException
 * naming the first ID that was not found, so code using the fields never needs null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

/**
 * Instances are immutable holders; the fields point at live views, so their content and visibility
 * can still change through those views.
 */
public final class PptOutlineStreamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBinding includeTitle;

    @NonNull
    public final LinearLayout loadingLl;

    @NonNull
    public final TextView loadingTv;

    @NonNull
    public final NestedScrollView nestedScrollview;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final GradientView regenerateGv;

    @NonNull
    public final LinearLayout resultLl;

    @NonNull
    public final LinearLayout resultMarkdownLl;

    @NonNull
    public final StreamEditText resultTv;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView toastTv;

    /**
     * Constructor parameters carry an m prefix while the fields drop it, and each parameter is
     * assigned to the field of the same base name.
     */
    private PptOutlineStreamBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonTitleBinding includeTitle, @NonNull LinearLayout mLoadingLl,
            @NonNull TextView mLoadingTv, @NonNull NestedScrollView mNestedScrollview,
            @NonNull TextView mNextTv, @NonNull RecyclerView mRecyclerView,
            @NonNull GradientView mRegenerateGv, @NonNull LinearLayout mResultLl,
            @NonNull LinearLayout mResultMarkdownLl, @NonNull StreamEditText mResultTv,
            @NonNull TextView mTips, @NonNull TextView mToastTv) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.loadingLl = mLoadingLl;
        this.loadingTv = mLoadingTv;
        this.nestedScrollview = mNestedScrollview;
        this.nextTv = mNextTv;
        this.recyclerView = mRecyclerView;
        this.regenerateGv = mRegenerateGv;
        this.resultLl = mResultLl;
        this.resultMarkdownLl = mResultMarkdownLl;
        this.resultTv = mResultTv;
        this.tips = mTips;
        this.toastTv = mToastTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PptOutlineStreamBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller decides later where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PptOutlineStreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, which keeps addView below as the single
        // place where attachment can happen.
        View root = inflater.inflate(R.layout.activity_ppt_outline_stream, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws here
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PptOutlineStreamBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block and falls through to the throw, so the code after it only
        // runs on failure.
        missingId: {
            // id is updated before each lookup, which is what lets the error report name exactly
            // the view that failed.
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            // A missing title include skips every other lookup, and the error names include_title
            // even if later views are also missing.
            if (includeTitle != null) {
                // The title binding is resolved from the included subtree right away, before any
                // of the outer views are checked.
                CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);
                id = R.id.m_loading_ll;
                LinearLayout loadingLl = ViewBindings.findChildViewById(rootView, id);
                if (loadingLl == null) {
                    break missingId;
                }

                id = R.id.m_loading_tv;
                TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
                if (loadingTv == null) {
                    break missingId;
                }

                id = R.id.m_nested_scrollview;
                NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
                if (nestedScrollview == null) {
                    break missingId;
                }

                id = R.id.m_next_tv;
                TextView nextTv = ViewBindings.findChildViewById(rootView, id);
                if (nextTv == null) {
                    break missingId;
                }

                id = R.id.m_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.m_regenerate_gv;
                GradientView regenerateGv = ViewBindings.findChildViewById(rootView, id);
                if (regenerateGv == null) {
                    break missingId;
                }

                id = R.id.m_result_ll;
                LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
                if (resultLl == null) {
                    break missingId;
                }

                id = R.id.m_result_markdown_ll;
                LinearLayout resultMarkdownLl = ViewBindings.findChildViewById(rootView, id);
                if (resultMarkdownLl == null) {
                    break missingId;
                }

                // Worked case: if this lookup returns null, id still equals R.id.m_result_tv when
                // the block exits, and the message names m_result_tv even though the ten lookups
                // before it succeeded.
                id = R.id.m_result_tv;
                StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
                if (resultTv == null) {
                    break missingId;
                }

                id = R.id.m_tips;
                TextView tips = ViewBindings.findChildViewById(rootView, id);
                if (tips == null) {
                    break missingId;
                }

                id = R.id.m_toast_tv;
                TextView toastTv = ViewBindings.findChildViewById(rootView, id);
                if (toastTv == null) {
                    break missingId;
                }

                // The root must be a ConstraintLayout for this cast; the lookups above only check
                // that each child exists, not what the root type is.
                return new PptOutlineStreamBinding((ConstraintLayout) rootView, binding_includeTitle,
                        loadingLl, loadingTv, nestedScrollview, nextTv, recyclerView, regenerateGv,
                        resultLl, resultMarkdownLl, resultTv, tips, toastTv);
            }
        }
        // Only reached through a break or a missing title include; the resource name turns the
        // numeric ID into a readable entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
