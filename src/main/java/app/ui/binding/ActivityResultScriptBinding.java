/*
 * Wraps the activity_result_script layout so callers reach its seventeen child views through typed
 * final fields. inflate builds the view tree and passes the root to bind. bind resolves each child
 * by resource ID and stops at the first one that is absent. The private constructor only stores
 * what bind found, and getRoot returns the same LinearLayout that was passed to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

/**
 * 剧本结果界面
 */
public final class ActivityResultScriptBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout nextLl;

  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Bound to m_save_tv; saveTextView further down is a different view, bound to save_tv.
   */
  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Bound from the nested_scrollview ID; the local variable in bind is spelled nestedScrollview,
   * but both refer to the same view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View partline;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView sizeTv;

  /**
   * Inflates with no parent, so the returned root is detached and no container applies its layout_
   * attributes.
   */
  @NonNull
  public static ActivityResultScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so inflate returns the layout's own root instead of parent;
    // attaching is done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_result_script, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultScriptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID of the
    // view that was not found. Falling out of the block's end never happens, because the last
    // statement returns once all seventeen lookups succeed.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_next_ll;
      LinearLayout nextLl = ViewBindings.findChildViewById(rootView, id);
      if (nextLl == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.partline;
      View partline = ViewBindings.findChildViewById(rootView, id);
      if (partline == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Arguments must
      // follow the constructor's parameter order, because several share a type and a swap would
      // still compile.
      return new ActivityResultScriptBinding((LinearLayout) rootView, animationView, exportTv,
          line, backIv, nextLl, resultTv, rightTv, rootLl, saveTv, shareTv, tipLl, titleTv,
          nestedScrollview, partline, resultLl, saveTextView, sizeTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a missing export_tv yields a message ending in id/export_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityResultScriptBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView exportTv, @NonNull View line,
      @NonNull ImageView backIv, @NonNull LinearLayout nextLl, @NonNull StreamEditText resultTv,
      @NonNull TextView rightTv, @NonNull LinearLayout rootLl, @NonNull TextView saveTv,
      @NonNull TextView shareTv, @NonNull LinearLayout tipLl, @NonNull TextView titleTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull View partline,
      @NonNull LinearLayout resultLl, @NonNull TextView saveTextView, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.exportTv = exportTv;
    this.line = line;
    this.backIv = backIv;
    this.nextLl = nextLl;
    this.resultTv = resultTv;
    this.rightTv = rightTv;
    this.rootLl = rootLl;
    this.saveTv = saveTv;
    this.shareTv = shareTv;
    this.tipLl = tipLl;
    this.titleTv = titleTv;
    this.nestedScrollView = nestedScrollview;
    this.partline = partline;
    this.resultLl = resultLl;
    this.saveTextView = saveTextView;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
