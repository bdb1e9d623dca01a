/*
 * Holds typed references to the views of the video ratio setting dialog layout: a close icon, a
 * preview ImageView, a RecyclerView (rvRadio), the save and title TextViews and a plain View
 * (viewLine). Both inflate overloads end in bind, and bind can also wrap a root that was inflated
 * elsewhere. bind resolves every child id once, and the final fields never change afterwards.
 * getRoot returns the ConstraintLayout that the lookups ran against.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixleno.original.R;

public final class DialogVideoRatioSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivPreViewPic;

    @NonNull
    public final RecyclerView rvRadio;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public static DialogVideoRatioSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoRatioSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // parent, which is what bind needs. A non-null parent still supplies layout params, and
        // the view is attached on the next line only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.dialog_video_ratio_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogVideoRatioSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull ImageView ivPreViewPic,
            @NonNull RecyclerView rvRadio, @NonNull TextView tvSave, @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPreViewPic = ivPreViewPic;
        this.rvRadio = rvRadio;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoRatioSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a view is absent the break leaves id naming the
        // first missing one. For example, if ivClose is found but ivPreViewPic is not, the search
        // stops there, the exception names ivPreViewPic, and rv_radio, tv_save, tvTitle and
        // viewLine are never searched.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivPreViewPic;
            ImageView ivPreViewPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPreViewPic == null) {
                break missingId;
            }
            id = R.id.rv_radio;
            RecyclerView rvRadio = ViewBindings.findChildViewById(rootView, id);
            if (rvRadio == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            // This line is reached only when all six lookups succeed. The cast requires rootView
            // to be a ConstraintLayout, and otherwise throws a ClassCastException.
            return new DialogVideoRatioSettingBinding((ConstraintLayout) rootView, ivClose,
                    ivPreViewPic, rvRadio, tvSave, tvTitle, viewLine);
        }
        // Converts the numeric id into its resource name so that the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
