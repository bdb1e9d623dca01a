/*
 * Ties the views of activity_ai_copy_generation to typed fields: an included title bar, title and
 * content inputs, a counter, keyword and example lists, and clear and generate buttons. Callers
 * either use an inflate method, which builds the view tree and hands it to bind, or call bind on a
 * tree already built. bind looks up each required id in a fixed order. It returns a binding
 * holding all of them, or throws a NullPointerException naming the first id it could not find. All
 * fields are final and set once, so a binding always refers to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

/** Binding of activity_ai_copy_generation: title and content input with keywords and examples. */
public final class ActivityAiCopyGenerationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the root to LinearLayout, so the layout's
   * top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar, built from the view under include_title by that include's
   * own bind.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final ChineseNumberEditText contentInput;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final RecyclerView keywordRecyclerView;

  @NonNull
  public final RecyclerView exampleRecyclerView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView generateButton;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityAiCopyGenerationBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull EditText titleInput, @NonNull ChineseNumberEditText contentInput, @NonNull TextView counterView, @NonNull RecyclerView keywordRecyclerView, @NonNull RecyclerView exampleRecyclerView, @NonNull TextView clearButton, @NonNull TextView generateButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.counterView = counterView;
    this.keywordRecyclerView = keywordRecyclerView;
    this.exampleRecyclerView = exampleRecyclerView;
    this.clearButton = clearButton;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and then adds the root by hand below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_copy_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCopyGenerationBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup fails and the block is left, id still
    // names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw; the
    // block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Binding the include can throw on its own if a view it needs inside the title bar is
      // missing.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.content_input;
      ChineseNumberEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.counter_view;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.keyword_recycler_view;
      RecyclerView keywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecyclerView == null) {
        break missingId;
      }

      id = R.id.example_recycler_view;
      RecyclerView exampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecyclerView == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAiCopyGenerationBinding((LinearLayout) rootView, titleBar, titleInput, contentInput, counterView, keywordRecyclerView, exampleRecyclerView, clearButton, generateButton);
    }
    // Turns the failed id into its full resource name (package, type and entry) for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
