/*
 * Shows the signed-in user's account panel: name, ID, avatar, membership status and expiry,
 * remaining image and video quota, a ban marker and a menu list. onCreateView binds the views,
 * registers with RxBus and calls setupViews, which builds the menu and then runs refreshUserState
 * and checkBanStatus. refreshUserState is the central routine: it rewrites every account-dependent
 * view and adds or removes menu entries, and it runs again whenever a "refresh" bus event arrives
 * through the one-second delayed handler. Every clickable view forwards to onViewClick, which
 * dispatches on the view id, while menu rows go to onItemClick, which dispatches on the bean id.
 */
package com.ixleno.original.ai.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.ConfigProvider;
import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.AppConstants;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIDrawActivity;
import com.ixleno.original.aiui.activity.FuelBagActivity;
import com.ixleno.original.aiui.activity.main.CreateActivity;
import com.ixleno.original.aiui.activity.main.OriginalActivity;
import com.ixleno.original.aiui.activity.mine.AboutActivity;
import com.ixleno.original.aiui.activity.mine.BillsActivity;
import com.ixleno.original.aiui.activity.mine.DurationRecordActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackTypeActivity;
import com.ixleno.original.aiui.activity.mine.ScanActivity;
import com.ixleno.original.aiui.activity.mine.SetActivity;
import com.ixleno.original.aiui.activity.mine.UserInfoActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.mine.WeChatServiceActivity;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.adevent.ConnectionPool;
import com.ixleno.original.api.BanAccountManager;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.api.QuotaManager;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.VipManager;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.network.bean.BanBean;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.ui.adapter.TypeAdapter;
import com.ixleno.original.ui.dialog.LoadingDialog;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.CountdownTimerWrapper;
import com.ixleno.original.utils.GsonUtils;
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

import com.ixleno.original.LogPrinter.LogUtil;

/**
 * Acts as both the MiCommplatform login listener, whose results arrive in finishLoginProcess, and
 * the item-click listener of the menu list.
 */
public class MineFragment extends Fragment implements OnLoginProcessListener, AdapterView.OnItemClickListener {

    /**
     * These codes only need to be distinct from each other, because handleMessage switches on them
     * and onRefresh posts them.
     */
    private static final int MSG_LOGINING = 4;
    private static final int MSG_USERINFO = 2;
    private static final int MSG_LOGIN_COMPLETE = 5;
    private static final int MSG_HIDE_LOGINING = 6;
    /**
     * Strings from the quota response of loadRemainCount. They stay null until its first success,
     * and onViewClick passes them unchanged as extras to the duration record screen.
     */
    String todayImgCount, todayVideoDuration, totalImgCount, totalVideoDuration;
    /**
     * Static, so it can be read without a fragment instance. It is overwritten from the total
     * remaining video duration, not today's, on each successful quota load.
     */
    public static int remainVideoSeconds = 0;
    private CircleImageView headImage;
    private ImageView chargeImage,scanImage;
    LoadingDialog loadingDialog;
    private TextView nameText;
    private TextView userInfoText;
    private TextView vipTimeText;
    private ListViewForScrollView typeList;
    private TextView banText;
    TypeAdapter menuAdapter;
    /**
     * Backs the menu list in display order. onItemClick reads it by row position, so every add or
     * remove here is followed by notifyDataSetChanged to keep the rows and this list aligned.
     */
    List<TextBean> menuItems = new ArrayList<>();
    private TextView todayImgText;
    private TextView todayTimeText;
    private TextView refreshVipText;
    /**
     * Created on the first refresh tap and reused by later taps.
     */
    CountdownTimerWrapper refreshTimer;
    private LinearLayout timeLayout;
    private FrameLayout chargeLayout;
    private LinearLayout userInfoLayout;
    /**
     * Kept as fields so refreshUserState can test, insert and remove these same objects as
     * membership or login state changes.
     */
    TextBean trialBean, fuelBagBean, feedbackBean;
    String vipStatus;
    private View originalView;
    private View createView;
    private View aiToolsView;
    private View aiDrawView;
    /**
     * Tracks whether the login dialog is up: set when it is shown and cleared when it is
     * dismissed.
     */
    private boolean loginingShown = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_USERINFO:
                    // The directory is created before the state refresh, on every user-info
                    // update.
                    Utils.createDirectory();
                    refreshUserState();
                    break;
                case MSG_LOGINING:
                    loginingShown = true;
                    // The dialog is built lazily and kept, so repeated logining events reuse one
                    // instance, and taps outside it do not close it.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity(), "登录中...");
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.showLoading();
                    break;
                case MSG_LOGIN_COMPLETE:
                    // The dialog reference is nulled after dismissal so that the next MSG_LOGINING
                    // builds a fresh one. The state refresh below runs even when no dialog was
                    // showing.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loginingShown = false;
                        loadingDialog = null;
                    }
                    refreshUserState();
                    break;
                case MSG_HIDE_LOGINING:
                    // Same dismissal as login-complete, but without refreshing the user state.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loginingShown = false;
                        loadingDialog = null;
                    }
                    break;
            }
        }
    };

    private void onUserInfoClick(View view) {
        onViewClick(view);
    }

    /**
     * Posts request code "1172" with an empty JSON object, "{}", as its body. On success it stores
     * the four quota strings and updates the two counters. Today's video seconds are shown in
     * whole minutes by integer division: "150" gives 150 / 60 = 2, shown as "2分钟". Non-members
     * always see "0分钟". A failure is ignored, so the previous counter texts remain.
     */
    private void loadRemainCount() {
        HashMap<String, String> map = new HashMap<>();
        ChatRequests.send(getContext(), "1172",new Gson().toJson(map), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Data data = GsonUtils.jsonToBean(response, Data.class);
                todayImgCount = data.data.remain_today_aiimg_num;
                todayVideoDuration = data.data.remain_today_video_duration;
                totalImgCount = data.data.remain_aiimg_num;
                totalVideoDuration = data.data.remain_video_duration;
                todayImgText.setText(todayImgCount + "张");
                // Uses the total remaining duration, not today's, for the shared static value.
                remainVideoSeconds = Integer.parseInt(data.data.remain_video_duration);
                if (ChargeManager.getInstance().isVip()){
                    todayTimeText.setText(Integer.parseInt(todayVideoDuration) / 60 + "分钟");
                } else {
                    todayTimeText.setText("0分钟");
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void onAiToolsClick(View view) {
        onViewClick(view);
    }

    private void onChargeLayoutClick(View view) {
        onViewClick(view);
    }

    /**
     * Configures the ZXing integrator to read QR codes only, using camera 0 with beep on, rotation
     * allowed and no saved barcode image, and shows the custom ScanActivity. Because the
     * integrator is built on the host activity, the scan result is delivered to that activity
     * rather than to this fragment. onViewClick only calls it after the camera permission check
     * passes.
     */
    private void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(requireActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);//添加要扫描的条码类型
        integrator.setBeepEnabled(true);//是否有声音
        integrator.setPrompt("请扫描二维码"); //扫码时的提示文字
        integrator.setCameraId(0);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(false);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.initiateScan();//开始扫码
    }

    private void onScanClick(View view) {
        onViewClick(view);
    }

    /**
     * Appends to the existing list, so it is meant to run once per view setup. The trial entry
     * appears only for non-members and the fuel-bag entry only for logged-in members; the
     * remaining entries are always added. The third TextBean argument is the id that onItemClick
     * switches on.
     */
    private void initMenuItems(){
        // The count is captured when the entry is built; refreshUserState rewrites this text on
        // each logged-in refresh.
        trialBean = new TextBean("免费试用", "剩余次数" + QuotaManager.getInstance().getCount() + "次", 0,R.mipmap.icon_mine_count);
        fuelBagBean = new TextBean("购买加油包", null, 7,R.mipmap.icon_mine_fuelbag);
        if(!ChargeManager.getInstance().isVip()){
            menuItems.add(trialBean);
        }
        if(UserManager.ensureInit().isLogin() && ChargeManager.getInstance().isVip()){
            menuItems.add(fuelBagBean);
        }
        menuItems.add(new TextBean("消费记录", null, 1,R.mipmap.icon_mine_consume));
        menuItems.add(new TextBean("关于", null, 3,R.mipmap.icon_mine_about));
        menuItems.add(new TextBean("设置", null, 4,R.mipmap.icon_mine_set));
        menuItems.add(new TextBean("联系客服", null, 2,R.mipmap.icon_mine_kefu));
        feedbackBean = new TextBean("投诉举报", null, 5,R.mipmap.icon_jubao);
        menuItems.add(feedbackBean);
    }

    /**
     * The menu beans and adapter must exist before refreshUserState runs, because it reads
     * trialBean, fuelBagBean and menuAdapter.
     */
    private void setupViews() {
        initMenuItems();
        menuAdapter = new TypeAdapter(getActivity());
        menuAdapter.setBeans(menuItems);
        typeList.setAdapter(menuAdapter);
        typeList.setOnItemClickListener(this);
        refreshUserState();
        checkBanStatus();
    }

    private void onRefreshVipClick(View view) {
        onViewClick(view);
    }

    /**
     * One Intent is shared by all branches. The create, original and AI-draw entries open their
     * screens for members and send everyone else to the VIP centre instead.
     */
    private void onViewClick(View view) {
        Intent intent = new Intent();
        int id_ = view.getId();
        if (id_ == R.id.m_userinfo_ll) {
            if(UserManager.ensureInit().isLogin()){
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id_ == R.id.m_charge_iv || id_ == R.id.m_charge_ll) {
            // charge
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else if (id_ == R.id.create) {
            if(ChargeManager.getInstance().isVip()){
                intent.setClass(getActivity(), CreateActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id_ == R.id.original) {
            if(ChargeManager.getInstance().isVip()){
                intent.setClass(getActivity(), OriginalActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id_ == R.id.ai_tools) {
            if(ChargeManager.getInstance().isVip()){
                // Posted on the same "refresh" tag this fragment subscribes to. onRefresh here
                // matches none of its branches for "HOME_INDEX", so only other subscribers act on
                // it.
                EventMessage msg = new EventMessage("HOME_INDEX");
                msg.position = 3;
                RxBus.get().post("refresh", msg);
            } else {
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id_ == R.id.ai_draw) {
            if(ChargeManager.getInstance().isVip()){
                intent.setClass(getActivity(), AIDrawActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id_ == R.id.m_scan_iv) {
            // Without camera permission, it asks through Utils.goPermission with an explanation
            // line and returns. The user has to tap again after granting before the scan starts.
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                ArrayList<String> group = new ArrayList<>();
                group.add("相机权限用于扫码登录打开相机进行扫描");
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.CAMERA);
                Utils.goPermission(getActivity(), group, permission);
                return;
            }
            startScan();
        } else if (id_ == R.id.m_time_ll) {
            // The extras are the strings last stored by loadRemainCount, so they are null if that
            // request has not yet succeeded.
            if(UserManager.ensureInit().isLogin()){
                intent.setClass(getActivity(), DurationRecordActivity.class);
                intent.putExtra("totalTime", totalVideoDuration);
                intent.putExtra("totalImg", totalImgCount);
                intent.putExtra("todayTime", todayVideoDuration);
                intent.putExtra("todayImg", todayImgCount);
                startActivity(intent);
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id_ == R.id.refresh_vip_tv) {
            // Disabling the view keeps a second tap from starting the countdown again. Over 10 s
            // with 1 s ticks, a tick at 7500 ms left shows 7500 / 1000 = 7 as "已刷新(7s)", and the
            // end of the countdown restores the label and clickability.
            refreshVipText.setClickable(false);
            if (refreshTimer == null) {
                refreshTimer = new CountdownTimerWrapper(10 * 1000, 1000);
            }
            refreshTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onProgress(long millisUntilFinished) {
                    refreshVipText.setText("已刷新(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onCountdownEnd() {
                    refreshVipText.setText("刷新会员");
                    refreshVipText.setClickable(true);
                }
            }, "refresh_vip");
            // The ban check and the VIP manager call run right after the countdown starts; neither
            // waits for it.
            checkBanStatus();
            VipManager.getInstance(requireActivity()).pay("", null);
            LogUtil.log("coins = " + UserManager.ensureInit().getCoins());
        }
    }

    private void onCreateClick(View view) {
        onViewClick(view);
    }

    private void onOriginalClick(View view) {
        onViewClick(view);
    }

    /**
     * Must run before setupViews, since refreshUserState dereferences these fields. Each wrapper
     * method registered below just forwards to onViewClick, which tells the views apart by id.
     */
    private void bindViews(View view) {
        headImage = view.findViewById(R.id.m_head_iv);
        nameText = view.findViewById(R.id.m_name_tv);
        userInfoText = view.findViewById(R.id.m_userinfo_tv);
        vipTimeText = view.findViewById(R.id.m_viptime_tv);
        typeList = view.findViewById(R.id.m_type_lv);
        banText = view.findViewById(R.id.m_ban_iv);
        refreshVipText = view.findViewById(R.id.refresh_vip_tv);
        scanImage = view.findViewById(R.id.m_scan_iv);
        todayImgText = view.findViewById(R.id.m_today_img_tv);
        todayTimeText = view.findViewById(R.id.m_today_time_tv);
        chargeImage = view.findViewById(R.id.m_charge_iv);
        chargeLayout = view.findViewById(R.id.m_charge_ll);
        userInfoLayout = view.findViewById(R.id.m_userinfo_ll);
        createView = view.findViewById(R.id.create);
        originalView = view.findViewById(R.id.original);
        aiToolsView = view.findViewById(R.id.ai_tools);
        aiDrawView = view.findViewById(R.id.ai_draw);

        timeLayout = view.findViewById(R.id.m_time_ll);
        chargeImage.setOnClickListener(this::onChargeImageClick);
        chargeLayout.setOnClickListener(this::onChargeLayoutClick);
        userInfoLayout.setOnClickListener(this::onUserInfoClick);
        createView.setOnClickListener(this::onCreateClick);
        originalView.setOnClickListener(this::onOriginalClick);
        aiToolsView.setOnClickListener(this::onAiToolsClick);
        aiDrawView.setOnClickListener(this::onAiDrawClick);
        refreshVipText.setOnClickListener(this::onRefreshVipClick);
        scanImage.setOnClickListener(this::onScanClick);
        timeLayout.setOnClickListener(this::onTimeRecordClick);
    }

    private void onTimeRecordClick(View view) {
        onViewClick(view);
    }

    private void onChargeImageClick(View view) {
        onViewClick(view);
    }

    @SuppressLint("SetTextI18n")
    private void refreshUserState() {
        // Pushes the current user id and sid into the shared base config and sets its JSON form as
        // the app id of the "appTracker" Snowplow tracker. Any exception is logged and swallowed
        // so the view updates below still run.
        try {
            ConfigProvider.getInstance().getBaseConfig().setUserid(UserManager.ensureInit().userId);
            ConfigProvider.getInstance().getBaseConfig().setSid(UserManager.ensureInit().sid);
            if(Snowplow.getTracker("appTracker")!=null){
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(ConfigProvider.getInstance().getBaseConfig()));
            }else {
                LogUtil.warn("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }
        }catch (Exception e){
            LogUtil.log(e.getMessage());
        }
        if (UserManager.ensureInit().isLogin()) {
            refreshVipText.setVisibility(View.VISIBLE);
            scanImage.setVisibility(View.VISIBLE);
            // The quota text is rewritten on every logged-in refresh, but the list is redrawn only
            // when the trial entry is actually shown.
            trialBean.text = "剩余次数" + QuotaManager.getInstance().getCount() + "次";
            if (menuItems.contains(trialBean)) {
                menuAdapter.notifyDataSetChanged();
            }
            loadRemainCount();
            // Only when pendingLabel equals "xiaomi2" and the SDK holds no login info. The login
            // result comes back through finishLoginProcess on this fragment.
            if ("xiaomi2".equals(AppConstants.pendingLabel) && MiCommplatform.getInstance().getLoginInfo() == null) {
                try {
                    String username = UserManager.ensureInit().userId;
                    MiCommplatform.getInstance().miLogin(getActivity(), this, 0,"app",username);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The name falls back from displayName (which must also not be the literal "null") to
            // nickName to mobile. If all three are empty, the text keeps its previous value, such
            // as "请登录" left by a logged-out refresh.
            if (StringUtil.isNotEmpty(UserManager.ensureInit().displayName) && (!UserManager.ensureInit().displayName.equals("null"))) {
                nameText.setText(UserManager.ensureInit().displayName);
            } else if (StringUtil.isNotEmpty(UserManager.ensureInit().nickName)) {
                nameText.setText(UserManager.ensureInit().nickName);
            } else if (StringUtil.isNotEmpty(UserManager.ensureInit().mobile)) {
                nameText.setText(UserManager.ensureInit().mobile);
            }
            userInfoText.setVisibility(View.VISIBLE);
            userInfoText.setText(String.format("ID：%s", UserManager.ensureInit().userId));
            // This only runs for a locally banned account. A state of "1" sets the update flag and
            // shows the marker; any other state or a missing record clears both. When not banned,
            // the marker keeps its previous visibility.
            if (BanAccountManager.getInstance().isBanned()) {
                BanInfo banInfo = BanAccountManager.getInstance().getBanInfo(UserManager.ensureInit().userId);
                if(banInfo!=null){
                    if (banInfo.state.equals("1")){
                        AppConstants.updateAvailable = true;
                        banText.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.updateAvailable = false;
                        banText.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.updateAvailable = false;
                    banText.setVisibility(View.GONE);
                }
            }
            vipTimeText.setVisibility(View.VISIBLE);
            String imagePath = UserManager.ensureInit().avatarUrl;
            // Skips null, empty and the literal "null". In those cases the previous head image
            // remains.
            if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("null")) {
                ImageLoader.with(getActivity())
                        .asBitmap()
                        .load(imagePath)
                        .into(headImage);
            }
            // Three cases: an empty status is treated as a non-member, "1" as a member, and any
            // other value as a non-member as well, with "0" also turning the feedback flag on.
            vipStatus = CommonSetting.instance().getVipStatus();
            if (StringUtil.isEmpty(vipStatus)) {
                vipTimeText.setText("开通会员尊享高级特权");
                if(!menuItems.contains(trialBean)){
                    menuItems.add(0,trialBean);
                    menuAdapter.notifyDataSetChanged();
                }
                if (menuItems.contains(fuelBagBean)) {
                    menuItems.remove(fuelBagBean);
                    menuAdapter.notifyDataSetChanged();
                }
            } else if (vipStatus.equals("1")) {
                String vipEndTime = CommonSetting.instance().getVipEndTime();
                // At least ten characters are required because the first ten are shown as the date
                // and the first four are read as the year. An end year more than 30 past the
                // current year is shown as lifetime membership; a gap of exactly 30 still shows
                // the date. A shorter end time leaves the text and menu as they were.
                if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                    // The current time is passed in seconds as a string and formatted with the
                    // "yyyy" pattern to get the current year.
                    int currentYear = Integer.parseInt(DateFormatter.format(System.currentTimeMillis() / 1000 + "", "yyyy"));
                    int expirationYear = Integer.parseInt(vipEndTime.substring(0, 4));
                    if (expirationYear - currentYear > 30) {
                        vipTimeText.setText("终身会员");
                    } else {
                        vipTimeText.setText("会员到期时间:" + vipEndTime.substring(0, 10));
                    }
                    if(menuItems.contains(trialBean)){
                        menuItems.remove(trialBean);
                        menuAdapter.notifyDataSetChanged();
                    }
                    if (!menuItems.contains(fuelBagBean)) {
                        menuItems.add(fuelBagBean);
                        menuAdapter.notifyDataSetChanged();
                    }
                }
                CommonSetting.instance().setIsShowFeedBack(true);
            } else {
                vipTimeText.setText("开通会员尊享高级特权");
                if(!menuItems.contains(trialBean)){
                    menuItems.add(0,trialBean);
                    menuAdapter.notifyDataSetChanged();
                }
                if (menuItems.contains(fuelBagBean)) {
                    menuItems.remove(fuelBagBean);
                    menuAdapter.notifyDataSetChanged();
                }
                if(vipStatus.equals("0")){
                    CommonSetting.instance().setIsShowFeedBack(true);
                }
            }
            // The feedback entry is appended at the end only if it is missing and the stored flag
            // allows it.
            boolean showFeedback = CommonSetting.instance().getIsShowFeedBack();
            if (!menuItems.contains(feedbackBean)&&showFeedback) {
                menuItems.add(feedbackBean);
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            // The logged-out branch removes both account-dependent entries, hides the account
            // views, zeroes the counters and shows the grey default head.
            if(menuItems.contains(trialBean)){
                menuItems.remove(trialBean);
                menuAdapter.notifyDataSetChanged();
            }
            if (menuItems.contains(fuelBagBean)) {
                menuItems.remove(fuelBagBean);
                menuAdapter.notifyDataSetChanged();
            }
            nameText.setText("请登录");
            userInfoText.setVisibility(View.GONE);
            vipTimeText.setVisibility(View.GONE);
            banText.setVisibility(View.GONE);
            refreshVipText.setVisibility(View.GONE);
            scanImage.setVisibility(View.GONE);
            todayImgText.setText("0张");
            todayTimeText.setText("0分钟");
            headImage.setImageResource(R.mipmap.icon_head_gray);
        }
    }

    /**
     * Runs only while the account is locally marked banned. If the first user in the response has
     * status "0", the local ban is lifted; the views change on the next refreshUserState, not
     * here.
     */
    private void checkBanStatus() {
        if (BanAccountManager.getInstance().isBanned()) {
            ConnectionPool connectionPool = new ConnectionPool();
            connectionPool.request(new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    BanBean obj = GsonUtils.jsonToBean(response, BanBean.class);
                    BanBean.UsersDTO banUser = obj.getUsers().get(0);
                    if ("0".equals(banUser.getStatus())) {
                        BanAccountManager.getInstance().unban(UserManager.userId);
                    }
                }
            });
        }
    }

    private void onAiDrawClick(View view) {
        onViewClick(view);
    }

    /**
     * Code -3007 is the only branch that stores anything: it saves the account uid under
     * "xiaomi_uid" unless the host activity is finishing. Code -4002 and all other codes are only
     * logged.
     */
    @Override
    public void finishLoginProcess(int i, @Nullable MiAccountInfo miAccountInfo) {
        switch (i) {
            case -3007:
                if (!getActivity().isFinishing()) {
                    SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                }
                break;
            case -4002:
                LogUtil.log("参数错误");
                break;
            default:
                LogUtil.log("返回码:" + i);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout params are not applied to the
        // layout's root view.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Views are bound before setupViews, which reads them, and the bus registration comes
        // before it so later "refresh" events reach onRefresh.
        bindViews(view);
        //初始化注册rxbus
        RxBus.get().register(this);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing pending messages here stops late events and delayed handler
        // messages from touching the views after destruction.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        TextBean bean = menuItems.get(position);
        switch (bean.id) {
            case 1:
                intent.setClass(getActivity(), BillsActivity.class);
                startActivity(intent);
                break;
            case 2:
                // Remote config chooses the route: when customer service is on it goes through
                // Utils.goService; otherwise the WeChat service screen opens for logged-in users
                // and the login flow for everyone else.
                if(RemoteConfig.getInstance().isCustomerServiceOn()){
                    Utils.goService(0, requireActivity());
                } else {
                    if(UserManager.ensureInit().isLogin()){
                        Intent weChatServiceIntent = new Intent(requireActivity(), WeChatServiceActivity.class);
                        startActivity(weChatServiceIntent);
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
                // Cached membership picks the feedback type screen; otherwise the plain feedback
                // screen opens.
                if (ChargeManager.getInstance().isVipCached()){
                    intent.setClass(requireContext(), FeedBackTypeActivity.class);
                }else {
                    intent.setClass(requireContext(), FeedBackActivity.class);

                }
                startActivity(intent);
                break;
            case 7:
                intent.setClass(getActivity(), FuelBagActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage event) {
        String type = event.eventType;
        if (type.equals("userinfo")) {
            handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            handler.sendEmptyMessageDelayed(MSG_USERINFO, 1000);
        } else if (type.equals("logining")) {
            handler.sendEmptyMessageDelayed(MSG_LOGINING, 1000);
        } else if (type.equals("login_complete")) {
            handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (type.equals("hide_logining")) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_LOGINING, 1000);
        } else if (type.equals("pay_oil_success")) {
            handler.sendEmptyMessageDelayed(MSG_USERINFO, 1000);
        } else if (type.equals("to_mine")) {
            refreshUserState();
        }
    }
}
