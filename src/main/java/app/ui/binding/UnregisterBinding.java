/*
 * Gives typed access to the five required views of the activity_unregister layout, which is rooted
 * at a RelativeLayout. inflate only creates the view tree and optionally attaches it; bind does
 * the id lookups and refuses to build an instance unless every view is present. Fields are final
 * and set once in the private constructor, so callers get a binding either fully populated or not
 * at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ProgressWheel;

public final class UnregisterBinding implements ViewBinding {
    /**
     * Private, returned through getRoot as a RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button confirm;

    @NonNull
    public final LinearLayout confirmLayout;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ProgressWheel progressWheel;

    /**
     * Bound from the id webView1, so the field name and the layout id differ.
     */
    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after each argument has been checked non-null.
     */
    private UnregisterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button confirm,
            @NonNull LinearLayout confirmLayout,
            @NonNull RelativeLayout loadingLayout,
            @NonNull ProgressWheel progressWheel,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.confirmLayout = confirmLayout;
        this.loadingLayout = loadingLayout;
        this.progressWheel = progressWheel;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout's own root; attaching, if
        // requested, is a separate addView call.
        View root = inflater.inflate(R.layout.activity_unregister, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnregisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run confirm, confirm_layout, loading_layout, progress_wheel, webView1; for
        // example, a missing progress_wheel leaves id at R.id.progress_wheel and skips the
        // webView1 lookup.
        missingId: {
            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.confirm_layout;
            LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.webView1;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast needs rootView to be a RelativeLayout and is reached only after all five
            // views are found.
            return new UnregisterBinding((RelativeLayout) rootView, confirm, confirmLayout,
                    loadingLayout, progressWheel, webView);
        }
        // getResourceName turns the saved id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
