/*
 * Binds a page layout rather than list data: bind resolves five required children of a
 * LinearLayout root, wraps the included title in CommonTitle11Binding, and exposes them as public
 * final fields. inflate always inflates detached, adds the root to the parent only on request, and
 * delegates to bind. bind either returns a full binding or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

/**
 * Binding for activity_good_mixed_create_success (好物混剪's 提交成功 / 标题推荐 page): the title, the
 * suggested titles under llTitle, and the works and AI-copy buttons.
 */
public final class SuggestionAdapter implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle11Binding titleLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView createBtn;

  private SuggestionAdapter(@NonNull LinearLayout rootView, @NonNull CommonTitle11Binding titleLayout,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView, @NonNull TextView rightBtn,
      @NonNull TextView createBtn) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.rightBtn = rightBtn;
    this.createBtn = createBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionAdapter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_good_mixed_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionAdapter bind(@NonNull View rootView) {
    // The page's own llTitle comes before the included title, whose bar has the same id.
    int id;
    // Each lookup first stores its id in id, and a failed lookup breaks out of this labelled
    // block, so the single throw below reports exactly the id that was missing. For example, if
    // rightBtn is absent, id still holds R.id.rightBtn when the block is left.
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title's root view is handed to CommonTitle11Binding, whose result becomes
      // titleLayout.
      CommonTitle11Binding binding_titleLayout = CommonTitle11Binding.bind(includeTitle);
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }
      id = R.id.createBtn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new SuggestionAdapter((LinearLayout) rootView, binding_titleLayout, llTitle, recyclerView,
          rightBtn, createBtn);
    }
    // getResourceName turns the failed id into its full resource name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
