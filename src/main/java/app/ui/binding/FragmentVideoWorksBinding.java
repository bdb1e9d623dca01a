/*
 * Wraps the fragment_video_works layout, a RelativeLayout root holding a LinearLayout, a
 * DraggableImageView, a SmartRefreshLayout and a RecyclerView. The inflate overloads inflate the
 * layout and delegate to bind, which can also be called directly on a root inflated elsewhere.
 * bind finds each child by its resource ID in a fixed order and throws on the first one absent, so
 * every field of a returned binding refers to a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.widget.DraggableImageView;

/**
 * 使用此类绑定 {@code fragment_video_works} 布局文件以及其子布局
 */
public final class FragmentVideoWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the resource ID ll, which differs from the field name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DraggableImageView refreshImage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView workList;

  /**
   * Private; bind is the single place that creates a binding, once all four children are resolved.
   */
  private FragmentVideoWorksBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull DraggableImageView refreshImage,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView workList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshImage = refreshImage;
    this.smartRefresh = smartRefresh;
    this.workList = workList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root, not the parent. When
    // attachToParent is true, the root is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoWorksBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      DraggableImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      // The field name differs from the ID smartRefreshLayout under which the view is looked up.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; otherwise the cast throws ClassCastException
      // instead of the missing-view error.
      return new FragmentVideoWorksBinding((RelativeLayout) rootView, contentLayout, refreshImage,
          smartRefresh, workList);
    }
    // Only reached through a break, so id names the lookup that returned null. If work_rv alone is
    // absent, the first three lookups pass and the message names work_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
