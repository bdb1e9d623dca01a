/*
 * Binds the dialog_retitle layout to typed fields. It holds a ConstraintLayout root, a background
 * ImageView, cancel and submit TextViews, a ClearEditText and an input LinearLayout. inflate
 * builds the view tree and passes it to bind, which resolves the five child IDs one after another.
 * All of them must exist before the holder is built, and the first absent one ends binding with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 类型: ui/视图类
 * 功能: 采用ViewBinding 模式实现数据绑定
 */
public final class DialogRetitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView cancelTv;

    /**
     * The field name differs from its ID: bind fills it from input_cet.
     */
    @NonNull
    public final ClearEditText inputEditText;

    @NonNull
    public final LinearLayout inputLl;

    @NonNull
    public final TextView submitTv;

    private DialogRetitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bgIv,
            @NonNull TextView cancelTv,
            @NonNull ClearEditText inputEditText,
            @NonNull LinearLayout inputLl,
            @NonNull TextView submitTv
    ) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.cancelTv = cancelTv;
        this.inputEditText = inputEditText;
        this.inputLl = inputLl;
        this.submitTv = submitTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRetitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that attaching below is done in one place. That step
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_retitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRetitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            // The lookup result is assigned as a ClearEditText. If a view of another type had this
            // ID, the assignment would throw ClassCastException rather than break to the
            // missing-ID path.
            id = R.id.input_cet;
            ClearEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.input_ll;
            LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
            if (inputLl == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            TextView submitTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTv == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast requires the root to be a
            // ConstraintLayout.
            return new DialogRetitleBinding((ConstraintLayout) rootView, bgIv, cancelTv, inputEditText, inputLl, submitTv);
        }
        // Runs only after a break. id then holds the failed ID, and getResourceName gives its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
