/*
 * Wraps the camera-limit dialog layout, whose root is a LinearLayout. bind resolves three required
 * children before it builds the holder. Lookups run in a fixed order and stop at the first absent
 * ID, which is reported in a NullPointerException, so the holder never exists with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class CameraLimitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final View line1;

    @NonNull
    public final View closeIv;

    @NonNull
    public final TextView sureTv;

    /**
     * This form passes no parent, so the root's own layout parameters from the layout are not
     * applied by any container.
     */
    @NonNull
    public static CameraLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_camera_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private CameraLimitDialogBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull View closeIv, @NonNull TextView sureTv) {
        this.rootLayout = rootView;
        this.line1 = line1;
        this.closeIv = closeIv;
        this.sureTv = sureTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CameraLimitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // line1 and closeIv are typed as plain View, so any view class under these IDs is
            // accepted; only sureTv must be a TextView.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.m_close_iv;
            View closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.m_sure_tv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            return new CameraLimitDialogBinding((LinearLayout) rootView, line1, closeIv, sureTv
            );
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
