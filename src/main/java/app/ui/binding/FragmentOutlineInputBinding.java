/*
 * Binds the outline input screen: two tabs, a tip, a text field and four action controls. Both
 * inflate methods inflate without attaching, optionally add the root to the parent, and pass it to
 * bind. bind looks up the eight children in a fixed order, and each lookup is typed by its local
 * variable. The first missing id ends the search, and bind throws a NullPointerException with that
 * id's resource name. A binding is returned only when all eight exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of fragment_outline_input: outline text input. */
public final class FragmentOutlineInputBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the eight public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView tipView;

  /**
   * The only child typed as EditText; every other child here is bound as a TextView, so the layout
   * must supply an EditText or subclass under input_edit_text.
   */
  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView useUserInfoButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView sampleButton;

  @NonNull
  public final TextView generateButton;

  private FragmentOutlineInputBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTab, @NonNull TextView secondTab, @NonNull TextView tipView, @NonNull EditText inputEditText, @NonNull TextView useUserInfoButton, @NonNull TextView clearButton, @NonNull TextView sampleButton, @NonNull TextView generateButton) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tipView = tipView;
    this.inputEditText = inputEditText;
    this.useUserInfoButton = useUserInfoButton;
    this.clearButton = clearButton;
    this.sampleButton = sampleButton;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutlineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. When attachToParent is true the
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentOutlineInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_outline_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineInputBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break carries the id of the first missing
    // view down to the error path; the lookups after it are never run.
    missingId: {
      id = R.id.first_tab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to EditText comes from this assignment. A view
      // of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.use_user_info_button;
      TextView useUserInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (useUserInfoButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.sample_button;
      TextView sampleButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton == null) {
        break missingId;
      }

      id = R.id.generate_button;
      TextView generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root itself is cast to LinearLayout
      // here.
      return new FragmentOutlineInputBinding((LinearLayout) rootView, firstTab, secondTab, tipView, inputEditText, useUserInfoButton, clearButton, sampleButton, generateButton);
    }
    // Converts the recorded id into its package:id/entry name. For example, a layout lacking only
    // the generate control produces a message ending in id/generate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
