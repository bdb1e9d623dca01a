/*
 * Keeps one parsed JSONObject of server settings in a lazily created singleton. First access
 * parses the JSON stored in preferences, setConfig replaces both the parsed copy and the stored
 * text, and fetchRemoteConfig refreshes both from the version-check request. Most getters read the
 * object on every call through optInt, optString, optLong or optBoolean with a default, so a
 * missing or unconvertible key yields that default. The two public int fields are instead copied
 * once per load and can be overwritten by callers.
 */
package com.ixleno.original.manager;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.adevent.VersionChecker;
import com.ixleno.original.utils.SPUtils;

import app.callback.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings the server hands the app (limits, links, switches). The last config received is kept
 * in preferences under "remote_config"; a value it lacks falls back to the default given here.
 */
public class RemoteConfig {
    private static final String KEY = "remote_config";
    private static RemoteConfig instance;
    /**
     * Never null: load falls back to an empty object, so the getters return only defaults until a
     * valid config arrives.
     */
    private JSONObject config = new JSONObject();

    /** Longest clip that may be cut, in seconds. */
    public int videoCutMaxDuration;
    /** Longest audio that may be sung to, in seconds. */
    public int maxAudioToSingDuration;

    public interface FinishListener {
        void finish();
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
            // The stored text defaults to "{}", which gives an all-defaults config on the first
            // run.
            instance.load((String) SPUtils.get(KEY, "{}"));
        }
        return instance;
    }

    public static RemoteConfig instance() {
        return getInstance();
    }

    /** Takes a config the server sent and keeps it for the next start. */
    public void setConfig(String json) {
        // Parses before storing but stores the raw text either way, so text that fails to parse
        // gives defaults now and again after the next start.
        load(json);
        SPUtils.put(KEY, json);
    }

    private void load(String json) {
        try {
            // A null string counts as "{}". Any parse exception resets to an empty object rather
            // than keeping the previous config.
            config = new JSONObject(json == null ? "{}" : json);
        } catch (Exception e) {
            config = new JSONObject();
        }
        // Only these two values are cached into fields; they are recomputed on every load, so they
        // follow the current config.
        videoCutMaxDuration = config.optInt("videoCutMaxDuration", 300);
        maxAudioToSingDuration = config.optInt("maxAudioToSingDuration", 60);
    }

    /** Asks the server for the config (the version check, cmd 1076), keeps what it sends, then tells the listener. */
    public void fetchRemoteConfig(FinishListener listener) {
        // Reloads from preferences first, so the values match the stored config even if the
        // request then fails.
        load((String) SPUtils.get(KEY, "{}"));
        new VersionChecker(BaseApplication.getInstance()).checkVersion(new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The whole success body becomes the config. The listener runs whether the request
                // succeeded or failed, and it may be null.
                setConfig(result);
                if (listener != null) listener.finish();
            }

            @Override
            public void onFailed(String message) {
                if (listener != null) listener.finish();
            }
        });
    }

    public int getMaxTextSize() { return config.optInt("maxTextSize", 5000); }
    /** Picture size limits for image-to-video, "minWxminH|maxWxmaxH". */
    public String getPicSize() { return config.optString("picSize", "400x400|7000x7000"); }
    /**
     * Reads the key goodMixedMaxTextSize, which is spelled differently from the method name.
     */
    public int getGoodMaxedMaxTextSize() { return config.optInt("goodMixedMaxTextSize", 1000); }
    /**
     * The default is 200 MiB: 200 × 1024 × 1024 = 209,715,200 bytes. It is read as a long, so
     * values above the int range still fit.
     */
    public long getMaxFileSize() { return config.optLong("maxFileSize", 200L * 1024 * 1024); }
    public int getMaxImageCount() { return config.optInt("maxImageCount", 9); }
    public int getSinglePictureDuration() { return config.optInt("singlePictureDuration", 3); }
    public int getExtractCopyFileTime() { return config.optInt("extractCopyFileTime", 30); }
    public int getMaxAudioToTextDuration() { return config.optInt("maxAudioToTextDuration", 30); }
    public int getRecognizerNumbers() { return config.optInt("recognizerNumbers", 5); }
    public int getToolsPageVersion() { return config.optInt("toolsPageVersion", 0); }
    public int getBanNum() { return config.optInt("banNum", 3); }
    public int getTakePictureFreeTime() { return config.optInt("takePictureFreeTime", 3); }
    public int getTemplateDownCount() { return config.optInt("templateDownCount", 3); }
    public int getAliTokenInvalidTime() { return config.optInt("aliTokenInvalidTime", 3600); }
    /**
     * The default is 30 × 60 × 1000 = 1,800,000, computed in long arithmetic.
     */
    public long getSplashAdRefreshTime() { return config.optLong("splashAdRefreshTime", 30 * 60 * 1000L); }
    public String getAdDef() { return config.optString("adDef", ""); }
    public String getAdUrl() { return config.optString("adUrl", ""); }
    public String getShowTxy() { return config.optString("showTxy", "0"); }
    public String getPptBaseUrl() { return config.optString("pptBaseUrl", ""); }
    public String getPptPreviewUrl() { return config.optString("pptPreviewUrl", ""); }
    public String getPptUrlPrefix() { return config.optString("pptUrlPrefix", ""); }
    public String getShareWxSmallPath() { return config.optString("shareWxSmallPath", ""); }
    public String goodsMixedVideoUrl() { return config.optString("goodsMixedVideoUrl", ""); }
    public String getNewVersionCode() { return config.optString("newVersionCode", "0"); }
    public String getNewVersionDesc() { return config.optString("newVersionDesc", ""); }
    public String getNewVersionUrl() { return config.optString("newVersionUrl", ""); }
    public String getNextReleaseVersion() { return config.optString("nextReleaseVersion", "0"); }
    public boolean isCustomerServiceOn() { return config.optBoolean("customerServiceOn", false); }
    public boolean isShowWechatPay() { return config.optBoolean("showWechatPay", true); }
    public boolean isShowPayTip() { return config.optBoolean("showPayTip", true); }
    public boolean isShowDownTime() { return config.optBoolean("showDownTime", false); }
    public boolean isNewYearCoupon() { return config.optBoolean("newYearCoupon", false); }

    public int getChargeVersion() { return config.optInt("chargeVersion", 0); }
    public int getAnchorDetailVersion() { return config.optInt("anchorDetailVersion", 0); }
    public String getAnchorDetailUrl() { return config.optString("anchorDetailUrl", ""); }
    public String getAnchorsDownloadUrl() { return config.optString("anchorsDownloadUrl", ""); }
    public String getDefaultAnchor() { return config.optString("defaultAnchor", ""); }
    public String getGoodMixedDefaultAnchor() { return config.optString("goodMixedDefaultAnchor", ""); }
    public String getModeListFilter() { return config.optString("modeListFilter", ""); }
    public int getRecordPrice() { return config.optInt("recordPrice", 1); }
    /**
     * The default is 24 × 3600 = 86,400, one day counted in seconds.
     */
    public int getCouponEffectiveTime() { return config.optInt("couponEffectiveTime", 24 * 3600); }
    public String getEquityPicUrl() { return config.optString("equityPicUrl", ""); }
    public int getMaterialDownLimit() { return config.optInt("materialDownLimit", 3); }
    public String getPcLink() { return config.optString("pcLink", ""); }
    public String getQrCodeUrl() { return config.optString("qrCodeUrl", ""); }
    public String getShareUrl() { return config.optString("shareUrl", ""); }
    public boolean isVipPromotion() { return config.optBoolean("vipPromotion", false); }

    /**
     * A missing key or a non-array value gives an empty list. Each element goes through optString,
     * so numbers come back as their text. The list is new on each call, so changing it does not
     * touch the config.
     */
    public List<String> getCustomerService() {
        List<String> list = new ArrayList<>();
        JSONArray array = config.optJSONArray("customerService");
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
