/*
 * Wraps the views of one inflated screen layout. The inflate overloads build the view tree and
 * pass it to bind. bind finds three required child views by id and stores them with the root in
 * final fields. Callers then reach the widgets through the public fields and the tree through
 * getRoot, with no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class CreaterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final RecyclerView exampleList;

  @NonNull
  public static CreaterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreaterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters here, and addView below does the
    // attaching. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_creater3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreaterActivityBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if its lookup fails.
    int id;
    // Each lookup writes its id before searching. A break from this block therefore leaves id
    // naming the first view not found, in the order layout, m_create_tv, m_example_rv.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CreaterActivityBinding((LinearLayout) rootView, layout, mCreateTv, mExampleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CreaterActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView mCreateTv, @NonNull RecyclerView mExampleRv) {
    this.rootView = rootView;
    this.layout = layout;
    this.createText = mCreateTv;
    this.exampleList = mExampleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
