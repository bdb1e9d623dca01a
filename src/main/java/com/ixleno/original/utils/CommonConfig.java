/*
 * Builds the file-system paths the app uses from two roots. One is a shared-storage root: whatever
 * SDCardHelper.getExternalStorageDirectory() returns, plus "aiwyc", which initRootPath(true) can
 * move to a secondary volume. The other is the app's private files directory. Most getters only
 * join segments with the platform separator, while the cache, temp, works-cache, font, tmp and
 * conf2 getters also create their directory before returning. mRootPath is mutable static state
 * read by every getRootPath()-based getter, so paths taken before a switch to secondary storage
 * point at the old volume. Both roots are computed when the class loads, which needs
 * BaseApplication.getInstance() to be ready by then.
 */
package com.ixleno.original.utils;

import android.os.Environment;
import android.util.Log;

import com.ixleno.original.BaseApplication;

import java.io.File;
import java.util.UUID;

import com.ixleno.original.LogPrinter.Logger2;

public class CommonConfig {
    public static final String KEY = "KEY";
    public static final String AGENT_INFO_KEY = "AGENT_INFO_KEY";
    public static final String ANCHOR_KEY = "ANCHOR_KEY";

    public final static String DIR_CACHE = "cache";
    public final static String DIR_CACHE_TEMP = "cache_temp";

    /**
     * Folder name used only by getApkDownloadFloderPath, under the shared root.
     */
    private static final String DIR_APK_DOWNLOD = "download";

    public final static String TTS = "tts";

    public final static String IMAGE = "image";
    public final static String VIDEO = "video";
    /**
     * Appending this char to a String adds the separator character itself, such as '/', not its
     * numeric code.
     */
    public static final char DIR_SP = File.separatorChar;
    /**
     * These folder names are public and not final, so any code may reassign them and change every
     * path built afterwards.
     */
    public static String DIR_SMAPLE = "samples";
    public static String DIR_IMG = "img";
    public static String DIR_VOICEDATA = "voicedata";
    public static String DIR_CONF = "conf";
    public static String DIR_LOG = "log";
    public static String DIR_MUSIC = "music";
    public static String DIR_TMP = "tmp";
    /**
     * DIR_Works and DIR_WORKS hold the same text; getWorksPath uses the first under the shared
     * root, getWorksCachePath the second under the private directory.
     */
    public static String DIR_Works = "works";
    public static String DIR_SIGN = "sign";
    public static String DIR_WORKS = "works";

    public static final String DIR_ROOT = "aiwyc";
    /**
     * Evaluated once at class load; if the helper returned "/sdcard", this would be
     * "/sdcard/aiwyc".
     */
    private static final String SDCARD_ROOT_PATH = SDCardHelper.getExternalStorageDirectory() + DIR_SP + DIR_ROOT;
    /**
     * Starts at the shared root; only initRootPath(boolean) with true reassigns it.
     */
    private static String mRootPath = SDCARD_ROOT_PATH;
    // 本应用的私有文件目录（内部存储位置）
    private static String mRootPath2 = BaseApplication.getInstance().getFilesDir().getAbsolutePath();

    public final static String TITLE = "TITLE";
    public final static String TEXT = "TEXT";

    /**
     * Used as folder names by getExportMp3Path and getExportToolsPath.
     */
    public final static String recordName = "培音";
    public final static String toolName = "AI写作";
    public final static String TOOLS_LEFT_PAGE_DATA_KEY = "TOOLS_LEFT_PAGE_DATA_KEY";
    public final static String TOOLS_RIGHT_PAGE_DATA_KEY = "TOOLS_RIGHT_PAGE_DATA_KEY";
    /**
     * Version tags that differ from the data-key names.
     */
    public final static String TOOLS_LEFT_PAGE_DATA_VERSION = "TOOLS_LEFT_PAGE_DATA_VERSION3";
    public final static String TOOLS_RIGHT_PAGE_DATA_VERSION = "TOOLS_RIGHT_PAGE_DATA_VERSION3";
    /**
     * Sample outline that marks levels with dotted section numbers such as "1.1.1", with a blank
     * line between second-level groups.
     */
    public final static String CUSTOM_OUTLINE_SAMPLE1 = "大学生心理健康与压力管理\n" +
            "1 心理健康的重要性\n" +
            "1.1 心理健康与成长发展\n" +
            "1.1.1 对学业成就的影响\n" +
            "1.1.2 对人际关系的影响\n" +
            "1.1.3 对个人成长的影响\n\n" +
            "1.2 心理健康的定义与标准\n" +
            "1.2.1 心理健康的定义\n" +
            "1.2.2 心理健康的标准\n" +
            "1.2.3 心理健康与心理疾病的区别\n\n" +
            "1.3 大学生心理健康现状\n" +
            "1.3.1 当前大学生心理健康现状概述\n" +
            "1.3.2大学生心理健康问题典型案例\n" +
            "1.3.3 心理健康问题对大学生的影响\n\n" +
            "2 压力的来源与影响\n" +
            "2.1 大学生压力的来源\n" +
            "2.1.1 学业压力\n" +
            "2.1.2 人际关系压力\n" +
            "2.1.3 就业压力\n" +
            "2.1.4 自我期望压力\n\n" +
            "2.2 压力对大学生的影响\n" +
            "2.2.1 生理健康的影响\n" +
            "2.2.2 心理健康的影响\n\n" +
            "2.3 压力应对与自我调节\n" +
            "2.3.1 认知调整与压力应对\n" +
            "2.3.2 情绪调节与压力缓解\n" +
            "2.3.3 寻求支持与压力分担\n\n" +
            "3 心理健康促进与压力管理策略\n" +
            "3.1 心理健康促进措施\n" +
            "3.1.1 开展心理健康教导活动\n" +
            "3.1.2 建立健全心理咨询服务体系\n" +
            "3.1.3 营造积极的校园心理氛围\n\n" +
            "3.2 压力管理技巧与方法\n" +
            "3.2.1 放松训练与压力缓解\n" +
            "3.2.2 社交技巧与压力应对\n" +
            "3.2.3 寻求专业帮助与支持\n\n" +
            "3.3 培养良好的生活习惯与心态\n" +
            "3.3.1 健康饮食与规律作息\n" +
            "3.3.2 积极心态与乐观情绪\n" +
            "3.3.3 自我认知与情绪管理\n" +
            "3.3.4 培养兴趣爱好与社交能力\n\n" +
            "4 案例分析与实践经验\n" +
            "4.1 成功应对压力的案例\n" +
            "4.1.1 案例背景与问题描述\n" +
            "4.1.2 应对策略与方法\n" +
            "4.1.3 成果与收获\n\n" +
            "4.2 心理健康促进活动案例\n" +
            "4.2.1 活动背景与目标\n" +
            "4.2.2 活动效果与反馈\n" +
            "4.2.3 经验总结与改进建议\n\n" +
            "4.3 互动与讨论\n" +
            "4.3.1 分享个人压力管理经验\n" +
            "4.3.2 讨论如何在大学中建立健康的心理状态\n" +
            "4.3.3 提出对未来心理健康与压力管理的展望";
    /**
     * Same outline as CUSTOM_OUTLINE_SAMPLE1 in Markdown form: "#", "##" and "###" replace the
     * first three levels, and the numbered third-level items become "-" bullets.
     */
    public final static String CUSTOM_OUTLINE_SAMPLE2="# 大学生心理健康与压力管理\n" +
            "## 心理健康的重要性\n" +
            "### 心理健康与成长发展\n" +
            "- 对学业成就的影响\n" +
            "- 对人际关系的影响\n" +
            "- 对个人成长的影响\n\n" +
            "### 心理健康的定义与标准\n" +
            "- 心理健康的定义\n" +
            "- 心理健康的标准\n" +
            "- 心理健康与心理疾病的区别\n\n" +
            "### 大学生心理健康现状\n" +
            "- 当前大学生心理健康现状概述\n" +
            "- 大学生心理健康问题典型案例\n" +
            "- 心理健康问题对大学生的影响\n\n" +
            "## 压力的来源与影响\n" +
            "### 大学生压力的来源\n" +
            "- 学业压力\n" +
            "- 人际关系压力\n" +
            "- 就业压力\n" +
            "- 自我期望压力\n\n" +
            "### 压力对大学生的影响\n" +
            "- 生理健康的影响\n" +
            "- 心理健康的影响\n\n" +
            "### 压力应对与自我调节\n" +
            "- 认知调整与压力应对\n" +
            "- 情绪调节与压力缓解\n" +
            "- 寻求支持与压力分担\n\n" +
            "## 心理健康促进与压力管理策略\n" +
            "### 心理健康促进措施\n" +
            "- 开展心理健康教导活动\n" +
            "- 建立健全心理咨询服务体系\n" +
            "- 营造积极的校园心理氛围\n\n" +
            "### 压力管理技巧与方法\n" +
            "- 放松训练与压力缓解\n" +
            "- 社交技巧与压力应对\n" +
            "- 寻求专业帮助与支持\n\n" +
            "### 培养良好的生活习惯与心态\n" +
            "- 健康饮食与规律作息\n" +
            "- 积极心态与乐观情绪\n" +
            "- 自我认知与情绪管理\n" +
            "- 培养兴趣爱好与社交能力\n\n" +
            "## 案例分析与实践经验\n" +
            "### 成功应对压力的案例\n" +
            "- 案例背景与问题描述\n" +
            "- 应对策略与方法\n" +
            "- 成果与收获\n\n" +
            "### 心理健康促进活动案例\n" +
            "- 活动背景与目标\n" +
            "- 活动效果与反馈\n" +
            "- 经验总结与改进建议\n\n" +
            "### 互动与讨论\n" +
            "- 分享个人压力管理经验\n" +
            "- 讨论如何在大学中建立健康的心理状态\n" +
            "- 提出对未来心理健康与压力管理的展望";
    /**
     * Creates the current root only when missing; a failed mkdirs is only logged, so later getters
     * still return paths under a folder that may not exist.
     */
    public static void initRootPath(){//创建文件夹
        File file=new File(mRootPath);
        if (!file.exists()){
            if (!file.mkdirs()){
                Log.d("CommonConfig","initRootPath fail！");
            }
        }
    }

    /**
     * Creates the current root first, then re-detects the secondary volume, and only then swaps
     * roots when asked. Detection exceptions are swallowed so the false case still completes.
     * Passing false never restores the primary root, and the mkdirs results are ignored.
     */
    public static void initRootPath(boolean isUseExtStorage){//判断是否存储在二级存储
        File file=new File(mRootPath);
        if (!file.exists()){
            file.mkdirs();
        }
        // 重新检测二级存储的路径
        try {
            SDCardHelper.detectSecondStorage(BaseApplication.appContext);
        }catch (Exception e){
            Log.d("","iflytts_detectSecondStorage Exception ***");
        }
        if (isUseExtStorage) {
            // For example, if the secondary directory were "/ext", the root becomes "/ext/aiwyc"
            // for every getRootPath()-based getter from here on.
            mRootPath = SDCardHelper.getSecondStorageDirectory()
                    + DIR_SP + DIR_ROOT;
            File rootPath = new File(mRootPath);
            if (!rootPath.exists()) {
                rootPath.mkdirs();
            }
        }
    }
    /**
     * Private-storage image folder with a trailing separator so callers can append a file name;
     * the folder is not created here.
     */
    public static String getImagePath()
    {
        return mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
    }
    /**
     * Fixed file name, so each crop written here replaces the previous one.
     */
    public static String getCropPath()
    {
        return mRootPath2 + DIR_SP + DIR_IMG + DIR_SP+"crop.jpg";
    }
    /**
     * Unlike getCropPath, this lives under the switchable shared root.
     */
    public static String getQRPath()
    {
        return getRootPath() + DIR_SP + DIR_IMG + DIR_SP+"qrcode.jpg";
    }

    /**
     * The anchors and type files sit in the private conf folder, while the real_* files below use
     * the shared root's conf folder.
     */
    public static String getAnchorsFilePath()
    {
        return mRootPath2 + DIR_SP + DIR_CONF + DIR_SP+"anchors.data";
    }
    public static String getAnchorsTypesFilePath()
    {
        return mRootPath2 + DIR_SP + DIR_CONF + DIR_SP+"type.data";
    }
    public static String getRealAnchorsTypesPath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP+"real_type.data";
    }
    public static String getRealAnchorsPath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP+"real_anchors.data";
    }
    public static String getRealSamplesPath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP+"real_anchor_samples.data";
    }

    // 录音样本存放文件夹
    public static String getSamplesPath()
    {
        // The trailing separator lets callers append a file name directly.
        return getRootPath() + DIR_SP + DIR_SMAPLE + DIR_SP;
    }

    public static String getSampleFilePath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "home_sample.xml";
    }
    /**
     * The leading dot in ".mix.mp3" is part of the file name.
     */
    public static String getMixFile() {
        return getRootPath() + DIR_SP + DIR_MUSIC + DIR_SP + ".mix.mp3";
    }

    public static String getBannerPath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "banner.data";
    }
    // 配音素材
    public static String getRecordSamplesTypesFilePath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "record_samples_type.data";
    }
    public static String getRecordSamplesFilePath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "record_samples.data";
    }
    // 文本素材
    public static String getTextSamplesTypesFilePath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "text_samples_type.data";
    }
    public static String getTextSamplesFilePath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "text_samples.data";
    }
    // 录音存放文件夹
    public static String getVoiceDataPath()
    {
        return getRootPath() + DIR_SP + DIR_VOICEDATA + DIR_SP;
    }

    /**
     * Private-storage counterpart of getVoiceDataPath; the folder is not created.
     */
    public static String getVoiceDataPath2()
    {
        return mRootPath2 + DIR_SP + DIR_VOICEDATA + DIR_SP;
    }

    // 临时存放注册的deviceid文件路径
    public static String getDevicePath()
    {
        // Appended without a separator because getVoiceDataPath2 already ends with one, giving
        // "<files>/voicedata/.random_deviceid.txt".
        return getVoiceDataPath2() + ".random_deviceid.txt";
    }

    public static String getLogPath()
    {
        return mRootPath2 + DIR_SP + DIR_LOG + DIR_SP;
    }
    public static String getWorksPath()
    {
        return getRootPath() + DIR_SP + DIR_Works + DIR_SP;
    }
    public static String getConfPath()
    {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP;
    }
    public static String getConfPath2()
    {
        String path = mRootPath2 + DIR_SP + DIR_CONF + DIR_SP;
        // Passes true when the folder is missing; the existence check is then repeated to decide
        // whether to create it.
        Logger2.warnIfMissing(!FileUtil.isExist(path));
        // 判断文件夹是否存在
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }
    //生成符合条件的缓存路径
    public static String getCachePath()
    {
        // Creates the folder on first use; the mkdirs result is ignored and the path is returned
        // either way.
        String path = mRootPath2 + DIR_SP + DIR_CACHE + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    public static String getCacheTempImagePath()
    {
        // Nested as cache_temp/image/ under the private directory; the video and tts getters below
        // follow the same pattern.
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + IMAGE + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    public static String getCacheTempVideoPath()
    {
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + VIDEO + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    public static String getCacheTempTtsPath()
    {
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + TTS + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    public static String getWorksCachePath()
    {
        // Private "works" folder, distinct from getWorksPath, which is under the shared root.
        String path = mRootPath2 + DIR_SP + DIR_WORKS + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    /**
     * Ends with a literal "/" rather than DIR_SP, and the folder is not created.
     */
    public static String getDelayPath() { return getRootPath() + DIR_SP + DIR_SIGN + DIR_SP + ".delay2/"; }
    public static String getSignPath() {
        return getRootPath() + DIR_SP + DIR_SIGN + DIR_SP;
    }
    public static String getChargeFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".charge.data";
    }
    public static String getConsumeCacheFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".consume_cache.data";
    }
    /**
     * No separator is added because getSignPath already ends with one.
     */
    public static String getCouponFilePath() { return getSignPath() + ".coupon.data"; }
    public static String getMusicPath() {
        return getRootPath() + DIR_SP + DIR_MUSIC + DIR_SP;
    }
    public static String getMp3TmpPath() {
        return getRootPath() + DIR_SP + DIR_MUSIC + DIR_SP + "tmp.mp3";
    }
    public static String getCharFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".char.data";
    }
    public static String getCateFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".cate.data";
    }
    /**
     * Creates the folder if missing; getTmpPath2 returns the same string without creating
     * anything.
     */
    public static String getTmpPath(){
        String path = mRootPath2 + DIR_SP + DIR_TMP + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }
    public static String getTmpPath2(){ return mRootPath2 + DIR_SP + DIR_TMP + DIR_SP; }

    /**
     * Only builds a File object in the app cache directory; nothing is written to disk.
     */
    public static File createCropFile(String originPath) {
        final File path = BaseApplication.getInstance().getCacheDir();
        File f=null;

        String newFileName = ".jpg";
        if (originPath != null && !originPath.isEmpty()) {
            // 确保文件名提取正确
            String originalName = new File(originPath).getName();
            // lastIndexOf keeps only the final extension: "a.b.png" gives base "a.b" and extension
            // ".png".
            int dotIndex = originalName.lastIndexOf(".");
            // With no dot the ".jpg" default stays, so "README" at time T becomes
            // "README_crop_T.jpg". A name like ".hidden" has its dot at index 0 and becomes
            // "_crop_T.hidden".
            if (dotIndex != -1) {
                newFileName = originalName.substring(dotIndex);
                originalName = originalName.substring(0, dotIndex);
            }
            // For example, "/x/photo.png" at millisecond T becomes "photo_crop_T.png". Two calls
            // in the same millisecond for the same name give the same file.
            newFileName = originalName + "_crop_" + System.currentTimeMillis() + newFileName;
        } else {
            // 没有原路径时以时间戳命名
            String fileName = "crop_" + System.currentTimeMillis();
            // A null or empty path gives "crop_T.jpg".
            newFileName = fileName  + newFileName;

        }

        f = new File(path, newFileName);

        return f;
    }

    public static String getRootPath() {
        // Returns the primary or secondary root, depending on whether initRootPath(true) has run.
        return mRootPath;
    }

    public static String getExportMp3Path() {
        // Built from Environment and literal "/" separators rather than the switchable root, so a
        // secondary-storage switch does not affect it; the result looks like
        // "<external>/0_培音/aiwyc/".
        return Environment.getExternalStorageDirectory() +
                "/0_"+
                recordName+
                "/aiwyc/";
    }

    public static String getExportToolsPath() {
        return Environment.getExternalStorageDirectory() +
                "/PeiyinTools/"+
                toolName +"/";
    }
    /**
     * A UUID string has 36 characters including 4 hyphens, so this returns 32 hex characters.
     */
    public static String getFormatRandomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
    public static String getTmpPathAIDraw() {
        // Creates tmp under the shared root, unlike getTmpPath, which uses the private directory.
        String path = getRootPath() + DIR_SP + DIR_TMP + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        // Every call returns the same file name, so each new image replaces the last.
        return path + "aiDraw.png";
    }

    public static String getApkDownloadFloderPath(){
        // The download folder is not created here.
        return getRootPath()+DIR_SP+DIR_APK_DOWNLOD+DIR_SP;
    }
    public static String getFontPath() {
        // Font folder under private storage, created on first request.
        String path = mRootPath2 + DIR_SP + "font" + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

}
