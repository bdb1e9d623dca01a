/*
 * Binds the list item layout to its one text field. inflate loads the item layout, optionally adds
 * it to the given parent, and passes the view to bind, which looks up the text view and wraps it
 * with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class ItemExampleBinding implements ViewBinding {
    @NonNull
    public final TextView tvItem;

    @NonNull
    private final LinearLayoutCompat root;

    private ItemExampleBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tv) {
        this.root = rootView;
        this.tvItem = tv;
    }

    @NonNull
    public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached here; attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_example, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemExampleBinding bind(@NonNull View rootView) {
        // The search covers the root's descendants; if no child has this id, the resource name
        // goes into the exception message.
        int id = R.id.tv;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
        return new ItemExampleBinding((LinearLayoutCompat) rootView, textView);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
