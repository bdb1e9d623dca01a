/*
 * Wraps the item_fuel_package layout in a ViewBinding that holds one ImageView and five TextViews
 * under a ConstraintLayout root. Both inflate overloads pass the new root to bind. It looks up
 * each child by ID in a fixed order and either returns a fully populated binding or throws
 * NullPointerException naming the first ID it could not find. Callers then read the public final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFuelPackageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView hotTv;

    @NonNull
    public final TextView originalPriceTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemFuelPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuelPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; it is applied afterwards with addView, so
        // bind always receives the inflated root itself. Calling with true and a null parent fails
        // at that addView.
        View root = inflater.inflate(R.layout.item_fuel_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuelPackageBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be named in the exception.
        int id;
        // The six lookups run in this order: bg_iv, hot_tv, original_price_tv, price_tv, tip_tv,
        // title_tv. If both hot_tv and tip_tv were absent, the break after hot_tv fires first, so
        // the message names hot_tv only.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.hot_tv;
            TextView hotTv = ViewBindings.findChildViewById(rootView, id);
            if (hotTv == null) {
                break missingId;
            }

            id = R.id.original_price_tv;
            TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemFuelPackageBinding((ConstraintLayout) rootView, bgIv, hotTv,
                    originalPriceTv, priceTv, tipTv, titleTv);
        }
        // This is reached only through a break, when id still holds the ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemFuelPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
            @NonNull TextView hotTv, @NonNull TextView originalPriceTv, @NonNull TextView priceTv,
            @NonNull TextView tipTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.hotTv = hotTv;
        this.originalPriceTv = originalPriceTv;
        this.priceTv = priceTv;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored by the constructor, which is the same view that was passed to
        // bind.
        return rootView;
    }
}
