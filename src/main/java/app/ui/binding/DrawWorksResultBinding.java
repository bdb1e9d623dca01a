/*
 * Binds the result screen that shows drawn pictures in a pager, with a title, a page counter and a
 * save control. Both inflate methods funnel into bind. bind resolves the included title bar first,
 * then four plain views, in a fixed order. A nested binding is built for the include, so the title
 * bar's own children are reached through titleBar rather than through fields here. Any missing id
 * stops the lookups and is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixleno.original.R;

/** Binding of activity_draw_works_result: the drawn pictures paged, with save. */
public final class DrawWorksResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout, not a single view. Its children come from
   * IncludeTitleBinding.bind.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView pageCountTv;

  @NonNull
  public final TextView saveBtn;

  private DrawWorksResultBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull TextView titleTv, @NonNull ViewPager2 viewPager, @NonNull TextView pageCountTv, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.pageCountTv = pageCountTv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawWorksResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, because inflation itself never
   * attaches and the parent is used only for layout params.
   */
  @NonNull
  public static DrawWorksResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draw_works_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawWorksResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break carries the id of the view that was not
    // found to the error path below.
    missingId: {
      // include_title is the id set on the include tag, so the lookup returns the included
      // layout's root view.
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before a
      // missing title_tv or view_pager could be reported.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_count_tv;
      TextView pageCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pageCountTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all five children were found, so a
      // root of another type throws ClassCastException here.
      return new DrawWorksResultBinding((LinearLayout) rootView, titleBar, titleTv, viewPager, pageCountTv, saveBtn);
    }
    // Turns the recorded numeric id into its package:id/entry name for the message, for example
    // one ending in id/save_btn when only the save control is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
