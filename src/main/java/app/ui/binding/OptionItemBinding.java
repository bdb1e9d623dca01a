/*
 * Binds the adapter_option layout, whose LinearLayout root must contain an image view with id
 * m_pic_iv, exposed as picImage. inflate builds the tree and calls bind, so both entry points
 * share one check: a missing image makes bind throw a NullPointerException naming the id, and no
 * holder is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picImage;

  private OptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView picImage) {
    this.rootView = rootView;
    this.picImage = picImage;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach gives a detached view whose root layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_pic_iv;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; the cast fails for any other view.
      return new OptionItemBinding((LinearLayout) rootView, picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
