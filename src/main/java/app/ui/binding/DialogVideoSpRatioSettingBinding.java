/*
 * Wraps one inflated dialog layout and exposes its close button, two RecyclerView lists and four
 * text views as final fields. Callers can inflate the layout through either inflate overload,
 * which then calls bind, or they can pass an already inflated view straight to bind. bind looks up
 * each required view beneath the root in a fixed order and stops at the first one it cannot find,
 * so a constructed instance holds every view. getRoot returns the top-level layout for use as the
 * dialog content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class DialogVideoSpRatioSettingBinding
        implements ViewBinding {
    /**
     * The inflated top-level view that getRoot returns; bind casts it to ConstraintLayout, so the
     * layout's root element must be that type or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView radioList;

    @NonNull
    public final RecyclerView timeList;

    @NonNull
    public final TextView ratioText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static DialogVideoSpRatioSettingBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflates with no parent and no attach, so the view gets no layout params derived from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogVideoSpRatioSettingBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroupRoot,
            boolean attachToParent) {
        // Inflating with attach false makes inflate return the inflated view itself rather than
        // the parent, while a given parent still supplies layout params; attachToParent true needs
        // a non-null viewGroupRoot because it is used directly.
        android.view.View root = layoutInflater.inflate(R.layout.dialog_video_sp_ratio_setting, viewGroupRoot, false);
        if (attachToParent) {
            viewGroupRoot.addView(root);
        }
        return bind(root);
    }

    /**
     * Only bind calls this, and only after every argument has been found non-null.
     */
    private DialogVideoSpRatioSettingBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView ivClose,
                                             @NonNull RecyclerView rvRadio,
                                             @NonNull RecyclerView rvTime,
                                             @NonNull TextView tvRatio,
                                             @NonNull TextView tvSave,
                                             @NonNull TextView tvTime,
                                             @NonNull TextView tvTitle) {
        this.root = rootView;
        this.closeButton = ivClose;
        this.radioList = rvRadio;
        this.timeList = rvTime;
        this.ratioText = tvRatio;
        this.saveText = tvSave;
        this.timeText = tvTime;
        this.titleText = tvTitle;

    }

    @NonNull
    public static DialogVideoSpRatioSettingBinding bind(@NonNull View root) {
        int viewId;

        // viewId is reassigned before each lookup, so when a lookup returns null the exception
        // below reports exactly that id; for example, if ivClose exists but rv_radio does not, the
        // message names rv_radio and the remaining lookups never run.
        viewId = R.id.ivClose;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(root, viewId);
        if (ivClose != null) {
            viewId = R.id.rv_radio;
            RecyclerView rvRadio = ViewBindings.findChildViewById(root, viewId);
            if (rvRadio != null) {
                viewId = R.id.rvTime;
                RecyclerView rvTime = ViewBindings.findChildViewById(root, viewId);
                if (rvTime != null) {
                    viewId = R.id.tvRatio;
                    TextView tvRatio = ViewBindings.findChildViewById(root, viewId);
                    if (tvRatio != null) {
                        viewId = R.id.tv_save;
                        TextView tvSave = ViewBindings.findChildViewById(root, viewId);
                        if (tvSave != null) {
                            viewId = R.id.tvTime;
                            TextView tvTime = ViewBindings.findChildViewById(root, viewId);
                            if (tvTime != null) {
                                viewId = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(root, viewId);
                                if (tvTitle != null) {
                                    return new DialogVideoSpRatioSettingBinding((ConstraintLayout) root, ivClose, rvRadio, rvTime, tvRatio, tvSave, tvTime, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }

        // viewId still holds the id of the view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
