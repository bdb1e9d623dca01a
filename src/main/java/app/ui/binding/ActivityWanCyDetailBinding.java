/*
 * Binds the views of a layout whose root is a RelativeLayout to typed fields, so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree from
 * R.layout.activit_wan_cy_detail and hand its root to bind. bind finds each required child by id
 * and wraps the include_title subtree in its own IncludeTitleBinding. It builds the instance only
 * when every view is found. All fields are final and set once in the private constructor, so a
 * binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class ActivityWanCyDetailBinding implements ViewBinding {

  /**
   * Root of the bound tree; it is kept private and returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ScrollView contentScrollview;

  /**
   * Nested binding for the included title layout, built from the include_title view during bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView mExportTv;

  @NonNull
  public final TextView mLeftTv;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  private ActivityWanCyDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull ScrollView contentScrollview, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivImg, @NonNull LinearLayout llBottom, @NonNull TextView mExportTv,
      @NonNull TextView mLeftTv, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.contentScrollview = contentScrollview;
    this.includeTitle = includeTitle;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.mExportTv = mExportTv;
    this.mLeftTv = mLeftTv;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWanCyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWanCyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching happens separately below, so when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activit_wan_cy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWanCyDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. For example, if bg_iv is found but content_scrollview is not, the exception names
    // content_scrollview and the later views are never searched.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is null-checked before IncludeTitleBinding.bind receives it, so bind is
      // only ever given a real view.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.m_export_tv;
      TextView mExportTv = ViewBindings.findChildViewById(rootView, id);
      if (mExportTv == null) {
        break missingId;
      }

      id = R.id.m_left_tv;
      TextView mLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (mLeftTv == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view exception.
      return new ActivityWanCyDetailBinding((RelativeLayout) rootView, bgIv, contentScrollview,
          binding_includeTitle, ivImg, llBottom, mExportTv, mLeftTv, tvOpen, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
