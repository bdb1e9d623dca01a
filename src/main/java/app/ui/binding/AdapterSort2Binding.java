/*
 * Holds typed references to the views of the adapter_sort2 layout, so callers can reach its icon,
 * item container and two text views without repeated lookups. Either call inflate, which creates
 * the tree and then calls bind, or pass an already inflated root to bind. Both paths return an
 * instance whose fields are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterSort2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Receives views that bind has already found. All five references are final, so an instance
   * always points at one inflated tree.
   */
  private AdapterSort2Binding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull ConstraintLayout itemCl, @NonNull TextView mSortTv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.itemCl = itemCl;
    this.sortTv = mSortTv;
    this.tipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSort2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSort2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the explicit addView below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sort2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSort2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so leaving the block early reports the first missing
    // view. Checks run in the order collect_iv, item_cl, m_sort_tv, m_tip_tv.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.item_cl;
      ConstraintLayout itemCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCl == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterSort2Binding((LinearLayout) rootView, collectIv, itemCl, sortTv, tipTv);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
