/*
 * Gives typed access to the views of the activity_extract_link_result layout. Both inflate
 * overloads end in bind, which can also be called directly with an already inflated root. bind
 * looks up each required child by id, wraps the included title bar in its own binding, and only
 * then calls the private constructor. Every field is final, so an instance stays tied to the one
 * view tree it was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class ExtractLinkResultBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientView btnUse;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final GradientView mCopyTv;

    @NonNull
    public final GradientView mExtractTv;

    /**
     * Holds a nested binding over the included title layout rather than the raw View found by id.
     */
    @NonNull
    public final IncludeTitleBinding titleBar;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final StyledPlayerView videoView;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ExtractLinkResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GradientView btnUse,
            @NonNull ImageView ivCover,
            @NonNull LinearLayout llBtn,
            @NonNull GradientView mCopyTv,
            @NonNull GradientView mExtractTv,
            @NonNull IncludeTitleBinding titleBar,
            @NonNull TextView tvText,
            @NonNull TextView tvTip,
            @NonNull StyledPlayerView videoView) {
        this.rootView = rootView;
        this.btnUse = btnUse;
        this.ivCover = ivCover;
        this.llBtn = llBtn;
        this.mCopyTv = mCopyTv;
        this.mExtractTv = mExtractTv;
        this.titleBar = titleBar;
        this.tvText = tvText;
        this.tvTip = tvTip;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtractLinkResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtractLinkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent, so
        // bind always gets the right tree; parent only supplies layout parameters here, and
        // attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.activity_extract_link_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtractLinkResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Views are checked in the order below. If btnUse is found but ivCover is not, id still
        // holds R.id.ivCover when the block is left, and no later lookup runs.
        missingId: {
            id = R.id.btnUse;
            GradientView btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.llBtn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.m_copy_tv;
            GradientView mCopyTv = ViewBindings.findChildViewById(rootView, id);
            if (mCopyTv == null) {
                break missingId;
            }

            id = R.id.m_extract_tv;
            GradientView mExtractTv = ViewBindings.findChildViewById(rootView, id);
            if (mExtractTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // Looked up as a plain View because it is the include's root; IncludeTitleBinding.bind
            // then resolves the views inside it.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.videoView;
            StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. It runs only after all nine
            // views are found, so a wrong root type surfaces as ClassCastException rather than the
            // missing-id error.
            return new ExtractLinkResultBinding((ConstraintLayout) rootView, btnUse, ivCover,
                    llBtn, mCopyTv, mExtractTv, binding_titleBar, tvText, tvTip, videoView);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name, so
        // the message names exactly the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
