/*
 * Holds the static helpers the screens share. Screen openers start activities and add NEW_TASK
 * when the context is not an Activity. Gates combine sign-in state from UserInfoManager,
 * membership from VipManager2 and per-day counters kept in SPUtils. The OCR access token is cached
 * in a static field filled by TokenFetcher. Other helpers read package and device facts, build the
 * base fields for server requests, format text, keep recent lists as JSON in SPUtils and show
 * small dialogs.
 */
package com.ixleno.original.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.aiui.activity.FuelBagActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.mine.ContactCustomerServiceActivity;
import com.ixleno.original.aiui.activity.mine.LoginActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.permission.PermissionActivity;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.TokenFetcher;
import com.ixleno.original.network.bean.HistoryFileInfoBean;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.TextBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callback.ItemClickListener;
import app.callback.OnConfirmListener;
import app.callback.WriteHelpCallback;

/** The app's shared helpers: screens it opens, gates before a tool runs, device facts, small dialogs. */
public class Utils {
    /** Free uses a day of a tool, of watermark removal and of copy extraction, for non-members. */
    private static final int FREE_TIMES_A_DAY = 3;
    /**
     * SPUtils key under which the history list is stored as a JSON array.
     */
    private static final String HISTORY_FILE_LIST = "HISTORY_FILE_LIST";
    /**
     * elapsedRealtime of the last accepted click; 0 means no click yet.
     */
    private static long lastClickTime;
    /**
     * Cached OCR token; empty until a fetch succeeds, then reused for the rest of the process.
     */
    private static String accessToken;

    public interface AccessTokenListener {
        void onSuccess();

        void onFailure(String error);
    }

    // ---- screens ----

    public static void goLogin(Context context) {
        context.startActivity(newTask(context, new Intent(context, LoginActivity.class)));
    }

    public static void goVipCenter(Context context, int index) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        // VipCenterActivity receives the index as an extra; the free-limit gate passes 0.
        intent.putExtra("index", index);
        context.startActivity(newTask(context, intent));
    }

    public static void goFullOilBag(Context context) {
        context.startActivity(newTask(context, new Intent(context, FuelBagActivity.class)));
    }

    public static void goService(int type, Context context) {
        Intent intent = new Intent(context, ContactCustomerServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(newTask(context, intent));
    }

    /** Opens the works tab (tab 2) of the main screen. */
    public static void goWorks(Context context, String tag) {
        Intent intent = new Intent(context, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are finished and that
        // instance gets the intent in onNewIntent instead of a new one being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("index", 2);
        intent.putExtra("tag", tag);
        context.startActivity(newTask(context, intent));
    }

    /** Asks for the permissions through PermissionActivity, each with the tip that explains it. */
    public static void goPermission(Context context, List<String> tips, List<String> permissions) {
        Intent intent = new Intent(context, PermissionActivity.class);
        // The lists are copied because the extra needs an ArrayList; a null list throws here.
        intent.putStringArrayListExtra("tips", new ArrayList<>(tips));
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        context.startActivity(newTask(context, intent));
    }

    private static Intent newTask(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without NEW_TASK makes Android throw,
        // so application or service contexts get the flag.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    // ---- gates: login, membership and free counts ----

    private static String today() {
        // An eight-digit year-month-day string in the device's time zone, so the count resets at
        // local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** Today's use count under key; the count starts again each day. */
    private static int usedToday(String key) {
        // A stored day that differs, including "" on first use, means a new day: the day is
        // rewritten and the count zeroed before it is read.
        if (!today().equals(SPUtils.get(key + "_day", ""))) {
            SPUtils.put(key + "_day", today());
            SPUtils.put(key, 0);
        }
        // The stored count is cast, so the key must only ever hold an Integer.
        return (int) SPUtils.get(key, 0);
    }

    private static boolean overFreeLimit(Activity activity, String key) {
        // With 3 free uses, counts 0, 1 and 2 pass and 3 blocks; members pass without the count
        // being read or reset.
        if (VipManager2.getInstance().isVip() || usedToday(key) < FREE_TIMES_A_DAY) return false;
        Toast.makeText(activity, "今日免费次数已用完，开通会员不限次数", Toast.LENGTH_SHORT).show();
        goVipCenter(activity, 0);
        return true;
    }

    /** True (and the member center opens) when a non-member has used today's copy extractions. */
    public static boolean limitToRemoveCopyExtraction(Activity activity) {
        // Only checks the count; this method does not raise it.
        return overFreeLimit(activity, "RemoveCopyExtraction");
    }

    /** True (and the member center opens) when a non-member has used today's watermark removals. */
    public static boolean limitToRemoveWatermark(Activity activity) {
        return overFreeLimit(activity, "RemoveWatermark");
    }

    /** Runs a tool: the user must be signed in, and a non-member must have free uses left today. */
    public static void userTools(Activity activity, OnConfirmListener listener) {
        // Sign-in is checked first, so a signed-out user is sent to login instead of the member
        // center.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            goLogin(activity);
            return;
        }
        // The gate only checks; a use is counted by toolUsedSuccessfully after the tool succeeds,
        // so a failed run costs nothing.
        if (overFreeLimit(activity, SPUtils.TOOLS_RESTRICT)) return;
        listener.onConfirm();
    }

    /** Counts one use of a tool against a non-member's free uses. */
    public static void toolUsedSuccessfully() {
        if (VipManager2.getInstance().isVip()) return;
        // usedToday clears a stale day first, so the first success of a new day stores 1, not
        // yesterday's count plus 1.
        SPUtils.put(SPUtils.TOOLS_RESTRICT, usedToday(SPUtils.TOOLS_RESTRICT) + 1);
    }

    /**
     * Checks a writing request against the trials the server granted (type 1 AI writing, 2 senior,
     * 3 original). Members always pass; otherwise failure 3 means today's trials are used and 5
     * means there are no trials at all.
     */
    public static void writeRequestHelp(int type, WriteHelpCallback callback) {
        if (VipManager2.getInstance().isVip()) {
            callback.onSuccess(type);
            return;
        }
        CommonSetting setting = CommonSetting.instance();
        // Any type other than 2 or 3, including 1, reads the AI writing limit and count.
        int limit = type == 2 ? setting.getSeniorLimit() : type == 3 ? setting.getOriginalLimit() : setting.getAIWriteLimit();
        int used = type == 2 ? setting.getSeniorNum() : type == 3 ? setting.getOriginalNum() : setting.getAIWriteNum();
        // The limit test comes first: limit 0 gives 5 even with nothing used; limit 2 with 2 used
        // gives 3, with 1 used passes.
        if (limit <= 0) callback.onFailure(5);
        else if (used >= limit) callback.onFailure(3);
        else callback.onSuccess(type);
    }

    // ---- OCR access token ----

    public static void initAccessToken() {
        // Starts a fetch with no listener; the result only fills the cache.
        ensureAccessToken(null);
    }

    public static boolean checkTokenStatus() {
        // Without a token it starts a fetch, tells the user to retry, and returns false so the
        // caller stops for now.
        if (StringUtil.isNotEmpty(accessToken)) return true;
        initAccessToken();
        Toast.makeText(BaseApplication.getInstance(), "识别服务准备中，请稍后再试", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static void ensureAccessToken(AccessTokenListener listener) {
        // A cached token answers at once; the expiry and remark from the fetch are not stored, so
        // no expiry is checked here.
        if (StringUtil.isNotEmpty(accessToken)) {
            if (listener != null) listener.onSuccess();
            return;
        }
        // Calls made before the first reply each start their own fetch.
        TokenFetcher.fetchToken(new TokenFetcher.TokenCallback() {
            @Override
            public void onTokenReceived(String token, String expires, String remark) {
                accessToken = token;
                if (listener != null) listener.onSuccess();
            }

            @Override
            public void onFailed(String error) {
                // Failure leaves the cache empty, so the next call fetches again.
                if (listener != null) listener.onFailure(error);
            }
        });
    }

    // ---- device and app facts ----

    public static String getAppChannel() {
        try {
            Context c = BaseApplication.getInstance();
            ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            // The channel comes from the manifest meta-data UMENG_CHANNEL; missing meta-data or a
            // lookup error gives "".
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo packageInfo() {
        try {
            Context c = BaseApplication.getInstance();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Exception e) {
            // A lookup failure becomes null, which getVersionCode maps to 0 and getVersionName to
            // "".
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The id this device goes by: the Android id, else one made once and kept. */
    public static String getDeviceId(Context context) {
        // ANDROID_ID comes first; without it a 32-hex-digit UUID is made once and kept under
        // device_uuid, so it stays the same until app data is cleared.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtil.isNotEmpty(id)) return id;
        id = (String) SPUtils.get("device_uuid", "");
        if (StringUtil.isEmpty(id)) {
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            SPUtils.put("device_uuid", id);
        }
        return id;
    }

    /** The fields every request to the app's server carries. */
    public static JSONObject getBaseInfo() {
        JSONObject base = new JSONObject();
        try {
            UserInfoManager user = UserInfoManager.getInstance();
            base.put("userid", UserInfoManager.userid);
            // Signed-in users send the device id held on their user record; others send this
            // device's own id.
            base.put("deviceid", user.isLoggedIn() ? user.deviceId : getDeviceId(BaseApplication.getInstance()));
            base.put("osid", "and");
            base.put("lg", "zh_hans");
            base.put("df", getAppChannel());
            base.put("version", getVersionName());
            base.put("model", Build.MODEL == null ? "0" : Build.MODEL);
            base.put("appid", "aiwyc");
        } catch (Exception e) {
            // On an error the fields put so far are still returned.
            e.printStackTrace();
        }
        return base;
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service or no active network both count as offline.
        return info != null && info.isConnected();
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return dip2px(BaseApplication.getInstance(), dp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isFastDoubleClick(int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        // With interval 500, last 1000: now 1300 is fast; now 1600 is not. The first click is
        // never fast, and a now below last is never fast.
        boolean fast = lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < intervalMs;
        // Only accepted clicks move the mark, so a burst of taps is measured from the last
        // accepted one.
        if (!fast) lastClickTime = now;
        return fast;
    }

    public static void UMInit(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void setRefreshHeaderAndFooter() {
        // The creators are global defaults, used by every SmartRefreshLayout built after this
        // call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    // ---- app folders ----

    public static void createDirectory() {
        // Each path from CommonConfig is created in turn through FileUtil.
        for (String path : new String[]{CommonConfig.getConfPath(), CommonConfig.getMusicPath(), CommonConfig.getTmpPath(), CommonConfig.getLogPath(), CommonConfig.getImagePath()}) {
            FileUtil.createDir(path);
        }
    }

    public static void createCacheDirectory() {
        FileUtil.createDir(BaseApplication.getInstance().getCacheDir().getAbsolutePath());
    }

    public static void initSDCard() {
        // The folders are made only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) createDirectory();
    }

    // ---- links ----

    private static final String PAGES = "https://www.vendor.example/newapp/default/#/pages/";
    /**
     * Query suffix added to every page link below.
     */
    private static final String APP = "/andord?app=AI写作猿&c=示例企业&type=xz&abb=示例";

    public static String getAgreementUrl() {
        return PAGES + "vipAgreement" + APP;
    }

    public static String getAutoCostUrl() {
        return PAGES + "autoCost" + APP;
    }

    public static String getPricacyUrl() {
        return PAGES + "privacy" + APP;
    }

    public static String getUserStatementUrl() {
        return PAGES + "userAgreement" + APP;
    }

    // ---- text and numbers ----

    public static String getString(String s) {
        return s == null ? "" : s;
    }

    /** a / b rounded half up to scale places. */
    public static float div(String a, String b, int scale) {
        try {
            // div("2","3",2) gives 0.67 and div("10","3",2) gives 3.33; division by zero or a
            // non-number gives 0f.
            return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).floatValue();
        } catch (Exception e) {
            return 0f;
        }
    }

    public static String setFormat(String pattern, String value) {
        try {
            // setFormat("0.00","3.14159") gives "3.14"; a value that does not parse is returned
            // unchanged.
            return new DecimalFormat(pattern).format(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /** Keeps what speech can say: letters, digits, Chinese and sentence marks. */
    public static String filter(String text) {
        // Everything outside the class is removed, so "你好#AI*" becomes "你好AI"; whitespace is kept.
        return text == null ? "" : text.replaceAll("[^\\p{L}\\p{N}\\u4e00-\\u9fa5，。！？；：、,.!?;:\\s]", "");
    }

    /** True when the text holds at least one letter, digit or Chinese character. */
    public static boolean isLetterDigit(String text) {
        // (?s) lets . cross newlines so multi-line text is searched whole: "!!!" gives false, "a!"
        // true.
        return text != null && text.matches("(?s).*[\\p{L}\\p{N}\\u4e00-\\u9fa5].*");
    }

    /** Marks the words the server refused in red inside the shown text. */
    public static void illegalMessageCode(List<String> words, TextView view, String text) {
        if (view == null || text == null) return;
        SpannableString span = new SpannableString(text);
        if (words != null) {
            for (String w : words) {
                // An empty word would match at the same index forever, so it is skipped.
                if (StringUtil.isEmpty(w)) continue;
                // Every non-overlapping occurrence is marked, each search starting past the last
                // match: "aa" in "aaaa" marks 0 and 2.
                for (int i = text.indexOf(w); i >= 0; i = text.indexOf(w, i + w.length())) {
                    span.setSpan(new ForegroundColorSpan(Color.RED), i, i + w.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        view.setText(span);
    }

    /**
     * Times the background music (musicMs long) must play to cover the speech plus its tail, when
     * it starts delaySec late and pauses gapSec between passes.
     */
    public static int getLoopTimes(long speechMs, long musicMs, float delaySec, float gapSec, float tailSec) throws IOException {
        // Passes hold one gap fewer than their count, so n passes cover n*music+(n-1)*gap: speech
        // 10000, music 4000, delay 1, gap 0.5, tail 2 gives need 11000, (11000+500)/4500 = 2.56,
        // so 3.
        double need = speechMs + tailSec * 1000 - delaySec * 1000;
        double pass = musicMs + gapSec * 1000;
        // Music of no length or nothing to cover still plays once.
        if (musicMs <= 0 || need <= 0) return 1;
        return (int) Math.ceil((need + gapSec * 1000) / pass);
    }

    // ---- lists kept on the device ----

    public static Map<String, Integer> getSortMap() {
        return new HashMap<>();
    }

    public static Map<String, Integer> getToolsMap() {
        return new HashMap<>();
    }

    public static List<TextBean> getAnchorInfo() {
        return new ArrayList<>();
    }

    public static List<HistoryFileInfoBean> getHistoryFileList() {
        // "[]" is the default when nothing is stored yet.
        return GsonUtils.jsonToList((String) SPUtils.get(HISTORY_FILE_LIST, "[]"), HistoryFileInfoBean.class);
    }

    public static void setHistoryFileList(List<HistoryFileInfoBean> list) {
        // The whole stored list is replaced by this one.
        SPUtils.put(HISTORY_FILE_LIST, GsonUtils.beanToJson(list));
    }

    /** Puts the template first in the list of recently used templates. */
    public static void saveUsedTemp(ListPptTemplateItemBean template) {
        List<ListPptTemplateItemBean> used = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"), ListPptTemplateItemBean.class);
        // A stored value that does not parse is treated as an empty list.
        if (used == null) used = new ArrayList<>();
        // Walking backwards keeps unvisited indices stable while every earlier copy with the same
        // id is removed; a template with a null id matches nothing.
        for (int i = used.size() - 1; i >= 0; i--) {
            if (used.get(i).getId() != null && used.get(i).getId().equals(template.getId())) used.remove(i);
        }
        // The newest template goes to index 0.
        used.add(0, template);
        SPUtils.put("USED_TEMP_LIST", GsonUtils.beanToJson(used));
    }

    // ---- pictures ----

    /** Scales a picture down so its longer side is at most 2048 px; returns the path to use. */
    public static String maximumResolutionOfOneSideOfAnImage(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the bounds are read, so the size check decodes no pixels; an unreadable file gives
        // -1 sizes and the path comes back unchanged.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int max = Math.max(o.outWidth, o.outHeight);
        if (max <= 2048) return path;
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return path;
        // 4096x3072 gives scale 0.5, so 2048x1536.
        float scale = 2048f / max;
        Bitmap dst = Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale), true);
        // The copy goes to the cache dir as "max_" plus the source name, replacing an earlier copy
        // with that name.
        String out = new File(BaseApplication.getInstance().getCacheDir(), "max_" + new File(path).getName()).getAbsolutePath();
        FileUtil.saveBitmapToFile(dst, out);
        return out;
    }

    // ---- views ----

    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // range is the text layout height minus the inner visible height, i.e. how far the text
        // can scroll.
        int range = editText.getLayout() == null ? 0
                : editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Any overflow not at the bottom counts: range 100 with scrollY 0 gives true.
        return range > 0 && (scrollY > 0 || scrollY < range - 1);
    }

    /** Pads the view's top by the status bar height, for pages drawn under a see-through status bar. */
    public static void setStatusBar(Activity activity, View view) {
        if (activity == null || view == null) return;
        // The height comes from the system dimen status_bar_height; without it the top padding is
        // set to 0, replacing the old top padding.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), h, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout flags draw the page under the status bar; with a transparent bar colour the
        // page shows through.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static Drawable sized(Context context, int resId, int w, int h) {
        Drawable d = context.getResources().getDrawable(resId, context.getTheme());
        // A negative width or height means the drawable's own size; setCompoundDrawables uses
        // these bounds as given.
        d.setBounds(0, 0, w < 0 ? d.getIntrinsicWidth() : w, h < 0 ? d.getIntrinsicHeight() : h);
        return d;
    }

    public static void setLeftDrawable(Context context, TextView view, int resId, int w, int h) {
        // The other three compound drawables are cleared.
        view.setCompoundDrawables(sized(context, resId, w, h), null, null, null);
    }

    public static void setTopDrawable(Context context, TextView view, int resId, int w, int h) {
        view.setCompoundDrawables(null, sized(context, resId, w, h), null, null);
    }

    // ---- dialogs ----

    /** Two-button tip; the listener gets 0 for the left button and 1 for the right one. */
    public static void showTip(Context context, String message, String left, String right, ItemClickListener listener) {
        // Closing the dialog without a button calls the listener with nothing.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(left, (d, w) -> listener.onItemsClick(0))
                .setPositiveButton(right, (d, w) -> listener.onItemsClick(1))
                .show();
    }

    /** Tip before paying (type 1 WeChat Pay, else Alipay); 1 means go on. */
    public static void showPayTip(Context context, int type, ItemClickListener listener) {
        // With the tip off in remote config the listener gets 1 at once, as if confirmed.
        if (!RemoteConfig.getInstance().isShowPayTip()) {
            listener.onItemsClick(1);
            return;
        }
        showTip(context, "即将使用" + (type == 1 ? "微信" : "支付宝") + "支付，支付成功后权益立即生效", "取消", "确定", listener);
    }

    /** Asks whether to go on with the typed text (confirm) or have AI write the copy (cancel). */
    public static void showInputTextTip(Activity activity, String tag, String text, OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确认使用当前文案（" + text.length() + "字）吗？")
                .setNegativeButton("AI写文案", (d, w) -> listener.onCancel())
                .setPositiveButton("确认", (d, w) -> listener.onConfirm())
                .show();
    }

    /** Explains a permission before it is asked; refusing is remembered under refuseKey. */
    public static void showRequestPermission(Context context, String message, String refuseKey, OnConfirmListener listener) {
        // Refusing stores true under refuseKey; closing without a button stores nothing and skips
        // the listener.
        new AlertDialog.Builder(context)
                .setTitle("权限说明")
                .setMessage(message)
                .setNegativeButton("拒绝", (d, w) -> SPUtils.put(refuseKey, true))
                .setPositiveButton("同意", (d, w) -> listener.onConfirm())
                .show();
    }

    /** Shares the page as a WeChat mini program card. */
    public static void shareWxSmall(Activity activity, String path, String title) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // Without WeChat installed a toast shows and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = "https://www.voiceapp.example";
        program.userName = "YOUR_MINI_PROGRAM_ID";
        program.path = path;
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time makes each transaction id differ, so a reply can be matched to its request.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the card to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
