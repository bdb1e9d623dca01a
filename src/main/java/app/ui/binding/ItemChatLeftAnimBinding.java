/*
 * Wraps a chat row whose root is a LinearLayout and exposes its two ImageViews, animIv and headIv,
 * as final fields. Both inflate overloads hand the inflated root to bind. bind looks up the two
 * ids under that root and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixleno.original.R;

public final class ItemChatLeftAnimBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView animIv;

    @NonNull
    public final ImageView headIv;

    @NonNull
    public static ItemChatLeftAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLeftAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row itself. The parent only lends
        // layout params unless attachToParent adds the row afterwards.
        View root = inflater.inflate(R.layout.item_chat_letf_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemChatLeftAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView animIv,
            @NonNull ImageView headIv) {
        this.rootView = rootView;
        this.animIv = animIv;
        this.headIv = headIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatLeftAnimBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it holds the first missing id. If
        // anim_iv is absent, head_iv is never searched.
        missingId: {
            id = R.id.anim_iv;
            ImageView animIv = ViewBindings.findChildViewById(rootView, id);
            if (animIv == null) {
                break missingId;
            }
            id = R.id.head_iv;
            ImageView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv == null) {
                break missingId;
            }
            // The cast requires the root view to be a LinearLayout.
            return new ItemChatLeftAnimBinding((LinearLayout) rootView, animIv, headIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
