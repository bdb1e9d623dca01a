/*
 * Gives typed access to a screen whose LinearLayout root holds a tab strip, a search field, a
 * sorting list and a ViewPager. inflate creates the tree and optionally attaches it, then bind
 * looks up each child in a fixed order. The first absent child stops the lookup and is reported by
 * name in a NullPointerException. Otherwise every view goes to the private constructor, and the
 * fields stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;

public final class FragmentPrivateAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  /**
   * This is the same object that getRoot returns, exposed under a second name. It is taken by
   * casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchSortList;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static FragmentPrivateAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards lets the parent supply
    // layout params while attaching stays under this method's control. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateAssistantBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in this order and id is set before each one, so after a break it names exactly
    // the first view that was not found. Views later in the order are never searched.
    missingId: {
      id = R.id.content_ll;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException at the first cast here, not with the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.m_slide_tab;
      SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortList = ViewBindings.findChildViewById(rootView, id);
      if (searchSortList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPrivateAssistantBinding((LinearLayout) rootView, content, rootLayout,
          slidingTab, search, searchSortList, viewPager);
    }
    // This is reached only through a break. For example, if content_ll and m_slide_tab are found
    // but search_et is not, id holds search_et and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentPrivateAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout rootLayout,
      @NonNull SlidingTabLayout slidingTab, @NonNull EditText search,
      @NonNull RecyclerView searchSortList, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.content = content;
    this.rootLayout = rootLayout;
    this.slidingTab = slidingTab;
    this.search = search;
    this.searchSortList = searchSortList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
