/*
 * Holds the views of one result item: a ConstraintLayout root and the RoundImageView that shows
 * the result picture. Callers either inflate the item layout or pass an already inflated view to
 * bind. bind looks up the image once and keeps both references, so later code can set the image
 * without searching again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mingyang.common.widget.RoundImageView;
import com.ixleno.original.R;

public final class PortraitResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView resultImage;

  private PortraitResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView resultImage) {
    this.rootView = rootView;
    this.resultImage = resultImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the value returned is the item root itself. It is
    // attached afterwards only when asked.
    View root = inflater.inflate(R.layout.item_portrait_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitResultItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error when it is missing.
    int id;
    // Leaving this labelled block early means the image was not found. id still holds its
    // resource, and the lines after the block turn it into a readable name for the exception.
    missingId: {
      id = R.id.m_result_iv;
      RoundImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of this item layout.
      return new PortraitResultItemBinding((ConstraintLayout) rootView, resultImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
