/*
 * Wraps activity_upload_head. inflate builds the tree; bind binds the included title through
 * IncludeTitleBinding and finds the avatar ImageView and the save TextView. The private
 * constructor then stores all three with the root. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of activity_upload_head: the avatar and its save button. */
public final class ActivityUploadHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the include with id include_title; the field is called titleBar, so search for the
   * id, not the field name, in the layout.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView saveButton;

  private ActivityUploadHeadBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull ImageView avatar, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.avatar = avatar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; addView attaches it when requested
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_upload_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing title include is the one reported even if avatar and
      // save_button are also absent.
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root must be a
      // LinearLayout or the cast throws.
      return new ActivityUploadHeadBinding((LinearLayout) rootView, titleBar, avatar, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
