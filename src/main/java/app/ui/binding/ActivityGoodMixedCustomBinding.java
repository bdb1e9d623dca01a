/*
 * Binds the activity_good_mixed_custom layout to typed fields so callers reach its views without
 * repeated id lookups. Both inflate overloads end in bind, which resolves each required child in a
 * fixed order and either returns a fully populated instance or throws naming the first id it could
 * not find. The root stays private behind getRoot, and the children and the nested title binding
 * are public final fields set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class ActivityGoodMixedCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdds;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnSetting;

  /**
   * Holds the included title layout as its own binding rather than as a raw view.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAudioAdd;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvNameTip;

  private ActivityGoodMixedCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdds, @NonNull ImageView btnDel, @NonNull ImageView btnSetting,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvList, @NonNull TextView tvAudioAdd, @NonNull TextView tvCreate,
      @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.btnAdds = btnAdds;
    this.btnDel = btnDel;
    this.btnSetting = btnSetting;
    this.includeTitle = includeTitle;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvAudioAdd = tvAudioAdd;
    this.tvCreate = tvCreate;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodMixedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodMixedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so parent only supplies layout params and
    // the view is added exactly once below; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_good_mixed_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodMixedCustomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw with id still set to the lookup that failed;
    // for example, if btnAdds is found but btnDel is not, the message names btnDel.
    missingId: {
      id = R.id.btnAdds;
      ImageView btnAdds = ViewBindings.findChildViewById(rootView, id);
      if (btnAdds == null) {
        break missingId;
      }

      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any check of the title's own children happens inside IncludeTitleBinding.bind, and only
      // after the include itself has been found.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAudioAdd;
      TextView tvAudioAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAdd == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-view error.
      return new ActivityGoodMixedCustomBinding((ConstraintLayout) rootView, btnAdds, btnDel,
          btnSetting, binding_includeTitle, llBottom, rvList, tvAudioAdd, tvCreate, tvNameTip);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
