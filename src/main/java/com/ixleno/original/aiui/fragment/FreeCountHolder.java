/*
 * Drives an account page fragment that shows the signed-in user's name, ID, avatar, membership
 * expiry and ban notice, along with a menu list whose entries change with login state, membership
 * status, a remote display setting and a server-side promotion check. Button clicks all pass
 * through one dispatcher that sends the user to login, then to the membership center, and only
 * then to the requested screen. RxBus "refresh" events are turned into delayed Handler messages
 * that show or hide a login dialog and rerun refreshUserInfo. onResume and those messages both
 * rerun refreshUserInfo, which also pushes the user id into payment and analytics SDKs. Lifecycle
 * and click callbacks are forwarded to FragmentTrackHelper and GravityEngineAutoTrackHelper for
 * tracking.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.zxing.integration.android.IntentIntegrator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.PayConfig;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawActivity;
import com.ixleno.original.aiui.activity.main.AllCreateActivity;
import com.ixleno.original.aiui.activity.main.OriginalActivity;
import com.ixleno.original.aiui.activity.mine.AboutActivity;
import com.ixleno.original.aiui.activity.mine.BillsActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackTypeActivity;
import com.ixleno.original.aiui.activity.mine.FuelPackageActivity;
import com.ixleno.original.aiui.activity.mine.MakeMoneyActivity;
import com.ixleno.original.aiui.activity.mine.PointUseHistoryActivity;
import com.ixleno.original.aiui.activity.mine.ScanActivity;
import com.ixleno.original.aiui.activity.mine.SetActivity;
import com.ixleno.original.aiui.activity.mine.UserInfoActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.mine.WeChatServiceActivity;
import com.ixleno.original.aiui.adapter.TextListAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.BanBean;
import com.ixleno.original.network.bean.PromotionShowStatusRsp;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.UserInfoRequester;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GravityEngineHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.CountdownTimerWrapper;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.snowplowanalytics.snowplow.Snowplow;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;


public class FreeCountHolder extends Fragment implements   AdapterView.OnItemClickListener ,OnLoginProcessListener {

    private CircleImageView headImage;
    private TextView nameTv, refreshVipTv, vipTimeTv, banTipTv, userIdTv;
    private ListViewForScrollView typeListView;
    /**
     * Menu entries shown by the list view. They are built in buildMenuItems and then added,
     * removed and reordered in place by loadPromotionStatus and refreshUserInfo, and each change
     * is followed by adapter.notifyDataSetChanged.
     */
    List<TextBean> menuItems = new ArrayList<>();
    TextListAdapter adapter;
    String unusedText;
    String unusedLabel;
    String unusedValue;
    private FrameLayout chargeLayout;
    private LinearLayout userInfoLayout;
    private View createView;
    private View originalView;
    private View aiToolsView;
    private View aiDrawView;
    public static int sPageCount;
    private ImageView scanIv;
    LoadingDialog2 loadingDialog;
    private boolean loadingShowing = false;
    /**
     * what codes for uiHandler. onRefresh posts them with a one-second delay, so the dialog and
     * refresh work run a second after the bus event.
     */
    private static final int MSG_REFRESH_USER = 2;
    private static final int MSG_LOGINING = 4;
    private static final int MSG_LOGIN_COMPLETE = 5;
    private static final int MSG_HIDE_LOGINING = 6;


    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * so messages run there and can touch views. Both dismiss branches clear loadingDialog after
     * dismissing it, so the next MSG_LOGINING builds a fresh dialog. MSG_LOGIN_COMPLETE also
     * refreshes the user info; MSG_HIDE_LOGINING only closes the dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Dialog dialog;
            switch (msg.what) {
                case MSG_REFRESH_USER:
                    Utils.createDirectory();
                    refreshUserInfo();
                    break;
                case MSG_LOGINING:
                    loadingShowing = true;
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog2(getActivity(),"登录中...");
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.showDialog();
                    break;
                case MSG_LOGIN_COMPLETE:
                    dialog = loadingDialog;
                    if (null != dialog && dialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingShowing = false;
                        loadingDialog = null;
                    }
                    refreshUserInfo();
                    break;
                case MSG_HIDE_LOGINING:
                    dialog = loadingDialog;
                    if (null != dialog && dialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingShowing = false;
                        loadingDialog = null;
                    }
                    break;
            }
        }

    };


    /**
     * Must run after bindViews because it needs typeListView. It also starts a ban-status check so
     * a lifted ban is cleared when the page is created.
     */
    private void initMenu() {
        buildMenuItems();

        adapter = new TextListAdapter(getActivity());
        adapter.setItems(menuItems);
        typeListView.setAdapter(adapter);
        typeListView.setOnItemClickListener(this);
        checkBanStatus();
    }


    /**
     * Created on the first refresh click and reused afterward. It drives the ten-second lockout of
     * the refresh button.
     */
    private CountdownTimerWrapper refreshTimer;


    /**
     * Single dispatcher for all button clicks, keyed by view id. Every branch except user info and
     * scan sends a logged-out user to login first. The create, original, AI tools and AI draw
     * buttons then send non-members to VipCenterActivity and members to their feature.
     */
    private void handleViewClick(View v) {

        Intent intent = new Intent();
        int id = v.getId();
        // The user info row needs no early return, because a logged-out user is sent to the login
        // screen in place of the profile screen.
        if (id == R.id.m_userinfo_ll) {
            if(UserInfoManager.getInstance().isLoggedIn()){
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            }else{
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.m_charge_iv || id == R.id.m_charge_ll) {
            if(!UserInfoManager.getInstance().isLoggedIn()){
                Utils.goLogin(getActivity());
                return;
            }
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else if (id == R.id.create) {
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                Utils.goLogin(getActivity());
                return;
            }
            if (VipManager2.getInstance().isVip()) {
                intent.setClass(getActivity(), AllCreateActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.original) {
            if(!UserInfoManager.getInstance().isLoggedIn()){
                Utils.goLogin(getActivity());
                return;
            }
            if(VipManager2.getInstance().isVip()){
                intent.setClass(getActivity(),OriginalActivity.class);
                startActivity(intent);
            }else{
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.ai_tools) {
            if(!UserInfoManager.getInstance().isLoggedIn()){
                Utils.goLogin(getActivity());
                return;
            }
            if(VipManager2.getInstance().isVip()){
                // Members do not open a new screen here. An event tagged "refresh" with type
                // "HOME_INDEX" and index 0 is posted for another subscriber to act on. This
                // fragment also listens on "refresh", but onRefresh has no branch for
                // "HOME_INDEX", so it ignores the event.
                CreativeWorkState createBusEvent = new CreativeWorkState("HOME_INDEX");
                createBusEvent.index = 0;
                RxBus.get().post("refresh", createBusEvent);
            }else{
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.ai_draw) {
            if(!UserInfoManager.getInstance().isLoggedIn()){
                Utils.goLogin(getActivity());
                return;
            }
            if(VipManager2.getInstance().isVip()){
                intent.setClass(getActivity(), AIDrawActivity.class);
                startActivity(intent);
            }else{
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.m_scan_iv) {
            if (!PermissionUtils.checkPermission(this.getActivity(), Manifest.permission.CAMERA)) {
                ArrayList<String> msgList = new ArrayList<>();
                msgList.add("相机权限用于扫码登录打开相机进行扫描");
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);
                Utils.goPermission(this.getActivity(), msgList, permissionList);
                return;
            }
            startScan();
        } else if (id == R.id.refresh_vip_tv) {
            refreshVipTv.setClickable(false);
            if (refreshTimer == null) {
                // Counts down ten seconds (10 * 1000 ms) with a tick each second (1000 ms).
                refreshTimer = new CountdownTimerWrapper(10 * 1000L, 1000L);
            }
            refreshTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onCountdownEnd() {
                    // Text and clickability are restored only when the countdown ends, so the
                    // button stays disabled through the full ten seconds.
                    refreshVipTv.setText("刷新会员");
                    refreshVipTv.setClickable(true);
                }

                @Override
                public void onProgress(long millisUntilFinished) {
                    // Integer division truncates the remaining time. For example, 7400 ms left
                    // shows 7s, and the last tick before the end can show 0s.
                    refreshVipTv.setText("已刷新(" + (millisUntilFinished / 1000) + "s)");
                }
            }, "refresh_vip");
            checkBanStatus();

            // An empty first argument and a null callback are passed, so no result comes back
            // here. The updated state is picked up on the next refreshUserInfo.
            VipManager.getInstance(requireActivity()).checkVip("",null);
            Logger2.log("coins = " + UserInfoManager.getInstance().getNetCoins());
            loadPromotionStatus();
        }
    }

    /**
     * Looks up every view and attaches the click listeners. It must run before initMenu and
     * refreshUserInfo, which dereference these fields.
     */
    private void bindViews(View v) {
        headImage = v.findViewById(R.id.m_head_iv);
        nameTv = v.findViewById(R.id.m_name_tv);
        userIdTv = v.findViewById(R.id.m_userinfo_tv);
        vipTimeTv = v.findViewById(R.id.m_viptime_tv);
        typeListView = v.findViewById(R.id.m_type_lv);
        banTipTv = v.findViewById(R.id.m_ban_iv);
        refreshVipTv = v.findViewById(R.id.refresh_vip_tv);
        scanIv = v.findViewById(R.id.m_scan_iv);
        chargeIv = v.findViewById(R.id.m_charge_iv);
        chargeLayout = v.findViewById(R.id.m_charge_ll);
        userInfoLayout = v.findViewById(R.id.m_userinfo_ll);
        createView = v.findViewById(R.id.create);
        originalView = v.findViewById(R.id.original);
        aiToolsView = v.findViewById(R.id.ai_tools);
        aiDrawView = v.findViewById(R.id.ai_draw);

        // Each listener goes to a small wrapper that calls handleViewClick and then records the
        // click with GravityEngineAutoTrackHelper, so tracking runs after the navigation or login
        // redirect has been started.
        chargeIv.setOnClickListener(view -> onChargeIvClick(view));
        chargeLayout.setOnClickListener(view -> onChargeLayoutClick(view));
        userInfoLayout.setOnClickListener(view -> onUserInfoClick(view));
        createView.setOnClickListener(view -> onCreateClick(view));
        originalView.setOnClickListener(view -> onOriginalClick(view));
        aiToolsView.setOnClickListener(view -> onAiToolsClick(view));
        aiDrawView.setOnClickListener(view -> onAiDrawClick(view));
        refreshVipTv.setOnClickListener(view -> onRefreshVipClick(view));
        scanIv.setOnClickListener(view -> onScanClick(view));
    }

    /**
     * Same pattern as the other on*Click wrappers: dispatch first, then report the click for
     * tracking.
     */
    private void onUserInfoClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    private void onChargeLayoutClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets up ZXing to read only QR codes, using camera 0 and ScanActivity as the capture screen,
     * with a beep on success and no barcode image saved.
     */
    private void startScan() {
        // The integrator is built from the host activity, not from this fragment, so the scan
        // result is returned to the activity's onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this.requireActivity());
        intentIntegrator.setDesiredBarcodeFormats(new String[]{IntentIntegrator.QR_CODE});
        intentIntegrator.setBeepEnabled(true);

        intentIntegrator.setPrompt("请扫描二维码");
        intentIntegrator.setCameraId(0);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBarcodeImageEnabled(false);
        intentIntegrator.setCaptureActivity(ScanActivity.class);
        intentIntegrator.initiateScan();
    }

    private void onScanClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRefreshVipClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCreateClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAiDrawClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A network query is made only when BanManager holds local ban records. With no records,
     * nothing is requested.
     */
    private void checkBanStatus() {
        if (BanManager.getInstance().hasBanRecords()) {
            UserInfoRequester requester = new UserInfoRequester();
            requester.queryUserInfo(new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // The status of the first user in the response decides the outcome. The code
                    // has no error callback, so a failed request leaves the local ban record
                    // unchanged.
                    BanBean banBean = GsonUtils.jsonToBean(result, BanBean.class);
                    BanBean.UsersDTO usersDTO = banBean.getUsers().get(0);
                    // Status "0" from the server clears the local ban for the current user id. Any
                    // other status keeps the ban.
                    if ("0".equals(usersDTO.getStatus())) {
                        BanManager.getInstance().unban(UserInfoManager.userid);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the default menu from scratch. The clear call keeps repeat calls from duplicating
     * entries. The numbers passed as the third TextBean argument are the ids onItemClick switches
     * on. A logged-out user or non-member gets make-money, points, bills, about, settings, service
     * and feedback, which is seven entries.
     */
    private void buildMenuItems() {
        menuItems.clear();
        makeMoneyItem = new TextBean("短视频赚钱特训营", "", 8, R.mipmap.icon_mine_make_money);
        menuItems.add(makeMoneyItem);
        // The label embeds the current coin count. refreshUserInfo later rewrites this text with
        // the latest count.
        freeTrialItem = new TextBean("免费试用", "剩余次数" + CoinManager.getInstance().getCoinCount() + "次", 0, R.mipmap.icon_mine_count);
        VipManager2.getInstance().isVip();
        menuItems.add(new TextBean("我的积分", null, -1, R.mipmap.icon_point_use));
        menuItems.add(new TextBean("消费记录", null, 1, R.mipmap.icon_mine_consume));
        menuItems.add(new TextBean("关于", null, 3, R.mipmap.icon_mine_about));
        menuItems.add(new TextBean("设置", null, 4, R.mipmap.icon_mine_set));
        menuItems.add(new TextBean("联系客服", null, 2, R.mipmap.icon_mine_kefu));
        feedbackItem = new TextBean("投诉举报", null, 5, R.mipmap.icon_jubao);
        fuelPackItem = new TextBean("购买加油包", null, 7, R.mipmap.icon_mine_fuelbag);

        // The fuel-pack entry is shown only to a logged-in member, just before feedback, so it
        // sits second from the end.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (VipManager2.getInstance().isVip()) {
                menuItems.add(fuelPackItem);
            }
        }
        // Feedback is always added last here. refreshUserInfo re-adds it at the end if it was
        // removed and the show-feedback setting is on.
        menuItems.add(feedbackItem);
    }

    private void onChargeIvClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the points history, or the login screen for a logged-out user.
     */
    private void openPointHistory() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }

        startActivity(new Intent(requireActivity(), PointUseHistoryActivity.class));
    }

    /**
     * Asks the server whether the make-money entry may be shown and updates the menu to match. The
     * request runs on every refreshUserInfo, so the entry follows the latest server and
     * remote-config values each time the page resumes.
     */
    private void loadPromotionStatus() {
        HashMap<String, String> parmMap = new HashMap<>();
        // The request sends an empty JSON object built from the empty map.
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1208", GsonUtils.beanToJson(parmMap), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger2.logDebug("1231-返回参数:" + result);
                PromotionShowStatusRsp showStatusRsp = GsonUtils.jsonToBean(result, PromotionShowStatusRsp.class);
                // A missing body, a code other than "0" or a null data block returns before any
                // change, so the menu keeps its current entries and no refresh is sent to the
                // adapter.
                if (showStatusRsp == null || !TextUtils.equals("0", showStatusRsp.getCode())) {
                    return;
                }

                if (showStatusRsp.getData() == null) {
                    return;
                }

                // A blacklisted user never sees the make-money entry, whatever the remote setting
                // says.
                if (TextUtils.equals(showStatusRsp.getData().getInblacklist(), "1")) {
                    menuItems.remove(makeMoneyItem);
                } else {
                    // showTxy rules: "0" hides the entry, "1" shows it to everyone, "2" shows it
                    // only to members, "3" shows it only to non-members, and any other value hides
                    // it. A shown entry goes back to the top (index 0) only when it is missing, so
                    // repeated calls never duplicate it.
                    String showTxy = RemoteConfig.getInstance().getShowTxy();
                    if (TextUtils.equals(showTxy, "0")) {
                        menuItems.remove(makeMoneyItem);
                    } else if (TextUtils.equals(showTxy, "1")) {
                        if (!menuItems.contains(makeMoneyItem)) {
                            menuItems.add(0, makeMoneyItem);
                        }
                    } else if (TextUtils.equals(showTxy, "2")) {
                        if (VipManager2.getInstance().isVip()) {
                            if (!menuItems.contains(makeMoneyItem)) {
                                menuItems.add(0, makeMoneyItem);
                            }
                        } else {
                            menuItems.remove(makeMoneyItem);
                        }
                    } else if (TextUtils.equals(showTxy, "3")) {
                        if (VipManager2.getInstance().isVip()) {
                            menuItems.remove(makeMoneyItem);
                        } else {
                            if (!menuItems.contains(makeMoneyItem)) {
                                menuItems.add(0, makeMoneyItem);
                            }
                        }
                    } else {
                        menuItems.remove(makeMoneyItem);
                    }
                }

                // Runs only after a valid response, once for any add or remove above.
                adapter.notifyDataSetChanged();
            }

            // A failed request is ignored, so the make-money entry stays as it was.
            @Override
            public void onFailed(String msg) {

            }
        });
    }


    private void onAiToolsClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Kept as fields so later code can find, remove and reinsert these exact entries with
     * contains, remove and add.
     */
    TextBean fuelPackItem;
    TextBean feedbackItem;
    TextBean makeMoneyItem;
    String vipStatus;

    /**
     * Syncs the user into the SDKs and redraws the header and menu for the current login and
     * membership state. Called from onResume and from the MSG_REFRESH_USER and MSG_LOGIN_COMPLETE
     * messages.
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        loadPromotionStatus();
        // Pushes the user id and session id into the payment config, sends that config as JSON to
        // the Snowplow tracker as its app id, and sets the user id on Gravity Engine. Any
        // exception here is only logged, so the UI refresh below still runs.
        try {
            PayConfig.getInstance().getConfig().setUserid(UserInfoManager.getInstance().userid);
            PayConfig.getInstance().getConfig().setSid(UserInfoManager.getInstance().sid);

            if (Snowplow.getTracker("appTracker") != null) {
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(PayConfig.getInstance().getConfig()));
            } else {
                Logger2.logDebug("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }

            JSONObject ge = new JSONObject();
            ge.put("userid", UserInfoManager.getInstance().userid);
            GravityEngineHelper.getInstance().getGravityEngineSDK().user_set(ge);

        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }

        // Logged-in branch: shows the refresh and scan buttons, updates the free-trial text and
        // fills in name, ID, ban notice, avatar and membership line.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            SPUtils.put("version", Utils.getVersionCode());
            refreshVipTv.setVisibility(View.VISIBLE);
            scanIv.setVisibility(View.VISIBLE);
            freeTrialItem.text = "剩余次数" + CoinManager.getInstance().getCoinCount() + "次";
            if (menuItems.contains(freeTrialItem)) {
                adapter.notifyDataSetChanged();
            }
            // When the cached payload equals "xiaomi2" and MiCommplatform has no login info yet, a
            // MiCommplatform login is started for the current user id. Its result arrives in
            // finishLoginProcess. An exception while starting it is only printed.
            if ("xiaomi2".equals(DocumentConfig.cachedPayload)) {//登录小米
                if (MiCommplatform.getInstance().getLoginInfo() == null) {
                    try {
                        String userId = UserInfoManager.getInstance().userid;
                        MiCommplatform.getInstance().miLogin(getActivity(), this, 0, "app", userId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            String userImage;
            // Display name falls back from name (ignoring the literal "null") to authName and then
            // to telephone. If all are empty, nameTv keeps whatever text it had before.
            if (StringUtil.isNotEmpty(UserInfoManager.getInstance().name) && !UserInfoManager.getInstance().name.equals("null")) {
                nameTv.setText(UserInfoManager.getInstance().name);
            } else if (StringUtil.isNotEmpty(UserInfoManager.getInstance().authName)) {
                nameTv.setText(UserInfoManager.getInstance().authName);
            } else if (StringUtil.isNotEmpty(UserInfoManager.getInstance().telephone)) {
                nameTv.setText(UserInfoManager.getInstance().telephone);
            }
            userIdTv.setVisibility(View.VISIBLE);
            userIdTv.setText(String.format("ID：%s", UserInfoManager.getInstance().getUserCodeOrId()));
            // The ban notice and DocumentConfig.sessionFlag are updated only when ban records
            // exist. State "1" shows the notice and sets the flag; any other state or no record
            // for this user hides it and clears the flag. With no records at all, both keep their
            // previous values.
            if (BanManager.getInstance().hasBanRecords()) {
                BanInfo info = BanManager.getInstance().getBanInfo(UserInfoManager.getInstance().userid);
                if (null != info) {
                    if (info.state.equals("1")) {
                        DocumentConfig.sessionFlag = true;
                        banTipTv.setVisibility(View.VISIBLE);
                    } else {
                        DocumentConfig.sessionFlag = false;
                        banTipTv.setVisibility(View.GONE);
                    }
                } else {
                    DocumentConfig.sessionFlag = false;
                    banTipTv.setVisibility(View.GONE);
                }
            }
            vipTimeTv.setVisibility(View.VISIBLE);
            userImage = UserInfoManager.getInstance().photo;
            // The avatar loads only for a non-empty URL that is not the literal "null". Otherwise
            // the current image stays, including the grey placeholder set while logged out.
            if (userImage != null && !userImage.isEmpty() && !userImage.equals("null")) {
                GlideImageLoader.with(getActivity()).centerCrop().load(userImage).into(headImage);
            }

            // An empty status and any value other than "1" are both treated as non-member: the
            // fuel-pack entry is removed. Status "0" also turns on the show-feedback setting.
            vipStatus = CommonSetting.instance().getVipStatus();
            if (StringUtil.isEmpty(vipStatus)) {
                vipTimeTv.setText("开通会员尊享高级特权");
                menuItems.contains(freeTrialItem);
                if (menuItems.contains(fuelPackItem)) {
                    menuItems.remove(fuelPackItem);
                    adapter.notifyDataSetChanged();
                }
            } else if (vipStatus.equals("1")) {
                String endTime = CommonSetting.instance().getVipEndTime();
                if (!StringUtil.isEmpty(endTime)) {
                    // End times shorter than ten characters change neither the label nor the menu.
                    // The first ten characters are shown as the expiry, and the first four are
                    // read as the year.
                    if (endTime.length() > 9) {
                        // An expiry year more than 30 above the current year shows the lifetime
                        // label. For example, 31 years ahead counts as lifetime and 30 years ahead
                        // does not.
                        if (Integer.parseInt(endTime.substring(0, 4))
                                - Integer.parseInt(TimeFormatUtils.format((System.currentTimeMillis() / 1000) + "", "yyyy")) > 30) {
                            vipTimeTv.setText("终身会员");
                        } else {
                            vipTimeTv.setText("会员到期时间:" + endTime.substring(0, 10));
                        }
                        if (menuItems.contains(freeTrialItem)) {
                            menuItems.remove(freeTrialItem);
                            adapter.notifyDataSetChanged();
                        }
                        if (!menuItems.contains(fuelPackItem)) {
                            // Inserts the fuel pack before the last two entries. Example: with
                            // seven entries (make-money, points, bills, about, settings, service,
                            // feedback), size()-2 is 5, so it lands just before service. With
                            // make-money removed there are six entries, and index 4 gives the same
                            // spot.
                            menuItems.add(menuItems.size() - 2, fuelPackItem);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Members always have the show-feedback setting turned on, even when the end time
                // is missing or too short.
                CommonSetting.instance().setIsShowFeedBack(true);
            } else {
                vipTimeTv.setText("开通会员尊享高级特权");
                menuItems.contains(freeTrialItem);
                if (menuItems.contains(fuelPackItem)) {
                    menuItems.remove(fuelPackItem);
                    adapter.notifyDataSetChanged();
                }
                if (vipStatus.equals("0")) {
                    CommonSetting.instance().setIsShowFeedBack(true);
                }
            }

            // The feedback entry is added back at the end only if it is missing and the setting
            // allows it. It is never removed here.
            boolean isShowFeedBack = CommonSetting.instance().getIsShowFeedBack();
            if (!menuItems.contains(feedbackItem) && isShowFeedBack) {
                menuItems.add(feedbackItem);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Logged-out branch: removes the member-only entries and resets the header to its
            // placeholder state. The make-money and feedback entries stay in the list.
            if (menuItems.contains(freeTrialItem)) {
                menuItems.remove(freeTrialItem);
                adapter.notifyDataSetChanged();
            }
            if (menuItems.contains(fuelPackItem)) {
                menuItems.remove(fuelPackItem);
                adapter.notifyDataSetChanged();
            }
            nameTv.setText("请登录");
            userIdTv.setVisibility(View.GONE);
            vipTimeTv.setVisibility(View.GONE);
            banTipTv.setVisibility(View.GONE);
            refreshVipTv.setVisibility(View.GONE);
            scanIv.setVisibility(View.GONE);
            headImage.setImageResource(R.mipmap.icon_head_gray);
        }
    }


    String unusedItem;
    TextBean freeTrialItem;
    private ImageView chargeIv;

    private void onOriginalClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * MiCommplatform login callback from the login started in refreshUserInfo. For code -3007, the
     * account uid is stored in SharedPreferences unless the host activity is finishing. Code -4002
     * logs a parameter-error message, and any other code is logged with its value.
     */
    @Override
    public void finishLoginProcess(int resultCode, @Nullable MiAccountInfo miAccountInfo) {
        switch (resultCode) {
            case -3007:
                if (!getActivity().isFinishing()) {
                    SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                }
                break;
            case -4002:
                Logger2.log("参数错误");
                break;
            default:
                Logger2.log("返回码:" + resultCode);
                break;
        }
    }

    /**
     * Inflates the layout, binds the views, subscribes to RxBus and builds the menu, in that
     * order. initMenu needs the bound list view, and refreshUserInfo in onResume needs both the
     * views and the menu fields set here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, the layout is inflated without a container, so the layout params on
        // its root view are not applied.
        View v = inflater.inflate(R.layout.fragment_mine, null);
        bindViews(v);
        RxBus.get().register(this);

        initMenu();
        return v;

    }


    /**
     * Unsubscribing and clearing every pending message stops delayed refreshes and dialog messages
     * from running against this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports hide and show changes to the tracking helper so page-view timing stays correct when
     * the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Menu taps are dispatched by the entry's id field, not by its position, so adding, removing
     * and reordering entries never changes which screen a row opens. An id with no case, such as 0
     * for free trial, only records the tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        int itemId = menuItems.get(position).id;
        switch (itemId) {
            case -1:
                openPointHistory();
                break;
            case 1:
                intent.setClass(getActivity(), BillsActivity.class);
                startActivity(intent);
                break;
            case 2:
                // With the remote customer-service switch on, the service screen opens for any
                // user. With it off, the WeChat service screen needs a logged-in user, and a
                // logged-out user is sent to login.
                if (RemoteConfig.getInstance().isCustomerServiceOn()) {
                    Utils.goService(0, requireActivity());
                } else {
                    if (UserInfoManager.getInstance().isLoggedIn()) {
                        startActivity(new Intent(requireActivity(), WeChatServiceActivity.class));
                    } else {
                        Utils.goLogin(requireActivity());
                    }
                }

                break;
            case 3:
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case 5:
                // SVIP users get the feedback-type chooser; everyone else goes straight to the
                // feedback form.
                if (VipManager2.getInstance().isSvip()) {
                    intent.setClass(requireContext(), FeedBackTypeActivity.class);
                } else {
                    intent.setClass(requireContext(), FeedBackActivity.class);
                }

                startActivity(intent);
                break;
            case 7:
                intent.setClass(getActivity(), FuelPackageActivity.class);
                startActivity(intent);
                break;
            case 8:
                if (!UserInfoManager.getInstance().isLoggedIn()) {
                    Utils.goLogin(requireActivity());
                    break;
                }

                MakeMoneyActivity.start(this.requireActivity());
                break;
        }
        // Runs after every case, including login redirects and ids with no case, so every tap is
        // tracked.
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Receives bus events tagged "refresh" on the main thread and maps each type string to a
     * handler message delayed by one second. Unknown types are ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CreativeWorkState createBusEvent) {
        String type = createBusEvent.type;
        if (type.equals("userinfo")) {
            // Both messages carry the same delay and are queued in this order, so the login dialog
            // is closed before the second refresh. refreshUserInfo therefore runs twice for
            // "userinfo", once from each message.
            uiHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_USER, 1000);
        } else if (type.equals("logining")) {
            uiHandler.sendEmptyMessageDelayed(MSG_LOGINING, 1000);
        } else if (type.equals("login_complete")) {
            uiHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (type.equals("hide_logining")) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_LOGINING, 1000);
        } else if (type.equals("pay_oil_success")) {//加油包购买成功,刷新数据
            uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_USER, 1000);
        }

    }

    /**
     * Each resume redraws the header and menu, so changes made on other screens, such as login or
     * a purchase, appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards the visibility hint used by pager-hosted fragments to the tracking helper,
     * alongside the hidden-state and resume and pause tracking.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
