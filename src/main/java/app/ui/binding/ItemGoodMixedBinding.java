/*
 * Binds one list-item layout made of a card, a check box and a MultiSampleVideo view. inflate
 * builds the layout and hands it to bind, which requires all three views beneath the
 * ConstraintLayout root and otherwise throws with the id of the first absent one. getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.video.MultiSampleVideo;

public final class ItemGoodMixedBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MultiSampleVideo videoPlayer;

    @NonNull
    public static ItemGoodMixedBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Same as the three-argument form with no parent, so the root gets no layout params
        // derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemGoodMixedBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroupRoot,
            boolean attachToParent) {
        // Attach stays false, so inflate returns the item view itself; when attachToParent is
        // true, viewGroupRoot must be non-null.
        android.view.View root = layoutInflater.inflate(R.layout.item_good_mixed_resouce, viewGroupRoot, false);
        if (attachToParent) {
            viewGroupRoot.addView(root);
        }
        return bind(root);
    }

    private ItemGoodMixedBinding(@NonNull ConstraintLayout constraintLayout,
                                 @NonNull CardView cardView,
                                 @NonNull CheckBox checkBox,
                                 @NonNull MultiSampleVideo multiSampleVideo) {
        this.root = constraintLayout;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.videoPlayer = multiSampleVideo;

    }

    @NonNull
    public static ItemGoodMixedBinding bind(@NonNull View root) {
        int viewId;

        // Lookups run in the order card, check box, video player, and viewId tracks the current
        // one; if only the video player is missing, the message reports the resource name of
        // videoPlayer.
        viewId = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(root, viewId);
        if (cardView != null) {
            viewId = R.id.checkBox;
            CheckBox checkbox = ViewBindings.findChildViewById(root, viewId);
            if (checkbox != null) {
                viewId = R.id.videoPlayer;
                MultiSampleVideo video = ViewBindings.findChildViewById(root, viewId);
                if (video != null) {
                    return new ItemGoodMixedBinding((ConstraintLayout) root, cardView, checkbox, video);
                }
            }
        }

        // viewId still holds the id of the view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same root instance that bind received, now typed as ConstraintLayout.
        return root;
    }
}
