/*
 * Binds the ratio item layout, whose RelativeLayout root holds two images, a LinearLayout and a
 * text label. bind looks up the four children by id in order and throws naming the first missing
 * one. The root is exposed twice, privately as rootView and publicly as rlRatio, and both refer to
 * one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WanRatioItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ratioIv;

    @NonNull
    public final ImageView selectedIv;

    @NonNull
    public final LinearLayout llRatio;

    @NonNull
    public final TextView ratioTv;

    /**
     * Same object that getRoot returns, so changes made through either reach one view.
     */
    @NonNull
    public final RelativeLayout rlRatio;

    /**
     * Parameter names differ from the fields they fill: ivRatio goes to ratioIv and ivSelected to
     * selectedIv.
     */
    private WanRatioItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRatio,
        @NonNull ImageView ivSelected, @NonNull LinearLayout llRatio, @NonNull TextView ratioTv,
        @NonNull RelativeLayout rlRatio) {
        this.rootView = rootView;
        this.ratioIv = ivRatio;
        this.selectedIv = ivSelected;
        this.llRatio = llRatio;
        this.ratioTv = ratioTv;
        this.rlRatio = rlRatio;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanRatioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating without attaching returns the item's own root, which bind needs; a given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_wan_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WanRatioItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // With ll_ratio absent but iv_ratio and iv_selected present, id is R.id.ll_ratio at the
        // break, so the exception names that view.
        missingId: {
            id = R.id.iv_ratio;
            ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
            if (ivRatio == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ll_ratio;
            LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
            if (llRatio == null) {
                break missingId;
            }

            id = R.id.ratio_tv;
            TextView ratioTv = ViewBindings.findChildViewById(rootView, id);
            if (ratioTv == null) {
                break missingId;
            }

            // The root view itself serves as rl_ratio.
            RelativeLayout rlRatio = (RelativeLayout) rootView;

            // rlRatio and the first argument are the same cast of rootView, so a root that is not
            // a RelativeLayout fails with ClassCastException at the earlier cast.
            return new WanRatioItemBinding((RelativeLayout) rootView, ivRatio, ivSelected, llRatio, ratioTv, rlRatio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
