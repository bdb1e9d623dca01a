/*
 * Binds the item_video_time layout, a LinearLayout root with one TextView exposed as tvTime. Each
 * inflate path ends in bind, which finds that child or throws, so instances always hold a non-null
 * tvTime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

public final class VideoTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static VideoTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_time, parent, false);
    // A true attachToParent with a null parent makes addView throw, because inflation itself never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VideoTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
    this.root = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoTimeItemBinding bind(@NonNull View rootView) {
    int id = R.id.tvTime;
    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      // Only one lookup exists, so this error always names the tvTime resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails if the layout root is not a LinearLayout.
    return new VideoTimeItemBinding((LinearLayout) rootView, tvTime);
  }
}
