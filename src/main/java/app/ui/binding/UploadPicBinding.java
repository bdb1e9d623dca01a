/*
 * Binds the upload picture layout: a ConstraintLayout root with two LinearLayout buttons
 * (btnCamera and btnPicker), a close ImageView and a title TextView. inflate builds the view tree
 * and passes its root to bind, while bind on its own can wrap a root inflated elsewhere. bind
 * resolves the four ids in order. It either returns a binding that holds all of them or throws, so
 * a returned instance never has a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixleno.original.R;

public final class UploadPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnCamera;

    @NonNull
    public final LinearLayout btnPicker;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static UploadPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root itself. Attachment,
        // when requested, happens through addView below.
        View root = inflater.inflate(R.layout.upload_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private UploadPicBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnCamera,
            @NonNull LinearLayout btnPicker, @NonNull ImageView ivClose,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnPicker = btnPicker;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadPicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btnCamera, btnPicker, ivClose, tvTitle, and id always holds the
        // id being searched. After a break it names the first absent view; for example, a missing
        // btnPicker means ivClose and tvTitle are never checked.
        missingId: {
            id = R.id.btnCamera;
            LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }
            id = R.id.btnPicker;
            LinearLayout btnPicker = ViewBindings.findChildViewById(rootView, id);
            if (btnPicker == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all four views were found. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new UploadPicBinding((ConstraintLayout) rootView, btnCamera, btnPicker, ivClose,
                    tvTitle);
        }
        // The failure is reported as a NullPointerException that carries the resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
