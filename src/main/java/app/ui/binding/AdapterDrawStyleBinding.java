/*
 * Wraps the adapter_draw_style layout so callers reach its root and three child views through
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each required child by id and then either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 绘画风格列表项布局的视图绑定
 */
public final class AdapterDrawStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bgSelectIv;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tv;

  private AdapterDrawStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgSelectIv, @NonNull RoundImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgSelectIv = bgSelectIv;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDrawStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it without attaching, and attaching
    // is done separately just below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_draw_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   *  Binds the views under the given root; throws if a required view is missing.
   * */
  @NonNull
  public static AdapterDrawStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new AdapterDrawStyleBinding((ConstraintLayout) rootView, bgSelectIv, iv, tv);
    }
    // Because id still holds the last value assigned before the break, a missing iv, for example,
    // yields the resource name of R.id.iv in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
