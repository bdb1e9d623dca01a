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

import com.ixleno.original.R;

/**
 * Binds the single text view of its layout. The root must be a LinearLayout, and bind never
 * returns a binding with tvText null.
 */
public final class SingleTextBinding2 implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final LinearLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView tvText;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static SingleTextBinding2 inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to resolve against and are
    // not applied. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static SingleTextBinding2 inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind then casts.
    // Attaching happens below only on request.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_pjehes18_activity_siwwnb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static SingleTextBinding2 bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks here and falls through to the throw, which names the id through
    // getResourceName.
    missingId: {
      id = R.id.tv_text_keotjs;
      TextView tvText = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new SingleTextBinding2((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SingleTextBinding2(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public LinearLayout getRoot() {
    return rootView;
  }
}
