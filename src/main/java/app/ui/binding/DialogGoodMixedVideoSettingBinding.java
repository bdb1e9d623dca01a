/*
 * Binds the views of the dialog_good_mixed_video_setting layout. inflate builds the view tree from
 * the layout resource and can attach it to a parent. It then hands the root to bind, which looks
 * up the switch, the two images and the tip text and keeps them in public final fields. A binding
 * is created only when all four views were found, so callers can read the fields without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.suke.widget.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding：dialog_good_mixed_video_setting
 */
public final class DialogGoodMixedVideoSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchButton btSwitch;     // id: btSwitch
    @NonNull
    public final ImageView bgImage;         // id: ivBg
    @NonNull
    public final ImageView closeImage;      // id: ivClose
    @NonNull
    public final TextView tipText;          // id: tvTip

    @NonNull
    public static DialogGoodMixedVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // hierarchy or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodMixedVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // 注意：layout 文件名应为 dialog_good_mixed_video_setting.xml
        View root = inflater.inflate(R.layout.dialog_good_mixed_video_setting, parent, false);
        // Inflation always passes false so that bind receives the layout's own root rather than
        // the parent. Attaching happens here instead, so a true flag with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogGoodMixedVideoSettingBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull SwitchButton btSwitch,
                                               @NonNull ImageView ivBg,
                                               @NonNull ImageView ivClose,
                                               @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btSwitch = btSwitch;
        this.bgImage = ivBg;
        this.closeImage = ivClose;
        this.tipText = tvTip;
    }

    @NonNull
    public static DialogGoodMixedVideoSettingBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so the exception below names the view
        // that was not found. For example, a missing ivClose leaves id at R.id.ivClose even though
        // btSwitch and ivBg were found.
        int id = R.id.btSwitch;
        SwitchButton btSwitch = ViewBindings.findChildViewById(rootView, id);
        if (btSwitch != null) {

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.tvTip;
                    TextView tvTip = ViewBindings.findChildViewById(rootView, id);
                    if (tvTip != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return new DialogGoodMixedVideoSettingBinding(
                                (ConstraintLayout) rootView, btSwitch, ivBg, ivClose, tvTip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
