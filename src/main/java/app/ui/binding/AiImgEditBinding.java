/*
 * Wraps the activity_ai_img_edit layout in an object whose final fields hold every view the screen
 * uses, so callers reach them without repeated lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree, and bind finds each required child by ID and
 * stops at the first one that is absent. The constructor only stores what bind found. The included
 * title bar is exposed as its own IncludeTitleBinding rather than as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 智能图片编辑
 *  图片编辑
 */
public final class AiImgEditBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the view it receives to that type, so a root of
   * any other type raises ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView btnImgAdd;

  @NonNull
  public final ChineseNumberEditText etContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final SeekBar seekBarIntensity;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Holds the nested binding made from the included title view, so that layout's children are
   * reached through titleBar instead of being looked up again here.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDesTip;

  @NonNull
  public final TextView tvImgTemp;

  @NonNull
  public final TextView tvIntensityEnd;

  @NonNull
  public final TextView tvIntensityStart;

  @NonNull
  public final TextView tvIntensityTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewInput;

  @NonNull
  public final View viewIntensity;

  @NonNull
  public final ViewPager viewPager;

  private AiImgEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull TextView btnImgAdd, @NonNull ChineseNumberEditText etContent,
      @NonNull ImageView ivPic, @NonNull SeekBar seekBarIntensity,
      @NonNull MagicIndicator tabIndicator, @NonNull IncludeTitleBinding titleBar,
      @NonNull TextView tvClear, @NonNull TextView tvDesTip, @NonNull TextView tvImgTemp,
      @NonNull TextView tvIntensityEnd, @NonNull TextView tvIntensityStart,
      @NonNull TextView tvIntensityTip, @NonNull TextView tvTotal, @NonNull View viewInput,
      @NonNull View viewIntensity, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnImgAdd = btnImgAdd;
    this.etContent = etContent;
    this.ivPic = ivPic;
    this.seekBarIntensity = seekBarIntensity;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvDesTip = tvDesTip;
    this.tvImgTemp = tvImgTemp;
    this.tvIntensityEnd = tvIntensityEnd;
    this.tvIntensityStart = tvIntensityStart;
    this.tvIntensityTip = tvIntensityTip;
    this.tvTotal = tvTotal;
    this.viewInput = viewInput;
    this.viewIntensity = viewIntensity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AiImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. A given parent still lets the
    // root's layout params be resolved, and the attaching is done just below instead.
    View root = inflater.inflate(R.layout.activity_ai_img_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required children in a fixed order and either returns a complete binding or
   * throws, so no partly filled binding is ever returned.
   */
  @NonNull
  public static AiImgEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor. Each id is assigned just before its lookup, so after a break it still names the
    // view that was not found.
    missingId:
    {
      id = R.id.btnCreate;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the ID.
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnImgAdd;
      TextView btnImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnImgAdd == null) {
        break missingId;
      }

      id = R.id.etContent;
      ChineseNumberEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.seekBarIntensity;
      SeekBar seekBarIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIntensity == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and handed to the nested binding's bind, which
      // resolves that layout's own children. This happens before the remaining lookups run.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDesTip;
      TextView tvDesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTip == null) {
        break missingId;
      }

      id = R.id.tvImgTemp;
      TextView tvImgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTemp == null) {
        break missingId;
      }

      id = R.id.tvIntensityEnd;
      TextView tvIntensityEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityEnd == null) {
        break missingId;
      }

      id = R.id.tvIntensityStart;
      TextView tvIntensityStart = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityStart == null) {
        break missingId;
      }

      id = R.id.tvIntensityTip;
      TextView tvIntensityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityTip == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewInput;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewIntensity;
      View viewIntensity = ViewBindings.findChildViewById(rootView, id);
      if (viewIntensity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups above have succeeded. The root is cast here, after
      // the children have been checked.
      return new AiImgEditBinding((ConstraintLayout) rootView, btnCreate, btnImgAdd, etContent,
          ivPic, seekBarIntensity, tabIndicator, binding_titleBar, tvClear, tvDesTip, tvImgTemp,
          tvIntensityEnd, tvIntensityStart, tvIntensityTip, tvTotal, viewInput, viewIntensity,
          viewPager);
    }
    // Turns the numeric ID into its resource name, of the form package:id/tvTotal, so the message
    // shows which view the layout lacks. Only the first missing view in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
