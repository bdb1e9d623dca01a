/*
 * Gives typed access to the item_fav_records layout: a LinearLayout root holding a content
 * TextView and a head ImageView. Either inflate method inflates the layout and delegates to bind.
 * bind looks up both children, then either builds the holder or throws an exception naming the
 * first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFavRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  private ItemFavRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView headIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headIv = headIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root rather than parent, as
    // bind expects. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_fav_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavRecordsBinding bind(@NonNull View rootView) {
    // "id" holds the view that was looked up last, so the error names the missing one
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded; the cast requires the root element to be a
      // LinearLayout.
      return new ItemFavRecordsBinding((LinearLayout) rootView, contentTv, headIv);
    }
    // Turns the last attempted id into its resource name, so a missing head_iv yields a message
    // ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
