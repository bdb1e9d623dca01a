/*
 * Binds the dialog_dancing_upload_pic layout to typed fields for three clickable rows, two images
 * and three texts. inflate creates the tree and passes its root to bind. bind checks eight
 * required child ids in a fixed order and builds the holder only if all are present. Otherwise it
 * throws for the first one absent, so a layout missing several views reports only the earliest in
 * that order. getRoot returns the ConstraintLayout at the top, and the public fields stay fixed
 * for the holder's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDancingUploadPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnPicker;

  @NonNull
  public final LinearLayout imageRequirementsList;

  @NonNull
  public final ImageView ivBgMusic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesTip;

  @NonNull
  public final TextView tvDesX;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogDancingUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone root with no parent and no attachment, for example
    // when the dialog sets the root as its own content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDancingUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching. Attaching happens once,
    // through addView, when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_dancing_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind after every lookup has succeeded. This is why every
   * field can be treated as non-null.
   */
  private DialogDancingUploadPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnPicker,
      @NonNull LinearLayout imageRequirementsList, @NonNull ImageView ivBgMusic,
      @NonNull ImageView ivClose, @NonNull TextView tvDesTip, @NonNull TextView tvDesX,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnPicker = btnPicker;
    this.imageRequirementsList = imageRequirementsList;
    this.ivBgMusic = ivBgMusic;
    this.ivClose = ivClose;
    this.tvDesTip = tvDesTip;
    this.tvDesX = tvDesX;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDancingUploadPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before searching the root's descendants, so on a break id names
      // the view that was not found. The order of the steps decides which id is reported.
      id = R.id.btnCamera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnPicker;
      LinearLayout btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      // If btnCamera and btnPicker are found but image_requirements_list is not, the block exits
      // here. id then holds R.id.image_requirements_list, and the later five lookups are skipped.
      id = R.id.image_requirements_list;
      LinearLayout imageRequirementsList = ViewBindings.findChildViewById(rootView, id);
      if (imageRequirementsList == null) {
        break missingId;
      }

      id = R.id.ivBgMusic;
      ImageView ivBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMusic == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesTip;
      TextView tvDesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTip == null) {
        break missingId;
      }

      id = R.id.tvDesX;
      TextView tvDesX = ViewBindings.findChildViewById(rootView, id);
      if (tvDesX == null) {
        break missingId;
      }

      // Last of the eight checks; reaching the constructor means all eight were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new DialogDancingUploadPicBinding((ConstraintLayout) rootView, btnCamera, btnPicker,
          imageRequirementsList, ivBgMusic, ivClose, tvDesTip, tvDesX, tvTitle);
    }
    // Reached only through a break. The resource name gives a readable message in place of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
