package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;

import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;

import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.R;

/**
 * Holds the four views of R.layout.dialog_note. bind returns a binding only when every lookup
 * succeeds, so no field is ever null.
 */
public final class DialogNoteBinding implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final LinearLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LinearLayout cancelBtn;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LinearLayout okBtn;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView title;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ClearEditText titleInput;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static DialogNoteBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static DialogNoteBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, not parent, and bind can
    // cast it. Parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static DialogNoteBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw.
    // Lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = (LinearLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okBtn = (LinearLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleId;
      ClearEditText titleInput = (ClearEditText) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogNoteBinding((LinearLayout) rootView, cancelBtn, okBtn, title, titleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogNoteBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout cancelBtn,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout okBtn,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView title,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ClearEditText titleInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.title = title;
    this.titleInput = titleInput;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public LinearLayout getRoot() {
    return rootView;
  }
}
