/*
 * Wraps the activity_year_end_topic layout in a holder of its views. This holder has a FrameLayout
 * root, twelve example LinearLayouts, three list LinearLayouts, four "more" TextViews and one
 * RecyclerView. inflate builds the tree, may add it to a parent, then passes the root to bind.
 * bind looks up all twenty children one at a time and stops at the first that is absent. Once
 * built, the object never changes, and no field is null, because construction happens only after
 * every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class YearEndTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The twelve example fields are declared in the order 1, 10, 11, 12, 2 … 9 rather than
   * numerically, and the constructor parameters follow that same order.
   */
  @NonNull
  public final LinearLayout example1Layout;

  @NonNull
  public final LinearLayout example10Layout;

  @NonNull
  public final LinearLayout example11Layout;

  @NonNull
  public final LinearLayout example12Layout;

  @NonNull
  public final LinearLayout example2Layout;

  @NonNull
  public final LinearLayout example3Layout;

  @NonNull
  public final LinearLayout example4Layout;

  @NonNull
  public final LinearLayout example5Layout;

  @NonNull
  public final LinearLayout example6Layout;

  @NonNull
  public final LinearLayout example7Layout;

  @NonNull
  public final LinearLayout example8Layout;

  @NonNull
  public final LinearLayout example9Layout;

  /**
   * Bound to ids m_list_1 to m_list_3, and filled in that order after the example layouts.
   */
  @NonNull
  public final LinearLayout list1Layout;

  @NonNull
  public final LinearLayout list2Layout;

  @NonNull
  public final LinearLayout list3Layout;

  /**
   * The four "more" fields are TextViews, not layouts, so a view with the same id but another type
   * in the XML would fail at the point of assignment.
   */
  @NonNull
  public final TextView more1Text;

  @NonNull
  public final TextView more2Text;

  @NonNull
  public final TextView more3Text;

  @NonNull
  public final TextView more4Text;

  /**
   * Bound to m_recycler_view; this holder does not configure it, so callers must attach a layout
   * manager and an adapter themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-derived layout params are generated for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve the root's layout params here, and attaching is done
    // separately below. An attachToParent of true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_year_end_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearEndTopicBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the same order as the fields, not in numeric order. If both m_example_2
      // and m_example_10 are missing, the error names m_example_10, because it is checked fourth
      // while m_example_2 is checked fifth.
      id = R.id.m_example_1;
      LinearLayout example1Layout = ViewBindings.findChildViewById(rootView, id);
      if (example1Layout == null) {
        break missingId;
      }

      id = R.id.m_example_10;
      LinearLayout example10Layout = ViewBindings.findChildViewById(rootView, id);
      if (example10Layout == null) {
        break missingId;
      }

      id = R.id.m_example_11;
      LinearLayout example11Layout = ViewBindings.findChildViewById(rootView, id);
      if (example11Layout == null) {
        break missingId;
      }

      id = R.id.m_example_12;
      LinearLayout example12Layout = ViewBindings.findChildViewById(rootView, id);
      if (example12Layout == null) {
        break missingId;
      }

      id = R.id.m_example_2;
      LinearLayout example2Layout = ViewBindings.findChildViewById(rootView, id);
      if (example2Layout == null) {
        break missingId;
      }

      id = R.id.m_example_3;
      LinearLayout example3Layout = ViewBindings.findChildViewById(rootView, id);
      if (example3Layout == null) {
        break missingId;
      }

      id = R.id.m_example_4;
      LinearLayout example4Layout = ViewBindings.findChildViewById(rootView, id);
      if (example4Layout == null) {
        break missingId;
      }

      id = R.id.m_example_5;
      LinearLayout example5Layout = ViewBindings.findChildViewById(rootView, id);
      if (example5Layout == null) {
        break missingId;
      }

      id = R.id.m_example_6;
      LinearLayout example6Layout = ViewBindings.findChildViewById(rootView, id);
      if (example6Layout == null) {
        break missingId;
      }

      id = R.id.m_example_7;
      LinearLayout example7Layout = ViewBindings.findChildViewById(rootView, id);
      if (example7Layout == null) {
        break missingId;
      }

      id = R.id.m_example_8;
      LinearLayout example8Layout = ViewBindings.findChildViewById(rootView, id);
      if (example8Layout == null) {
        break missingId;
      }

      id = R.id.m_example_9;
      LinearLayout example9Layout = ViewBindings.findChildViewById(rootView, id);
      if (example9Layout == null) {
        break missingId;
      }

      // The list layouts are checked only after all twelve example layouts have been found.
      id = R.id.m_list_1;
      LinearLayout list1Layout = ViewBindings.findChildViewById(rootView, id);
      if (list1Layout == null) {
        break missingId;
      }

      id = R.id.m_list_2;
      LinearLayout list2Layout = ViewBindings.findChildViewById(rootView, id);
      if (list2Layout == null) {
        break missingId;
      }

      id = R.id.m_list_3;
      LinearLayout list3Layout = ViewBindings.findChildViewById(rootView, id);
      if (list3Layout == null) {
        break missingId;
      }

      // The TextView lookups follow the list layouts, so a missing m_more_1 is reported only if
      // every layout before it exists.
      id = R.id.m_more_1;
      TextView more1Text = ViewBindings.findChildViewById(rootView, id);
      if (more1Text == null) {
        break missingId;
      }

      id = R.id.m_more_2;
      TextView more2Text = ViewBindings.findChildViewById(rootView, id);
      if (more2Text == null) {
        break missingId;
      }

      id = R.id.m_more_3;
      TextView more3Text = ViewBindings.findChildViewById(rootView, id);
      if (more3Text == null) {
        break missingId;
      }

      id = R.id.m_more_4;
      TextView more4Text = ViewBindings.findChildViewById(rootView, id);
      if (more4Text == null) {
        break missingId;
      }

      // The RecyclerView is checked last, so an error naming m_recycler_view means every other
      // child was found.
      id = R.id.m_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly. Nineteen of them share
      // a supertype with a neighbour (LinearLayout or TextView), so swapping two would still
      // compile and bind the wrong views.
      return new YearEndTopicBinding((FrameLayout) rootView, example1Layout, example10Layout,
          example11Layout, example12Layout, example2Layout, example3Layout, example4Layout,
          example5Layout, example6Layout, example7Layout, example8Layout, example9Layout,
          list1Layout, list2Layout, list3Layout, more1Text, more2Text, more3Text, more4Text,
          recyclerView);
    }
    // id still holds the id of whichever lookup failed, because each step assigns it just before
    // its search. The name therefore points to that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private YearEndTopicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout example1Layout,
      @NonNull LinearLayout example10Layout, @NonNull LinearLayout example11Layout,
      @NonNull LinearLayout example12Layout, @NonNull LinearLayout example2Layout,
      @NonNull LinearLayout example3Layout, @NonNull LinearLayout example4Layout,
      @NonNull LinearLayout example5Layout, @NonNull LinearLayout example6Layout,
      @NonNull LinearLayout example7Layout, @NonNull LinearLayout example8Layout,
      @NonNull LinearLayout example9Layout, @NonNull LinearLayout list1Layout,
      @NonNull LinearLayout list2Layout, @NonNull LinearLayout list3Layout,
      @NonNull TextView more1Text, @NonNull TextView more2Text, @NonNull TextView more3Text,
      @NonNull TextView more4Text, @NonNull RecyclerView recyclerView) {
    // Each parameter is stored under the field of the same name, so the order here does not
    // matter, but the call in bind must follow the parameter order.
    this.rootView = rootView;
    this.example1Layout = example1Layout;
    this.example10Layout = example10Layout;
    this.example11Layout = example11Layout;
    this.example12Layout = example12Layout;
    this.example2Layout = example2Layout;
    this.example3Layout = example3Layout;
    this.example4Layout = example4Layout;
    this.example5Layout = example5Layout;
    this.example6Layout = example6Layout;
    this.example7Layout = example7Layout;
    this.example8Layout = example8Layout;
    this.example9Layout = example9Layout;
    this.list1Layout = list1Layout;
    this.list2Layout = list2Layout;
    this.list3Layout = list3Layout;
    this.more1Text = more1Text;
    this.more2Text = more2Text;
    this.more3Text = more3Text;
    this.more4Text = more4Text;
    this.recyclerView = recyclerView;
  }

  /**
   * This returns the same FrameLayout that bind received, not a copy, so changes to it show up in
   * the live view tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
