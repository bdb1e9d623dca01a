package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import annotations.MaybeNull;
import annotations.NeverNull;

import binding.BindingViews;
import binding.LayoutBinding;

import com.ixleno.original.R;

/**
 * Holds typed references to the views of the upload_pic layout; once bind returns, every field is
 * non-null.
 */
public final class UploadPicBinding implements LayoutBinding {
    @NeverNull
    private final ConstraintLayout rootView;

    @NeverNull
    public final LinearLayout btnCamera;

    @NeverNull
    public final LinearLayout btnPicker;

    @NeverNull
    public final ImageView ivClose;

    @NeverNull
    public final TextView tvTitle;

    @NeverNull
    public static UploadPicBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static UploadPicBinding inflate(@NeverNull LayoutInflater inflater,
            @MaybeNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated view itself rather than the parent,
        // while the parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.upload_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private UploadPicBinding(@NeverNull ConstraintLayout rootView, @NeverNull LinearLayout btnCamera,
            @NeverNull LinearLayout btnPicker, @NeverNull ImageView ivClose,
            @NeverNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnPicker = btnPicker;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NeverNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NeverNull
    public static UploadPicBinding bind(@NeverNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out reports the first missing view in lookup
        // order.
        missingId: {
            id = R.id.btnCamera;
            LinearLayout btnCamera = (LinearLayout) BindingViews.findChild(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }
            id = R.id.btnPicker;
            LinearLayout btnPicker = (LinearLayout) BindingViews.findChild(rootView, id);
            if (btnPicker == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) BindingViews.findChild(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) BindingViews.findChild(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout and each child must match its field type,
            // otherwise a ClassCastException is thrown instead.
            return new UploadPicBinding((ConstraintLayout) rootView, btnCamera, btnPicker, ivClose,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
