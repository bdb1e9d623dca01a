/*
 * Binds an activity layout with a LinearLayout root and one TextView, taken from the id
 * tv_text_mgtooz and exposed as textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textView;

  private SingleTextActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must place getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the view is added
    // by hand, and a null parent would then throw.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_yidhxg6_activity_zdlbyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only required view, so any failed bind reports this id.
      id = R.id.tv_text_mgtooz;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SingleTextActivityBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
