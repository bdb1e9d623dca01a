/*
 * Wraps the inflated log layout, holding its LinearLayout root and three child LinearLayouts as
 * fields. Both inflate overloads end in bind, and callers may also call bind on a view they
 * already have. bind resolves each child by id and throws if any is absent, so a built instance
 * always has all four views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mAlLogLl;

  @NonNull
  public final LinearLayout mClearLl;

  @NonNull
  public final LinearLayout mLogLl;

  private ActivityLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mAlLogLl,
      @NonNull LinearLayout mClearLl, @NonNull LinearLayout mLogLl) {
    this.rootView = rootView;
    this.mAlLogLl = mAlLogLl;
    this.mClearLl = mClearLl;
    this.mLogLl = mLogLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported when that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only the first missing id
    // in the order checked is named; with both m_clear_ll and m_log_ll absent, m_clear_ll is
    // reported.
    missingId: {
      id = R.id.m_al_log_ll;
      LinearLayout mAlLogLl = ViewBindings.findChildViewById(rootView, id);
      if (mAlLogLl == null) {
        break missingId;
      }

      id = R.id.m_clear_ll;
      LinearLayout mClearLl = ViewBindings.findChildViewById(rootView, id);
      if (mClearLl == null) {
        break missingId;
      }

      id = R.id.m_log_ll;
      LinearLayout mLogLl = ViewBindings.findChildViewById(rootView, id);
      if (mLogLl == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLogBinding((LinearLayout) rootView, mAlLogLl, mClearLl, mLogLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
