/*
 * Holds typed references to the child views of the montage tweet step layout, so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_montage_tweet_step and passes the root to bind, or they call bind directly on
 * a root that is already inflated. bind searches for each required id in a fixed order and wraps
 * the included title view in its own IncludeTitleBinding. Only after every lookup succeeds does it
 * build the immutable instance through the private constructor. If any id is absent, no instance
 * is produced and a NullPointerException naming that resource is thrown instead.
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
 * Every field is final and set once in the constructor, so an instance always points at the one
 * view tree it was bound to. Working with a freshly inflated tree needs a new call to bind.
 */
public final class ActivityMontageTweetStepBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be one, or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiGenerateTv;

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

  /**
   * Only the reference is held. bind attaches no adapter or layout manager to this or to the other
   * RecyclerView fields, so callers must set them before the lists show anything.
   */
  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final LinearLayout functionLayout;

  /**
   * A nested binding, not a View. Its own child views are reached through it, and they are
   * resolved relative to the included layout's root rather than this root.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final LinearLayout llCreateText;

  @NonNull
  public final LinearLayout material;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final RecyclerView materialTabRv;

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
  public final LinearLayout step4;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  private ActivityMontageTweetStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiGenerateTv, @NonNull ImageView anchorIv, @NonNull LinearLayout anchorLl,
      @NonNull LinearLayout audioLl, @NonNull TextView audioTv, @NonNull ImageView bgIv,
      @NonNull LinearLayout bottomLl, @NonNull TextView delTv, @NonNull LinearLayout dubbingPaceLl,
      @NonNull TextView dubbingTv, @NonNull LinearLayout editLl, @NonNull LinearLayout exampleLl,
      @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
      @NonNull LinearLayout functionLayout, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ChineseNumberEditText inputEt, @NonNull LinearLayout llCreateText,
      @NonNull LinearLayout material, @NonNull RecyclerView materialRv,
      @NonNull RecyclerView materialTabRv, @NonNull NestedScrollView montageTweetScroll,
      @NonNull TextView paceTv, @NonNull RelativeLayout rlIntputMenu, @NonNull LinearLayout step1,
      @NonNull LinearLayout step2, @NonNull LinearLayout step3, @NonNull LinearLayout step4,
      @NonNull TextView textNumTv, @NonNull TextView tvNext, @NonNull LinearLayout videoLl,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.aiGenerateTv = aiGenerateTv;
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
    this.llCreateText = llCreateText;
    this.material = material;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.montageTweetScroll = montageTweetScroll;
    this.paceTv = paceTv;
    this.rlIntputMenu = rlIntputMenu;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.textNumTv = textNumTv;
    this.tvNext = tvNext;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same ConstraintLayout that bind received,
   * never a copy or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMontageTweetStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container, and attaching
    // is impossible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMontageTweetStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent, and bind can cast it. When attachToParent is true, the view is added afterwards
    // instead. That path needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_montage_tweet_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMontageTweetStepBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight past the successful return to the
    // throw below. Because id is assigned before each search, a break leaves it at the failing id.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.ai_generate_tv;
      // findChildViewById searches the descendants of rootView. The typed local relies on
      // inference, so a view that has this id but a different class fails with ClassCastException,
      // not through the missing-view path.
      TextView aiGenerateTv = ViewBindings.findChildViewById(rootView, id);
      if (aiGenerateTv == null) {
        break missingId;
      }

      id = R.id.anchor_iv;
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
      // Held as a plain View because IncludeTitleBinding.bind takes the root of the included
      // layout rather than a typed widget.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // No try surrounds this call, so any exception from IncludeTitleBinding.bind propagates out
      // of this bind unchanged. In that case the lookups after this point never run.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.ll_create_text;
      LinearLayout llCreateText = ViewBindings.findChildViewById(rootView, id);
      if (llCreateText == null) {
        break missingId;
      }

      id = R.id.material;
      LinearLayout material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = ViewBindings.findChildViewById(rootView, id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabRv = ViewBindings.findChildViewById(rootView, id);
      if (materialTabRv == null) {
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

      // Lookups run strictly in this order, and the first absent view stops the search. For
      // example, if both step2 and step4 are missing, id ends at R.id.step2 and only that name
      // appears in the exception.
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

      id = R.id.step4;
      LinearLayout step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // Reached only when all thirty-two lookups found a view. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityMontageTweetStepBinding((ConstraintLayout) rootView, aiGenerateTv,
          anchorIv, anchorLl, audioLl, audioTv, bgIv, bottomLl, delTv, dubbingPaceLl, dubbingTv,
          editLl, exampleLl, exampleRv, exampleTv, functionLayout, binding_includeTitle, inputEt,
          llCreateText, material, materialRv, materialTabRv, montageTweetScroll, paceTv,
          rlIntputMenu, step1, step2, step3, step4, textNumTv, tvNext, videoLl, videoTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException, not a custom type. Code that wants
    // to handle a layout mismatch has to catch NullPointerException around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
