/*
 * Gives typed access to the three required views of the activity_feedbak_result layout, one of
 * which is an included title bar wrapped in its own binding. Inflation and direct binding both go
 * through bind, which checks each view before building the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class FeedbackResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView contentIv;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final TextView tv;

    private FeedbackResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView contentIv,
            @NonNull IncludeTitleBinding includeTitle,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.contentIv = contentIv;
        this.includeTitle = includeTitle;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied and the root is not
     * attached.
     */
    @NonNull
    public static FeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; addView below attaches
        // it only when asked.
        View root = inflater.inflate(R.layout.activity_feedbak_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // For example, if content_iv exists but include_title does not, the block is left with id
        // set to R.id.include_title, and tv is never looked up.
        missingId: {
            id = R.id.content_iv;
            ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
            if (contentIv == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding, not the include's View, is what ends up in the includeTitle
            // field.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast, which runs only once all three
            // views are found.
            return new FeedbackResultBinding((ConstraintLayout) rootView, contentIv,
                    binding_includeTitle, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
