/*
 * Holds typed references to the views of the dialog_invoice_status layout, so callers reach each
 * view through a field instead of calling findViewById. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every required child by id in a fixed order and, only
 * when all twenty are present, hands them to the private constructor. getRoot returns the top
 * LinearLayout, which the caller adds to a window or container.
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

public final class InvoiceStatusDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFor;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView enterpriseAddressEt;

  @NonNull
  public final TextView enterpriseBankEt;

  @NonNull
  public final TextView enterpriseBankNumEt;

  @NonNull
  public final LinearLayout enterpriseLl;

  @NonNull
  public final TextView enterpriseMailboxEt;

  @NonNull
  public final TextView enterpriseNameEt;

  @NonNull
  public final TextView enterpriseNumEt;

  @NonNull
  public final TextView enterprisePhoneEt;

  @NonNull
  public final TextView enterpriseTaxEt;

  @NonNull
  public final TextView headingTypeEnterprise;

  @NonNull
  public final TextView headingTypePerson;

  /**
   * Bound from the id m_status_tv, so unlike every other field its name does not mirror its layout
   * id; search for that id, not statusTv, when editing the XML.
   */
  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView personCardEt;

  @NonNull
  public final LinearLayout personLl;

  @NonNull
  public final TextView personMailboxEt;

  @NonNull
  public final TextView personNameEt;

  @NonNull
  public final TextView personNumEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Inflates without a container, so the root gets no layout params from a parent and stays
   * detached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static InvoiceStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it returns the parent
    // rather than the layout root, and bind needs the root. The parent is still passed so the
    // root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.dialog_invoice_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A NullPointerException naming the first absent id means a layout edit that drops or renames a
   * view fails here, not at a later field access. rootView must itself be a LinearLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static InvoiceStatusDialogBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If close_iv were absent, apply_for
      // would be found, then the break leaves id equal to R.id.close_iv and no later view is
      // checked.
      id = R.id.apply_for; TextView applyFor = ViewBindings.findChildViewById(rootView, id);
      if (applyFor == null) {
        break missingId;
      }

      id = R.id.close_iv; ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et; TextView enterpriseAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAddressEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et; TextView enterpriseBankEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et; TextView enterpriseBankNumEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_ll; LinearLayout enterpriseLl = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLl == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et; TextView enterpriseMailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseMailboxEt == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et; TextView enterpriseNameEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameEt == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et; TextView enterpriseNumEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et; TextView enterprisePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneEt == null) {
        break missingId;
      }

      id = R.id.enterprise_tax_et; TextView enterpriseTaxEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTaxEt == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise; TextView headingTypeEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (headingTypeEnterprise == null) {
        break missingId;
      }

      id = R.id.heading_type_person; TextView headingTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (headingTypePerson == null) {
        break missingId;
      }

      id = R.id.m_status_tv; TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.person_card_et; TextView personCardEt = ViewBindings.findChildViewById(rootView, id);
      if (personCardEt == null) {
        break missingId;
      }

      id = R.id.person_ll; LinearLayout personLl = ViewBindings.findChildViewById(rootView, id);
      if (personLl == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et; TextView personMailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (personMailboxEt == null) {
        break missingId;
      }

      id = R.id.person_name_et; TextView personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.person_num_et; TextView personNumEt = ViewBindings.findChildViewById(rootView, id);
      if (personNumEt == null) {
        break missingId;
      }

      id = R.id.title_tv; TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every reference passed on is non-null.
      return new InvoiceStatusDialogBinding((LinearLayout) rootView, applyFor, closeIv,
          enterpriseAddressEt, enterpriseBankEt, enterpriseBankNumEt, enterpriseLl,
          enterpriseMailboxEt, enterpriseNameEt, enterpriseNumEt, enterprisePhoneEt,
          enterpriseTaxEt, headingTypeEnterprise, headingTypePerson, statusTv, personCardEt,
          personLl, personMailboxEt, personNameEt, personNumEt, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee holds. Argument
   * order must match the call in bind: most parameters share the TextView type, so a swapped pair
   * would still compile and silently bind the wrong views.
   */
  private InvoiceStatusDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView applyFor,
      @NonNull ImageView closeIv, @NonNull TextView enterpriseAddressEt,
      @NonNull TextView enterpriseBankEt, @NonNull TextView enterpriseBankNumEt,
      @NonNull LinearLayout enterpriseLl, @NonNull TextView enterpriseMailboxEt,
      @NonNull TextView enterpriseNameEt, @NonNull TextView enterpriseNumEt,
      @NonNull TextView enterprisePhoneEt, @NonNull TextView enterpriseTaxEt,
      @NonNull TextView headingTypeEnterprise, @NonNull TextView headingTypePerson,
      @NonNull TextView statusTv, @NonNull TextView personCardEt, @NonNull LinearLayout personLl,
      @NonNull TextView personMailboxEt, @NonNull TextView personNameEt,
      @NonNull TextView personNumEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyFor = applyFor;
    this.closeIv = closeIv;
    this.enterpriseAddressEt = enterpriseAddressEt;
    this.enterpriseBankEt = enterpriseBankEt;
    this.enterpriseBankNumEt = enterpriseBankNumEt;
    this.enterpriseLl = enterpriseLl;
    this.enterpriseMailboxEt = enterpriseMailboxEt;
    this.enterpriseNameEt = enterpriseNameEt;
    this.enterpriseNumEt = enterpriseNumEt;
    this.enterprisePhoneEt = enterprisePhoneEt;
    this.enterpriseTaxEt = enterpriseTaxEt;
    this.headingTypeEnterprise = headingTypeEnterprise;
    this.headingTypePerson = headingTypePerson;
    this.statusTv = statusTv;
    this.personCardEt = personCardEt;
    this.personLl = personLl;
    this.personMailboxEt = personMailboxEt;
    this.personNameEt = personNameEt;
    this.personNumEt = personNumEt;
    this.titleTv = titleTv;
  }

  /**
   * Returns the very LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
