/*
 * Renders the user's profile tab: name, ID, avatar, membership expiry, ban label, today's usage,
 * and a menu list whose first row, a free-trial item, is added or removed as membership state
 * changes. refreshUserInfo is the hub. It runs at view creation, after a login, and on "refresh"
 * bus events, most of which arrive after a one-second Handler delay. It starts loadUsageData,
 * whose results feed the usage labels and the duration-record screen. Buttons and menu rows open
 * other activities, and four feature buttons are gated on VipManager. A background ban-status
 * request can clear a stored ban for the current user.
 */
package com.ixleno.original.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.CommonSdk;
import com.ixleno.baseutils.image.ImageHelper;
import com.ixleno.baseutils.time.TimeFormatUtil;
import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.AppGlobals;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIDrawActivity;
import com.ixleno.original.aiui.activity.FuelBagActivity;
import com.ixleno.original.aiui.activity.main.CreateActivity;
import com.ixleno.original.aiui.activity.main.OriginalActivity;
import com.ixleno.original.aiui.activity.mine.AboutActivity;
import com.ixleno.original.aiui.activity.mine.BillsActivity;
import com.ixleno.original.aiui.activity.mine.DurationRecordActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackActivity;
import com.ixleno.original.aiui.activity.mine.ScanActivity;
import com.ixleno.original.aiui.activity.mine.SetActivity;
import com.ixleno.original.aiui.activity.mine.UserInfoActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.mine.WeChatServiceActivity;
import com.ixleno.original.aiui.adapter.TypeListAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.aiui.dialog.ExchangeCodeDialog;
import com.ixleno.original.core.AppConfig;
import com.ixleno.original.core.BanManager;
import com.ixleno.original.core.ChatApi;
import com.ixleno.original.core.ChatSender;
import com.ixleno.original.core.TrialManager;
import com.ixleno.original.core.VipManager;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.http.ApiService;
import com.ixleno.original.http.BanStatusRequest;
import com.ixleno.original.http.callback.RequestCallback;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.network.bean.BanBean;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.CountdownTimerWrapper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixleno.original.LogPrinter.BaseLog;

public class MineFragment extends Fragment implements OnLoginProcessListener {
    /**
     * Views are bound by ButterKnife in onCreateView and are null until then, so every method that
     * touches them must run after binding.
     */
    @BindView(R.id.m_head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_viptime_tv)
    TextView mVipTimeTv;
    @BindView(R.id.m_ban_iv)
    TextView mBanTv;
    @BindView(R.id.m_type_lv)
    ListViewForScrollView mTypeLv;
    @BindView(R.id.m_today_img_tv)
    TextView mTodayImgTv;
    @BindView(R.id.m_today_time_tv)
    TextView mTodayTimeTv;
    @BindView(R.id.m_userinfo_tv)
    TextView mUserinfoTv;
    @BindView(R.id.refresh_vip_tv)
    TextView mRefreshVipTv;
    @BindView(R.id.m_scan_iv)
    ImageView mScanIv;
    /**
     * Adapter over menuItems; after any change to that list, notifyDataSetChanged must be called
     * so the ListView matches it.
     */
    TypeListAdapter typeAdapter;
    /**
     * Menu rows in display order. OnItemClick reads each row's id by position, so inserting
     * freeTrialItem at index 0 shifts the other rows down without breaking the mapping.
     */
    List<TextBean> menuItems = new ArrayList<>();
    /**
     * Codes the handler below reacts to; onRefresh posts them with a one-second delay.
     */
    private static final int MSG_SHOW_LOGINING = 4;
    private static final int MSG_LOGIN_COMPLETE = 5;
    private static final int MSG_REFRESH_DATA = 2;
    private static final int MSG_HIDE_LOGINING = 6;
    /**
     * Set when a show message is handled; reset only when a complete or hide message actually
     * dismisses a showing dialog.
     */
    private boolean isLoggingIn = false;

    /**
     * Messages run on the looper of the thread that builds the fragment, so delayed bus events do
     * their UI work there after the pause.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Dismisses the login dialog only if it is showing and then drops the reference,
                // so the next show message builds a fresh one; refreshUserInfo runs either way.
                case MSG_LOGIN_COMPLETE:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        isLoggingIn = false;
                        loadingDialog = null;
                    }
                    // refresh info.
                    refreshUserInfo();
                    break;
                case MSG_SHOW_LOGINING:
                    // Reuses an existing dialog, so repeated show messages do not stack dialogs;
                    // the dialog cannot be closed by touching outside it.
                    isLoggingIn = true;
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity(), "登录中...");
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.showLoading();
                    break;
                case MSG_REFRESH_DATA:
                    // refresh info.
                    Utils.createDirectory();
                    refreshUserInfo();
                    break;
                case MSG_HIDE_LOGINING:
                    // Same dismissal as the complete case, but without refreshing user info.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        isLoggingIn = false;
                        loadingDialog = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created lazily by the show message and set back to null on dismissal.
     */
    LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. Binding must come before initViews, because initViews writes
        // to the bound views.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroy; until then onRefresh receives "refresh" events.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Drops pending delayed messages so none of the one-second handlers run against a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps "refresh" event types to handler messages. "userinfo" queues both a login-complete and
     * a data refresh, so refreshUserInfo runs twice after the delay. "to_mine" refreshes at once.
     * Any other type, such as "HOME_INDEX" posted from onViewClicked, is ignored here.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState eventBean) {
        // The type must be non-null, since equals is called on it.
        String eventName = eventBean.type;
        if (eventName.equals("userinfo")) {
            handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            handler.sendEmptyMessageDelayed(MSG_REFRESH_DATA, 1000);
        } else if (eventName.equals("logining")) {
            handler.sendEmptyMessageDelayed(MSG_SHOW_LOGINING, 1000);
        } else if (eventName.equals("login_complete")) {
            handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (eventName.equals("hide_logining")) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_LOGINING, 1000);
        } else if (eventName.equals("pay_oil_success")) {
            handler.sendEmptyMessageDelayed(MSG_REFRESH_DATA, 1000);
        } else if (eventName.equals("to_mine")) {
            refreshUserInfo();
        }
    }

    /**
     * Runs only while BanManager is enabled. On success it parses a BanBean and reads the first
     * user's status; "0" clears the locally kept ban for ChatApi.userId, and any other status
     * leaves it. The response must hold at least one user, because get(0) is read unchecked. No
     * failure callback is given here.
     */
    private void requestBanStatus() {
        if (BanManager.getInstance().isEnabled()) {
            new BanStatusRequest().fetch(new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    BanBean banBean = GsonUtils.jsonToBean(result, BanBean.class);
                    String status = banBean.getUsers().get(0).getStatus();
                    if ("0".equals(status)) {
                        BanManager.getInstance().clearBan(ChatApi.userId);
                    }
                }
            });
        }
    }

    /**
     * Syncs identity to CommonSdk, then redraws the header and menu from ChatApi, BanManager and
     * CommonSetting. When logged in, it shows the refresh and scan controls, updates the trial
     * count, loads usage, picks a display name, shows ban and VIP state and toggles the free-trial
     * row. When logged out, it removes the trial row and resets every label.
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        // 将当前用户信息同步到通用模块
        try {
            // Failures in this sync are only logged, so the rest of the refresh still runs.
            CommonSdk.getInstance().getUserConfig().setUserId(ChatApi.getInstance().userId);
            CommonSdk.getInstance().getUserConfig().setToken(ChatApi.getInstance().token);
        } catch (Exception e) {
            BaseLog.log(e.getMessage());
        }

        if (ChatApi.getInstance().isLogin()) {
            mRefreshVipTv.setVisibility(View.VISIBLE);
            mScanIv.setVisibility(View.VISIBLE);
            // The trial row's text is rewritten in place; the adapter is notified only when the
            // row is currently listed.
            freeTrialItem.text = "剩余次数" + TrialManager.getInstance().getRemainCount() + "次";
            // 如果当前列表中存在免费试用，则更新它的数据
            if (menuItems.contains(freeTrialItem)) {
                typeAdapter.notifyDataSetChanged();
            }
            // Asynchronous: the usage labels update later, when the request returns.
            loadUsageData();
            // On the "xiaomi2" channel with no MiCommplatform login yet, this starts that login
            // with this fragment as listener, so the result arrives in finishLoginProcess.
            // Exceptions are printed and ignored.
            if ("xiaomi2".equals(AppGlobals.channel) && MiCommplatform.getInstance().getLoginInfo() == null) {
                try {
                    MiCommplatform.getInstance().miLogin(getActivity(), this, 0, "app", ChatApi.getInstance().userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Name fallback: nickName unless it is empty or the literal text "null", else
            // userName, else account. If all three are empty, the label keeps its previous text.
            if (StringUtil.isNotEmpty(ChatApi.getInstance().nickName) && !ChatApi.getInstance().nickName.equals("null")) {
                mNameTv.setText(ChatApi.getInstance().nickName);
            } else if (StringUtil.isNotEmpty(ChatApi.getInstance().userName)) {
                mNameTv.setText(ChatApi.getInstance().userName);
            } else if (StringUtil.isNotEmpty(ChatApi.getInstance().account)) {
                mNameTv.setText(ChatApi.getInstance().account);
            }
            mUserinfoTv.setVisibility(View.VISIBLE);
            mUserinfoTv.setText(String.format("ID：%s", ChatApi.getInstance().userId));
            // Only while ban checking is enabled: a stored state of "1" marks the user banned
            // globally and shows the label, while any other state or no record clears both. When
            // checking is disabled, AppGlobals.isBanned and the label are left as they were.
            if (BanManager.getInstance().isEnabled()) {
                BanInfo banInfo = BanManager.getInstance().getBanInfo(ChatApi.getInstance().userId);
                if (null != banInfo) {
                    if (banInfo.state.equals("1")) {
                        AppGlobals.isBanned = true;
                        mBanTv.setVisibility(View.VISIBLE);
                    } else {
                        AppGlobals.isBanned = false;
                        mBanTv.setVisibility(View.GONE);
                    }
                } else {
                    AppGlobals.isBanned = false;
                    mBanTv.setVisibility(View.GONE);
                }
            }
            mVipTimeTv.setVisibility(View.VISIBLE);
            String avatarUrl = ChatApi.getInstance().avatarUrl;
            // Skips empty or "null" URLs, leaving whatever image the view already shows.
            if (avatarUrl != null && !avatarUrl.isEmpty() && !avatarUrl.equals("null")){
                ImageHelper.with(getActivity()).asBitmap()
                        .load(avatarUrl)
                        .into(mHeadIv);
            }
            // Empty, or any value other than "1", counts as non-member and puts the trial row at
            // the top; "1" shows the expiry.
            isVip = CommonSetting.instance().getVipStatus();
            if (StringUtil.isEmpty(isVip)) {
                mVipTimeTv.setText("开通会员尊享高级特权");
                // 添加免费试用
                if (!menuItems.contains(freeTrialItem)) {
                    menuItems.add(0, freeTrialItem);
                    typeAdapter.notifyDataSetChanged();
                }
            } else if (isVip.equals("1")) {
                String vipEndTime = CommonSetting.instance().getVipEndTime();
                // The end time needs at least ten characters, so substring(0, 10) is valid, and
                // its first four must parse as a year. If the end year is more than 30 past the
                // current year, the user is shown as lifetime. For example, 40 years ahead gives d
                // = 40 and the lifetime text, while 5 ahead shows the first ten characters. A
                // shorter or empty end time changes nothing on this branch, including the trial
                // row.
                if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                    int endYear = Integer.parseInt(vipEndTime.substring(0, 4));
                    // Current year, from the clock in epoch seconds formatted as "yyyy".
                    String nd = TimeFormatUtil.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy");
                    int nowYear = Integer.parseInt(nd);
                    int d = endYear - nowYear;
                    if (d > 30) {
                        mVipTimeTv.setText("终身会员");
                    } else {
                        mVipTimeTv.setText("会员到期时间:" + vipEndTime.substring(0, 10));
                    }
                    // 移除免费试用
                    if (menuItems.contains(freeTrialItem)) {
                        menuItems.remove(freeTrialItem);
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                mVipTimeTv.setText("开通会员尊享高级特权");
                // 添加免费试用
                if (!menuItems.contains(freeTrialItem)) {
                    menuItems.add(0, freeTrialItem);
                    typeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // 移除免费试用
            if (menuItems.contains(freeTrialItem)) {
                menuItems.remove(freeTrialItem);
                typeAdapter.notifyDataSetChanged();
            }
            // refresh ui
            mNameTv.setText("请登录");
            mUserinfoTv.setVisibility(View.GONE);
            mVipTimeTv.setVisibility(View.GONE);
            mBanTv.setVisibility(View.GONE);
            mRefreshVipTv.setVisibility(View.GONE);
            mScanIv.setVisibility(View.GONE);
            mTodayImgTv.setText("0张");
            mTodayTimeTv.setText("0分钟");
            mHeadIv.setImageResource(R.mipmap.icon_head_gray);
        }
    }

    /**
     * Last VIP status read by refreshUserInfo; null before the first logged-in refresh.
     */
    String isVip;
    /**
     * Shared row instance for the free trial. contains, add and remove all use this one object, so
     * it must not be replaced after initMenuItems.
     */
    TextBean freeTrialItem;
    /**
     * Builds the fixed menu once, with the free-trial row first only for non-VIP users. Each row's
     * third argument is the id OnItemClick switches on. The free-trial row shares id 0 with the
     * membership row, so tapping it also opens VipCenterActivity.
     */
    private void initMenuItems(){
        freeTrialItem = new TextBean("免费试用", "剩余次数" + TrialManager.getInstance().getRemainCount() + "次", 0, R.mipmap.icon_mine_count);
        if (!VipManager.getInstance().isVip()) {
            menuItems.add(freeTrialItem);
        }
        menuItems.add(new TextBean("会员充值", null, 0, R.mipmap.icon_mine_charge));
        menuItems.add(new TextBean("购买加油包", null, 7, R.mipmap.icon_mine_fuelbag));
        menuItems.add(new TextBean("消费记录", null, 1, R.mipmap.icon_mine_consume));
        menuItems.add(new TextBean("联系客服", null, 2, R.mipmap.icon_mine_kefu));
        menuItems.add(new TextBean("兑换码", null, 6, R.mipmap.icon_mine_dhm));
        menuItems.add(new TextBean("关于", null, 3, R.mipmap.icon_mine_about));
        menuItems.add(new TextBean("设置", null, 4, R.mipmap.icon_mine_set));
        menuItems.add(new TextBean("举报", null, 5, R.mipmap.icon_jubao));
    }

    /**
     * Order matters: the list is filled before the adapter takes it, and refreshUserInfo needs
     * typeAdapter set because it may notify it.
     */
    private void initViews() {
        initMenuItems();
        typeAdapter = new TypeListAdapter(getActivity());
        typeAdapter.setData(menuItems);
        mTypeLv.setAdapter(typeAdapter);
        refreshUserInfo();
        requestBanStatus();
    }

    /**
     * Strings from the last usage response, passed to DurationRecordActivity; null until
     * loadUsageData succeeds.
     */
    String totalImgCount;
    String totalVideoDuration;
    String todayImgCount;
    String todayVideoDuration;
    /**
     * Sends an empty map serialized as "{}" with "1172" through ApiService.request. On success it
     * stores the four values, shows today's image count and copies the total video duration into
     * remainVideoDuration. Today's duration is shown in minutes only for VIP users, using integer
     * division by 60, so 150 gives "2分钟"; others see "0分钟". A failure leaves every label and field
     * unchanged.
     */
    private void loadUsageData() {
        HashMap<String, Object> params = new HashMap<>();
        ApiService.request(getContext(), "1172", new Gson().toJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Data usageBean = GsonUtils.jsonToBean(result, Data.class);
                totalImgCount = usageBean.data.remain_aiimg_num;
                totalVideoDuration = usageBean.data.remain_video_duration;
                todayImgCount = usageBean.data.remain_today_aiimg_num;
                todayVideoDuration = usageBean.data.remain_today_video_duration;
                mTodayImgTv.setText(todayImgCount+"张");
                remainVideoDuration = Integer.parseInt(usageBean.data.remain_video_duration);
                if (VipManager.getInstance().isVip()) {
                    mTodayTimeTv.setText(Integer.parseInt(todayVideoDuration)/60+"分钟");
                } else {
                    mTodayTimeTv.setText("0分钟");
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Static copy of the total remaining video duration from the latest usage response, readable
     * without this fragment; it starts at 0.
     */
    public static int remainVideoDuration = 0;

    /**
     * Created on the first refresh-VIP tap and reused afterwards.
     */
    CountdownTimerWrapper countdownTimer;
    /**
     * The four feature buttons open their screen for VIP users and VipCenterActivity for others.
     * ai_tools instead posts a "HOME_INDEX" refresh event with index 3 for another subscriber.
     */
    @OnClick({R.id.ai_tools, R.id.original, R.id.create, R.id.ai_draw, R.id.m_charge_iv, R.id.m_charge_ll,R.id.m_userinfo_ll
    ,R.id.refresh_vip_tv, R.id.m_scan_iv, R.id.m_time_ll})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ai_tools:
                if (VipManager.getInstance().isVip()) {
                    CreativeWorkState refreshEvent = new CreativeWorkState("HOME_INDEX");
                    refreshEvent.index = 3;
                    RxBus.get().post("refresh", refreshEvent);
                } else {
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.original:
                if (VipManager.getInstance().isVip()) {
                    intent.setClass(getActivity(), OriginalActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.create:
                if (VipManager.getInstance().isVip()) {
                    intent.setClass(getActivity(), CreateActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ai_draw:
                if (VipManager.getInstance().isVip()) {
                    intent.setClass(getActivity(), AIDrawActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.m_charge_iv:
            case R.id.m_charge_ll:
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.refresh_vip_tv: {
                // The button stays unclickable until the countdown ends. The timer is built with
                // 10000 and 1000, and the label shows l / 1000, so l = 7000 reads "已刷新(7s)". The
                // tap also rechecks ban status and calls ChatSender with an empty message.
                mRefreshVipTv.setClickable(false);
                if (countdownTimer == null) {
                    countdownTimer = new CountdownTimerWrapper(10000, 1000);
                }
                countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                    @Override
                    public void onProgress(long l) {
                        mRefreshVipTv.setText("已刷新(" + (l / 1000) + "s)");
                    }
                    @Override
                    public void onCountdownEnd() {
                        mRefreshVipTv.setText("刷新会员");
                        mRefreshVipTv.setClickable(true);
                    }
                }, "refresh_vip");
                requestBanStatus();
                ChatSender.with(requireActivity()).send("", null);
                BaseLog.log("coins = " + ChatApi.getInstance().getCoins());
            }
            break;
            case R.id.m_scan_iv:
                // Without camera permission, this asks through Utils.goPermission with a single
                // explanatory tip; the scan does not start on that tap.
                if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                    startQrScan();
                } else {
                    ArrayList<String> tipLists = new ArrayList<>();
                    tipLists.add("相机权限用于扫码登录打开相机进行扫描");
                    ArrayList<String> lists = new ArrayList<>();
                    lists.add(Manifest.permission.CAMERA);
                    Utils.goPermission(getActivity(), tipLists, lists);
                }
                break;
            case R.id.m_time_ll:
                // The extras are the strings from loadUsageData, which are null if no usage
                // response has arrived yet.
                if (ChatApi.getInstance().isLogin()) {
                    intent.setClass(getActivity(), DurationRecordActivity.class);
                    intent.putExtra("totalTime", totalVideoDuration);
                    intent.putExtra("totalImg", totalImgCount);
                    intent.putExtra("todayTime", todayVideoDuration);
                    intent.putExtra("todayImg", todayImgCount);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.m_userinfo_ll:
                if (ChatApi.getInstance().isLogin()) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
        }
    }

    /**
     * Looks up the row by position in menuItems, so it stays correct whatever rows the free-trial
     * toggling has inserted or removed.
     */
    @OnItemClick(R.id.m_type_lv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        switch (menuItems.get(position).id) {
            case 0:// 会员充值
                intent.setClass(getActivity(), VipCenterActivity.class);
                startActivity(intent);
                break;
            case 7:// 购买加油包
                intent.setClass(getActivity(), FuelBagActivity.class);
                startActivity(intent);
                break;
            case 1:// 消费记录
                intent.setClass(getActivity(), BillsActivity.class);
                startActivity(intent);
                break;
            case 2:// 联系客服
                // Uses the online service if AppConfig enables it. Otherwise it opens
                // WeChatServiceActivity for logged-in users and the login screen for everyone
                // else.
                if (AppConfig.getInstance().useOnlineService()) {
                    Utils.goService(0, requireActivity());
                } else if (ChatApi.getInstance().isLogin()) {
                    startActivity(new Intent(requireActivity(), WeChatServiceActivity.class));
                }else {
                    Utils.goLogin(requireActivity());
                }
                break;
            case 3:// 关于
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case 4:// 设置
                intent.setClass(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case 5:// 举报
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case 6:// 兑换码
                new ExchangeCodeDialog(requireActivity()).show();
                break;
        }
    }


    /**
     * Configures the ZXing integrator for QR codes only, with a beep, camera 0, unlocked
     * orientation, no saved barcode image and ScanActivity as the capture screen. Because it is
     * built from the activity, the scan result goes to the activity's onActivityResult, not to
     * this fragment.
     */
    private void startQrScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(requireActivity());// 创建IntentIntegrator对象
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        intentIntegrator.setBeepEnabled(true); // 扫描时播放“哔”的一声
        intentIntegrator.setPrompt("请扫描二维码"); // 设置提示信息
        intentIntegrator.setCameraId(0);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBarcodeImageEnabled(false);
        intentIntegrator.setCaptureActivity(ScanActivity.class);// 扫码界面
        intentIntegrator.initiateScan(); // 开始扫描
    }

    /**
     * Receives the result of the miLogin started in refreshUserInfo. Code -3007 stores the account
     * uid under "xiaomi_uid" when the activity is not finishing, -4002 logs a parameter-error
     * message, and any other code is only logged.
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
                BaseLog.log("参数错误");
                break;
            default:
                BaseLog.log("返回码:" + i);
                break;
        }
    }
}
