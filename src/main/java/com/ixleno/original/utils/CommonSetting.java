/*
 * Stores the app's user settings as key-value pairs behind one lazily created shared instance,
 * with each setting exposed as a getter/setter pair over a fixed key. The anchor name, anchor ID
 * and voice speed go straight to a private SharedPreferences file opened in the constructor. Every
 * other setting goes through the static SPUtils helpers rather than mSharedPref. Getters supply a
 * default when a key is absent, and several wrap the read in try/catch so that a failing read
 * yields that default instead of throwing. A few getters derive values: a playback gain from the
 * stored volume, a '#'-prefixed subtitle color, and a background URL or number chosen by which
 * background was stored.
 */
package com.ixleno.original.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixleno.original.BaseApplication;

public class CommonSetting {

    /**
     * Sentinel stored under BG_UNIQUE_NO to mark an uploaded background image rather than a
     * numbered one; getVideoBgUrl and getVideoBgUniqueNo both compare against it with
     * TextUtils.equals.
     */
    public static final String UPLOAD_BG_IMG = "上传背景";

    /**
     * Stays null until the first instance() call, after which every later call reuses the same
     * object.
     */
    private static CommonSetting mSelf = null;
    /**
     * Backs only the anchor name, anchor ID and voice speed accessors; the remaining settings are
     * read and written through SPUtils, not through this object.
     */
    private SharedPreferences mSharedPref;

    private CommonSetting() {
        // Requires BaseApplication.getInstance() to already return the application, so instance()
        // must not run before the application object exists. MODE_PRIVATE keeps the "iflytts" file
        // private to this app.
        mSharedPref = BaseApplication.getInstance().getSharedPreferences("iflytts", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads calling at once cannot each construct an instance; every
     * call takes the lock, even after creation.
     */
    public static synchronized CommonSetting instance() {
        if (null == mSelf) {
            mSelf = new CommonSetting();
        }
        return mSelf;
    }

    public String getAnchorName() {
        String anchorName = "东北小芸";
        try {
            // An absent key and a read that throws both leave the default name in place. For
            // example, a non-string value under AnchorName makes getString throw
            // ClassCastException, which is caught here.
            if (mSharedPref.contains("AnchorName"))
                anchorName = mSharedPref.getString("AnchorName", "东北小芸");
        } catch (Exception e) {
        }
        return anchorName;
    }

    public void setAnchorName(String name) {
        try {
            SharedPreferences.Editor editor = mSharedPref.edit();
            editor.putString("AnchorName", name);
            // commit writes synchronously on the calling thread and returns whether it succeeded;
            // that result is dropped and any exception is swallowed, so a failed save goes
            // unnoticed.
            editor.commit();
        } catch (Exception e) {
        }
    }


    public String getAnchorID() {
        String anchorID = "al_cuijie";
        try {
            if (mSharedPref.contains("AnchorID"))
                anchorID = mSharedPref.getString("AnchorID", "al_cuijie");
        } catch (Exception e) {
        }
        return anchorID;
    }

    public void setAnchorID(String ID) {
        try {
            SharedPreferences.Editor editor = mSharedPref.edit();
            editor.putString("AnchorID", ID);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public String getVoiceSpeed() {
        // The speed is stored as an int but returned as decimal text, so a stored 5 comes back as
        // "5" and callers needing a number must parse it.
        String voiceSpeed = "2";
        try {
            // If VoiceSpeed holds a non-int value, getInt throws ClassCastException, which is
            // caught and leaves the default "2".
            if (mSharedPref.contains("VoiceSpeed"))
                voiceSpeed = String.valueOf(mSharedPref.getInt("VoiceSpeed", 2));
        } catch (Exception e) {
        }
        return voiceSpeed;
    }

    public void setVoiceSpeed(int speed) {
        try {
            SharedPreferences.Editor editor = mSharedPref.edit();
            // This must stay an int write, because getVoiceSpeed reads the key with getInt.
            editor.putInt("VoiceSpeed", speed);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public String getVideoUrl() {
        // No try/catch here: if the stored value is not a String, the cast throws
        // ClassCastException to the caller. The same holds for the other unguarded getters below.
        return (String) SPUtils.get("RealVideoUrl", "");
    }

    public void setVideoUrl(String url) {
        SPUtils.put("RealVideoUrl", url);
    }

    public boolean getIsBackgroundMusic() {
        boolean isBackgroundMusic = false;
        try {
            // A stored non-boolean value makes the cast throw ClassCastException, which is caught
            // and leaves false.
            if (SPUtils.contains("IsBackgroundMusic"))
                isBackgroundMusic = (boolean) SPUtils.get("IsBackgroundMusic", false);
        } catch (Exception e) {
        }
        return isBackgroundMusic;
    }

    public void setIsBackgroundMusic(boolean isBackgroundMusic) {
        try {
            SPUtils.put("IsBackgroundMusic", isBackgroundMusic);
        } catch (Exception e) {
        }
    }

    public String getBackgroundMusicPath() {
        String backgroundMusicName = "";
        try {
            if (SPUtils.contains("BackgroundMusicPath"))
                backgroundMusicName = (String) SPUtils.get("BackgroundMusicPath", "");
        } catch (Exception e) {
        }
        return backgroundMusicName;
    }

    public void setBackgroundMusicPath(String backgroundMusicName) {
        try {
            SPUtils.put("BackgroundMusicPath", backgroundMusicName);
        } catch (Exception e) {
        }
    }

    public String getAnchorType() {
        return (String) SPUtils.get("AnchorType", "");
    }

    public void setAnchorType(String tempAnchorType) {
        // Any argument that StringUtil.isEmpty reports as empty is stored as "", so getAnchorType
        // reads back "" rather than its absent-key default path.
        if (StringUtil.isEmpty(tempAnchorType)) {
            tempAnchorType = "";
        }
        SPUtils.put("AnchorType", tempAnchorType);
    }

    public boolean getIsVoiceEmotion() {
        return (Boolean) SPUtils.get("IsVoiceEmotion", false);
    }

    public void setIsVoiceEmotion(boolean tempIsVoiceEmotion) {
        SPUtils.put("IsVoiceEmotion", tempIsVoiceEmotion);
    }

    public String getVoiceEmotion() {
        return (String) SPUtils.get("VoiceEmotion", "");
    }

    public void setVoiceEmotion(String tempVoiceEmotion) {

        if (StringUtil.isEmpty(tempVoiceEmotion)) {
            tempVoiceEmotion = "";
        }

        SPUtils.put("VoiceEmotion", tempVoiceEmotion);
    }

    /**
     * Returns "50" only while the key is absent. Once setVoiceDegree has stored "" for an empty
     * argument, this returns "" rather than "50".
     */
    public String getVoiceDegree() {
        return (String) SPUtils.get("VoiceDegree", "50");
    }

    public void setVoiceDegree(String tempVoiceDegree) {

        if (StringUtil.isEmpty(tempVoiceDegree)) {
            tempVoiceDegree = "";
        }

        SPUtils.put("VoiceDegree", tempVoiceDegree);
    }

    public void setVoicePersonId(String tempPersonId) {
        SPUtils.put("VoicePersonId", tempPersonId);
    }

    public boolean getIsPaintingSettingsLocal() {
        boolean bIsPaintingSettingsLocal = false;
        try {
            if (SPUtils.contains("IsPaintingSettingsLocal"))
                bIsPaintingSettingsLocal = (boolean) SPUtils.get("IsPaintingSettingsLocal", false);
        } catch (Exception e) {
        }
        return bIsPaintingSettingsLocal;
    }

    public void setIsPaintingSettingsLocal(boolean bIsPaintingSettingsLocal) {
        try {
            SPUtils.put("IsPaintingSettingsLocal", bIsPaintingSettingsLocal);
        } catch (Exception e) {
        }
    }

    public int getBackgroundMusicVolume() {
        int volume = 50;
        try {
            if (SPUtils.contains("BackgroundMusicVolume"))
                volume = (int) SPUtils.get("BackgroundMusicVolume", 50);
        } catch (Exception e) {
        }
        return volume;
    }

    public void setBackgroundMusicVolume(int volume) {
        try {
            SPUtils.put("BackgroundMusicVolume", volume);
        } catch (Exception e) {
        }
    }

    /**
     * Maps the stored volume to a gain factor for playback. A volume of 0 gives 0.0, 25 gives 0.5,
     * 50 gives 1.0, and 60 gives 1.0 + 10 × 0.08 = 1.8, so 100 yields 5.0.
     */
    public float getBackgroundMusicVolumeBackstage() {
        int volume = getBackgroundMusicVolume();
        float right_volume;
        // up to 50 scales linearly to 1.0, above 50 amplifies beyond 1.0
        if (volume <= 50) {
            // Dividing by 50.0f keeps the fraction; in int arithmetic 25 / 50 would truncate to 0.
            right_volume = volume / 50.0f;
        } else {
            right_volume = 1.0f + (volume - 50) * 0.08f;
        }
        return right_volume;
    }

    public String getBackgroundMusicPath2() {
        String backgroundMusicPath2 = "";
        try {
            if (SPUtils.contains("BackgroundMusicPath2"))
                backgroundMusicPath2 = (String) SPUtils.get("BackgroundMusicPath2", "");
        } catch (Exception e) {
        }
        return backgroundMusicPath2;
    }

    public void setBackgroundMusicPath2(String backgroundMusicPath2) {
        try {
            SPUtils.put("BackgroundMusicPath2", backgroundMusicPath2);
        } catch (Exception e) {
        }
    }

    public boolean getIsClipboardEnable() {
        // On Android 10 (VERSION_CODES.Q) and later this returns false whatever was stored, so
        // setIsClipboardEnable has no visible effect there. Below that level, the stored flag is
        // returned, defaulting to true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return false;
        }
        return (Boolean) SPUtils.get("IsClipboardEnable", true);
    }

    public void setIsClipboardEnable(boolean isEnable) {
        SPUtils.put("IsClipboardEnable", isEnable);
    }

    /*
     *  获取免费次数
     *  */
    public int getCameraFreeNums() {
        return (int) SPUtils.get("freeNum", 0);
    }

    /*
     *  设置免费次数
     *  */
    public void setCameraFreeNums(int num) {
        SPUtils.put("freeNum", (int) num);
    }

    public int getConsumeNums() {
        int consume_num = 0;
        if (SPUtils.contains("consume_num")) {
            consume_num = (int) SPUtils.get("consume_num", 0);
        }
        return consume_num;
    }

    /*
     *  设置消耗次数
     *  */
    public void setConsumeNums(int num) {
        SPUtils.put("consume_num", (int) num);
    }

    /*
     *  获取充值版本
     *  */
    public int getChargeVersion() {
        int currentVersion = 0;
        try {
            if (SPUtils.contains("rechargeVersion"))
                currentVersion = (int) SPUtils.get("rechargeVersion", 0);
        } catch (Exception e) {
        }
        return currentVersion;
    }

    /*
     *  设置充值版本
     *  */
    public void setChargeVersion(int rechargeVersion) {
        SPUtils.put("rechargeVersion", (int) rechargeVersion);
    }

    /*
     *  获取背景音乐版本
     *  */
    public int getBackgroundMusicVersion() {
        int currentVersion = 0;
        if (SPUtils.contains("BackgroundMusicVersion")) {
            currentVersion = (int) SPUtils.get("BackgroundMusicVersion", 0);
        }
        return currentVersion;
    }

    /*
     *  设置背景音乐版本
     *  */
    public void setBackgroundMusicVersion(int backgroundMusicVersion) {
        SPUtils.put("BackgroundMusicVersion", backgroundMusicVersion);
    }

    /*
     *  获取主播详情版本
     *  */
    public int getAnchorDetailVersion() {
        // Unlike the other version counters here, which default to 0, the anchor detail and anchor
        // type detail versions default to 1 when never stored.
        return (int) SPUtils.get("AnchorDetailVersion", 1);
    }

    /*
     *  设置主播详情版本
     *  */
    public void setAnchorDetailVersion(int anchorDetailVersion) {
        SPUtils.put("AnchorDetailVersion", anchorDetailVersion);
    }

    /*
     *  获取主播类型详情版本
     *  */
    public int getAnchorTypeDetailVersion() {
        return (int) SPUtils.get("AnchorTypeDetailVersion", 1);
    }

    /*
     *  设置主播类型详情版本
     *  */
    public void setAnchorTypeDetailVersion(int anchorTypeDetailVersion) {
        SPUtils.put("AnchorTypeDetailVersion", anchorTypeDetailVersion);
    }

    /*
     *  获取用户当天首次展示
     *  */
    public String getIsTodayFirst() {
        String isTodayFirst = "0";
        if (SPUtils.contains("isToday")) {
            isTodayFirst = (String) SPUtils.get("isToday", "0");
        }
        return isTodayFirst;
    }

    /*
     *  设置用户当天首次展示
     *  */
    public void setIsTodayFirst(String isTodayFirst) {
        SPUtils.put("isToday", isTodayFirst);
    }

    /*
     *  获取用户当天首次保存
     *  */
    public String getIsRetainFirst() {
        String isRetainToday = "0";
        if (SPUtils.contains("isRetainToday")) {
            isRetainToday = (String) SPUtils.get("isRetainToday", "0");
        }
        return isRetainToday;
    }

    /*
     *  设置用户当天首次保存
     *  */
    public void setIsRetainFirst(String isRetainToday) {
        SPUtils.put("isRetainToday", isRetainToday);
    }

    public int getVideoTimePosition() {
        return (int) SPUtils.get("VideoTimePosition", 0);
    }

    public void setVideoTimePosition(int videoTimePosition) {
        SPUtils.put("VideoTimePosition", videoTimePosition);
    }

    /*
     * 获取背景图片的位置
     * */
    public int getVideoBgPosition() {
        // The key is the literal "getVideoBgPosition", and setVideoBgPosition writes the same
        // literal, so the two must change together.
        return (int) SPUtils.get("getVideoBgPosition", 0);
    }

    /*
     * 设置背景图片的位置
     * */
    public void setVideoBgPosition(int videoBgPosition) {
        SPUtils.put("getVideoBgPosition", videoBgPosition);
    }

    /*
     * 字幕大小
     * */
    public int getSrtSize() {
        return (int) SPUtils.get("SrtSize", 30);
    }

    public void setSrtSize(int srtSize) {
        SPUtils.put("SrtSize", srtSize);
    }

    /*
     * 字幕颜色
     * */
    public String getSrtColor() {
        // The subtitle, stroke and highlight colors default to bare hex digits with no '#', while
        // the mark colors default to '#'-prefixed values. getSrtColor2 adds the prefix for the
        // subtitle color.
        return (String) SPUtils.get("SrtColor", "FFFFFE");
    }

    public void setSrtColor(String srtColor) {
        SPUtils.put("SrtColor", srtColor);
    }


    /**
     * Reads the same SrtColor key as getSrtColor and returns it with a leading '#'. The default
     * FFFFFE becomes #FFFFFE, a stored #00FF00 is kept as is, and an empty stored value becomes
     * #333333.
     */
    public String getSrtColor2() {
        String color = (String) SPUtils.get("SrtColor", "FFFFFE");
        if (StringUtil.isEmpty(color)) {
            color = "#333333";
        } else {
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
        }
        return color;
    }

    /**
     * 描边位置
     */
    public int getStrokePosition() {
        return (int) SPUtils.get("StrokePosition", 0);
    }

    public void setStrokePosition(int strokePosition) {
        SPUtils.put("StrokePosition", strokePosition);
    }

    /*
     * 描边颜色
     * */
    public String getStrokeColor() {
        return (String) SPUtils.get("StrokeColor", "000000");
    }

    public void setStrokeColor(String strokeColor) {
        SPUtils.put("StrokeColor", strokeColor);
    }

    /*
     * 字幕位置
     * */
    public int getSrtPosition() {
        return (int) SPUtils.get("SrtPosition", 0);
    }

    public void setSrtPosition(int srtPosition) {
        SPUtils.put("SrtPosition", srtPosition);
    }

    /*
     * 水印字大小
     * */
    public int getSrtMarkSize() {
        return (int) SPUtils.get("SrtMarkSize", 50);
    }

    /**
     * Writes SrtMarkSize, the key that getSrtMarkSize reads, even though the method names differ.
     */
    public void setMarkSrtSize(int srtSize) {
        SPUtils.put("SrtMarkSize", srtSize);
    }

    /*
     * 水印字颜色
     * */
    public String getMarkSrtColor() {
        return (String) SPUtils.get("MarkSrtColor", "#FFFFFF");
    }

    public void setMarkSrtColor(String mark_srt_color) {
        SPUtils.put("MarkSrtColor", mark_srt_color);
    }

    /*
     * 水印描边颜色
     * */
    public String getMarkStrokeColor() {
        return (String) SPUtils.get("MarkStrokeColor", "#000000");
    }

    public void setMarkStrokeColor(String strokeMarkColor) {
        SPUtils.put("MarkStrokeColor", strokeMarkColor);
    }

    public int getSrtMarkPosition() {
        return (int) SPUtils.get("SrtMarkPosition", 0);
    }

    public void setSrtMarkPosition(int position) {
        SPUtils.put("SrtMarkPosition", position);
    }

    /*
     * 水印透明度
     * */
    public int getSrtMarkAlpha() {
        return (int) SPUtils.get("SrtMarkAlpha", 80);
    }

    public void setSrtMarkAlpha(int srtMarkAlpha) {
        SPUtils.put("SrtMarkAlpha", srtMarkAlpha);
    }

    /*
     * 水印位置
     * */
    public int getMarkPosition() {
        return (int) SPUtils.get("MarkPosition", 0);
    }

    public void setMarkPosition(int position) {
        SPUtils.put("MarkPosition", position);
    }

    /*
     * 水印描边位置
     * */
    public int getMarkStrokePosition() {
        return (int) SPUtils.get("MarkStrokePosition", 0);
    }

    public void setMarkStrokePosition(int position) {
        SPUtils.put("MarkStrokePosition", position);
    }


    /*
     * 水印位置
     * */
    public String getMarkReqPosition() {
        // Kept as a String defaulting to "1", under its own key, separate from the int
        // MarkPosition; this class does not keep the two in step.
        return (String) SPUtils.get("MarkReqPosition", "1");
    }

    public void setMarkReqPosition(String markReqPosition) {
        SPUtils.put("MarkReqPosition", markReqPosition);
    }

    /*
     * 视频比例
     * */
    public int getVideoRadioPosition() {
        return (int) SPUtils.get("videoRadioPosition", 0);
    }

    public void setVideoRadioPosition(int radioPosition) {
        SPUtils.put("videoRadioPosition", radioPosition);
    }

    /*
     * 背景图
     * */
    public String getVideoBgUrl() {
        // Returns a URL only for an uploaded background: with IsVideoBg false, or with any
        // BG_UNIQUE_NO other than UPLOAD_BG_IMG, the result is "". getVideoBgUniqueNo is its
        // complement, so at most one of the two is non-empty.
        String url = "";
        if (!getIsVideoBg()) {
            return "";
        }

        String uniqueNo = (String) SPUtils.get("BG_UNIQUE_NO", "");
        if (TextUtils.equals(uniqueNo, UPLOAD_BG_IMG)) {    //如果选择的上传的图片
            url = (String) SPUtils.get("VIDEO_BG_URL", "");
        }
        return url;
    }

    /*
     * 背景图编号，本地上传的背景返回空
     * */
    public String getVideoBgUniqueNo() {

        //表示是否使用了背景图
        if (!getIsVideoBg()) {
            return "";
        }

        String uniqueNo = (String) SPUtils.get("BG_UNIQUE_NO", "");
        // For the upload sentinel the number is blanked, because that background is identified by
        // VIDEO_BG_URL instead; a numbered background returns its stored number.
        if (TextUtils.equals(uniqueNo, UPLOAD_BG_IMG)) {
            uniqueNo = "";
        }
        return uniqueNo;
    }

    /**
     * These two setters write independently. For getVideoBgUrl to return an uploaded image, the
     * URL must be set, BG_UNIQUE_NO must equal UPLOAD_BG_IMG, and IsVideoBg must be true.
     */
    public void setVideoBgUrl(String url) {
        SPUtils.put("VIDEO_BG_URL", url);
    }

    public void setVideoBgUniqueNo(String bgUniqueNo) {
        SPUtils.put("BG_UNIQUE_NO", bgUniqueNo);
    }

    /*
     * 表示是否使用了背景图
     * */
    public boolean getIsVideoBg() {
        return (Boolean) SPUtils.get("IsVideoBg", false);
    }

    public void setIsVideoBg(boolean isVideoBg) {
        SPUtils.put("IsVideoBg", isVideoBg);
    }

    public boolean getIsMark() {
        return (Boolean) SPUtils.get("IsMark", false);
    }

    public void setIsMark(boolean isMark) {
        SPUtils.put("IsMark", isMark);
    }

    /*
     * 剩余的字数
     * */
    public int getOriginalLimit() {
        // The value is stored as a decimal string and parsed on every read. A non-numeric stored
        // value such as "abc" makes Integer.parseInt throw NumberFormatException to the caller,
        // and the other string-backed counters below behave the same way.
        int orininalLimit = Integer.parseInt((String) SPUtils.get("OriginalLimit", "0"));
        return orininalLimit;
    }

    public void setOriginalLimit(String originalLimit) {
        // An empty argument is stored as String.valueOf(Integer.MAX_VALUE), i.e. "2147483647", so
        // getOriginalLimit then returns Integer.MAX_VALUE. Any other argument is stored unchanged
        // and must parse as an int; setSeniorLimit and setAIWriteLimit follow the same rule.
        SPUtils.put("OriginalLimit", StringUtil.isEmpty(originalLimit) ? String.valueOf(Integer.MAX_VALUE) : originalLimit);
    }

    /*
     * 剩余几次
     * */
    public int getOriginalNum() {
        int orininalNum = Integer.parseInt((String) SPUtils.get("OriginalNum", "0"));
        return orininalNum;
    }

    public void setOriginalNum(String originalNum) {
        // Unlike the limit setters, the count setters store their argument with no empty check, so
        // it must already be an int string for getOriginalNum to parse.
        SPUtils.put("OriginalNum", originalNum);
    }

    /*
     * 剩余的字数
     * */
    public int getSeniorLimit() {
        int seniorLimit = Integer.parseInt((String) SPUtils.get("SeniorLimit", "0"));
        return seniorLimit;
    }

    public void setSeniorLimit(String seniorLimit) {
        SPUtils.put("SeniorLimit", StringUtil.isEmpty(seniorLimit) ? String.valueOf(Integer.MAX_VALUE) : seniorLimit);
    }

    /*
     * 剩余几次
     * */
    public int getSeniorNum() {
        return Integer.parseInt((String) SPUtils.get("SeniorNum", "0"));
    }

    public void setSeniorNum(String seniorNum) {
        SPUtils.put("SeniorNum", seniorNum);
    }

    /*
     * 剩余AI文案的字数
     * */
    public int getAIWriteLimit() {
        int aiWriteLimit = Integer.parseInt((String) SPUtils.get("AIWriteLimit", "0"));
        return aiWriteLimit;
    }

    public void setAIWriteLimit(String aiWriteLimit) {
        SPUtils.put("AIWriteLimit", StringUtil.isEmpty(aiWriteLimit) ? String.valueOf(Integer.MAX_VALUE) : aiWriteLimit);
    }

    /*
     * 剩余几次AI文案次数
     * */
    public int getAIWriteNum() {
        return Integer.parseInt((String) SPUtils.get("AIWriteNum", "0"));
    }

    public void setAIWriteNum(String aiWriteNum) {
        SPUtils.put("AIWriteNum", aiWriteNum);
    }

    /*
     * 获取显示反馈信息
     * */
    public boolean getIsShowFeedBack() {
        return (Boolean) SPUtils.get("IsShowFeedBack", false);
    }

    /*
     * 设置显示反馈信息
     * */
    public void setIsShowFeedBack(boolean isShowFeedBack) {
        SPUtils.put("IsShowFeedBack", isShowFeedBack);
    }

    /*
     * 获取反馈信息路由地址
     * */
    public String getFeedBackUrl() {
        return (String) SPUtils.get("FeedBackUrl", "");
    }

    /*
     * 设置反馈信息路由地址
     * */
    public void setFeedBackUrl(String feedBackUrl) {
        SPUtils.put("FeedBackUrl", feedBackUrl);
    }

    /*
     * 获取Vip开通类型
     * */
    public String getVipStatus() {
        return SPUtils.contains("VipStatus") ? (String) SPUtils.get("VipStatus", "") : "";
    }

    /*
     * 获取Vip到期时间
     * */
    public String getVipEndTime() {
        return SPUtils.contains("VipEndTime") ? (String) SPUtils.get("VipEndTime", "") : "";
    }

    /*
     * 设置Vip开通类型
     * */
    public void setVipStatus(String tempVipStatus) {
        SPUtils.put("VipStatus", tempVipStatus);
    }

    /*
     * 设置VIp到期时间
     * */
    public void setVipEndTime(String tempVipEndTime) {
        // An empty end time is stored as "", so getVipEndTime then returns the same "" it returns
        // for an absent key.
        SPUtils.put("VipEndTime", StringUtil.isEmpty(tempVipEndTime) ? "" : tempVipEndTime);
    }

    /**
     * 背景音乐地址
     */
    public String getBackgroundMusicUrl() {
        return (String) SPUtils.get("BackgroundMusicUrl", "");
    }

    /**
     * 背景音乐地址
     */
    public void setBackgroundMusicUrl(String backgroundMusicUrl) {
        SPUtils.put("BackgroundMusicUrl", backgroundMusicUrl);
    }

    /**
     * 背景音乐名称
     */
    public void setBackgroundMusicName(String backgroundMusicName) {
        try {
            SPUtils.put("BackgroundMusicName", backgroundMusicName);
        } catch (Exception e) {
        }
    }

    /**
     * 背景音乐名称
     */
    public String getBackgroundMusicName() {
        String result = "免费音乐";
        try {
            if (SPUtils.contains("BackgroundMusicName")) {
                result = (String) SPUtils.get("BackgroundMusicName", "免费音乐");
            }
        } catch (Exception e) {
        }
        return result;
    }

    public String getHighlightingColor() {
        return (String) SPUtils.get("HIGHLIGHTING_COLOR", "FFFFFF");
    }

    public void setHighlightingColor(String color) {
        SPUtils.put("HIGHLIGHTING_COLOR", color);
    }

    public boolean getIsSrt() {
        // Subtitles default to on (true), while most boolean flags here default to false.
        return (Boolean) SPUtils.get("isSrt", true);
    }

    public void setIsSrt(boolean tempIsSrt) {
        SPUtils.put("isSrt", tempIsSrt);
    }

    public int getSubTitlesAnim() {
        return (int) SPUtils.get("SUBTITLES_ANIM", 0);
    }

    /**
     * @return true：始终显示，false：不在显示
     */
    public boolean getISShowNextTip() {
        return (Boolean) SPUtils.get("ISShowNextTip", true);
    }

    /**
     * @param isShow true：始终显示，false：不在显示
     */
    public void setISShowNextTip(boolean isShow) {
        SPUtils.put("ISShowNextTip", isShow);
    }

    public void setSubTitlesAnim(int subTitleAnim) {
        SPUtils.put("SUBTITLES_ANIM", subTitleAnim);
    }

    // 获取本地背景图url
    public String getLocalBgUrl(String key) {
        // Builds a per-key entry by appending key to "video_bg_url_", so key "3" reads
        // "video_bg_url_3"; string concatenation turns a null key into "video_bg_url_null".
        // setLocalBgUrl uses the same prefix, so the two must agree.
        return (String) SPUtils.get("video_bg_url_" + key, "");
    }

    // 设置本地背景图url
    public void setLocalBgUrl(String key, String url) {
        SPUtils.put("video_bg_url_" + key, url);
    }
}
