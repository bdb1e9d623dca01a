/*
 * Ties the example-video fragment layout to typed fields for its list and its pull-to-refresh
 * container. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * both child views and returns a binding holding them, or throws an exception naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

public final class FragmentExampleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mExampleRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentExampleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mExampleRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mExampleRv = mExampleRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the view is
    // added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_example_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExampleVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block leaves id set to the view that was not found; only the return
    // inside skips the error path.
    missingId: {
      id = R.id.m_example_rv;
      RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentExampleVideoBinding((LinearLayout) rootView, mExampleRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
