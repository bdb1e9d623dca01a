/*
 * Binds the item_video_material2 layout: a ConstraintLayout root holding two TextViews and two
 * RoundImageViews, exposed under field names that differ from their ids. inflate builds the tree
 * and hands it to bind, which requires all four children and reports the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

public final class VideoMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RoundImageView bgSelectImage;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView text;

  /**
   * Arguments arrive in bind's lookup order: add_tv, bg_select_iv, iv, tv. Both image views share
   * a type, so swapping bgSelectIv and iv here would still compile yet bind each field to the
   * wrong view.
   */
  private VideoMaterialItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTv,
      @NonNull RoundImageView bgSelectIv, @NonNull RoundImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.addText = addTv;
    this.bgSelectImage = bgSelectIv;
    this.image = iv;
    this.text = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, which bind needs;
    // attaching, when requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.item_video_material2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMaterialItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its resource name.
    int id;
    // Each failed lookup breaks here with id left on that view; for example, a missing iv after
    // add_tv and bg_select_iv were found reports iv.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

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

      return new VideoMaterialItemBinding((ConstraintLayout) rootView, addTv, bgSelectIv, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
