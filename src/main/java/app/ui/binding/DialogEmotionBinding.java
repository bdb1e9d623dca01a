/*
 * Wraps the dialog_emotion layout, giving typed, non-null references to its divider view, two
 * buttons, constraint Group, RecyclerView, SeekBar and three TextViews. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class DialogEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so it is a handle
   * for showing or hiding them together, not a container of children.
   */
  @NonNull
  public final Group setGroup;

  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final SeekBar emotionSeekBar;

  @NonNull
  public final TextView emotionValueText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogEmotionBinding(@NonNull ConstraintLayout rootView, @NonNull View LINE,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull Group groupSetView,
      @NonNull RecyclerView rvEmotion, @NonNull SeekBar sbEmotionValue,
      @NonNull TextView tvEmotionValue, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.line = LINE;
    this.cancelButton = btnCancel;
    this.sureButton = btnSure;
    this.setGroup = groupSetView;
    this.emotionList = rvEmotion;
    this.emotionSeekBar = sbEmotionValue;
    this.emotionValueText = tvEmotionValue;
    this.nameText = tvName;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent,
    // which bind needs; parent still supplies layout params, and attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmotionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its resource name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still set to that view,
    // while full success returns from inside. Lookups run in field order, so if both btnCancel and
    // tvTip are missing, only btnCancel is reported.
    missingId: {
      id = R.id.LINE;
      View LINE = ViewBindings.findChildViewById(rootView, id);
      if (LINE == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.groupSetView;
      Group groupSetView = ViewBindings.findChildViewById(rootView, id);
      if (groupSetView == null) {
        break missingId;
      }

      id = R.id.rvEmotion;
      RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.sbEmotionValue;
      SeekBar sbEmotionValue = ViewBindings.findChildViewById(rootView, id);
      if (sbEmotionValue == null) {
        break missingId;
      }

      id = R.id.tvEmotionValue;
      TextView tvEmotionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root fails here with
      // ClassCastException instead of the missing-id error.
      return new DialogEmotionBinding((ConstraintLayout) rootView, LINE, btnCancel, btnSure,
          groupSetView, rvEmotion, sbEmotionValue, tvEmotionValue, tvName, tvTip);
    }
    // Turns the numeric id into its package-qualified resource name for the message, so a missing
    // tvTip reports a name ending in id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
