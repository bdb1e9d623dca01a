/*
 * Wraps the item_empty_good_mixed_cutting layout, whose root LinearLayout is the only view it
 * holds. inflate builds the view and passes it to bind. bind checks and casts that root, and
 * getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixleno.original.R;

/**
 * 混剪 empty item
 */
public final class ItemEmptyGoodMixedCuttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemEmptyGoodMixedCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyGoodMixedCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back, and it is added to parent only when
    // requested.
    View root = inflater.inflate(R.layout.item_empty_good_mixed_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyGoodMixedCuttingBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, so a null argument fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ItemEmptyGoodMixedCuttingBinding((LinearLayout) rootView);
  }

  private ItemEmptyGoodMixedCuttingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
