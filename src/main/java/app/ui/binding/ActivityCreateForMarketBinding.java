/*
 * Binds activity_create_for_market: an included title bar, a text input with a counter, and clear,
 * generate and next buttons. Callers use inflate, which builds the tree and calls bind, or call
 * bind on an existing tree. bind checks six ids in order, the title include first, and throws
 * naming the first one that is missing. Otherwise it returns a binding whose final fields all
 * point into that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

/** Binding of activity_create_for_market: marketing text input. */
public final class ActivityCreateForMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Title bar include, bound through its own binding after its view is found.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ChineseNumberEditText editText;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView generateButton;

  @NonNull
  public final TextView nextButton;

  /**
   * Only bind calls this, once every view is known to exist.
   */
  private ActivityCreateForMarketBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull ChineseNumberEditText editText, @NonNull TextView counterView, @NonNull TextView clearButton, @NonNull TextView generateButton, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.editText = editText;
    this.counterView = counterView;
    this.clearButton = clearButton;
    this.generateButton = generateButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateForMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateForMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here even when attaching; the root is added by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_for_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateForMarketBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id holding the view
    // that was not found.
    missingId: {
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Can throw if the title include lacks one of its own required views.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.edit_text;
      ChineseNumberEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.counter_view;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.generate_button;
      TextView generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCreateForMarketBinding((LinearLayout) rootView, titleBar, editText, counterView, clearButton, generateButton, nextButton);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
