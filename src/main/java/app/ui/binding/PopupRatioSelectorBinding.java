/*
 * Gives typed access to a layout whose LinearLayout root holds one RecyclerView, exposed as
 * ratioList. inflate builds the layout, and bind checks that the list exists before the
 * constructor runs, so ratioList is never null on a returned binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;

public final class PopupRatioSelectorBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RecyclerView ratioList;

  @androidx.annotation.NonNull
  public static PopupRatioSelectorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupRatioSelectorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters at this point. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_ratio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private PopupRatioSelectorBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView rvRatio) {
    this.root = rootView;
    this.ratioList = rvRatio;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupRatioSelectorBinding bind(@androidx.annotation.NonNull View rootView) {
    // With only one required view, no labeled block is needed: a missing rv_ratio throws at once.
    // The message carries the resource name from getResourceName rather than the raw integer id.
    int id = R.id.rv_ratio;
    RecyclerView rvRatio = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (rvRatio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout. Passing a root of another type throws ClassCastException at
    // this cast.
    return new PopupRatioSelectorBinding((LinearLayout) rootView, rvRatio);
  }
}
