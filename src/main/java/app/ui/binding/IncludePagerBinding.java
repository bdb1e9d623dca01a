/*
 * Binds the included pager layout: a LinearLayout root holding a ViewPager from
 * androidx.viewpager, not ViewPager2. Both inflate methods inflate without attaching, optionally
 * add the root to the parent, and call bind. bind finds the pager by include_view_pager. It
 * returns a binding, or throws a NullPointerException naming that id when the pager is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ixleno.original.R;

/** Binding of the included pager (include_pager). */
public final class IncludePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under include_view_pager and typed as the older ViewPager, so a ViewPager2 under that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private IncludePagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params. attachToParent true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static IncludePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePagerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error path can report is include_view_pager.
    missingId: {
      id = R.id.include_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the pager was found, so a differently typed
      // root throws ClassCastException here.
      return new IncludePagerBinding((LinearLayout) rootView, viewPager);
    }
    // Produces the package:id/entry name for the message, ending in id/include_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
