/*
 * Binds the views of the common_title11 layout into one object, either by inflating the layout or
 * by wrapping an already inflated view tree. Both inflate overloads end in bind, which looks up
 * each required child by id. If every child is found, bind builds the binding through the private
 * constructor. If any child is missing, bind throws instead of returning a partial binding. The
 * root LinearLayout is exposed twice: through getRoot and through the public contentLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

/**
 * 通用标题布局 common_title11 的视图绑定
 */
public final class CommonTitle11Binding implements androidx.viewbinding.ViewBinding {
    /**
     * Returns the LinearLayout that bind received as its root, the same object held in
     * contentLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView rightText2;
    /**
     * Not found by id: it is the root view cast to LinearLayout, so changes to it apply to the
     * whole title layout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public static CommonTitle11Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is never attached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitle11Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and
        // attaching is done separately below.
        android.view.View root = inflater.inflate(R.layout.common_title11, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; the root is appended as the
            // parent's last child before its children are bound.
            parent.addView(root);
        }
        return bind(root);
    }

    private CommonTitle11Binding(@NonNull LinearLayout root, @NonNull ImageView iconView,
                                 @NonNull LinearLayout titleBar, @NonNull ImageView backIcon, @NonNull ImageView rightIcon,
                                 @NonNull TextView rightText, @NonNull TextView rightText2,
                                 @NonNull LinearLayout contentLayout, @NonNull ImageView shareIcon,
                                 @NonNull TextView titleText, @NonNull View divider,
                                 @NonNull RelativeLayout titleLayout) {
        this.root = root;
        this.iconView = iconView;
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.rightText2 = rightText2;
        this.contentLayout = contentLayout;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static CommonTitle11Binding bind(@NonNull android.view.View root) {
        // id is reassigned just before each lookup, so when the chain stops it holds the id of the
        // first missing view. For example, if ivView is found but llTitle is not, id equals
        // R.id.llTitle and the exception names that view.
        int id = R.id.ivView;

        ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
            id = R.id.llTitle;

            LinearLayout titleBar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (titleBar != null) {
                id = R.id.m_back_iv;

                ImageView backIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (backIcon != null) {
                    id = R.id.m_right_iv;

                    ImageView rightIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (rightIcon != null) {
                        id = R.id.m_right_tv;

                        TextView rightText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (rightText != null) {
                            id = R.id.m_right_tv2;

                            TextView rightText2 = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (rightText2 != null) {
                                // The root must be a LinearLayout or this cast throws
                                // ClassCastException before the remaining lookups run.
                                LinearLayout contentLayout = (LinearLayout) root;

                                id = R.id.m_share_iv;

                                ImageView shareIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (shareIcon != null) {
                                    id = R.id.m_title_tv;

                                    TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (titleText != null) {
                                        id = R.id.partline;

                                        android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (divider != null) {
                                            id = R.id.title_layout;

                                            RelativeLayout titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                            if (titleLayout != null) {
                                                // contentLayout appears twice in this call because
                                                // it fills both the root field and the public
                                                // contentLayout field.
                                                return new CommonTitle11Binding(contentLayout, iconView,
                                                        titleBar, backIcon, rightIcon, rightText, rightText2,
                                                        contentLayout, shareIcon, titleText, divider, titleLayout);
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
        // Converts the numeric id of the first missing view into its full resource name for the
        // exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
