/*
 * Binds activity_material_template_info: an included title bar, title and date texts, a list and a
 * download button. inflate builds the tree and calls bind. bind finds the title include and binds
 * it with its own binding, then looks up four more ids in order. The first id not found ends the
 * lookup and is named in a thrown NullPointerException; otherwise every field holds a view from
 * that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of activity_material_template_info: one material template and its download. */
public final class ActivityMaterialTemplateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include_title view, built by the include's own bind.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnDownload;

  /**
   * Only bind calls this, with each view already found.
   */
  private ActivityMaterialTemplateInfoBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding layoutTitle, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull RecyclerView recyclerView, @NonNull TextView btnDownload) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.recyclerView = recyclerView;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTemplateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTemplateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attaching is asked for, it is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_material_template_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTemplateInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }
      // Can throw if the title include is missing one of its own views.
      IncludeTitleBinding layoutTitle = IncludeTitleBinding.bind(layoutTitleView);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityMaterialTemplateInfoBinding((LinearLayout) rootView, layoutTitle, tvTitle, tvDate, recyclerView, btnDownload);
    }
    // Full resource name of the missing id, put into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
