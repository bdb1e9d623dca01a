/*
 * Gives typed access to the views of the activity_market_tweet_detail2 layout, so callers need no
 * id lookups of their own. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and hands the results to the private constructor, and
 * callers that already hold an inflated tree can call bind directly. All fields are final and set
 * once, so an instance belongs to the single tree it was bound to. If a required view is absent,
 * bind throws rather than return a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

/**
 * Implementing ViewBinding makes getRoot the entry point for placing the tree, for example as an
 * activity's content view.
 */
public final class MarketTweetDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorImage;

  @NonNull
  public final LinearLayout anchorLayout;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final LinearLayout audioVideoLayout;

  @NonNull
  public final LinearLayout audioVideoLayout2;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView dubbingText;

  /**
   * Holds the nested binding of the included title layout, not the include's view itself, so the
   * title's children are reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RecyclerView backgroundRecycler;

  @NonNull
  public final LinearLayout changeTextLayout;

  @NonNull
  public final GradientView createText;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final RecyclerView styleRecycler;

  @NonNull
  public final LinearLayout selectDubbingLayout;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView drawText;

  @NonNull
  public final TextView drawProText;

  @NonNull
  public final ConstraintLayout vfxSelectLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * arguments are positional and must match the order bind passes them in.
   */
  private MarketTweetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorImage, @NonNull LinearLayout anchorLayout,
      @NonNull LinearLayout audioLayout, @NonNull TextView audioText,
      @NonNull LinearLayout audioVideoLayout, @NonNull LinearLayout audioVideoLayout2,
      @NonNull TextView backgroundText, @NonNull ImageView bgImage, @NonNull TextView
      dubbingText, @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout layout,
      @NonNull TextView addText, @NonNull RecyclerView backgroundRecycler,
      @NonNull LinearLayout changeTextLayout, @NonNull GradientView createText,
      @NonNull ChineseNumberEditText inputEdit, @NonNull RecyclerView styleRecycler,
      @NonNull LinearLayout selectDubbingLayout, @NonNull TextView styleText,
      @NonNull TextView drawText, @NonNull TextView drawProText,
      @NonNull ConstraintLayout vfxSelectLayout, @NonNull LinearLayout videoLayout,
      @NonNull TextView videoText) {
    // Each final field is assigned exactly once here, so it keeps pointing at the same view for
    // the life of the binding.
    this.rootView = rootView;
    this.anchorImage = anchorImage;
    this.anchorLayout = anchorLayout;
    this.audioLayout = audioLayout;
    this.audioText = audioText;
    this.audioVideoLayout = audioVideoLayout;
    this.audioVideoLayout2 = audioVideoLayout2;
    this.backgroundText = backgroundText;
    this.bgImage = bgImage;
    this.dubbingText = dubbingText;
    this.includeTitle = includeTitle;
    this.layout = layout;
    this.addText = addText;
    this.backgroundRecycler = backgroundRecycler;
    this.changeTextLayout = changeTextLayout;
    this.createText = createText;
    this.inputEdit = inputEdit;
    this.styleRecycler = styleRecycler;
    this.selectDubbingLayout = selectDubbingLayout;
    this.styleText = styleText;
    this.drawText = drawText;
    this.drawProText = drawProText;
    this.vfxSelectLayout = vfxSelectLayout;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes of the root are not turned into layout params by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is only used to build layout params;
    // with attach set, inflate would return parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.activity_market_tweet_detail2, parent, false);
    if (attachToParent) {
      // Attaching by hand adds the layout root as the last child of parent; this path needs a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs whether or not the tree was attached, so a missing view throws after the root may
    // already be in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the final constructor call throws
   * ClassCastException even when every lookup has succeeded.
   */
  @NonNull
  public static MarketTweetDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block sends every failed lookup to one shared error path below; a successful
    // run returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first absence; for example, if both anchor_ll
      // and video_tv were missing, the exception names anchor_ll and video_tv is never searched.
      id = R.id.anchor_iv;
      // A null result is the only failure checked; because the generic result is assigned to a
      // typed variable, a view that has the right id but the wrong class fails with
      // ClassCastException instead.
      ImageView anchorImage = ViewBindings.findChildViewById(rootView, id);
      if (anchorImage == null) {
        break missingId;
      }

      id = R.id.anchor_ll;
      LinearLayout anchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayout == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioVideoLayout == null) {
        break missingId;
      }

      id = R.id.audio_video_ll2;
      LinearLayout audioVideoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (audioVideoLayout2 == null) {
        break missingId;
      }

      id = R.id.backgroud;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingText = ViewBindings.findChildViewById(rootView, id);
      if (dubbingText == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Only the existence of the include's root is checked here, so it is fetched as a plain
      // View; typed access comes from the nested binding built next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This method checks only that the include's root exists; the views inside it are dealt with
      // by IncludeTitleBinding.bind.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.m_backgroud_rv;
      RecyclerView backgroundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecycler == null) {
        break missingId;
      }

      id = R.id.m_change_txt_ll;
      LinearLayout changeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeTextLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      GradientView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_style_rv;
      RecyclerView styleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (styleRecycler == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDubbingLayout == null) {
        break missingId;
      }

      id = R.id.style;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView drawText = ViewBindings.findChildViewById(rootView, id);
      if (drawText == null) {
        break missingId;
      }

      id = R.id.tvDrawPro;
      TextView drawProText = ViewBindings.findChildViewById(rootView, id);
      if (drawProText == null) {
        break missingId;
      }

      id = R.id.vfx_select_cl2;
      ConstraintLayout vfxSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectLayout == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // Reached only after all 24 lookups found their views, so every argument is non-null.
      return new MarketTweetDetailBinding((ConstraintLayout) rootView, anchorImage, anchorLayout,
          audioLayout, audioText, audioVideoLayout, audioVideoLayout2, backgroundText, bgImage,
          dubbingText, binding_includeTitle, layout, addText, backgroundRecycler, changeTextLayout,
          createText, inputEdit, styleRecycler, selectDubbingLayout, styleText, drawText,
          drawProText, vfxSelectLayout, videoLayout, videoText);
    }
    // getResourceName turns the id still held from the failed lookup into its full
    // package:type/entry name, so the message points at a layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers never receive an instance whose @NonNull fields
    // are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
