/*
 * Drives dialogs inside bare Robolectric activities and inspects them through their windows. The
 * first test opens the one-button notice through DialogUtils, finds its message and button by
 * walking the decor view, clicks the button, and counts which listener callback fired. The other
 * three run under BaseApplication and build a DiscountVipDialog: they check the static
 * DocumentConfig flag around showing and closing, the price label built from a product parsed with
 * GsonUtils, and that paying without a product closes the offer.
 */
package com.ixleno.original.aiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.DiscountVipDialog;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's one-button notice: tapping "我知道了" closes it and reports a confirm, not a cancel; the discount offer shows the product it is given and lowers its flag once closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

  @Test
  public void tappingConfirmClosesTheNoticeAndReportsConfirm() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Slot 0 counts onConfirm calls and slot 1 counts onCancel calls; an array lets the anonymous
    // listener change them.
    int[] calls = new int[2];
    DialogUtils.showSimpleMessageDialog(activity, new ConfirmDialog.CancelListener() {
      @Override
      public void onConfirm() {
        calls[0]++;
      }

      @Override
      public void onCancel() {
        calls[1]++;
      }
    }, "青少年保护模式下该功能不能使用。");

    // Robolectric records each dialog shown, so the latest one is the notice just opened.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    View root = dialog.getWindow().getDecorView();
    assertNotNull(findText(root, "青少年保护模式下该功能不能使用。"));
    TextView confirm = findText(root, "我知道了");
    assertNotNull(confirm);

    confirm.performClick();
    // Idling the main looper runs any work the click posted before the dialog's state and the
    // counts are read.
    ShadowLooper.idleMainLooper();

    assertFalse(dialog.isShowing());
    assertEquals(1, calls[0]);
    assertEquals(0, calls[1]);
  }

  /** The discount offer's "showing" flag is lowered again once the offer is closed. */
  @Test
  @Config(application = BaseApplication.class)
  public void closingTheDiscountOfferLowersItsFlag() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DiscountVipDialog dialog = new DiscountVipDialog(activity);
    dialog.show();
    // The flag is a process-wide static, so the close below must bring it down again before later
    // code reads it.
    assertTrue(DocumentConfig.hasUnsavedChanges);
    dialog.findViewById(R.id.m_close_iv).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(dialog.isShowing());
    assertFalse(DocumentConfig.hasUnsavedChanges);
  }

  /** A product handed to the discount offer before it shows is the one whose price it shows. */
  @Test
  @Config(application = BaseApplication.class)
  public void theDiscountOfferShowsTheProductItIsGiven() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DiscountVipDialog dialog = new DiscountVipDialog(activity);
    // Worked example: the product has realprice 19.9, orginalprice 39.9 and firstpromoteprice 9.9,
    // and the label expected below reads 9.9, so the offer shows firstpromoteprice, not the other
    // two prices.
    dialog.setProduct(GsonUtils.jsonToBean("{\"productid\":\"week1\",\"productname\":\"周会员\",\"realprice\":\"19.9\","
        + "\"orginalprice\":39.9,\"firstpromoteprice\":\"9.9\"}", VipProducts.class));
    dialog.show();
    assertEquals("7天9.9元", ((TextView) dialog.findViewById(R.id.m_discount_tv)).getText().toString());
    // Closing lowers the shared flag again, as the previous test checks.
    dialog.findViewById(R.id.m_close_iv).performClick();
  }

  /** With no product to offer, a signed-in user on the main screen who opens the panel, agrees and taps pay closes the offer. */
  @Test
  @Config(application = BaseApplication.class)
  public void payingAnOfferWithNoProductClosesIt() {
    // The dialog is built on the main activity that AppSteps.main returns for that number, not on
    // a bare activity.
    DiscountVipDialog dialog = new DiscountVipDialog(AppSteps.main("13800000031", false));
    dialog.show();
    // The down event at (-10, -10) lies outside the dialog's window; the check after it shows the
    // discount panel is still visible after that outside tap.
    dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -10, -10, 0)); // a tap beside it
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.m_discount_ll).getVisibility());
    // The choice control is tapped before pay, in the same order a user would follow.
    dialog.findViewById(R.id.m_choice_iv).performClick();
    dialog.findViewById(R.id.m_pay_tv).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(dialog.isShowing());
  }

  /**
   * Depth-first search for the first visible TextView whose text equals the string, or null when
   * none matches; only TextViews are checked for visibility, so children of a hidden group are
   * still searched.
   */
  private static TextView findText(View view, String text) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE
        && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
