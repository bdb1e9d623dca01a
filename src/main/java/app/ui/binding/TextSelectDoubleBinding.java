/*
 * Binds the item_text_select_double layout to two parallel sets of views, each a text view, an
 * image view and a LinearLayout. inflate builds the tree and defers to bind. bind finds all six
 * children by ID or throws NullPointerException naming the first one missing. getRoot exposes the
 * top LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class TextSelectDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentTv, imageView and firstLayout come from the IDs content_tv, iv and ll; secondContentTv,
   * secondImageView and secondLayout come from content_tv2, iv2 and ll2.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView secondContentTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  private TextSelectDoubleBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView secondContentTv, @NonNull ImageView imageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.secondContentTv = secondContentTv;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, with layout
    // parameters taken from parent when given; adding it to parent happens only when
    // attachToParent is true, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_text_select_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSelectDoubleBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      // The six lookups run in this order; the first null leaves id on that view's ID and skips
      // the rest.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView secondContentTv = ViewBindings.findChildViewById(rootView, id);
      if (secondContentTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the cast means a root that is not a
      // LinearLayout throws ClassCastException.
      return new TextSelectDoubleBinding((LinearLayout) rootView, contentTv, secondContentTv,
          imageView, secondImageView, firstLayout, secondLayout);
    }
    // id holds the first missing ID here, so a layout lacking iv2 yields a message ending in its
    // full resource name for iv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
