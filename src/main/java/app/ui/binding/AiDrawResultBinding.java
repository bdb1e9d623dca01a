/*
 * Inflates and binds the views of the activity_ai_draw_result layout, holding a RelativeLayout
 * root and six required children in public final fields. Both inflate overloads funnel into bind,
 * which looks each child up by id in a fixed order and builds the instance only once all six are
 * found. If any lookup comes back null, bind throws a NullPointerException naming that view's
 * resource id, so callers never receive a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AiDrawResultBinding
    implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed view to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callWordTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GradientView submitGv;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView aiTagTv;

  /**
   * Private, so bind is the only way in, and it calls this only after every child lookup
   * succeeded, which is what makes the NonNull fields hold.
   */
  private AiDrawResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView callWordTv,
      @NonNull ImageView imageView,
      @NonNull LinearLayout llview,
      @NonNull GradientView submitGv,
      @NonNull FrameLayout titleBar,
      @NonNull TextView tvAiTag) {
    this.rootView = rootView;
    this.callWordTv = callWordTv;
    this.imageView = imageView;
    // The field name differs from its layout id, llview, so search for that id when tracing it in
    // the layout file.
    this.contentLayout = llview;
    this.submitGv = submitGv;
    this.titleBar = titleBar;
    this.aiTagTv = tvAiTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but still passes parent so the root's layout params are built for
    // that parent type; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_draw_result, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, which skips the return and falls through to the
    // throw with id still holding the failed lookup.
    missingId: {
      id = R.id.call_word_tv;
      TextView callWordTv = ViewBindings.findChildViewById(rootView, id);
      if (callWordTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llview;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ai_tag;
      TextView aiTagTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTagTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AiDrawResultBinding((RelativeLayout) rootView, callWordTv, imageView,
          contentLayout, submitGv, titleBar, aiTagTv);
    }
    // For example, if tv_ai_tag is absent, id is still R.id.tv_ai_tag here and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
