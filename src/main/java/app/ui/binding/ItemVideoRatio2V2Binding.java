/*
 * Binds the item_video_ratio2_v2 layout, exposing its root LinearLayout and its single tv_ratio
 * text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 描述:视频比例2选项布局ViewBinding
 */
public final class ItemVideoRatio2V2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The text view with ID tv_ratio, which is non-null whenever bind succeeds.
     */
    @NonNull
    public final TextView ratioText;

    private ItemVideoRatio2V2Binding(@NonNull LinearLayout rootView,
                                     @NonNull TextView tvRatio) {
        this.rootView = rootView;
        this.ratioText = tvRatio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoRatio2V2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoRatio2V2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The view is inflated without attaching. The root is added to parent afterwards only if
        // attachToParent is set, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_video_ratio2_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoRatio2V2Binding bind(@NonNull View rootView) {
        int id = R.id.tv_ratio;
        TextView tr = ViewBindings.findChildViewById(rootView, id);
        // The layout has only one required child, so one check takes the place of a nested chain.
        // A missing tv_ratio throws NullPointerException with its resource name.
        if (tr == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the given root is not a LinearLayout.
        return new ItemVideoRatio2V2Binding((LinearLayout) rootView, tr);
    }
}
