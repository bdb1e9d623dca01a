/*
 * Drives the Mine tab of MainActivity end to end under Robolectric, from a signed-out app on the
 * Mine tab through phone sign-in, payments, settings, feedback and bills, checking toasts,
 * dialogs, stored preferences and what StandInServer received. Navigation is driven by hand:
 * follow() reads the next intent the application started, pauses MainActivity once while another
 * screen stands over it and builds that screen itself, and back() resumes MainActivity and clears
 * the flag. signIn() chains these steps through the SMS code screen, so most tests begin with it.
 * The helpers share the main controller and the away flag, and @After tears MainActivity down and
 * turns the payment switch off again.
 */
package com.ixleno.original.aiui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.aiui.activity.LogActivity;
import com.ixleno.original.aiui.activity.mine.AboutActivity;
import com.ixleno.original.aiui.activity.mine.AliSubscribeVBActivity;
import com.ixleno.original.aiui.activity.mine.UnregisterActivity;
import com.ixleno.original.aiui.activity.mine.WeChatServiceActivity;
import com.ixleno.original.aiui.activity.mine.BillsActivity;
import com.ixleno.original.aiui.activity.mine.BindMobileActivity;
import com.ixleno.original.aiui.activity.mine.ContactActivity;
import com.ixleno.original.aiui.activity.mine.EvaActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackActivity;
import com.ixleno.original.aiui.activity.mine.FuelPackageActivity;
import com.ixleno.original.aiui.activity.main.ExtractWordActivity;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.aiui.activity.mine.MakeMoneyActivity;
import com.ixleno.original.aiui.activity.mine.PointUseHistoryActivity;
import com.ixleno.original.aiui.activity.mine.PublicityActivity;
import com.ixleno.original.aiui.activity.mine.UserInfoActivity;
import com.ixleno.original.aiui.activity.mine.UploadHeadActivity;
import com.ixleno.original.creativeVideo.PhotoVideoTest;
import com.ixleno.original.aiui.activity.personal.PersonalActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.rv.ExpendRecordsRVAdapter;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.activity.mine.LoginActivity;
import com.ixleno.original.aiui.activity.mine.MobileLoginActivity;
import com.ixleno.original.aiui.activity.mine.ScanActivity;
import com.ixleno.original.aiui.activity.mine.SetActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.Bills;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.ui.adapter.BillHistoryAdapter;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.alipay.sdk.app.PayTask;
import com.google.zxing.client.android.Intents;
import com.suke.widget.SwitchButton;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.rxbus.CreativeWorkState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Mine tab (我的) from the start: phone login, the VIP centre, teen mode and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppSteps {

    /**
     * Controller of the MainActivity built in setup; its lifecycle is stepped by hand, so follow()
     * and back() can pause and resume it and closeMain() can destroy it.
     */
    private ActivityController<MainActivity> main;
    /**
     * True while a followed screen stands over MainActivity, so a chain of screens (Mine → login →
     * mobile login) pauses MainActivity once; back() resumes it and sets this false again.
     */
    private boolean away;

    /**
     * Builds the state every test begins from: a signed-out, non-member user looking at the Mine
     * tab of a MainActivity started the way the splash starts it.
     */
    @Before
    public void signedOutAfterConsent() throws Exception {
        // a fresh process: no tap has been made yet (the host's clock starts again with each test)
        forgetTaps();
        // Stores the running version code under SplashActivity.VERSION_KEY before the splash is
        // built, so the splash sees this version as already seen; the method's name calls this the
        // state after consent.
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        // Resets the UserInfoManager singleton so the test starts signed out, as the first test's
        // 请登录 check expects.
        UserInfoManager.getInstance().reset();
        // Every test starts as a non-member; the fuel-pack test sets this flag itself before it
        // signs in.
        StandInServer.vipForTests = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the intent that started() gives for the splash, so it starts
        // with what the splash would hand it rather than with an empty intent.
        main = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup();
        idle();
        // Switches MainActivity to the Mine tab; mine() finds that tab's fragment, so this tap
        // must come before any step that reads Mine's views.
        main.get().findViewById(R.id.m_mine_ll).performClick();
        idle();
    }

    /** The test's app closes, so its screens hear no later test's events. */
    @After
    public void closeMain() {
        // The invoice test turns the payment switch on; clearing it here keeps a later test's
        // payments ending in 支付失败!, which the VIP and fuel-pack tests expect.
        PayTask.paidForTests = false;
        main.pause().stop().destroy();
        idle();
    }

    @Test
    public void phoneLoginWithTheTextedCodeShowsTheUserOnMine() {
        // Signed out, the name row reads 请登录; after signIn the same view shows the phone number
        // typed.
        assertEquals("请登录", this.<TextView>mine(R.id.m_name_tv).getText().toString());
        signIn("13800138000");
        assertEquals("13800138000", this.<TextView>mine(R.id.m_name_tv).getText().toString());
        assertEquals(View.VISIBLE, mine(R.id.m_userinfo_tv).getVisibility());
        // the user comes first, then the VIP card, and the menu last
        assertTrue(top(mine(R.id.m_name_tv)) < top(mine(R.id.m_charge_ll)));
        assertTrue(top(mine(R.id.m_charge_ll)) < top(mine(R.id.m_type_lv)));
    }

    @Test
    public void aWrongCodeShowsTheScreensMessage() {
        // Goes through the same screens as signIn, but submits a code that was not texted; the
        // send step is awaited through its toast first, so the failure seen is the code check's.
        MobileLoginActivity mobile = openMobileLogin();
        type(mobile.findViewById(R.id.m_phone_et), "13900139000");
        mobile.findViewById(R.id.m_code_tv).performClick();
        waitFor(() -> "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) mobile.findViewById(R.id.m_code_et)).setText("000000");
        mobile.findViewById(R.id.m_bind_tv).performClick();
        idle();
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        // The rejected code leaves UserInfoManager signed out.
        assertTrue(!UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void theVipCentreListsTheProductsAndAPayTryEndsUnpaid() {
        signIn("13700137000");
        mine(R.id.m_charge_ll).performClick();
        VipCenterActivity vip = follow(VipCenterActivity.class);
        RecyclerView list = vip.findViewById(R.id.m_vip_gv);
        // The products arrive asynchronously; two are expected, and the pay button already carries
        // the first product's price, 25.00.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) vip.findViewById(R.id.m_pay_tv)).getText().toString().endsWith("25.00"));

        // With PayTask.paidForTests off, the payment path ends in 支付失败! and the screen stays open
        // for the steps below.
        pay(vip, "支付失败!");
        // 年度会员 sits beside 月度会员: a tap on it moves the pay button to its price
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(((TextView) vip.findViewById(R.id.m_pay_tv)).getText().toString().endsWith("198.00"));

        // On this screen m_right_tv opens a dialog for a redeem code; an arbitrary code is typed
        // and the test waits for the 兑换码无效 toast.
        vip.findViewById(R.id.m_right_tv).performClick();
        idle();
        Dialog exchange = latestDialog();
        type(exchange.findViewById(R.id.m_coupon_et), "ABC123");
        exchange.findViewById(R.id.m_pay_tv).performClick();
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aScannedLoginCodeIsConfirmedFromMain() {
        signIn("13300133000");
        // Grants the camera permission before the tap, so the tap starts ScanActivity for a
        // result, as the next assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mine(R.id.m_scan_iv).performClick();
        idle();
        // The scanner is started for a result from MainActivity, so it is read from MainActivity's
        // shadow rather than through follow(), which reads the application's queue of started
        // activities.
        ShadowActivity.IntentForResult scan = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the camera is a device: what it read is handed back as the scanner's result
        shadowOf(main.get()).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "scene-42"));
        // The scene string handed back is judged by the toast alone.
        waitFor(() -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingOutInSettingsShowsTheLoginEntryOnMine() {
        // The listener is registered before signIn so it cannot miss the vip refresh that follows
        // sign-in, and unregistered before logout so it hears nothing later.
        Refreshes heard = new Refreshes();
        RxBus.get().register(heard);
        signIn("13400134000");
        // the VIP check that follows the sign-in has stored its answer
        waitFor(() -> heard.types.contains("vip"));
        RxBus.get().unregister(heard);
        SetActivity set = openSettings();
        set.findViewById(R.id.m_out_login_tv).performClick();
        idle();
        // The logout tap finishes SetActivity itself; back() then resumes MainActivity so Mine can
        // redraw.
        assertTrue(set.isFinishing());
        back();
        assertTrue(!UserInfoManager.getInstance().isLoggedIn());
        // The name row is awaited rather than read at once, so a refresh that lands after the
        // resume still passes.
        waitFor(() -> "请登录".equals(this.<TextView>mine(R.id.m_name_tv).getText().toString()));
    }

    @Test
    public void loggingOutOnTheUserScreenForgetsTheUsersCode() {
        signIn("13400134005");
        // The user's code is checked as set first, so the empty value at the end shows it was
        // cleared rather than never set.
        assertTrue(!UserInfoManager.getInstance().getUserCodeOrId().isEmpty());
        mine(R.id.m_userinfo_ll).performClick();
        UserInfoActivity info = follow(UserInfoActivity.class);
        // On UserInfoActivity, m_right_tv is the logout action: it finishes the screen and signs
        // the user out.
        info.findViewById(R.id.m_right_tv).performClick();
        idle();
        assertTrue(info.isFinishing());
        assertTrue(!UserInfoManager.getInstance().isLoggedIn());
        // the signed-out app no longer names the user who was signed in
        assertEquals("", UserInfoManager.getInstance().getUserCodeOrId());
    }

    @Test
    public void aPickedAvatarIsSavedAsAPicture() throws Exception {
        signIn("13400134007");
        // UploadHeadActivity is built directly rather than reached through Mine, so follow() and
        // back() are not used and MainActivity stays resumed.
        UploadHeadActivity head = Robolectric.buildActivity(UploadHeadActivity.class).setup().get();
        PhotoVideoTest.pickPhoto(head, R.id.avatar);
        head.getBinding().saveButton.performClick();
        // The stored address is read only after the screen has finished, the point the save is
        // taken to be complete.
        waitFor(head::isFinishing);
        // the avatar's address is a picture's, among the app's other uploaded pictures
        String saved = (String) SPUtils.get("key_user_image", "");
        // The stored value is passed as the assertion message, so a failure prints the address
        // that was saved.
        assertTrue(saved, saved.contains("/generate_video/") && saved.endsWith(".png"));
    }

    @Test
    public void twoPhoneLoginsStartedTogetherEachHearTheirOwnAnswer() {
        Refreshes heard = new Refreshes();
        RxBus.get().register(heard);
        // One counter per caller: whichever callback fires bumps its own slot, so a slot of 2
        // means one caller heard two answers and a slot of 0 means it heard none.
        int[] answers = new int[2];
        for (int i = 0; i < 2; i++) {
            // caller copies the loop index because the anonymous callback can only capture an
            // effectively final local.
            int caller = i;
            // Both logins are started back to back on the one LoginManager before any answer
            // arrives, so the two requests are in flight together; the numbers differ only in the
            // last digit, "1360013600" + 0 and + 1.
            LoginManager.getInstance(RuntimeEnvironment.getApplication()).loginWithSms("1360013600" + i, new LoginManager.LoginCallback() {
                @Override
                public void onSuccess() {
                    answers[caller]++;
                }

                @Override
                public void onFailed(String errorMsg) {
                    answers[caller]++;
                }
            });
        }
        // the VIP check that follows a sign-in has stored its answer
        waitFor(() -> answers[0] + answers[1] == 2 && heard.types.contains("vip"));
        RxBus.get().unregister(heard);
        // Each slot must be exactly 1: one answer for each request, none crossed over to the other
        // caller.
        assertEquals(1, answers[0]);
        assertEquals(1, answers[1]);
    }

    @Test
    public void aVipBuysAFuelPackAndThePayTryEndsUnpaid() {
        // Set before signIn so the sign-in's VIP check sees a member; the 购买加油包 menu item is then
        // awaited.
        StandInServer.vipForTests = true;
        signIn("13200132000");
        waitFor(() -> hasMenu("购买加油包"));
        tapMenu("购买加油包");
        FuelPackageActivity fuel = follow(FuelPackageActivity.class);
        RecyclerView list = fuel.findViewById(R.id.m_fuel_package_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // the packs sit side by side: the last, chosen at the start, shows, and a tap on the first moves the price to it
        assertNotNull(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1));
        // a pack reads its name, its price, then the old price, which keeps clear of the next pack
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(top(first.findViewById(R.id.title_tv)) < top(first.findViewById(R.id.price_tv)));
        assertTrue(top(first.findViewById(R.id.price_tv)) < top(first.findViewById(R.id.original_price_tv)));
        // The old price's right edge, moved into the list's coordinates by adding the first row's
        // left, must stay left of the second row: a row at 0 whose old price ends at 140 needs the
        // second row to start past 140.
        assertTrue(first.getLeft() + first.findViewById(R.id.original_price_tv).getRight() < list.findViewHolderForAdapterPosition(1).itemView.getLeft());
        // the senior pack reads 热门 on a mark of its own, and its lines stand level with the other pack's
        TextView hot = first.findViewById(R.id.hot_tv);
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals("热门", hot.getText().toString());
        assertTrue(hot.getCurrentTextColor() != colour(hot));
        assertEquals(top(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv)), top(first.findViewById(R.id.title_tv)));
        first.performClick();
        idle();
        // the picked pack's picture looks different from the other's
        assertTrue(colour(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bg_iv))
                != colour(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bg_iv)));
        // Picking the first pack moves the pay label to that pack's price, ￥10.
        assertEquals("确认协议并支付￥10", ((TextView) fuel.findViewById(R.id.m_pay_tv)).getText().toString());
        // the agreement box sits in one row with its words
        LinearLayout agreement = (LinearLayout) fuel.findViewById(R.id.m_choice_iv).getParent();
        assertEquals(LinearLayout.HORIZONTAL, agreement.getOrientation());
        assertEquals(agreement, fuel.findViewById(R.id.m_xie_yi_tv).getParent());
        pay(fuel, "支付失败!");
    }

    @Test
    public void teenModeOnBlocksTheChatTabAndOffOpensIt() {
        // The pager is read once up front; its current item after a tap on the chat tab shows
        // whether the tab opened.
        ViewPager pager = main.get().findViewById(R.id.viewpager);
        SetActivity set = openSettings();
        ((SwitchButton) set.findViewById(R.id.protectionMinorsSB)).toggle();
        idle();
        // Turning the switch on while protection is off asks for a new 4-digit password in a
        // dialog.
        Dialog password = latestDialog();
        assertEquals("请输入4位密码", ((TextView) password.findViewById(R.id.title_tv)).getText().toString());
        // the dialog is as wide as its boxes: 确定 stands on one line
        assertEquals(1, ((TextView) password.findViewById(R.id.applyTv)).getLineCount());
        ((EditText) password.findViewById(R.id.splitEditText)).setText("8024");
        // Submitting the password stores it in preferences under protectionMinors; a non-empty
        // value is what the tab tap below reacts to.
        password.findViewById(R.id.applyTv).performClick();
        idle();
        assertEquals("8024", SPUtils.get("protectionMinors", ""));
        // SetActivity was built by follow(), so it is finished by hand and back() resumes
        // MainActivity before the tab is tapped.
        set.finish();
        back();

        // Clears Robolectric's dialog record, so the latestDialog() after the tab tap can only be
        // one that tap showed, not the password dialog.
        ShadowDialog.reset();
        main.get().findViewById(R.id.private_assistant_ll).performClick();
        idle();
        // With protection on, the pager stays on item 4 and a ConfirmDialog shows instead.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(latestDialog() instanceof ConfirmDialog);

        set = openSettings();
        ((SwitchButton) set.findViewById(R.id.protectionMinorsSB)).toggle();
        idle();
        // the password set is typed back whole: it fills the boxes and turns protection off
        ((EditText) latestDialog().findViewById(R.id.splitEditText)).setText("8024");
        idle();
        // Typing the matching password empties the stored value without a tap on 确定.
        assertEquals("", SPUtils.get("protectionMinors", ""));
        set.finish();
        back();

        main.get().findViewById(R.id.private_assistant_ll).performClick();
        idle();
        // With protection off the same tap moves the pager to item 3.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void typedFeedbackReachesTheServer() {
        signIn("13600136000");
        tapMenu("投诉举报");
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        // the shared title bar shows no share or right icon that the screen does not use
        assertFalse(feedback.findViewById(R.id.m_share_iv).isShown());
        assertFalse(feedback.findViewById(R.id.m_right_iv).isShown());
        assertEquals("请输入反馈内容", ((EditText) feedback.findViewById(R.id.m_feedback_et)).getHint().toString());
        assertEquals("请输入手机号，方便我们联系您", ((EditText) feedback.findViewById(R.id.m_mobile_et)).getHint().toString());
        // Only the content field is typed; the phone field is left empty and the commit is still
        // expected to finish the screen.
        type(feedback.findViewById(R.id.m_feedback_et), "导出的视频没有声音");
        feedback.findViewById(R.id.m_commit_tv).performClick();
        waitFor(() -> feedback.isFinishing());
        // The newest entry StandInServer received is the one this submission sent.
        List<JSONObject> received = StandInServer.feedback();
        assertTrue(received.get(received.size() - 1).toString().contains("导出的视频没有声音"));
    }

    @Test
    public void eachMineEntryOpensItsScreen() {
        signIn("13500135000");
        // None of these steps calls back(): MainActivity stays paused from the first follow() on,
        // away keeps follow() from pausing it again, and Mine's menu is still tapped directly
        // through its views.
        opens(() -> tapMenu("我的积分"), PointUseHistoryActivity.class);
        opens(() -> tapMenu("消费记录"), BillsActivity.class);
        opens(() -> tapMenu("联系客服"), WeChatServiceActivity.class);
        // SetActivity and, below, UserInfoActivity and AboutActivity stay open while their entries
        // are tried; each screen an entry opens is finished by opens().
        SetActivity set = openSettings();
        opens(() -> set.findViewById(R.id.aliSubscribe).performClick(), AliSubscribeVBActivity.class);
        opens(() -> set.findViewById(R.id.m_unregister_ll).performClick(), UnregisterActivity.class);
        mine(R.id.m_userinfo_ll).performClick();
        UserInfoActivity info = follow(UserInfoActivity.class);
        opens(() -> info.findViewById(R.id.m_phone_et).performClick(), BindMobileActivity.class);
        tapMenu("关于");
        AboutActivity about = follow(AboutActivity.class);
        // The two arrays pair by index: the entry at i must start screens[i], so m_privacy_ll at
        // index 5 must start HelpActivity.
        int[] entries = {R.id.m_log_ll, R.id.m_contact_ll, R.id.m_personal_ll, R.id.m_eva_ll, R.id.m_publicity_ll, R.id.m_privacy_ll};
        Class<?>[] screens = {LogActivity.class, ContactActivity.class, PersonalActivity.class, EvaActivity.class, PublicityActivity.class, HelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // entry copies the element for the lambda to capture; screens[i] is read as an
            // argument when opens() is called, so i is never captured.
            int entry = entries[i];
            opens(() -> about.findViewById(entry).performClick(), screens[i]);
        }
    }

    @Test
    public void aCodeTextedToOneNumberDoesNotBindAnother() {
        signIn("13500135004");
        mine(R.id.m_userinfo_ll).performClick();
        UserInfoActivity info = follow(UserInfoActivity.class);
        info.findViewById(R.id.m_phone_et).performClick();
        BindMobileActivity bind = follow(BindMobileActivity.class);
        type(bind.findViewById(R.id.m_phone_et), "13500135005");
        bind.findViewById(R.id.m_code_tv).performClick();
        // The code is read from StandInServer for the number it was texted to.
        waitFor(() -> StandInServer.textedCode("13500135005") != null && "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        // the number is changed after the code came: the code was not sent to it
        type(bind.findViewById(R.id.m_phone_et), "13500135006");
        ((EditText) bind.findViewById(R.id.m_code_et)).setText(StandInServer.textedCode("13500135005"));
        bind.findViewById(R.id.m_bind_tv).performClick();
        idle();
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        // telephone still holds the number signed in with, so the bind did not take place.
        assertEquals("13500135004", UserInfoManager.getInstance().telephone);
    }

    @Test
    public void aRatingSentWithoutWordsCarriesNoNullText() {
        signIn("13500135007");
        tapMenu("关于");
        AboutActivity about = follow(AboutActivity.class);
        about.findViewById(R.id.m_eva_ll).performClick();
        EvaActivity eva = follow(EvaActivity.class);
        ((RatingBar) eva.findViewById(R.id.m_eva_star)).setRating(4);
        // The rating is set to 4 and the words field is left untouched before sending.
        eva.findViewById(R.id.m_eva_tv).performClick();
        waitFor(eva::isFinishing);
        List<JSONObject> received = StandInServer.feedback();
        // advice is the rating as a float, a bar, then the words: 4 stars and no words must give
        // 4.0| with nothing after the bar, not a null text.
        assertEquals("4.0|", received.get(received.size() - 1).optString("advice"));
    }

    @Test
    public void theMakeMoneyCampShowsAndOpens() {
        signIn("13500135001");
        // the menu starts with the item; the promotion answer (1208) then keeps it or takes it off
        long answered = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertTrue(hasMenu("短视频赚钱特训营"));
        tapMenu("短视频赚钱特训营");
        follow(MakeMoneyActivity.class);
    }

    @Test
    public void aTrialCoinSpentIsListedInMyPoints() {
        signIn("13500135002");
        // the trial coins come with the account's details, after the sign-in
        waitFor(() -> CoinManager.getInstance().getCoinCount() > 0);
        // 关键词提取 (Home's item 5) spends one of a non-member's trial coins through the server
        ExtractWordActivity words = Robolectric.buildActivity(ExtractWordActivity.class).setup().get();
        type(words.findViewById(R.id.m_input_et), "城市花园，清晨，太极");
        // Keeps the last parameters StandInServer saw for this request before the tap; the wait
        // below compares references, so it ends as soon as any newer object is recorded.
        JSONObject spentBefore = StandInServer.lastParam("1043");
        words.findViewById(R.id.m_extract_tv).performClick();
        waitFor(() -> StandInServer.lastParam("1043") != spentBefore);
        words.finish();
        tapMenu("我的积分");
        PointUseHistoryActivity points = follow(PointUseHistoryActivity.class);
        ViewPager tabs = points.findViewById(R.id.view_pager);
        // Item 1 is the spent tab; the fragment and its list are taken straight from the pager's
        // adapter.
        tabs.setCurrentItem(1);
        RecyclerView spent = ((Fragment) ((PagerAdapter) tabs.getAdapter()).getItem(1)).requireView().findViewById(R.id.m_recycler_view);
        // Waits for both the data and a bound first row, since the row's views are read next.
        waitFor(() -> !((ExpendRecordsRVAdapter) spent.getAdapter()).getData().isEmpty() && spent.findViewHolderForAdapterPosition(0) != null);
        View row = spent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("扣除金币", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        // On this row time_tv holds the amount: one coin spent reads -1.
        assertEquals("-1", ((TextView) row.findViewById(R.id.time_tv)).getText().toString());
        // none earned: the 获得 tab shows its empty view
        RecyclerView earned = ((Fragment) ((PagerAdapter) tabs.getAdapter()).getItem(0)).requireView().findViewById(R.id.m_recycler_view);
        // In the 获得 tab the empty view is what sits at position 0 of the list.
        assertTrue(ChatTest.texts(earned.findViewHolderForAdapterPosition(0).itemView).contains("暂无记录"));
    }

    @Test
    public void theInvoiceFormSaysWhatEachFieldTakes() {
        signIn("13500135003");
        tapMenu("消费记录");
        BillsActivity bills = follow(BillsActivity.class);
        // nothing paid yet: no bill
        assertTrue(bills.findViewById(R.id.m_empty_ll).isShown());
        assertTrue(ChatTest.texts(bills.findViewById(R.id.m_empty_ll)).contains("暂无记录"));
        bills.finish();
        // the pay channel pays (a switch only tests set): 月度会员, chosen at the start, is bought
        PayTask.paidForTests = true;
        mine(R.id.m_charge_ll).performClick();
        VipCenterActivity vip = follow(VipCenterActivity.class);
        waitFor(() -> ((RecyclerView) vip.findViewById(R.id.m_vip_gv)).getAdapter().getItemCount() == 2);
        // pay() ends on 支付成功! now that the switch is on; this one payment is the single bill
        // bill() expects.
        pay(vip, "支付成功!");
        vip.finish();

        // The one row reads 开发票 until an invoice is asked for, and its coins view shows the fee
        // with 元.
        ListView list = bill("开发票");
        assertEquals("25.00元", ((TextView) list.getChildAt(0).findViewById(R.id.coins)).getText().toString());
        // Clicking row 0 with id 0 opens the invoice form as a dialog.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        Dialog invoice = latestDialog();
        assertEquals("请输入税号", ((EditText) invoice.findViewById(R.id.enterprise_tax_et)).getHint().toString());
        assertEquals("请输入银行账号（选填）", ((EditText) invoice.findViewById(R.id.enterprise_bank_num_et)).getHint().toString());
        // Switching to the person heading shows a person's fields, whose card field's hint is
        // checked.
        invoice.findViewById(R.id.heading_type_person).performClick();
        assertEquals("请输入身份证号（选填）", ((EditText) invoice.findViewById(R.id.person_card_et)).getHint().toString());
        // 企业, now unpicked, lies on the light grey its drawable's name gives
        GradientDrawable unpicked = (GradientDrawable) invoice.findViewById(R.id.heading_type_enterprise).getBackground();
        // The colour is read from the background as a GradientDrawable, which fails the cast if
        // the layout gives another drawable.
        assertEquals(0xffe6e6e6, unpicked.getColor().getDefaultColor());
        // Back to the enterprise heading before filling, so the fields set below are the
        // enterprise ones.
        invoice.findViewById(R.id.heading_type_enterprise).performClick();
        ((EditText) invoice.findViewById(R.id.enterprise_name_et)).setText("青禾文化有限公司");
        ((EditText) invoice.findViewById(R.id.enterprise_tax_et)).setText("91330106MA2H0Q1X7K");
        ((EditText) invoice.findViewById(R.id.enterprise_mailbox_et)).setText("fapiao@qinghe.cn");
        ((EditText) invoice.findViewById(R.id.enterprise_num_et)).setText("13500135003");
        invoice.findViewById(R.id.apply_for).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        // the bill is under review, and a tap shows what was applied for
        list = bill("审核中");
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The details dialog is a different one from the form: waiting for a new, showing dialog
        // avoids reading the closed form.
        waitFor(() -> ShadowDialog.getLatestDialog() != invoice && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("开票审核中", ((TextView) latestDialog().findViewById(R.id.m_status_tv)).getText().toString());
        assertEquals("青禾文化有限公司", ((TextView) latestDialog().findViewById(R.id.enterprise_name_et)).getText().toString());
    }

    @Test
    public void aBillRowThatShowedAnInvoiceStateShowsTheNextBillPlain() {
        signIn("13500135004");
        tapMenu("消费记录");
        BillsActivity bills = follow(BillsActivity.class);
        waitFor(() -> bills.findViewById(R.id.m_empty_ll).isShown());
        // the list hands the row of a bill under review to a 真人配音 bill
        BillHistoryAdapter adapter = new BillHistoryAdapter(bills);
        adapter.setBillList(Arrays.asList(historyBean("12", "1"), historyBean("18", null)));
        // A row built for the second bill with no view to reuse gives the look a plain row must
        // have.
        TextView plain = adapter.getView(1, null, null).findViewById(R.id.type_tv);
        View row = adapter.getView(0, null, null);
        // Row 0 is bound first and handed back as the view to reuse for position 1; the reused
        // label must match the fresh one in text and colour, so nothing of the first bill's state
        // remains on it.
        TextView label = adapter.getView(1, row, null).findViewById(R.id.type_tv);
        assertEquals("真人配音", label.getText().toString());
        assertEquals(plain.getCurrentTextColor(), label.getCurrentTextColor());
        // the layout gives the label no background
        assertNull(label.getBackground());
    }

    private static Bills.HistoryBean historyBean(String type, String state) {
        // Builds a bill with only type, state and a fee of 25.00 set; state may be null, as the
        // second bill in that test passes.
        Bills.HistoryBean bean = new Bills.HistoryBean();
        bean.setType(type);
        bean.setState(state);
        bean.setFee("25.00");
        return bean;
    }

    /** Mine → 消费记录: its one bill, once listed, reading the state given. */
    private ListView bill(String state) {
        // Reopens BillsActivity from the menu on each call and waits for exactly one row before
        // its state label is checked.
        tapMenu("消费记录");
        ListView list = follow(BillsActivity.class).findViewById(R.id.m_bill_lv);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(state, ((TextView) list.getChildAt(0).findViewById(R.id.type_tv)).getText().toString());
        return list;
    }

    /** A tap opens the screen, which shows and is closed again. */
    private void opens(Runnable tap, Class<?> screen) {
        tap.run();
        // The cast is unchecked because screen is a Class<?>; follow() still compares the started
        // intent's class name with it.
        @SuppressWarnings("unchecked")
        Activity opened = follow((Class<Activity>) screen);
        // isShown on the decor view holds only if the whole window's view tree is visible.
        assertTrue(opened.getWindow().getDecorView().isShown());
        // Finishing and idling closes the screen before the next tap, so the next intent follow()
        // reads is the one that tap starts.
        opened.finish();
        idle();
    }

    /** Mine → 请登录 → 手机号登录 → the code the stand-in texted → back on Mine. */
    private void signIn(String phone) {
        MobileLoginActivity mobile = openMobileLogin();
        type(mobile.findViewById(R.id.m_phone_et), phone);
        mobile.findViewById(R.id.m_code_tv).performClick();
        // Both must hold: the code must exist to be typed, and the toast shows the screen has
        // handled the send; the code is then read for the same number the screen was given.
        waitFor(() -> StandInServer.textedCode(phone) != null && "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) mobile.findViewById(R.id.m_code_et)).setText(StandInServer.textedCode(phone));
        mobile.findViewById(R.id.m_bind_tv).performClick();
        // Sign-in success is taken to be the screen finishing; back() then resumes MainActivity.
        waitFor(mobile::isFinishing);
        back();
    }

    /** The screen on top has finished: Main comes back to the foreground. */
    private void back() {
        // Resuming assumes follow() paused MainActivity; every caller uses back() after a screen
        // has been followed.
        main.resume();
        away = false;
        idle();
    }

    private MobileLoginActivity openMobileLogin() {
        // Signed out, the user-info row opens LoginActivity, whose mobile entry leads to
        // MobileLoginActivity; only the last screen is returned.
        mine(R.id.m_userinfo_ll).performClick();
        LoginActivity login = follow(LoginActivity.class);
        login.findViewById(R.id.mobile).performClick();
        return follow(MobileLoginActivity.class);
    }

    /** Hears the app's "refresh" events. */
    public static class Refreshes {
        /**
         * Copy-on-write lets a check iterate a snapshot of the list while a later event appends to
         * it.
         */
        final List<String> types = new CopyOnWriteArrayList<>();

        /**
         * Only events posted under the refresh tag with a CreativeWorkState reach this method, on
         * the main thread; the tests look for the type vip.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
        public void onRefresh(CreativeWorkState state) {
            types.add(state.type);
        }
    }

    private SetActivity openSettings() {
        tapMenu("设置");
        SetActivity set = follow(SetActivity.class);
        // Runs the main looper 700 ms on, so what the screen schedules after opening has run
        // before the test reads its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return set;
    }

    private boolean hasMenu(String title) {
        // Reads titles from the adapter rather than the drawn rows, so an item scrolled out of
        // view is found too.
        ListView menu = mine(R.id.m_type_lv);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(((TextBean) menu.getAdapter().getItem(i)).title)) {
                return true;
            }
        }
        return false;
    }

    private void tapMenu(String title) {
        ListView menu = mine(R.id.m_type_lv);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(((TextBean) menu.getAdapter().getItem(i)).title)) {
                // The click passes no row view and uses the index as both position and id, so the
                // menu's listener gets no row to read.
                menu.performItemClick(null, i, i);
                return;
            }
        }
        // A missing title fails the test here rather than tapping the wrong item.
        throw new AssertionError("no menu item " + title);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T mine(int id) {
        // The Mine fragment is found by type, as the first fragment that is a FreeCountHolder;
        // requireView throws if that fragment has no view yet.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof FreeCountHolder) {
                return (T) tab.requireView().findViewById(id);
            }
        }
        throw new AssertionError("the Mine tab is not shown");
    }

    /** The screen the last tap started; Main leaves the foreground. */
    private <T extends Activity> T follow(Class<T> cls) {
        // Idles first so the tap's start has happened, then takes the next intent from the
        // application's queue; each call consumes one intent, so an unread extra start would be
        // read by the next call.
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        if (!away) {
            main.pause();
            away = true;
        }
        // The new screen is built from the started intent, so the extras the tap put on it reach
        // the screen.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /** Typing takes the user a moment (the app drops taps that come within 800 ms of another). */
    private static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** 立即支付 → confirm → 支付宝 → pay, till the toast the payment ends with. */
    private static void pay(Activity screen, String ends) {
        // Each step reads the newest dialog, which must be showing: the confirm dialog, then the
        // pay-channel chooser, then a dialog with the standard positive button.
        screen.findViewById(R.id.m_pay_tv).performClick();
        idle();
        latestDialog().findViewById(R.id.m_sure_tv).performClick();
        idle();
        latestDialog().findViewById(R.id.m_alipay_ll).performClick();
        idle();
        latestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> ends.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Dialog latestDialog() {
        // Fails when no dialog has been shown since the last reset, or when the newest one was
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theSettingsRowsShowTheirWordsAndClearingTheCacheIsConfirmed() {
        signIn("13100131000");
        SetActivity set = openSettings();
        assertEquals("设置", ((TextView) set.findViewById(R.id.m_title_tv)).getText().toString());
        int[] rows = {R.id.aliSubscribe, R.id.protectionMinorsLl, R.id.m_clear_ll, R.id.m_reset_ll, R.id.m_cancel_ll, R.id.m_unregister_ll};
        String[] words = {"订阅记录", "青少年模式", "清除缓存", "重置应用", "撤回隐私政策授权", "注销账号"};
        for (int i = 0; i < rows.length; i++) {
            // Each row's first child is its label; a height above zero shows it was laid out with
            // room, and the message names the row on failure.
            TextView word = (TextView) ((ViewGroup) set.findViewById(rows[i])).getChildAt(0);
            assertEquals(words[i], word.getText().toString());
            assertTrue(words[i], word.isShown() && word.getHeight() > 0);
        }
        assertEquals("退出登录", ((TextView) set.findViewById(R.id.m_out_login_tv)).getText().toString());
        set.findViewById(R.id.m_clear_ll).performClick();
        idle();
        ((ConfirmDialog) latestDialog()).onConfirm();
        // onConfirm is called on the dialog directly, not through a button, and the toast is read
        // at once with no idling.
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
    }
}
