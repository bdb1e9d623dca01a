/*
 * Binds the include_title layout by finding seventeen required views below a LinearLayout root and
 * keeping them in public final fields. inflate builds the view tree and always goes through bind,
 * so both routes fail the same way when a view is absent. bind checks the views in the order the
 * constructor takes them and stops at the first one not found. It reports that view's resource
 * name in a NullPointerException, so a binding that is returned never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of the included title bar (include_title): status-bar spacer, bar, back buttons, title and action texts, and the
 * empty-state row that screens show under it. */
public final class IncludeTitleBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout. It is private and returned only by
   * getRoot, so callers reach children through the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID status_bar as a plain View, so no particular widget type is required of it.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Looked up under ID m_back_iv. The field drops the m_ prefix, as titleTv and rightTv do for
   * m_title_tv and m_right_tv, so search the XML by the ID and not by the field name.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView myWorkTv;

  @NonNull
  public final TextView clearZdyTv;

  @NonNull
  public final LinearLayout emptyGroup;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so instances come only from bind, which passes every argument only after finding it.
   */
  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull RelativeLayout titleBar, @NonNull LinearLayout titleView, @NonNull ImageView backIv, @NonNull ImageView backButton, @NonNull ImageView backBtn, @NonNull ImageView backView, @NonNull ImageView titleBack, @NonNull ImageView ivImg, @NonNull TextView titleTv, @NonNull TextView titleText, @NonNull TextView tvTitle, @NonNull TextView rightTv, @NonNull TextView myWorkTv, @NonNull TextView clearZdyTv, @NonNull LinearLayout emptyGroup, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.backIv = backIv;
    this.backButton = backButton;
    this.backBtn = backBtn;
    this.backView = backView;
    this.titleBack = titleBack;
    this.ivImg = ivImg;
    this.titleTv = titleTv;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
    this.rightTv = rightTv;
    this.myWorkTv = myWorkTv;
    this.clearZdyTv = clearZdyTv;
    this.emptyGroup = emptyGroup;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root itself. Attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup so that, after a break, it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Success
    // returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.status_bar;
      // findChildViewById searches below rootView. If a view exists under the ID but is another
      // widget type, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.my_work_tv;
      TextView myWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (myWorkTv == null) {
        break missingId;
      }

      id = R.id.clear_zdy_tv;
      TextView clearZdyTv = ViewBindings.findChildViewById(rootView, id);
      if (clearZdyTv == null) {
        break missingId;
      }

      id = R.id.empty_group;
      LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new IncludeTitleBinding((LinearLayout) rootView, statusBar, titleBar, titleView, backIv, backButton, backBtn, backView, titleBack, ivImg, titleTv, titleText, tvTitle, rightTv, myWorkTv, clearZdyTv, emptyGroup, emptyText);
    }
    // Turns the remembered ID into its full resource name, so the message points at the exact XML
    // ID. For example, if status_bar is found but title_bar is not, id still holds R.id.title_bar
    // and the text ends in :id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
