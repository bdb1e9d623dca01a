/*
 * Wraps a ConstraintLayout root with four children: the view with id bg_select_iv, a second round
 * image exposed as avatar, a more icon and a title text. inflate creates the tree and hands it to
 * bind. bind resolves all four ids in order and builds the binding only when every one is found.
 * All fields are final, so a binding always refers to the views of one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

public final class ItemCartoomTweetStyleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final RoundImageView bgSelectIv;

  /**
   * avatar is filled from R.id.iv and title from R.id.tv. Renaming these fields does not change
   * which layout views they read; the ids in bind decide that.
   */
  @androidx.annotation.NonNull
  public final RoundImageView avatar;

  @androidx.annotation.NonNull
  public final ImageView moreIv;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public static ItemCartoomTweetStyleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCartoomTweetStyleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent supplies layout parameters without the view being
    // added. The view is added below only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cartoom_tweet_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemCartoomTweetStyleBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RoundImageView bgSelectIv, @androidx.annotation.NonNull RoundImageView iv,
      @androidx.annotation.NonNull ImageView moreIv, @androidx.annotation.NonNull TextView tv) {
    this.root = rootView;
    this.bgSelectIv = bgSelectIv;
    this.avatar = iv;
    this.moreIv = moreIv;
    this.title = tv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemCartoomTweetStyleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing view can be reported by name
    int id;
    // Lookups run in the order bg_select_iv, iv, more_iv, tv. The first null breaks out with id
    // still set to that lookup, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgSelectIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new ItemCartoomTweetStyleBinding((ConstraintLayout) rootView, bgSelectIv, iv, moreIv,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
