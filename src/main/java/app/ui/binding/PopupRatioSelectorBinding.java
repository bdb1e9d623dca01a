package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;

/**
 * ratioList is the RecyclerView with id rv_ratio. It is non-null once built, since bind throws
 * otherwise.
 */
public final class PopupRatioSelectorBinding implements Bindings.ViewBinding {
  @annotations.NonNull
  private final LinearLayout root;

  @annotations.NonNull
  public final RecyclerView ratioList;

  @annotations.NonNull
  public static PopupRatioSelectorBinding inflate(@annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotations.NonNull
  public static PopupRatioSelectorBinding inflate(@annotations.NonNull LayoutInflater inflater,
      @annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this view rather than the parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_ratio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private PopupRatioSelectorBinding(@annotations.NonNull LinearLayout rootView,
      @annotations.NonNull RecyclerView rvRatio) {
    this.root = rootView;
    this.ratioList = rvRatio;
  }

  @Override
  @annotations.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @annotations.NonNull
  public static PopupRatioSelectorBinding bind(@annotations.NonNull View rootView) {
    int id = R.id.rv_ratio;
    RecyclerView rvRatio = (RecyclerView) Bindings.ViewBindings.findChildViewById(rootView, id);
    if (rvRatio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new PopupRatioSelectorBinding((LinearLayout) rootView, rvRatio);
  }
}
