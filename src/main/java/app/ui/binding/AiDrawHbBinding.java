/*
 * Ties the views of the activity_ai_draw_hb layout to typed final fields, so callers reach each
 * child without repeated lookups. Both inflate overloads inflate the layout, optionally add it to
 * a parent, and hand the root to bind. bind looks up every required child id in a fixed order and
 * wraps the included title in its own IncludeTitleBinding. It then builds the instance through the
 * private constructor. An instance therefore exists only when every lookup succeeded. A missing id
 * ends with a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.original.widget.StreamEditText;

public final class AiDrawHbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView clearZdyTv;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * A nested binding rather than a View, so the title's own children are reached through this
   * object and not through fields of this class.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final StreamEditText inputEt;

  @NonNull
  public final ChineseNumberEditText inputZdyEt;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llBottomZdyInfo;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final TextView mExportTv;

  @NonNull
  public final TextView mLeftTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberZdyTv;

  @NonNull
  public final RelativeLayout rlZdyStyle;

  @NonNull
  public final RecyclerView rvChuangyi;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvMoreChuangyi;

  @NonNull
  public final TextView tvRatio;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the constructor does no
   * checks of its own.
   */
  private AiDrawHbBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiTv,
      @NonNull ImageView bgIv, @NonNull TextView clearTv, @NonNull TextView clearZdyTv,
      @NonNull NestedScrollView contentScrollview, @NonNull TextView copyTv,
      @NonNull TextView descriptionTv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull StreamEditText inputEt, @NonNull ChineseNumberEditText inputZdyEt,
      @NonNull ImageView ivRatio, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomInfo, @NonNull LinearLayout llBottomZdyInfo,
      @NonNull LinearLayout llRatio, @NonNull TextView mExportTv, @NonNull TextView mLeftTv,
      @NonNull TextView numberTv, @NonNull TextView numberZdyTv, @NonNull RelativeLayout rlZdyStyle,
      @NonNull RecyclerView rvChuangyi, @NonNull RecyclerView rvStyle,
      @NonNull TextView tvMoreChuangyi, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.aiTv = aiTv;
    this.bgIv = bgIv;
    this.clearTv = clearTv;
    this.clearZdyTv = clearZdyTv;
    this.contentScrollview = contentScrollview;
    this.copyTv = copyTv;
    this.descriptionTv = descriptionTv;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    this.inputZdyEt = inputZdyEt;
    this.ivRatio = ivRatio;
    this.llBottom = llBottom;
    this.llBottomInfo = llBottomInfo;
    this.llBottomZdyInfo = llBottomZdyInfo;
    this.llRatio = llRatio;
    this.mExportTv = mExportTv;
    this.mLeftTv = mLeftTv;
    this.numberTv = numberTv;
    this.numberZdyTv = numberZdyTv;
    this.rlZdyStyle = rlZdyStyle;
    this.rvChuangyi = rvChuangyi;
    this.rvStyle = rvStyle;
    this.tvMoreChuangyi = tvMoreChuangyi;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawHbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Without a parent, LayoutInflater does not turn the root element's
    // layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. That makes inflate
    // return the layout root itself rather than parent, and bind needs that root to cast it.
    // Passing parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_draw_hb, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent. With attachToParent true and parent null, this
      // line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawHbBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error below.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below it. The return inside
    // the block runs only when all 24 lookups succeed.
    missingId: {
      id = R.id.ai_tv;
      // findChildViewById searches the descendants of rootView, and its generic result takes the
      // variable's type. A view that has the right id but a different class therefore fails with a
      // ClassCastException, not with the missing-view error.
      TextView aiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.clear_zdy_tv;
      TextView clearZdyTv = ViewBindings.findChildViewById(rootView, id);
      if (clearZdyTv == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View and then wrapped by IncludeTitleBinding.bind before
      // the remaining lookups go on.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_et;
      StreamEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_zdy_et;
      ChineseNumberEditText inputZdyEt = ViewBindings.findChildViewById(rootView, id);
      if (inputZdyEt == null) {
        break missingId;
      }

      id = R.id.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_info;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_zdy_info;
      LinearLayout llBottomZdyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomZdyInfo == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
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

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // The lookup uses this exact id, with its double underscore, while the field is named
      // numberZdyTv. Renaming the id in the layout means changing it here as well.
      id = R.id.number_zdy__tv;
      TextView numberZdyTv = ViewBindings.findChildViewById(rootView, id);
      if (numberZdyTv == null) {
        break missingId;
      }

      id = R.id.rl_zdy_style;
      RelativeLayout rlZdyStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlZdyStyle == null) {
        break missingId;
      }

      id = R.id.rv_chuangyi;
      RecyclerView rvChuangyi = ViewBindings.findChildViewById(rootView, id);
      if (rvChuangyi == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_more_chuangyi;
      TextView tvMoreChuangyi = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChuangyi == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws a
      // ClassCastException here, after all the child lookups have passed.
      return new AiDrawHbBinding((RelativeLayout) rootView, aiTv, bgIv, clearTv, clearZdyTv,
          contentScrollview, copyTv, descriptionTv, binding_includeTitle, inputEt, inputZdyEt,
          ivRatio, llBottom, llBottomInfo, llBottomZdyInfo, llRatio, mExportTv, mLeftTv, numberTv,
          numberZdyTv, rlZdyStyle, rvChuangyi, rvStyle, tvMoreChuangyi, tvRatio);
    }
    // This line is reached only through a break, with id holding the first id that was not found.
    // For example, if ai_tv is found and bg_iv is not, id is R.id.bg_iv. getResourceName then
    // returns its full name in the form package:id/bg_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to the fixed prefix, so the message identifies which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
