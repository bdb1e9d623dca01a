/*
 * Binds an adapter item layout with a LinearLayout root, a choice image, name and size text views
 * and a picture. Either inflate method creates the layout and passes its root to bind. bind looks
 * up the four children in a fixed order and either returns a binding holding them or throws naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordAdapterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView choiceIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final ImageView pic;

    /**
     * Reached only from bind, after every lookup returned non-null.
     */
    private WordAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView choiceIv,
        @NonNull TextView nameTv, @NonNull TextView sizeTv, @NonNull ImageView pic) {
        this.rootView = rootView;
        this.choiceIv = choiceIv;
        this.nameTv = nameTv;
        this.sizeTv = sizeTv;
        this.pic = pic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row gets no layout params from a container and is not
        // attached; callers add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root, not the parent; the addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_txt_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordAdapterItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.m_choice_iv;
            ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
            if (choiceIv == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            // pic is checked last, so it is reported only when the three earlier views are all
            // found.
            id = R.id.pic;
            ImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            return new WordAdapterItemBinding((LinearLayout) rootView, choiceIv, nameTv, sizeTv, pic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
