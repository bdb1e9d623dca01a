/*
 * Binds the activity_link_to_ppt_result layout: a nested title include, an EditText under
 * content_et and a TextView under next_btn. bind resolves the include first through
 * IncludeTitleBinding.bind, then finds the other two views. It throws a NullPointerException
 * naming the first ID not found. inflate builds the tree and delegates to bind.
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

/** Binding of activity_link_to_ppt_result: the text read from a link, editable, and the next button. */
public final class LinkToPPTResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field keeps the ID's name, include_title. LinkToPPTBinding binds the same ID into a field
   * named titleBar.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView nextBtn;

  private LinkToPPTResultBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding includeTitle, @NonNull EditText contentEt, @NonNull TextView nextBtn) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.contentEt = contentEt;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkToPPTResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkToPPTResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is returned rather than parent because attach is false; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_link_to_ppt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkToPPTResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      // A failure inside the include surfaces as IncludeTitleBinding's own exception. It names a
      // child ID of that include, such as status_bar, rather than include_title.
      IncludeTitleBinding includeTitle = IncludeTitleBinding.bind(includeTitleView);

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root is cast only now, after all three lookups, so a missing view is reported before a
      // wrong root type.
      return new LinkToPPTResultBinding((LinearLayout) rootView, includeTitle, contentEt, nextBtn);
    }
    // If include_title and content_et are found but next_btn is not, id still holds R.id.next_btn
    // and the message ends in :id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
