/*
 * Holds typed references to the views of the photo-singing activity layout so callers reach them
 * as fields instead of looking them up by ID. Both inflate overloads end in bind, which resolves
 * each required view under the root. bind then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first view it could not find. The title
 * bar comes from an included layout, so it is exposed as a nested IncludeTitleBinding rather than
 * as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoSingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final MagicIndicator tabView;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  /**
   * Wraps the included title layout; the include's own child views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final View viewUpload;

  @NonNull
  public final ViewPager vpPage;

  @NonNull
  public static ActivityPhotoSingingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached anywhere nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type, and
    // attachment is done separately below, so bind always receives the layout root rather than the
    // parent. When attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(com.ixleno.original.R.layout.activity_photo_singing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityPhotoSingingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull RecyclerView rvUploads, @NonNull MagicIndicator tabView,
      @NonNull LinearLayout title1, @NonNull LinearLayout title2,
      @NonNull IncludeTitleBinding titleBar, @NonNull View viewUpload, @NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.rvUploads = rvUploads;
    this.tabView = tabView;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBar = titleBar;
    this.viewUpload = viewUpload;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSingingBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and the block is left, id still
    // holds the ID of that missing view for the error message.
    int id;
    // Each null result breaks out of this labeled block, and only when all eight lookups succeed
    // does the method return from inside it. Lookups run in field order, so if several views are
    // missing only the first is reported.
    missingId: {
      id = com.ixleno.original.R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.rvUploads;
      RecyclerView rvUploads = ViewBindings.findChildViewById(rootView, id);
      if (rvUploads == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.tabView;
      MagicIndicator tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.title_1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.title_2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.titleBar;
      // The included layout is first found as a plain View and then handed to
      // IncludeTitleBinding.bind, which resolves the include's own children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = com.ixleno.original.R.id.viewUpload;
      View viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.vpPage;
      ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPhotoSingingBinding((ConstraintLayout) rootView, btnCreate, rvUploads,
          tabView, title1, title2, binding_titleBar, viewUpload, vpPage);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
