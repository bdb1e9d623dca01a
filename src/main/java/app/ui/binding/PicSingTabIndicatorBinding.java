/*
 * Holds typed references into a tab indicator layout: its text, an add image and a background row,
 * plus the LinearLayout root returned by getRoot. Inflating without a parent, inflating into a
 * parent, and binding an existing root all finish in bind. bind checks the three children in order
 * and throws on the first absent one.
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

public final class PicSingTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LinearLayout backgroundLayout;

  private PicSingTabIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indicatorText, @NonNull ImageView addIv,
      @NonNull LinearLayout backgroundLayout) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
    this.addIv = addIv;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicSingTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicSingTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pic_sing_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicSingTabIndicatorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The lookups run text, add image, then background. A root missing both ivAdd and llBg reports
    // only ivAdd, since the first failure ends the block.
    missingId: {
      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      return new PicSingTabIndicatorBinding((LinearLayout) rootView, indicatorText, addIv,
          backgroundLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message. An id unknown
    // to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
