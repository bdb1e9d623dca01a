/*
 * Wraps activity_ai_draw_wan. inflate builds the tree; bind binds the included title, then finds
 * the prompt field, its counter and clear control, three RecyclerViews and the generate control.
 * The private constructor stores all eight with the root. Adapters, listeners and text are not set
 * here; callers attach them through the public fields. The first id not found ends binding with a
 * NullPointerException naming it.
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

/** Binding of activity_ai_draw_wan: prompt, ideas, pictures and ratio for AI drawing. */
public final class AiDrawWanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  /**
   * The prompt is an EditText and textCount is a separate TextView, so this binding does nothing
   * to keep the count in step with the prompt.
   */
  @NonNull
  public final EditText promptEdit;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView clearButton;

  /**
   * This and the other two RecyclerViews are only found here; bind sets no layout manager or
   * adapter on them.
   */
  @NonNull
  public final RecyclerView chuangyiRecycler;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final RecyclerView ratioRecycler;

  /**
   * generateButton and clearButton are TextViews; bind casts the views under their ids to
   * TextView.
   */
  @NonNull
  public final TextView generateButton;

  private AiDrawWanBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull EditText promptEdit, @NonNull TextView textCount, @NonNull TextView clearButton, @NonNull RecyclerView chuangyiRecycler, @NonNull RecyclerView imageRecycler, @NonNull RecyclerView ratioRecycler, @NonNull TextView generateButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.promptEdit = promptEdit;
    this.textCount = textCount;
    this.clearButton = clearButton;
    this.chuangyiRecycler = chuangyiRecycler;
    this.imageRecycler = imageRecycler;
    this.ratioRecycler = ratioRecycler;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawWanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawWanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; addView attaches it when
    // requested and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_ai_draw_wan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawWanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title include is looked up and bound before any other id, so its absence is reported
      // first.
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.prompt_edit;
      EditText promptEdit = ViewBindings.findChildViewById(rootView, id);
      if (promptEdit == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.chuangyi_recycler;
      RecyclerView chuangyiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chuangyiRecycler == null) {
        break missingId;
      }

      id = R.id.image_recycler;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.ratio_recycler;
      RecyclerView ratioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratioRecycler == null) {
        break missingId;
      }

      id = R.id.generate_button;
      TextView generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new AiDrawWanBinding((LinearLayout) rootView, titleBar, promptEdit, textCount, clearButton, chuangyiRecycler, imageRecycler, ratioRecycler, generateButton);
    }
    // Example: if ratio_recycler is missing, six lookups succeed, the seventh breaks with id set
    // to R.id.ratio_recycler, generate_button is never looked up, and the message ends with
    // ratio_recycler's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
