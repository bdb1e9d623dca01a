/*
 * Wraps the views of the portrait ID card layout in typed final fields so callers avoid repeated
 * lookups. Every instance comes from bind, which either inflate method reaches after inflating the
 * layout. bind resolves six child views by id in a fixed order and throws on the first one absent.
 * The root must be a ConstraintLayout, and no field changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PortraitIdCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout rootLl;

    @NonNull
    public final MagicIndicator titleIndicator;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Private, so every instance passes through bind, which has already checked that none of these
     * views is null.
     */
    private PortraitIdCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
        @NonNull ImageView backIv, @NonNull LinearLayout rootLl, @NonNull MagicIndicator titleIndicator,
        @NonNull TextView titleTv, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.backIv = backIv;
        this.rootLl = rootLl;
        this.titleIndicator = titleIndicator;
        this.titleTv = titleTv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortraitIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root is not attached anywhere and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what bind needs; a given parent still supplies layout params. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_portrait_id_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitIdCardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Each lookup sets id before searching, so a break leaves id on the view that failed; if
        // two views are absent, the earlier one in this order is reported.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.m_back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.m_root_ll;
            LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
            if (rootLl == null) {
                break missingId;
            }

            id = R.id.m_title_mi;
            MagicIndicator titleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (titleIndicator == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new PortraitIdCardBinding((ConstraintLayout) rootView, fragmentContainer, backIv, rootLl,
                titleIndicator, titleTv, titleLayout);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
