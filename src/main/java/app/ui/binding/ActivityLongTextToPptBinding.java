/*
 * Binds activity_long_text_to_ppt: a title and back button, a segmented tab bar, a tip, a text
 * input with a count, a switch, and fill and generate buttons. inflate builds the tree and calls
 * bind. bind looks up nine ids in order and either returns a binding or throws a
 * NullPointerException naming the first missing one. rootLayout is not found by id: it is the root
 * view itself, so rootView and rootLayout refer to the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flyco.tablayout.SegmentTabLayout;
import com.ixleno.original.R;
import com.suke.widget.SwitchButton;

/** Binding of activity_long_text_to_ppt: long text input for a PPT. */
public final class ActivityLongTextToPptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView fillButton;

  @NonNull
  public final TextView generateButton;

  /**
   * Called only by bind, after all nine lookups succeed.
   */
  private ActivityLongTextToPptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView titleTv, @NonNull ImageView backButton, @NonNull SegmentTabLayout tabLayout, @NonNull TextView tipTv, @NonNull EditText inputEdit, @NonNull TextView countTv, @NonNull SwitchButton switchButton, @NonNull TextView fillButton, @NonNull TextView generateButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.tipTv = tipTv;
    this.inputEdit = inputEdit;
    this.countTv = countTv;
    this.switchButton = switchButton;
    this.fillButton = fillButton;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongTextToPptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongTextToPptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent below, which then
    // must not be null.
    View root = inflater.inflate(R.layout.activity_long_text_to_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongTextToPptBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a failed lookup leaves its id here for the error.
    int id;
    missingId: {
      // The cast runs first, before any id is set: a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.fill_button;
      TextView fillButton = ViewBindings.findChildViewById(rootView, id);
      if (fillButton == null) {
        break missingId;
      }

      id = R.id.generate_button;
      TextView generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      // The root view is passed twice in effect, once as the root and once as rootLayout.
      return new ActivityLongTextToPptBinding((LinearLayout) rootView, rootLayout, titleTv, backButton, tabLayout, tipTv, inputEdit, countTv, switchButton, fillButton, generateButton);
    }
    // Turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
