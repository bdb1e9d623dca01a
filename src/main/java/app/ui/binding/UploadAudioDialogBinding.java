/*
 * Holds typed references to the child views of one dialog layout, so callers can reach them
 * without repeated lookups. Callers use inflate, which inflates the layout and passes the root to
 * bind. bind finds each child by resource id and builds the holder only if all ten are present.
 * The fields are set once in the private constructor and never change, and getRoot returns the
 * root ConstraintLayout to show as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.R;

public final class UploadAudioDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout btnSure;

  @androidx.annotation.NonNull
  public final ImageView ivBgMusic;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final TextView tvOne;

  @androidx.annotation.NonNull
  public final TextView tvTwo;

  @androidx.annotation.NonNull
  public final TextView tvThree;

  @androidx.annotation.NonNull
  public final TextView tvDesTip;

  @androidx.annotation.NonNull
  public final TextView tvDesX;

  @androidx.annotation.NonNull
  public final TextView tvPlay;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private UploadAudioDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout btnSure, @androidx.annotation.NonNull ImageView ivBgMusic,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull TextView tvOne,
      @androidx.annotation.NonNull TextView tvTwo, @androidx.annotation.NonNull TextView tvThree,
      @androidx.annotation.NonNull TextView tvDesTip, @androidx.annotation.NonNull TextView tvDesX,
      @androidx.annotation.NonNull TextView tvPlay, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBgMusic = ivBgMusic;
    this.ivClose = ivClose;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvDesTip = tvDesTip;
    this.tvDesX = tvDesX;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UploadAudioDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UploadAudioDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_dudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UploadAudioDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump to the error path
    // with id still holding the id that was not found. For example, if tvDesX is absent, id equals
    // R.id.tvDesX when control leaves the block.
    missingId: {
      id = R.id.btnSure;
      LinearLayout btnSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivBgMusic;
      ImageView ivBgMusic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBgMusic == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The fields tvOne, tvTwo and tvThree are bound to the ids tv1, tv2 and tv3.
      id = R.id.tv1;
      TextView tvOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tvThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvDesTip;
      TextView tvDesTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesTip == null) {
        break missingId;
      }

      id = R.id.tvDesX;
      TextView tvDesX = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesX == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new UploadAudioDialogBinding((ConstraintLayout) rootView, btnSure, ivBgMusic, ivClose,
          tvOne, tvTwo, tvThree, tvDesTip, tvDesX, tvPlay, tvTitle);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
