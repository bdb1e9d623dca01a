/*
 * Binds an inflated layout to its name text view and picture container, so callers get typed,
 * non-null references instead of looking views up themselves. Both inflate overloads build the
 * view tree and pass it to bind. bind is where the required children are checked, and it can also
 * be called directly on a root that is already inflated. The root and both children are set once
 * in the constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;

public final class AdapterVideoTopicBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView nameTv;

  @androidx.annotation.NonNull
  public final LinearLayout picLl;

  @androidx.annotation.NonNull
  public static AdapterVideoTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdapterVideoTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is done by
    // hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_video_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterVideoTopicBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView mNameTv, @androidx.annotation.NonNull LinearLayout mPicLl) {
    this.root = rootView;
    this.nameTv = mNameTv;
    this.picLl = mPicLl;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AdapterVideoTopicBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing view can be reported by name
    int id;
    // The first lookup that returns null breaks out of this block, which skips the constructor and
    // falls through to the exception. For example, if the name view exists but m_pic_ll does not,
    // id still holds R.id.m_pic_ll and the message names that id.
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_ll;
      LinearLayout mPicLl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mPicLl == null) {
        break missingId;
      }

      return new AdapterVideoTopicBinding((LinearLayout) rootView, mNameTv, mPicLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
