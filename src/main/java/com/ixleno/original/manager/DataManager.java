/*
 * Supplies the app's screens with option lists and server-loaded catalog data through one lazily
 * created shared instance. Fixed lists (ratios, colors, delays, topics, sample prompts,
 * resolutions) are built in code: some once into a field and reused, others fresh on every call.
 * Network loaders send a request code with JSON or map parameters through NetRequestHelper, parse
 * the reply with Gson, keep it in a field or a key-addressed HashMap, and report through an
 * ApiCallback. A later call with a filled cache answers at once without a request. Model and
 * platform lists are narrowed by a comma-separated RemoteConfig filter split by splitModeFilter,
 * and of the keyed maps only clearMarketStyle ever removes an entry.
 */
package com.ixleno.original.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.AICopyWritingStyleScaleExample;
import com.ixleno.original.network.bean.AiDrawInfo2;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.BaseDataResultBean;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ExampleVideoCategory;
import com.ixleno.original.network.bean.ExampleVideoInfo;
import com.ixleno.original.network.bean.GoodMixedeSampleInfoRsp;
import com.ixleno.original.network.bean.MarketStyleAndBgsResult;
import com.ixleno.original.network.bean.ModelInfo;
import com.ixleno.original.network.bean.PaintingStyleBean;
import com.ixleno.original.network.bean.PhotoSingingDataRsp;
import com.ixleno.original.network.bean.PortraitAndIDCardsResult;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.TextColorStyle;
import com.ixleno.original.network.bean.VideoBackdropBean;
import com.ixleno.original.network.bean.VideoTextExampleBean;
import com.ixleno.original.network.bean.VideoVfxTypeBeans;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.ixleno.original.LogPrinter.AppLog;
import app.callback.RequestCallback;
import app.callback.ApiCallback;

/**
 * All fields are plain, unsynchronized collections that live as long as the single instance; they
 * are read and written only by these methods and by the request callbacks they create.
 */
public class DataManager {

    public static String managerName = "DataManager";
    /**
     * Built once by getTextColorStyles and then returned as the same list object, so a caller that
     * modifies it changes what every later caller receives.
     */
    private List<TextColorStyle> textColorStyles = new ArrayList<>();
    /**
     * loadExampleVideoCategories answers from this list without a request only when it holds
     * entries.
     */
    private List<ExampleVideoCategory> exampleVideoCategories = new ArrayList<>();
    private List<ExampleBean> exampleBeans = new ArrayList<>();

    private List<String> stringList = new ArrayList<>();
    /**
     * Last model list delivered by loadModels, already narrowed by the remote filter when one is
     * set; loadModels overwrites it on every reply.
     */
    private List<ModelInfo> modelList = new ArrayList<>();
    /**
     * Cleared and refilled on each getDefaultModels call, so it always holds exactly five entries,
     * and the same list object is returned every time.
     */
    private List<ModelInfo> defaultModelList = new ArrayList<>();
    /**
     * Stays null until getRatioList first runs; that method treats null and empty alike and builds
     * the list then.
     */
    private List<TextBean> ratioList;
    private List<TextBean> genWayList = new ArrayList<>();

    /**
     * Cache for loadDrawStyles. While it is empty every call requests again, so a reply with no
     * styles is never treated as a cached answer.
     */
    private List<DrawStylesInfo.DataInfo> drawStyleList = new ArrayList<>();

    /**
     * Keyed by the belongtype value passed to loadPhotoSingingData; a missing key or a stored null
     * both count as not loaded.
     */
    private HashMap<String, PhotoSingingDataRsp> photoSingingCache = new HashMap<>();

    /**
     * Holds the platforms after remote filtering. If the filter removes every platform the list
     * stays empty and the next loadAiPlatforms call requests again.
     */
    private List<AiPlatformBean> aiPlatformList = new ArrayList<>();

    /**
     * Rebuilt from scratch on every getModelTypeList call.
     */
    private List<TextBean> modelTypeList = new ArrayList<>();
    private List<TextBean> topicList = new ArrayList<>();
    /**
     * Most recent backdrop result delivered by loadBackdrops, whatever its key; backdropCache
     * keeps the results per key.
     */
    private BaseDataResultBean<VideoBackdropBean> backdropResult = null;

    /**
     * Keyed by the type value sent with the backdrop request.
     */
    private HashMap<String, BaseDataResultBean<VideoBackdropBean>> backdropCache = new HashMap<>();

    /**
     * Shared by loadServerPath and loadServerPathWithParams: both read and write the same keys, so
     * a key filled by one is answered by the other without a request.
     */
    private HashMap<String, String> serverPathCache = new HashMap<>();

    /**
     * Keyed by the content type passed to loadPaintingStyles; a non-null value means loaded.
     */
    private HashMap<String, List<PaintingStyleBean>> paintingStyleCache = new HashMap<>();

    /**
     * Null until loadVideoVfxTypes stores a reply; null is the only "not loaded" marker.
     */
    private VideoVfxTypeBeans videoVfxTypeBeans;

    /**
     * Keyed by a caller-chosen key that is independent of the request parameters; clearMarketStyle
     * removes a key so the next load goes to the network.
     */
    private HashMap<String, MarketStyleAndBgsResult> marketStyleCache = new HashMap<>();

    /**
     * Filled by loadPortraitList; portraitIdCardList below is the same kind of data from a
     * different request code in loadPortraitIdCards.
     */
    private List<PortraitAndIDCardsResult> portraitList = new ArrayList<>();
    private List<PortraitAndIDCardsResult> portraitIdCardList = new ArrayList<>();

    /**
     * Same lazy pattern as ratioList: null until getCropRatioList first runs.
     */
    private List<TextBean> cropRatioList;
    private List<TextBean> modelStyleList = new ArrayList<>();

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static DataManager instance;
    public static DataManager getInstance() {
        // Unlocked first check lets every call after creation return without taking the lock.
        if (instance == null) {
            synchronized (DataManager.class) {
                // Re-checked under the lock: a thread that waited at the synchronized block finds
                // the instance already made by the first thread and does not create a second one.
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 画作-加载风格
     */
    public void loadDrawStyles(ApiCallback<List<DrawStylesInfo.DataInfo>> callback) {
        // Empty means nothing cached yet. A filled list is handed back at once, on the calling
        // thread and before this method returns, with no request.
        if (drawStyleList.isEmpty()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", "mixWenImgStyle");
            params.put("appid", "aiwyc");
            // The same request code is used by loadAiPlatforms, loadPaintingStyles,
            // loadCopywritingStyle and loadVideoVfxTypes; the content value is what selects the
            // data the server returns.
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // Only a non-empty reply is parsed; an empty one reports failure through
                    // onFailed and leaves the cache empty.
                    if (!StringUtil.isEmpty(result)) {
                        DrawStylesInfo drawStylesInfo = new Gson().fromJson(result, DrawStylesInfo.class);
                        if (callback != null) {
                            // The list is stored only when a callback is present, so a call with a
                            // null callback does not warm the cache and the next call requests
                            // again.
                            drawStyleList = drawStylesInfo.getData();
                            callback.onSuccess(drawStylesInfo.getData());
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed("数据异常");
                        }
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onFailed(info);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(drawStyleList);
            }
        }
    }

    /**
     * 获取录制视频的比例
     */
    public List<TextBean> getRatioList() {
        // Null and empty both fall through to a rebuild; once built, the same list object is
        // returned on every later call.
        if (ratioList != null && !ratioList.isEmpty()) {
            return ratioList;
        }
        ratioList = new ArrayList<>();
        // Each entry holds an id, a ratio label, a background drawable, the width/height ratio as
        // a float and a pixel-size string. For 9:16 the ratio is 576/1024 = 0.5625, which equals
        // 720/1280, so the float and the pixel size agree.
        ratioList.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 576F / 1024F, "720x1280"));
        // 1280/720 ≈ 1.778. Ids run 1, 4, 2, 3, 5 in list order, so code that needs a particular
        // ratio should match by id or resolution string, not by position.
        ratioList.add(new TextBean(4, "16:9", R.drawable.shape_video_radio2, 1280F / 720F, "1280x720"));
        // The literal 1 is widened to float for the square ratio, 720/720.
        ratioList.add(new TextBean(2, "1:1", R.drawable.shape_video_radio3, 1, "720x720"));
        // 768/1024 = 0.75 for 3:4; the next entry inverts it, 1024/768 ≈ 1.333 for 4:3.
        ratioList.add(new TextBean(3, "3:4", R.drawable.shape_video_radio4, 768F / 1024F, "768x1024"));
        ratioList.add(new TextBean(5, "4:3", R.drawable.shape_video_radio5, 1024F / 768F, "1024x768"));
        return ratioList;
    }

    /**
     * AI标题 - 加载推荐主题列表
     */
    public List<TextBean> getTopicList(Activity context) {
        // Filled only once, from the string resources of the first context passed; later calls
        // reuse those strings even if another context is given. Each entry pairs a resource string
        // with its index, 0 to 9 in list order.
        if (topicList.isEmpty()) {
            topicList.add(new TextBean(context.getString(R.string.高效学习方法分享), 0));
            topicList.add(new TextBean(context.getString(R.string.新媒体运营年终述职报告), 1));
            topicList.add(new TextBean(context.getString(R.string.可持续发展全球挑战与机遇), 2));
            topicList.add(new TextBean(context.getString(R.string.大学生职业规划书), 3));
            topicList.add(new TextBean(context.getString(R.string.客户专员年度总结), 4));
            topicList.add(new TextBean(context.getString(R.string.中学语文老师的年终总结), 5));
            topicList.add(new TextBean(context.getString(R.string.职场沟通技巧全攻略), 6));
            topicList.add(new TextBean(context.getString(R.string.气候变化对全球农业的影响), 7));
            topicList.add(new TextBean(context.getString(R.string.宠物店创业计划), 8));
            topicList.add(new TextBean(context.getString(R.string.数字化转型在企业管理中的应用), 9));
        }
        return topicList;
    }

    /**
     * 看图唱歌-加载数据
     */
    public void loadPhotoSingingData(Context context, String type, ApiCallback<PhotoSingingDataRsp> callback) {
        // Cache lookup by type; a miss, including a stored null, sends a request, while a hit
        // replies synchronously at 201.
        if (photoSingingCache.get(type) == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("belongtype", type);
            params.put("apiversion", "1");
            NetRequestHelper.requestTranslate(context, "1244", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // Parsed without checking for an empty reply; whatever jsonToBean returns is
                    // both cached and delivered, and a null result leaves the key a miss for next
                    // time.
                    PhotoSingingDataRsp rsp = GsonUtils.jsonToBean(result, PhotoSingingDataRsp.class);
                    if (callback != null) {
                        // Stored only when a callback is present, the same rule as the other
                        // loaders here.
                        photoSingingCache.put(type, rsp);
                        callback.onSuccess(rsp);
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        // Failures go to onError here, while loadDrawStyles and loadAiPlatforms
                        // report theirs through onFailed, so callers must handle whichever method
                        // the loader they use calls.
                        callback.onError(info);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(photoSingingCache.get(type));
            }
        }
    }

    /**
     * 数字人-加载色值列表
     */
    public List<TextBean> getColorList() {
        // Built fresh on each call, so callers may change it freely. Values repeat (#000000 at
        // positions 0 and 5, #808080 at 2 and 4), so a hex value alone does not identify one
        // entry; select by position.
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("#000000"));
        list.add(new TextBean("#FFFFFF"));
        list.add(new TextBean("#808080"));
        list.add(new TextBean("#C0C0C0"));
        list.add(new TextBean("#808080"));
        list.add(new TextBean("#000000"));
        list.add(new TextBean("#FF0000"));
        list.add(new TextBean("#800000"));
        list.add(new TextBean("#FFFF00"));
        list.add(new TextBean("#808000"));
        list.add(new TextBean("#00FF00"));
        list.add(new TextBean("#008000"));
        list.add(new TextBean("#00FFFF"));
        list.add(new TextBean("#008080"));
        list.add(new TextBean("#0000FF"));
        list.add(new TextBean("#000080"));
        list.add(new TextBean("#FF00FF"));
        list.add(new TextBean("#800080"));
        list.add(new TextBean("#FFC0CB"));
        list.add(new TextBean("#FF69B4"));
        list.add(new TextBean("#DC143C"));
        list.add(new TextBean("#FFD700"));
        list.add(new TextBean("#FFA500"));
        list.add(new TextBean("#FF4500"));
        return list;
    }

    /**
     * 模型列表
     */
    public List<TextBean> getModelTypeList() {
        // Cleared and refilled on every call; the returned list is the same object handed out
        // before, so earlier callers see it change.
        modelTypeList.clear();
        // Only the first entry depends on the remote filter: an empty filter selects one fixed
        // name and icon, a non-empty one another. Entries 1 and 2 are the same either way.
        if (StringUtil.isEmpty(RemoteConfig.getInstance().getModeListFilter())) {
            modelTypeList.add(new TextBean(0, "DeepSeek", "", R.mipmap.ic_deepseek));
        } else {
            modelTypeList.add(new TextBean(0, "文心一言", "",R.mipmap.icon_wxyy));
        }
        modelTypeList.add(new TextBean(1, "15-20页", R.mipmap.ic_sheep));
        modelTypeList.add(new TextBean(2, "通用", R.mipmap.ic_scene));
        return modelTypeList;
    }

    /**
     * 添加停顿列表
     */
    public List<TextBean> getDelayList() {
        // Ids do not equal the seconds: 1 = no pause, 4 = 1 s, 2 = 2 s, 3 = 3 s, 5 = 4 s. Code
        // reading a choice must map by id.
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "不停顿"));
        list.add(new TextBean(4, "1秒"));
        list.add(new TextBean(2, "2秒"));
        list.add(new TextBean(3, "3秒"));
        list.add(new TextBean(5, "4秒"));
        return list;
    }

    /**
     * 默认的模型列表
     */
    public List<ModelInfo> getDefaultModels() {
        // Five fixed entries with ids "1" to "5" and codes "10001" to "10005"; loadModels falls
        // back to this list when its request fails. Several descriptions contain "%n", which these
        // objects store as the two literal characters.
        ModelInfo deepseek = new ModelInfo();
        deepseek.id = "1";
        deepseek.icon = "http://media.example/iflytts/Assets/ppt/ai_models/default1.png";
        deepseek.code = "10001";
        deepseek.name = "默认";
        deepseek.desc = "智能选择：自动调用适合模型生成PPT，满足多场景需求";

        ModelInfo deepseek1 = new ModelInfo();
        deepseek1.id = "2";
        deepseek1.icon = "http://media.example/iflytts/Assets/ppt/ai_models/deepseek.png";
        deepseek1.code = "10002";
        deepseek1.name = "DeepSeek";
        deepseek1.desc = "大纲层级清晰，能精准提炼核心论点，避免冗余内容，适配专业场景需求";

        ModelInfo doubao = new ModelInfo();
        doubao.id = "3";
        doubao.icon = "http://media.example/iflytts/Assets/ppt/ai_models/doubao.png";
        doubao.code = "10003";
        doubao.name = "豆包";
        doubao.desc = "适合营销策划、新媒体运营类PPT，可提供创意标题，%n热点话题与社交传播框架";

        ModelInfo wxyy = new ModelInfo();
        wxyy.id = "4";
        wxyy.icon = "http://media.example/iflytts/Assets/ppt/ai_models/wxyy.png";
        wxyy.code = "10004";
        wxyy.name = "文心一言";
        wxyy.desc = "适合政府报告、教育培训类正式场合PPT，减少后期%n文字润色工作量";

        ModelInfo zhipuqingyan = new ModelInfo();
        zhipuqingyan.id = "5";
        zhipuqingyan.icon = "http://media.example/iflytts/Assets/ppt/ai_models/zpqy.png";
        zhipuqingyan.code = "10005";
        zhipuqingyan.name = "智谱清言";
        zhipuqingyan.desc = "强调逻辑推理与结构化输出，适合学术汇报或技术文%n档类PPT";

        // Clearing before adding keeps the list at exactly five entries however often this runs.
        defaultModelList.clear();
        defaultModelList.add(deepseek);
        defaultModelList.add(deepseek1);
        defaultModelList.add(doubao);
        defaultModelList.add(wxyy);
        defaultModelList.add(zhipuqingyan);

        return defaultModelList;
    }

    /**
     * 加载样例数据
     */
    public List<AICopyWritingStyleScaleExample.TextSamplesBean> getTextSamples(int status) {
        List<AICopyWritingStyleScaleExample.TextSamplesBean> exampleTitles = new ArrayList<>();
        // Status 1 gives three samples (two 9:16, one 16:9); any other value, including 0 or a
        // negative, gives three 1:1 samples. New objects are built on every call.
        if (status == 1) {
            AICopyWritingStyleScaleExample.TextSamplesBean bean = new AICopyWritingStyleScaleExample.TextSamplesBean();
            bean.setName("幻彩猫咪");
            bean.setDesc("猫咪元素简笔画，简单，写实风，一套图，炫彩迷幻，艺术风，小众，美感");
            // resolutionId holds a ratio label such as "9:16", the same form getResolutions sets
            // with setResolution, not a numeric id.
            bean.setResolutionId("9:16");
            AICopyWritingStyleScaleExample.TextSamplesBean bean1 = new AICopyWritingStyleScaleExample.TextSamplesBean();
            bean1.setName("情侣壁纸");
            bean1.setDesc("水墨画融合穆夏风格，二次元情侣，花，水流与霓虹烟雾融合，烟雾缭绕，柔和线条，背景纯黑，水墨意境，梦幻，超现实主义，意识流，神秘，唯美，极致细腻，超清");
            bean1.setResolutionId("9:16");
            AICopyWritingStyleScaleExample.TextSamplesBean bean2 = new AICopyWritingStyleScaleExample.TextSamplesBean();
            bean2.setName("皮影戏");
            bean2.setDesc("超美丽梦幻，奇幻世界，童话，幽灵粒子，光谱光，一闪一闪，花卉，虚幻，皮影戏，唯美，暖色灯光开放，辐射光超高清8k，魔幻现实，结构清晰，淡彩，长焦，多次曝光，俯瞰，慕夏");
            bean2.setResolutionId("16:9");
            exampleTitles.add(bean);
            exampleTitles.add(bean1);
            exampleTitles.add(bean2);
        } else {
            AICopyWritingStyleScaleExample.TextSamplesBean sbkn = new AICopyWritingStyleScaleExample.TextSamplesBean();
            sbkn.setName("白发少年");
            sbkn.setDesc("头像插画 五官特写 面部特写 极致光影 逆光 白色长发 少年 45度仰望天空 蓝色纯色背景 笔刷画 笔触质感 虚焦 颗粒感 朦胧感 复古 做旧 极简主义");
            sbkn.setResolutionId("1:1");
            AICopyWritingStyleScaleExample.TextSamplesBean twbz = new AICopyWritingStyleScaleExample.TextSamplesBean();
            twbz.setName("卡通少女");
            twbz.setDesc("帮我画一个卡其色头发女生，轻小说画风，鲻鱼头，酷酷的女孩子，五官立体，棕色眼睛，瓜子脸，可爱画风，成熟靠谱的气质，简笔画手账，背景是街头涂鸦");
            twbz.setResolutionId("1:1");
            AICopyWritingStyleScaleExample.TextSamplesBean sdmh = new AICopyWritingStyleScaleExample.TextSamplesBean();
            sdmh.setName("招财猫咪");
            sdmh.setDesc("戴红围巾的招财猫特写, 金色铃铛项圈, 衔铜钱, 红灯笼背景, 眨眼卖萌");
            sdmh.setResolutionId("1:1");
            exampleTitles.add(sbkn);
            exampleTitles.add(twbz);
            exampleTitles.add(sdmh);
        }
        return exampleTitles;
    }

    /**
     * 自定义字幕样式-加载样式分类列表
     */
    public List<TextBean> getTextStyleCategories() {
        // Ids 1 to 4 follow list order; a new list is built on every call.
        List<TextBean> categories = new ArrayList<>();
        categories.add(new TextBean(1, "颜色"));
        categories.add(new TextBean(2, "字体"));
        categories.add(new TextBean(3, "排列"));
        categories.add(new TextBean(4, "边距"));
        return categories;
    }

    /**
     * 加载素材来源类型列表
     */
    public List<TextBean> getMaterialTypes() {
        List<TextBean> list = new ArrayList<>();
        // The boolean is true for the first two entries and false for the two album entries; ids 0
        // to 3 follow list order.
        list.add(new TextBean("AI绘画", 0, true));
        list.add(new TextBean("视频素材", 1, true));
        list.add(new TextBean("相册视频", 2, false));
        list.add(new TextBean("相册图片", 3, false));
        return list;
    }

    /**
     * 加载AI平台数据
     */
    public void loadAiPlatforms(ApiCallback<List<AiPlatformBean>> callback) {
        // Same emptiness rule as loadDrawStyles: a cached non-empty list is returned
        // synchronously, otherwise a request is sent.
        if (aiPlatformList.isEmpty()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", "modelPlateNew");
            params.put("appid", "aiwyc");
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    if (!StringUtil.isEmpty(result)) {
                        AiPlatformBean info = GsonUtils.jsonToBean(result, AiPlatformBean.class);
                        if (callback != null) {
                            // The filter is read from RemoteConfig when the reply arrives, not
                            // when the call was made.
                            if (StringUtil.isEmpty(RemoteConfig.getInstance().getModeListFilter())) {
                                // A null data field becomes an empty list, so with an empty filter
                                // aiPlatformList is set to a non-null list.
                                aiPlatformList = info.getData() != null ? info.getData() : new ArrayList<>();
                            }else {
                                String modeFilter = RemoteConfig.getInstance().getModeListFilter();

                                // Example: a filter "3, 7" splits into ["3", "7"], and only
                                // platforms whose hotNum string equals "3" or "7" are kept.
                                // Matching is exact string equality, so "03" does not match "3".
                                List<String> allowedIds = splitModeFilter(modeFilter);
                                List<AiPlatformBean> filteredList = new ArrayList<>();
                                if (info.getData() != null){
                                    for (AiPlatformBean bean : info.getData()) {
                                        // Null beans and beans without a hotNum are dropped rather
                                        // than failing the whole list.
                                        if (bean != null && bean.getHotNum() != null && allowedIds.contains(bean.getHotNum())) {
                                            filteredList.add(bean);
                                        }
                                    }
                                }
                                aiPlatformList = filteredList;

                            }
                            // Debug output of the filter in use and of how many platforms survived
                            // it.
                            Log.d("tag1112", "getModeListFilter: " + RemoteConfig.getInstance().getModeListFilter());
                            Log.d("tag1112", "onSuccess: " + aiPlatformList.size());
                            callback.onSuccess(aiPlatformList);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed("数据异常");
                        }
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onFailed(info);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(aiPlatformList);
            }
        }
    }

    /**
     * 加载示例视频号列表
     */
    public void loadExampleVideos(String cat_id, ApiCallback<List<VideoTextExampleBean>> callback) {
        // Every call sends a fresh request; results are not cached.
        Map<String, Object> params = new HashMap<>();
        params.put("cat_id", cat_id);
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1187", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the element type so Gson builds VideoTextExampleBean
                // objects; the raw BaseNetListBean2 makes getData an unchecked assignment to the
                // callback's list type.
                BaseNetListBean2 baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<VideoTextExampleBean>>() {
                }.getType());
                if (callback != null) {
                    callback.onSuccess(baseNetBean.getData());
                }
            }
        });
    }

    /**
     * 加载背景列表
     */
    public void loadBackdrops(Context context, String key, ApiCallback<BaseDataResultBean<VideoBackdropBean>> callback) {
        // Only a non-null stored value counts as a hit; a hit is answered synchronously.
        if (backdropCache.get(key) != null) {
            if (callback != null) {
                callback.onSuccess(backdropCache.get(key));
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // Page 1 with a page size of 999 asks for the whole set for this type in one request,
            // so no paging is done here.
            params.put("pageNo", 1);
            params.put("type", key);
            params.put("pageSize", 999);
            NetRequestHelper.requestWithBean(context, "13007", params, new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetListBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean<VideoBackdropBean>>() {
                    }.getType());
                    if (callback != null) {
                        // Only code 0 counts as success. A null parse or any other code reports
                        // onError with an empty message and caches nothing.
                        if (baseNetBean != null && baseNetBean.getCode() == 0) {
                            // Unchecked cast of the parsed data. The result is kept both as the
                            // latest backdropResult and under its key.
                            backdropResult = (BaseDataResultBean<VideoBackdropBean>) baseNetBean.getData();
                            backdropCache.put(key, backdropResult);
                            callback.onSuccess(backdropResult);
                        } else {
                            callback.onError("");
                        }
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onError(info);
                    }
                }
            });
        }
    }

    /**
     * Fetches one sample by id on every call, with no caching; the raw reply is logged before it
     * is parsed.
     */
    public void loadMixedSample(int id, ApiCallback<GoodMixedeSampleInfoRsp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("sampleid", id);
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1224", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG", "onSuccess: " + result);
                GoodMixedeSampleInfoRsp rsp = GsonUtils.buildGson().fromJson(result, GoodMixedeSampleInfoRsp.class);
                if (callback != null) {
                    callback.onSuccess(rsp);
                }
            }

            @Override
            public void onFailed(String info) {
                if (callback != null) {
                    callback.onError(info);
                }
            }
        });
    }

    /**
     * 加载形象证件照样例视频列表
     */
    public void loadPortraitIdCards(ApiCallback<List<PortraitAndIDCardsResult>> callback) {
        // An empty list means not loaded yet; a filled one is returned synchronously.
        if (portraitIdCardList.isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("appid", "aiwyc");
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1200", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // The TypeToken carries the full generic type so Gson builds
                    // PortraitAndIDCardsResult elements rather than maps; the cast of getData is
                    // unchecked.
                    BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<PortraitAndIDCardsResult>>>() {
                    }.getType());
                    if (baseNetBean != null && callback != null) {
                        // Stored only when the parse gave a result and a callback is present.
                        portraitIdCardList = (List<PortraitAndIDCardsResult>) baseNetBean.getData();
                        callback.onSuccess(portraitIdCardList);
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onError(info);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(portraitIdCardList);
            }
        }
    }

    /**
     * 清除市场风格
     */
    public void clearMarketStyle(String key) {
        if (marketStyleCache != null) {
            // Removing the key makes the next loadMarketStyle with that key go to the network;
            // other keys keep their cached results.
            marketStyleCache.remove(key);
        }
    }

    /**
     * 加载市场风格数据
     */
    public void loadMarketStyle(String key, HashMap<String, String> params, ApiCallback<MarketStyleAndBgsResult> callback) {
        // The cache key is chosen by the caller and params are not part of it: two calls with the
        // same key but different params both get the first result until clearMarketStyle(key)
        // runs.
        if (marketStyleCache.get(key) != null) {
            if (callback != null) {
                callback.onSuccess(marketStyleCache.get(key));
            }
        } else {
            // The caller's params map is sent as JSON as given; nothing is added to it here.
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1227", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    MarketStyleAndBgsResult resultBean = GsonUtils.buildGson().fromJson(result, new TypeToken<MarketStyleAndBgsResult>() {
                    }.getType());
                    if (resultBean != null && callback != null) {
                        // Only a non-null parsed result with a callback present is cached.
                        marketStyleCache.put(key, resultBean);
                        callback.onSuccess(resultBean);
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onError(info);
                    }
                }
            });
        }
    }

    /**
     * Status 1 gives two options, 9:16 at 576x1024 and 16:9 at 1024x576; any other value gives one
     * 1:1 option at 1024x1024. This split matches getTextSamples, so each sample's resolutionId
     * for a status appears among these options. Pixel sizes are kept as strings.
     */
    public List<AICopyWritingStyleScaleExample.ResolutionsBean> getResolutions(int status) {
        List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions = new ArrayList<>();
        if (status == 1) {
            AICopyWritingStyleScaleExample.ResolutionsBean resolutionsBean1 = new AICopyWritingStyleScaleExample.ResolutionsBean();
            resolutionsBean1.setName("手机壁纸");
            resolutionsBean1.setIcon("https://images.example/aiImg/template/tw/9%EF%BC%9A16.png");
            resolutionsBean1.setResolution("9:16");
            resolutionsBean1.setPixelW("576");
            resolutionsBean1.setPixelH("1024");
            AICopyWritingStyleScaleExample.ResolutionsBean resolutionsBean2 = new AICopyWritingStyleScaleExample.ResolutionsBean();
            resolutionsBean2.setName("电脑壁纸");
            resolutionsBean2.setIcon("https://images.example/aiImg/template/tw/16：9.png");
            resolutionsBean2.setResolution("16:9");
            resolutionsBean2.setPixelW("1024");
            resolutionsBean2.setPixelH("576");
            resolutions.add(resolutionsBean1);
            resolutions.add(resolutionsBean2);
        } else {
            AICopyWritingStyleScaleExample.ResolutionsBean resolutionsBean2 = new AICopyWritingStyleScaleExample.ResolutionsBean();
            resolutionsBean2.setName("头像/正方形");
            resolutionsBean2.setIcon("https://images.example/aiImg/template/tw/1%EF%BC%9A1.png");
            resolutionsBean2.setResolution("1:1");
            resolutionsBean2.setPixelW("1024");
            resolutionsBean2.setPixelH("1024");
            resolutions.add(resolutionsBean2);
        }
        return resolutions;
    }

    /**
     * 加载形象证件照样例视频列表
     */
    public void loadPortraitList(ApiCallback<List<PortraitAndIDCardsResult>> callback) {
        // Same flow as loadPortraitIdCards but with its own request code and its own cached list.
        if (portraitList.isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("appid", "aiwyc");
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1201", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<PortraitAndIDCardsResult>>>() {
                    }.getType());
                    if (baseNetBean != null && callback != null) {
                        portraitList = (List<PortraitAndIDCardsResult>) baseNetBean.getData();
                        // Delivers the same data object just stored in portraitList.
                        callback.onSuccess((List<PortraitAndIDCardsResult>) baseNetBean.getData());
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onError(info);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(portraitList);
            }
        }
    }


    /**
     * AI PPT
     */
    public List<TextBean> getGenerateWays() {
        // Filled once; ids 0 to 3 follow list order, and the same list object is returned on every
        // later call.
        if (genWayList.isEmpty()) {
            genWayList.add(new TextBean(0, "文档生成", R.mipmap.ic_home_other_to_ppt_way_00));
            genWayList.add(new TextBean(1, "文本生成", R.mipmap.ic_home_other_to_ppt_way_01));
            genWayList.add(new TextBean(2, "大纲生成", R.mipmap.ic_home_other_to_ppt_way_02));
            genWayList.add(new TextBean(3, "链接生成", R.mipmap.ic_home_other_to_ppt_way_03));
        }
        return genWayList;
    }

    /**
     * Three fixed entries with ids "-1", "-3456" and "-2" whose image fields hold drawable
     * resource ids rather than paths; new objects are built on each call, in that order.
     */
    public List<AiDrawInfo2> getDrawInfos() {
        AiDrawInfo2 takePhoto = new AiDrawInfo2();
        takePhoto.setId("-1");
        takePhoto.setImagepath(R.mipmap.icon_draw_wst);
        AiDrawInfo2 importPhoto = new AiDrawInfo2();
        importPhoto.setId("-3456");
        importPhoto.setImagepath(R.mipmap.icon_ai_draw_item_bg);
        AiDrawInfo2 textToPic = new AiDrawInfo2();
        textToPic.setId("-2");
        textToPic.setImagepath(R.mipmap.icon_draw_tst);
        List<AiDrawInfo2> list = new ArrayList<>();
        list.add(takePhoto);
        list.add(importPhoto);
        list.add(textToPic);
        return list;
    }

    public void loadPaintingStyles(String type, ApiCallback<List<PaintingStyleBean>> callback) {
        // A non-null cached list for this type is answered synchronously without a request.
        if (paintingStyleCache.get(type) != null) {
            if (callback != null) {
                callback.onSuccess(paintingStyleCache.get(type));
            }
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", type);
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // Logs the raw reply before parsing.
                    AppLog.Logger2.log("1185:" + result);
                    BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<PaintingStyleBean>>>() {
                    }.getType());
                    if (callback != null) {
                        // The same parsed list is cached under the type and delivered, so the
                        // caller and the cache share one object.
                        paintingStyleCache.put(type, (List<PaintingStyleBean>) baseNetBean.getData());
                        callback.onSuccess((List<PaintingStyleBean>) baseNetBean.getData());
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onError(info);
                    }
                }
            });
        }
    }

    /**
     * 加载文案风格
     */
    public void loadCopywritingStyle(String type, ApiCallback<AICopyWritingStyleScaleExample> callback) {
        // No caching: each call sends a request with the given content type, and the reply's data
        // is cast unchecked to AICopyWritingStyleScaleExample.
        Map<String, Object> params = new HashMap<>();
        params.put("content", type);
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<AICopyWritingStyleScaleExample>>() {
                }.getType());
                if (callback != null) {
                    callback.onSuccess((AICopyWritingStyleScaleExample) baseNetBean.getData());
                }
            }

            @Override
            public void onFailed(String info) {
                if (callback != null) {
                    callback.onError(info);
                }
            }
        });
    }

    /**
     * 加载特效分类列表
     */
    public void loadVideoVfxTypes(ApiCallback<VideoVfxTypeBeans> callback) {
        // Null means not loaded; once set, the stored object is returned synchronously.
        if (videoVfxTypeBeans == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("content", "videoVfxTypePlus");
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<VideoVfxTypeBeans>>() {
                    }.getType());
                    // Stored before the callback check, so even a call without a callback warms
                    // the cache for later calls.
                    videoVfxTypeBeans = (VideoVfxTypeBeans) baseNetBean.getData();
                    if (callback != null) {
                        callback.onSuccess(videoVfxTypeBeans);
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (callback != null) {
                        callback.onError(info);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(videoVfxTypeBeans);
            }
        }
    }

    /**
     * 加载视频号数据
     */
    public void loadServerPath(Context context, String key, HashMap<String, Object> params, ApiCallback<String> callback) {
        // A non-null path already cached under this key, by this method or by
        // loadServerPathWithParams, is returned without a request.
        if (serverPathCache.get(key) != null) {
            if (callback != null) {
                callback.onSuccess(serverPathCache.get(key));
            }
        } else {
            // The params map goes to requestWithBean as a map, not as a JSON string as in the
            // requestTranslate loaders.
            NetRequestHelper.requestWithBean(context, "13005", params, new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean3>>() {
                    }.getType());
                    // A missing parse or missing data object reports an error and caches nothing.
                    if (baseNetBean != null && baseNetBean.getData() != null) {
                        String serverPath = ((WorkTaskBean3) baseNetBean.getData()).getServerPath();
                        if (callback != null) {
                            // A null serverPath is cached as null, which still counts as a miss on
                            // the next call.
                            serverPathCache.put(key, serverPath);
                            callback.onSuccess(serverPath);
                        }
                    } else {
                        callback.onError("数据为空");
                    }
                }

                @Override
                public void onFailed(String info) {
                    callback.onError(info);
                }
            });
        }
    }

    /**
     * A new empty list on every call, so callers may add to it without affecting anyone else.
     */
    public List<TextBean> getEmptyList() {
        return new ArrayList<>();
    }

    /**
     * getMaterialTypes without its first entry; ids 1 to 3 and the flags keep the same values, so
     * a choice from either list has the same id.
     */
    public List<TextBean> getVideoSourceTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("视频素材", 1, true));
        list.add(new TextBean("相册视频", 2, false));
        list.add(new TextBean("相册图片", 3, false));
        return list;
    }

    /**
     * 加载时长选项列表
     */
    public List<TextBean> getDurationOptions() {
        List<TextBean> list = new ArrayList<>();
        // Each entry holds an id, a duration label and a matching length label at about 300
        // characters per minute: 1 minute ≈ 300, 2 minutes ≈ 600, over 3 minutes ≈ 900 or more.
        list.add(new TextBean(1, "不限", "不限"));
        list.add(new TextBean(2, "1分钟左右", "300字左右"));
        list.add(new TextBean(3, "2分钟左右", "600字左右"));
        list.add(new TextBean(4, "3分钟以上", "900字以上"));
        return list;
    }

    /**
     * 加载模板-分类列表
     */
    public void loadExampleVideoCategories(ApiCallback<List<ExampleVideoCategory>> callback) {
        // Every reply here, cached or not, is posted to the main looper, so the callback runs on
        // the main thread after this method returns, unlike the other loaders whose cached reply
        // is synchronous.
        if (exampleVideoCategories.isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "v2");
            NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1197", GsonUtils.beanToJson(params), new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // Parsed on the request callback's thread; the list is captured in a local so
                    // the posted Runnable can deliver it.
                    ExampleVideoInfo videoInfo = GsonUtils.jsonToBean(result, ExampleVideoInfo.class);
                    List<ExampleVideoCategory> data = videoInfo.getData();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                    });
                }

                @Override
                public void onFailed(String errorMsg) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(errorMsg);
                            }
                        }
                    });
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(exampleVideoCategories);
                    }
                }
            });
        }
    }

    /**
     * Static handler bound to the main Looper; as a static field it is set at class
     * initialization, before getInstance can return an instance that uses it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取文字样式列表
     */
    public List<TextColorStyle> getTextColorStyles() {
        // Filled once; each style pairs two hex colors with a 0.1 float and a preview icon, and
        // the same list object is returned afterwards.
        if (textColorStyles.isEmpty()) {
            textColorStyles.add(new TextColorStyle("#FFFFFF", "#000000", 0.1f, R.mipmap.icon_text_style_a));
            textColorStyles.add(new TextColorStyle("#FDFE08", "#000000", 0.1f, R.mipmap.icon_text_style_b));
            textColorStyles.add(new TextColorStyle("#000000", "#FFFFFF", 0.1f, R.mipmap.icon_text_style_c));
            textColorStyles.add(new TextColorStyle("#FFFFFF", "#FF0000", 0.1f, R.mipmap.icon_text_style_d));
            textColorStyles.add(new TextColorStyle("#000000", "#000000", 0.1f, R.mipmap.icon_text_style_e));
        }
        return textColorStyles;
    }

    /**
     * 加载录制视频的比例-带图片
     */
    public List<TextBean> getRatioIconList() {
        // Same ids, ratios and pixel sizes as getRatioList, but with icon drawables and built
        // fresh on every call.
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "9:16", R.mipmap.icon_ratio_item_a, 576F / 1024F, "720x1280"));
        list.add(new TextBean(4, "16:9", R.mipmap.icon_ratio_item_b, 1280F / 720F, "1280x720"));
        list.add(new TextBean(2, "1:1", R.mipmap.icon_ratio_item_c, 1, "720x720"));
        list.add(new TextBean(3, "3:4", R.mipmap.icon_ratio_item_d, 768F / 1024F, "768x1024"));
        list.add(new TextBean(5, "4:3", R.mipmap.icon_ratio_item_e, 1024F / 768F, "1024x768"));
        return list;
    }

    /**
     * 加载数字人-模型列表
     */
    public void loadModels(ApiCallback<List<ModelInfo>> callback) {
        // Sent with an empty parameter string and never answered from modelList, so every call
        // makes a request.
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1240", "", new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Data data = new Gson().fromJson(result, Data.class);
                if (callback != null) {
                    // With an empty filter the whole items list is taken as is.
                    if (StringUtil.isEmpty(RemoteConfig.getInstance().getModeListFilter())) {
                        modelList = data.items;
                    }else {
                        String modeFilter = RemoteConfig.getInstance().getModeListFilter();
                        // Example: a filter "10002,10004" keeps only models whose code is "10002"
                        // or "10004"; null items and items without a code are dropped.
                        List<String> allowedCodes = splitModeFilter(modeFilter);
                        List<ModelInfo> filteredList = new ArrayList<>();
                        if (data.items != null) {
                            for (ModelInfo item : data.items) {
                                if (item != null && item.code != null && allowedCodes.contains(item.code)) {
                                    filteredList.add(item);
                                }
                            }
                        }
                        modelList = filteredList;


                    }
                    // The filtered or full list is also kept in modelList before delivery.
                    callback.onSuccess(modelList);
                }
            }

            @Override
            public void onFailed(String info) {
                // A failed request still ends in onSuccess with the five default models, so
                // callers of this method never receive an error.
                callback.onSuccess(getDefaultModels());
            }
        });
    }

    /**
     * 获取录制视频的比例
     */
    public List<TextBean> getCropRatioList() {
        // Same lazy pattern as getRatioList with crop icons; ids, ratios and pixel sizes are
        // identical, so an id from one list names the same ratio in the other.
        if (cropRatioList != null && !cropRatioList.isEmpty()) {
            return cropRatioList;
        }
        cropRatioList = new ArrayList<>();
        cropRatioList.add(new TextBean(1, "9:16", R.mipmap.icon_crop_9_16, 576F / 1024F, "720x1280"));
        cropRatioList.add(new TextBean(4, "16:9", R.mipmap.icon_crop_16_9, 1280F / 720F, "1280x720"));
        cropRatioList.add(new TextBean(2, "1:1", R.mipmap.icon_crop_1_1, 1, "720x720"));
        cropRatioList.add(new TextBean(3, "3:4", R.mipmap.icon_crop_3_4, 768F / 1024F, "768x1024"));
        cropRatioList.add(new TextBean(5, "4:3", R.mipmap.icon_crop_4_3, 1024F / 768F, "1024x768"));
        return cropRatioList;
    }

    /**
     * 模型风格
     */
    public List<TextBean> getModelStyles() {
        if (modelStyleList.isEmpty()) {
            // Ids 5 and 1 are fixed values, not list positions; the list is filled once and
            // reused.
            modelStyleList.add(new TextBean(5, "真实自然", "保持面部特征，画面自然", R.mipmap.icon_model_aa));
            modelStyleList.add(new TextBean(1, "创意艺术", "创意风格，艺术化处理", R.mipmap.icon_model_bb));
        }
        return modelStyleList;
    }

    public TextBean findRatioByResolution(String resolution) {
        // Empty input falls back to the first ratio entry, the 9:16 one.
        if (StringUtil.isEmpty(resolution)) {
            return getInstance().getRatioList().get(0);
        }
        List<TextBean> list = getInstance().getRatioList();
        // Matches on the pixel-size string, not the ratio label. Example: "1280x720" returns the
        // id 4 (16:9) entry, while an unlisted "640x480" falls through to the first entry.
        for (TextBean bean : list) {
            if (resolution.equals(bean.resolution)) {
                return bean;
            }
        }
        return list.get(0);
    }


    /**
     * 加载视频号数据（新接口）
     */
    public void loadServerPathWithParams(Context context, String key, Map<String, Object> params, ApiCallback<String> callback) {
        // Shares serverPathCache with loadServerPath, so either method can fill a key for the
        // other.
        if (serverPathCache.get(key) != null) {
            if (callback != null) {
                callback.onSuccess(serverPathCache.get(key));
            }
        } else {
            // Sent through requestPhoto; the raw reply string itself is cached and delivered
            // without parsing.
            NetRequestHelper.requestPhoto(context, "17113", params, new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    if (callback != null) {
                        // Cached only when a callback is present.
                        serverPathCache.put(key, result);
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailed(String info) {
                    callback.onError(info);
                }
            });
        }
    }

    /**
     * Splits on commas, trims each piece and drops empty ones; null or empty input gives an empty
     * list. Example: " a, ,b " gives ["a", "b"]. A filter of only commas and spaces gives an empty
     * list, so the callers' contains checks then reject every item.
     */
    public List<String> splitModeFilter(String modeFilter) {
        List<String> idList = new ArrayList<>();
        if (modeFilter != null && !modeFilter.isEmpty()) {

            String[] ids = modeFilter.split(",");
            for (String id : ids) {
                String trimmedId = id.trim();
                // Debug output of each trimmed piece, including empty ones before they are
                // skipped.
                Log.d("tag1106", "trimmedId: " + trimmedId);
                if (!trimmedId.isEmpty()) {
                    idList.add(trimmedId);
                }
            }
        }
        return idList;
    }


}
