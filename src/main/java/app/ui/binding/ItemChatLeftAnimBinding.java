package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import annotations.MaybeNull;
import annotations.NeverNull;

import binding.BindingViews;
import binding.LayoutBinding;

import com.ixleno.original.R;

/**
 * Binds the left-side chat animation row, whose LinearLayout root holds animIv and headIv.
 */
public final class ItemChatLeftAnimBinding implements LayoutBinding {
    @NeverNull
    private final LinearLayout rootView;

    @NeverNull
    public final ImageView animIv;

    @NeverNull
    public final ImageView headIv;

    @NeverNull
    public static ItemChatLeftAnimBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ItemChatLeftAnimBinding inflate(@NeverNull LayoutInflater inflater,
            @MaybeNull ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the row view itself; it is added to parent only when
        // requested.
        View root = inflater.inflate(R.layout.item_chat_letf_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemChatLeftAnimBinding(@NeverNull LinearLayout rootView, @NeverNull ImageView animIv,
            @NeverNull ImageView headIv) {
        this.rootView = rootView;
        this.animIv = animIv;
        this.headIv = headIv;
    }

    @Override
    @NeverNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NeverNull
    public static ItemChatLeftAnimBinding bind(@NeverNull View rootView) {
        int id;
        // animIv is checked before headIv, so if both are missing the error names anim_iv.
        missingId: {
            id = R.id.anim_iv;
            ImageView animIv = (ImageView) BindingViews.findChild(rootView, id);
            if (animIv == null) {
                break missingId;
            }
            id = R.id.head_iv;
            ImageView headIv = (ImageView) BindingViews.findChild(rootView, id);
            if (headIv == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemChatLeftAnimBinding((LinearLayout) rootView, animIv, headIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
