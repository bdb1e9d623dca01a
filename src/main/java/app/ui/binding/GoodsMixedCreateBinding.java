/*
 * Wraps one inflated screen layout, with a ConstraintLayout root, in an object holding typed
 * references to 27 of its descendants, one of them a nested IncludeTitleBinding. Both inflate
 * overloads end in bind, which looks up every required id, builds the object only when all are
 * found, and otherwise throws naming the first id it could not find. The fields are final and set
 * once in the private constructor, so a returned binding never holds a null view. Callers reach
 * the root only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

/**
 * Only the static factories create instances, and none of them changes a field after construction.
 */
public final class GoodsMixedCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorIv;

  @NonNull
  public final LinearLayout anchorLl;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final LinearLayout exampleLl;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final LinearLayout functionLayout;

  /**
   * A binding object, not a View: it holds the views of the included title layout, found by its
   * own bind call.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Custom text input class from the app's widget package; bind requires the view under input_et
   * to be this type.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final NestedScrollView montageTweetScroll;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final RelativeLayout rlIntputMenu;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDelaudio;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * returned non-null. The order of arguments matches the field order, so adding a view means
   * changing the field, this signature and the call at the end of bind together.
   */
  private GoodsMixedCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anchorIv,
      @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl, @NonNull TextView audioTv,
      @NonNull ImageView bgIv, @NonNull LinearLayout bottomLl, @NonNull TextView delTv,
      @NonNull LinearLayout dubbingPaceLl, @NonNull TextView dubbingTv,
      @NonNull LinearLayout editLl, @NonNull LinearLayout exampleLl,
      @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
      @NonNull LinearLayout functionLayout, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ChineseNumberEditText inputEt, @NonNull NestedScrollView montageTweetScroll,
      @NonNull TextView paceTv, @NonNull RelativeLayout rlIntputMenu,
      @NonNull LinearLayout step1, @NonNull LinearLayout step2, @NonNull LinearLayout step3,
      @NonNull TextView textNumTv, @NonNull TextView tvApply, @NonNull TextView tvDelaudio,
      @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.bgIv = bgIv;
    this.bottomLl = bottomLl;
    this.delTv = delTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.editLl = editLl;
    this.exampleLl = exampleLl;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.functionLayout = functionLayout;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    this.montageTweetScroll = montageTweetScroll;
    this.paceTv = paceTv;
    this.rlIntputMenu = rlIntputMenu;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.textNumTv = textNumTv;
    this.tvApply = tvApply;
    this.tvDelaudio = tvDelaudio;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received and cast, so it is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static GoodsMixedCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsMixedCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. When attachToParent is true, the root is added by hand afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_mixed_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static GoodsMixedCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labelled block and skips the return, landing on the error code below. id
    // still holds the last id tried. For example, if anchor_iv is found and anchor_ll is not, id
    // equals R.id.anchor_ll when the block exits.
    missingId: {
      id = R.id.anchor_iv;
      // findChildViewById is generic, so the assignment casts the found view to ImageView. A view
      // of another class under this id fails with ClassCastException, not with the missing-view
      // error.
      ImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorIv == null) {
        break missingId;
      }

      id = R.id.anchor_ll;
      LinearLayout anchorLl = ViewBindings.findChildViewById(rootView, id);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = ViewBindings.findChildViewById(rootView, id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = ViewBindings.findChildViewById(rootView, id);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = ViewBindings.findChildViewById(rootView, id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.example_ll;
      LinearLayout exampleLl = ViewBindings.findChildViewById(rootView, id);
      if (exampleLl == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.function_layout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because its type is the included layout's root. Its children are
      // bound next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any failure inside IncludeTitleBinding.bind propagates from here, before input_et or any
      // later id is checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_et;
      // The id must belong to a ChineseNumberEditText or a subclass of it, or the implicit cast
      // throws.
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.montage_tweet_scroll;
      NestedScrollView montageTweetScroll = ViewBindings.findChildViewById(rootView, id);
      if (montageTweetScroll == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = ViewBindings.findChildViewById(rootView, id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.rl_intput_menu;
      RelativeLayout rlIntputMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlIntputMenu == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      LinearLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDelaudio;
      TextView tvDelaudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDelaudio == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException even when no id is missing.
      return new GoodsMixedCreateBinding((ConstraintLayout) rootView, anchorIv, anchorLl, audioLl,
          audioTv, bgIv, bottomLl, delTv, dubbingPaceLl, dubbingTv, editLl, exampleLl, exampleRv,
          exampleTv, functionLayout, binding_includeTitle, inputEt, montageTweetScroll, paceTv,
          rlIntputMenu, step1, step2, step3, textNumTv, tvApply, tvDelaudio, videoLl, videoTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown deliberately, so callers see every missing view as the same
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
