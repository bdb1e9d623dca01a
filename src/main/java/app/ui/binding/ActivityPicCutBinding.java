/*
 * Holds typed references to the views of the crop screen layout: the confirm button, the ratio
 * list, the included title bar, the tip text and the uCrop crop view. Callers either inflate the
 * layout, which then calls bind, or call bind on a root that already exists. bind looks up each
 * child by id and builds the instance only when all five are found, so every public field is
 * non-null once the object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityPicCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final RecyclerView ratioList;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView cropTip;

  @NonNull
  public final UCropView cropView;

  private ActivityPicCutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull RecyclerView rvRatio, @NonNull IncludeTitleBinding titleBar,
      @NonNull TextView tvCropTip, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.sureButton = btnSure;
    this.ratioList = rvRatio;
    this.titleBar = titleBar;
    this.cropTip = tvCropTip;
    this.cropView = ucrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added below, which keeps bind's input the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pic_cut, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicCutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.rvRatio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so it is wrapped in its own binding instead of being
      // stored as a plain view.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tvCropTip;
      TextView tvCropTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCropTip == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPicCutBinding((ConstraintLayout) rootView, btnSure, rvRatio,
          binding_titleBar, tvCropTip, ucrop);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // id/ucrop, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
