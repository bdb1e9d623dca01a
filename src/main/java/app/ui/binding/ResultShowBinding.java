/*
 * Binds the views of the fragment_result_show layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which then hand the new root to bind, or pass an existing root straight to bind. bind
 * looks up twenty-one child views in a fixed order and builds the object only when every one is
 * present; otherwise it throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, and getRoot returns the LinearLayout that the lookups ran
 * against.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

public final class ResultShowBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView exportTv;

    @NonNull
    public final View line;

    /**
     * Filled from the view with id m_copy.
     */
    @NonNull
    public final LinearLayout copyLl;

    @NonNull
    public final LinearLayout levelLl;

    @NonNull
    public final LinearLayout originalLl;

    @NonNull
    public final TextView originalTv;

    @NonNull
    public final LinearLayout originalityLl;

    @NonNull
    public final TextView originalityTv;

    @NonNull
    public final StreamEditText resultTv;

    /**
     * Bound to id m_save_tv; footerSaveTv is a separate view bound to id save_tv.
     */
    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView shareTv;

    @NonNull
    public final LinearLayout tipLl;

    /**
     * Filled from the view with id nested_scrollview.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ConstraintLayout reasoningResultCl;

    @NonNull
    public final ImageView reasoningResultIv;

    @NonNull
    public final ImageView reasoningResultSwitchIv;

    @NonNull
    public final StreamEditText reasoningResultTv;

    @NonNull
    public final LinearLayout resultLl;

    /**
     * Bound to id save_tv; the constructor receives it through a parameter named saveTv, while the
     * field saveTv itself comes from the mSaveTv parameter.
     */
    @NonNull
    public final TextView footerSaveTv;

    @NonNull
    public final TextView sizeTv;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null; the arguments are positional, so the call in bind must list them in exactly this
     * order.
     */
    private ResultShowBinding(@NonNull LinearLayout rootView,
                              @NonNull LottieAnimationView animationView,
                              @NonNull TextView exportTv,
                              @NonNull View line,
                              @NonNull LinearLayout mCopy,
                              @NonNull LinearLayout mLevelLl,
                              @NonNull LinearLayout mOriginalLl,
                              @NonNull TextView mOriginalTv,
                              @NonNull LinearLayout mOriginalityLl,
                              @NonNull TextView mOriginalityTv,
                              @NonNull StreamEditText mResultTv,
                              @NonNull TextView mSaveTv,
                              @NonNull TextView mShareTv,
                              @NonNull LinearLayout mTipLl,
                              @NonNull NestedScrollView nestedScrollview,
                              @NonNull ConstraintLayout reasoningResultCl,
                              @NonNull ImageView reasoningResultIv,
                              @NonNull ImageView reasoningResultSwitchIv,
                              @NonNull StreamEditText reasoningResultTv,
                              @NonNull LinearLayout resultLl,
                              @NonNull TextView saveTv,
                              @NonNull TextView sizeTv) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.exportTv = exportTv;
        this.line = line;
        this.copyLl = mCopy;
        this.levelLl = mLevelLl;
        this.originalLl = mOriginalLl;
        this.originalTv = mOriginalTv;
        this.originalityLl = mOriginalityLl;
        this.originalityTv = mOriginalityTv;
        this.resultTv = mResultTv;
        this.saveTv = mSaveTv;
        this.shareTv = mShareTv;
        this.tipLl = mTipLl;
        this.nestedScrollView = nestedScrollview;
        this.reasoningResultCl = reasoningResultCl;
        this.reasoningResultIv = reasoningResultIv;
        this.reasoningResultSwitchIv = reasoningResultSwitchIv;
        this.reasoningResultTv = reasoningResultTv;
        this.resultLl = resultLl;
        this.footerSaveTv = saveTv;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, which is the top of the inflated hierarchy.
        return rootView;
    }

    @NonNull
    public static ResultShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches afterwards by hand; passing parent
        // still lets the root's layout_ attributes be turned into layout parameters for that
        // container.
        View root = inflater.inflate(R.layout.fragment_result_show, parent, false);
        // When attachToParent is true, parent must be non-null for the addView call below.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ResultShowBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up; when a lookup fails, it still holds
        // that id for the error message after the block.
        int id;
        // The labeled block lets a failed lookup at any depth fall out to the error path below;
        // only the path where every lookup succeeds returns from inside it.
        missingId:
        {
            id = R.id.animation_view;
            // Each lookup searches rootView's descendants for the id and yields null when none
            // matches; because the order is fixed, the first absent view in this sequence decides
            // which id is reported.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
                id = R.id.export_tv;
                TextView exportTv = ViewBindings.findChildViewById(rootView, id);
                if (exportTv != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        id = R.id.m_copy;
                        LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
                        if (copyLl != null) {
                            id = R.id.m_level_ll;
                            LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
                            if (levelLl != null) {
                                id = R.id.m_original_ll;
                                LinearLayout originalLl = ViewBindings.findChildViewById(rootView, id);
                                if (originalLl != null) {
                                    id = R.id.m_original_tv;
                                    TextView originalTv = ViewBindings.findChildViewById(rootView, id);
                                    if (originalTv != null) {
                                        id = R.id.m_originality_ll;
                                        LinearLayout originalityLl = ViewBindings.findChildViewById(rootView, id);
                                        if (originalityLl != null) {
                                            id = R.id.m_originality_tv;
                                            TextView originalityTv = ViewBindings.findChildViewById(rootView, id);
                                            if (originalityTv != null) {
                                                id = R.id.m_result_tv;
                                                StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
                                                if (resultTv != null) {
                                                    id = R.id.m_save_tv;
                                                    TextView saveTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (saveTv != null) {
                                                        id = R.id.m_share_tv;
                                                        TextView shareTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (shareTv != null) {
                                                            id = R.id.m_tip_ll;
                                                            LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
                                                            if (tipLl != null) {
                                                                id = R.id.nested_scrollview;
                                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                if (nestedScrollView != null) {
                                                                    id = R.id.reasoningResultCl;
                                                                    ConstraintLayout reasoningResultCl = ViewBindings.findChildViewById(rootView, id);
                                                                    if (reasoningResultCl != null) {
                                                                        id = R.id.reasoningResultIv;
                                                                        ImageView reasoningResultIv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (reasoningResultIv != null) {
                                                                            id = R.id.reasoningResultSwitchIv;
                                                                            ImageView reasoningResultSwitchIv = ViewBindings.findChildViewById(rootView, id);
                                                                            if (reasoningResultSwitchIv != null) {
                                                                                id = R.id.reasoningResultTv;
                                                                                StreamEditText reasoningResultTv = ViewBindings.findChildViewById(rootView, id);
                                                                                if (reasoningResultTv != null) {
                                                                                    id = R.id.result_ll;
                                                                                    LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (resultLl != null) {
                                                                                        id = R.id.save_tv;
                                                                                        TextView footerSaveTv = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerSaveTv != null) {
                                                                                            id = R.id.size_tv;
                                                                                            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sizeTv != null) {
                                                                                                // The cast requires the layout root to be a
                                                                                                // LinearLayout; any other root type throws
                                                                                                // ClassCastException here instead of the
                                                                                                // missing-view error. The arguments follow the
                                                                                                // constructor's positional order, with saveTv as the
                                                                                                // m_save_tv view and footerSaveTv as the save_tv
                                                                                                // view.
                                                                                                return new ResultShowBinding((LinearLayout) rootView, animationView, exportTv, line, copyLl, levelLl, originalLl, originalTv, originalityLl, originalityTv, resultTv, saveTv, shareTv, tipLl, nestedScrollView, reasoningResultCl, reasoningResultIv, reasoningResultSwitchIv, reasoningResultTv, resultLl, footerSaveTv, sizeTv);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; it jumps straight to building the error
            // from id.
            break missingId;
        }
        // Example: if every view up to m_tip_ll is found but nested_scrollview is not, id still
        // equals R.id.nested_scrollview and getResourceName turns it into its full
        // package:type/entry name. The local variable can share the label's name because labels
        // live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, so no partially filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
