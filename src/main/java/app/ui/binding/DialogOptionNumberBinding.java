/*
 * Wraps the inflated dialog_option_number layout, a RelativeLayout holding a close icon, a text
 * input, two LinearLayouts and several text views, and exposes each as a typed final field. Both
 * inflate overloads funnel into bind, which resolves every child by id before calling the private
 * constructor, so an instance only exists with all ten children present. A missing child ends
 * binding with a NullPointerException that names the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class DialogOptionNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; bind casts the root to that type, so the
   * layout's top view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText customInput;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView s1500Text;

  @NonNull
  public final TextView s3000Text;

  @NonNull
  public final TextView s500Text;

  @NonNull
  public final TextView s800Text;

  @NonNull
  public final TextView sureText;

  private DialogOptionNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull EditText customInput,
      @NonNull LinearLayout customLayout, @NonNull LinearLayout defaultLayout,
      @NonNull TextView defaultText, @NonNull TextView s1500Text, @NonNull TextView s3000Text,
      @NonNull TextView s500Text, @NonNull TextView s800Text, @NonNull TextView sureText) {
    this.root = rootView;
    this.closeIcon = closeIcon;
    this.customInput = customInput;
    this.customLayout = customLayout;
    this.defaultLayout = defaultLayout;
    this.defaultText = defaultText;
    this.s1500Text = s1500Text;
    this.s3000Text = s3000Text;
    this.s500Text = s500Text;
    this.s800Text = s800Text;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it is not attached and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens through addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_option_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.m_custom_et;
      EditText customInput = ViewBindings.findChildViewById(rootView, id);
      if (customInput == null) {
        break missingId;
      }

      id = R.id.m_custom_ll;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.m_default_ll;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.m_default_tv;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      // The s-prefixed views are looked up in the order s1500, s3000, s500, s800, not by number,
      // so if both m_s500_tv and m_s800_tv are absent the error names m_s500_tv.
      id = R.id.m_s1500_tv;
      TextView s1500Text = ViewBindings.findChildViewById(rootView, id);
      if (s1500Text == null) {
        break missingId;
      }

      id = R.id.m_s3000_tv;
      TextView s3000Text = ViewBindings.findChildViewById(rootView, id);
      if (s3000Text == null) {
        break missingId;
      }

      id = R.id.m_s500_tv;
      TextView s500Text = ViewBindings.findChildViewById(rootView, id);
      if (s500Text == null) {
        break missingId;
      }

      id = R.id.m_s800_tv;
      TextView s800Text = ViewBindings.findChildViewById(rootView, id);
      if (s800Text == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogOptionNumberBinding((RelativeLayout) rootView, closeIcon, customInput,
          customLayout, defaultLayout, defaultText, s1500Text, s3000Text, s500Text, s800Text,
          sureText);
    }
    // Turns the numeric id left by the failed lookup into its package:id/entry name so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
