/*
 * Binds a layout holding a RecyclerView and a SmartRefreshLayout to the mainList and refreshLayout
 * fields, with a ConstraintLayout as root. inflate builds the view from
 * R.layout.fragment_photo_singing and passes it to bind. bind looks up rvMainList and then
 * srlRefresh, and either constructs the binding or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

public final class TemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TemplateListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMainList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.mainList = rvMainList;
    this.refreshLayout = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the addView below attaches the view when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_singing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is rewritten before each lookup, so after a break it names the view that came back null;
    // for example, srlRefresh when rvMainList was found but the refresh layout was not.
    missingId: {
      id = R.id.rvMainList;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TemplateListBinding((ConstraintLayout) rootView, rvMainList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
