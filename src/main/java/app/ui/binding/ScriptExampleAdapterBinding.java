/*
 * Binds a list item layout, a LinearLayout root with an ImageView and a TextView, to public fields
 * so adapter code can set the picture and title without ID lookups. Inflating, with or without a
 * parent, always ends in bind. bind checks the two children in a fixed order and throws on the
 * first one missing, so a returned instance always holds both views.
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

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScriptExampleAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView m_photo_iv;

  @NonNull
  public final TextView m_title_tv;

  @NonNull
  public static ScriptExampleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptExampleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_script_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptExampleAdapterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last ID
    // tried.
    int id;
    missingId:
    {
      // The image is looked up before the title. If both are missing, the exception names only the
      // image's ID.
      id = R.id.m_photo_iv;
      ImageView mPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      // Reached only when the image lookup succeeded, so a break from here reports the title's ID.
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ScriptExampleAdapterBinding((LinearLayout) rootView, mPhotoIv, mTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ScriptExampleAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView mPhotoIv,
      @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    // The public fields keep their underscore names, while the constructor parameters use
    // camelCase.
    this.m_photo_iv = mPhotoIv;
    this.m_title_tv = mTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
