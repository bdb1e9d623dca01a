/*
 * Binds the views of the fragment_video_second_creation_copywriting layout, whose root is a
 * NestedScrollView, to typed final fields. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up sixteen child views by id and passes them, with the root, to the
 * private constructor. Callers then reach the views through the public fields and the root through
 * getRoot. Each instance holds the views of one inflated tree, and no state is shared between
 * instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class FragmentVideoSecondCreationCopywritingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor, so it keeps pointing at a view in
   * the tree that bind was given.
   */
  @NonNull
  public final LinearLayout anchorLl;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final LinearLayout audioVideoLl;

  @NonNull
  public final LinearLayout audioVideoLl2;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final RecyclerView materialTabRv;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final TextView titleStyleTv;

  @NonNull
  public final ConstraintLayout vfxSelectCl;

  @NonNull
  public final ConstraintLayout vfxSelectCl2;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Private, so instances come only from bind. Parameters follow the field order, and vfxSelectCl
   * and vfxSelectCl2, like audioVideoLl and audioVideoLl2, share a type. Swapping either pair in
   * the call would still compile but would bind the wrong views.
   */
  private FragmentVideoSecondCreationCopywritingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl, @NonNull TextView audioTv,
      @NonNull LinearLayout audioVideoLl, @NonNull LinearLayout audioVideoLl2,
      @NonNull LinearLayout dubbingPaceLl, @NonNull TextView dubbingTv,
      @NonNull RecyclerView materialRv, @NonNull RecyclerView materialTabRv,
      @NonNull TextView paceTv, @NonNull LinearLayout selectDubbingLl,
      @NonNull TextView titleStyleTv, @NonNull ConstraintLayout vfxSelectCl,
      @NonNull ConstraintLayout vfxSelectCl2, @NonNull LinearLayout videoLl,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.audioVideoLl = audioVideoLl;
    this.audioVideoLl2 = audioVideoLl2;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.paceTv = paceTv;
    this.selectDubbingLl = selectDubbingLl;
    this.titleStyleTv = titleStyleTv;
    this.vfxSelectCl = vfxSelectCl;
    this.vfxSelectCl2 = vfxSelectCl2;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSecondCreationCopywritingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSecondCreationCopywritingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent is passed only so the root's layout params are
    // built for it. Attaching is done below, so bind runs on the inflated root rather than on the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_video_second_creation_copywriting, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSecondCreationCopywritingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Lookups run in this fixed order, so if anchor_ll and video_tv were both missing, only
      // anchor_ll would be named.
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

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (audioVideoLl == null) {
        break missingId;
      }

      id = R.id.audio_video_ll2;
      LinearLayout audioVideoLl2 = ViewBindings.findChildViewById(rootView, id);
      if (audioVideoLl2 == null) {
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

      id = R.id.pace_tv;
      TextView paceTv = ViewBindings.findChildViewById(rootView, id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = ViewBindings.findChildViewById(rootView, id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleStyleTv == null) {
        break missingId;
      }

      id = R.id.vfx_select_cl;
      ConstraintLayout vfxSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectCl == null) {
        break missingId;
      }

      id = R.id.vfx_select_cl2;
      ConstraintLayout vfxSelectCl2 = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectCl2 == null) {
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

      // Reached only when all sixteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a NestedScrollView, so bind suits only the root of this layout.
      return new FragmentVideoSecondCreationCopywritingBinding((NestedScrollView) rootView, anchorLl,
          audioLl, audioTv, audioVideoLl, audioVideoLl2, dubbingPaceLl, dubbingTv, materialRv,
          materialTabRv, paceTv, selectDubbingLl, titleStyleTv, vfxSelectCl, vfxSelectCl2, videoLl,
          videoTv);
    }
    // Runs only after a break; getResourceName turns the failed numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
