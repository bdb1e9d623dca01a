/*
 * Ties the views of activity_ai_create_img to fields: a title row with a back icon, a tab
 * indicator and a view pager. The inflate methods build the tree and pass it to bind. bind finds
 * the four views in order and returns a binding, or throws naming the first id that is absent. The
 * layout has no includes, so each field comes from a single id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ixleno.original.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of activity_ai_create_img: drawing-mode tabs and pages. */
public final class ActivityAiCreateImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private ActivityAiCreateImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull ImageView ivBack, @NonNull MagicIndicator tabIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.ivBack = ivBack;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreateImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate never attaches the root itself; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_create_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreateImgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the one that was not found, and the
    // message below uses it.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityAiCreateImgBinding((LinearLayout) rootView, llTitle, ivBack, tabIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Its message carries the resource name of the absent id, e.g. one ending in id/view_pager if
    // the pager is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
