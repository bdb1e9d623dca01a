package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.R;

import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;
import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;
import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

/**
 * Holds typed references to the children of the item_empty_work layout. It is built only through
 * inflate or bind.
 */
public final class EmptyWorkBinding
    implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final ConstraintLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ConstraintLayout emptyCl;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ImageView icEmptyAdvanced;

  private EmptyWorkBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ConstraintLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ConstraintLayout emptyCl,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ImageView icEmptyAdvancedOriginal) {
    this.rootView = rootView;
    this.emptyCl = emptyCl;
    this.icEmptyAdvanced = icEmptyAdvancedOriginal;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static EmptyWorkBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static EmptyWorkBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand when asked. Passing attachToParent
    // as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_empty_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static EmptyWorkBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Looks up each required child view; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.empty_cl;
      ConstraintLayout emptyCl = (ConstraintLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (emptyCl == null) {
        break missingId;
      }

      // The field icEmptyAdvanced is filled from an id whose name differs from the field name.
      // Renaming either one does not rename the other.
      id = R.id.ic_empty_advanced_original;
      ImageView icEmptyAdvanced = (ImageView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (icEmptyAdvanced == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // both children were found.
      return new EmptyWorkBinding((ConstraintLayout) rootView, emptyCl, icEmptyAdvanced);
    }
    // id still holds the lookup that failed, because each step assigns it before checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
