/*
 * Binds the activity_link_to_ppt layout. It holds a nested title include, an EditText with a tip
 * text, paste and clear buttons, two LinearLayout rows (lang_one_layout and lang_two_layout) each
 * with an ImageView, and a submit button. bind first binds the include by handing its root to
 * IncludeTitleBinding.bind. It then finds nine more views in order and stops at the first one
 * missing, throwing a NullPointerException that names its ID. inflate builds the tree and
 * delegates to bind, so both paths share the same checks.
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
import com.ixleno.original.R;

/** Binding of activity_link_to_ppt: link input, language choice and submit. */
public final class LinkToPPTBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the nested include found under ID include_title, although the field is
   * named titleBar. IncludeTitleBinding also has its own view with ID title_bar, which is a
   * different view.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView pasteBtn;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final LinearLayout langOneLayout;

  /**
   * The ID uses the digit 1 while its row uses the word one (lang_one_layout); lang2_img and
   * lang_two_layout follow the same pattern.
   */
  @NonNull
  public final ImageView lang1Img;

  @NonNull
  public final LinearLayout langTwoLayout;

  @NonNull
  public final ImageView lang2Img;

  @NonNull
  public final TextView submitBtn;

  private LinkToPPTBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull EditText input, @NonNull TextView tipTv, @NonNull TextView pasteBtn, @NonNull TextView clearBtn, @NonNull LinearLayout langOneLayout, @NonNull ImageView lang1Img, @NonNull LinearLayout langTwoLayout, @NonNull ImageView lang2Img, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.input = input;
    this.tipTv = tipTv;
    this.pasteBtn = pasteBtn;
    this.clearBtn = clearBtn;
    this.langOneLayout = langOneLayout;
    this.lang1Img = lang1Img;
    this.langTwoLayout = langTwoLayout;
    this.lang2Img = lang2Img;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkToPPTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkToPPTBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the inflated root is returned; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_link_to_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkToPPTBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // Found as a plain View because only the include's root is needed here. Its children are
      // resolved inside IncludeTitleBinding.bind.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // If a child is missing inside the include, IncludeTitleBinding.bind throws its own
      // NullPointerException naming that child. That exception propagates straight out of this
      // method and does not pass through the break below.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.paste_btn;
      TextView pasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lang_one_layout;
      LinearLayout langOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (langOneLayout == null) {
        break missingId;
      }

      id = R.id.lang1_img;
      ImageView lang1Img = ViewBindings.findChildViewById(rootView, id);
      if (lang1Img == null) {
        break missingId;
      }

      id = R.id.lang_two_layout;
      LinearLayout langTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (langTwoLayout == null) {
        break missingId;
      }

      id = R.id.lang2_img;
      ImageView lang2Img = ViewBindings.findChildViewById(rootView, id);
      if (lang2Img == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so missing views are reported ahead of a
      // wrong root type.
      return new LinkToPPTBinding((LinearLayout) rootView, titleBar, input, tipTv, pasteBtn, clearBtn, langOneLayout, lang1Img, langTwoLayout, lang2Img, submitBtn);
    }
    // Reached only through a break, where id holds the first missing ID in lookup order. For
    // example, with include_title and input present but tip_tv absent, the message ends in
    // :id/tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
