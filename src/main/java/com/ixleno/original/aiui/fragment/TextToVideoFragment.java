/*
 * Builds the text-to-video home screen: it binds the layout, wires the feature tiles and the
 * storyboard text box, and fills a topic strip, a two-column hot list and a paged set of example
 * videos. The tiles and the storyboard buttons all pass through checkLoginAndRoute. That method
 * shows a login prompt to a logged-out user; otherwise it picks the destination from the clicked
 * view's id. The hot list loads in two requests: the first fills drawTypes and picks a category,
 * the second fetches that category's videos into the grid, and then the grid and scroll view are
 * laid out again. The "more" button shares drawTypes and selectedIndex, handing them to the
 * category screen or retrying the first request when they are empty.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ApiCallback;
import app.callback.ItemClickListener;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIVideoCategoryActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawCreateImgActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawWanActivity;
import com.ixleno.original.aiui.activity.main.AllCreateActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.tools.CuttingNavKt;
import com.ixleno.original.aiui.activity.tools.MarketTweetDetailActivity2;
import com.ixleno.original.aiui.activity.tools.MontageTweetActivity2;
import com.ixleno.original.aiui.activity.tools.VideoSecondCreationActivity;
import com.ixleno.original.aiui.activity.tuiwen.CreateScriptActivity;
import com.ixleno.original.aiui.activity.tuiwen.ExampleCreateActivity;
import com.ixleno.original.aiui.activity.tuiwen.StoryboardActivity;
import com.ixleno.original.aiui.activity.tuiwen.VideoSetActivity;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.TitleNavigatorAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoTopicAdapter;
import com.ixleno.original.aiui.ppt.PPTActivity;
import com.ixleno.original.creativeVideo.adapter.CreativeVideoAdapter;
import com.ixleno.original.creativeVideo.ui.activity.DancingPhotosActivity;
import com.ixleno.original.creativeVideo.ui.activity.ImageToVideoActivity;
import com.ixleno.original.creativeVideo.ui.activity.PhotoSingingActivity;
import com.ixleno.original.manager.AnchorManager2;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.network.bean.AIDrawType;
import com.ixleno.original.network.bean.AIDrawTypeRsp;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.CreatveVideoItem;
import com.ixleno.original.network.bean.CreatveVideoMainRsp;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.ExampleVideo;
import com.ixleno.original.network.bean.ExampleVideoCategory;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.original.widget.MyCommonNavigator;

import com.ixleno.original.callback.ActivityCallback2;

import com.ixleno.original.LogPrinter.Logger2;

import app.video.route.VideoItemRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Every view field is set in bindViews, and the click handlers and network callbacks read those
 * fields. The callbacks therefore depend on onCreateView having run bindViews before any request
 * starts.
 */
public class TextToVideoFragment extends BaseFragment implements ActivityCallback2 {
    
    /**
     * Passed as the source label to each usage event recorded in generateStoryboard, for success
     * and for both failure paths.
     */
    private final String sourceTag = "文生视频-分镜";
    
    private NestedScrollView scrollView;
    private LinearLayout rootLayout;
    private MagicIndicator exampleIndicator;
    private ViewPager exampleViewPager;
    private RecyclerView recyclerView;
    private RecyclerView hotRecyclerView;
    
    private PagerAdapter pagerAdapter;
    /**
     * Pages of the example pager. The list is cleared and refilled on each category response, and
     * this same instance is handed to the pager adapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private TextView sizeText;
    private ChineseNumberEditText inputEt;
    private TextView hotMoreText;
    private RelativeLayout imageToVideoCard;
    private RelativeLayout dancingCard;
    private RelativeLayout singingCard;
    private LottieAnimationView shipingAnim;
    private LottieAnimationView tiaowuAnim;
    private LottieAnimationView changgeAnim;
    private RelativeLayout titleLayout;
    
    private LinearLayout videoSecondLayout;
    private LinearLayout aiWritingLayout;
    private LinearLayout galleryLayout;
    private LinearLayout montageLayout;
    private LinearLayout aiDrawLayout;
    private LinearLayout aiWanLayout;
    private LinearLayout pptLayout;
    private LinearLayout danceVideoLayout;
    private LinearLayout emotionLayout;

    VideoTopicAdapter categoryAdapter;
    /**
     * Categories kept from the first hot-list request after filtering. The list stays empty until
     * that request succeeds, and onHotMoreClick uses that emptiness to decide whether to retry.
     */
    private List<AIDrawType> drawTypes = new ArrayList<>();
    /**
     * Type id of the hot list last requested. loadHotList stores an empty string instead of null,
     * so the isNotEmpty check needs no null test.
     */
    private String selectedTypeId = "";
    /**
     * Position of the chosen category inside drawTypes, forwarded to the category screen. It stays
     * 0 until a category is picked, and it is also 0 when no match is found.
     */
    private int selectedIndex = 0;

    private CreativeVideoAdapter creativeVideoAdapter;
    /**
     * Handed unchanged to the storyboard screen by generateStoryboard.
     */
    private DrawStylesInfo.DataInfo styleInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before RxBus registration and before both loads, because onRefresh and
        // the network callbacks write into the bound fields.
        View view = inflater.inflate(R.layout.fragment_text_to_video, null);
        bindViews(view);
        RxBus.get().register(this);
        // initHotSection and loadExampleCategories each start a network request, and their
        // callbacks fill views bound just above.
        initHotSection();
        loadExampleCategories();
        return view;
    }

    /**
     * Looks up each view once and attaches its click handler, so the rest of the class can use the
     * fields directly. It also starts the three animations.
     */
    private void bindViews(View view) {
        scrollView = view.findViewById(R.id.m_scrollView);
        rootLayout = view.findViewById(R.id.m_root_ll);
        exampleIndicator = view.findViewById(R.id.example_indicator);
        exampleViewPager = view.findViewById(R.id.example_viewpager);
        recyclerView = view.findViewById(R.id.m_recycler_view);
        hotRecyclerView = view.findViewById(R.id.m_hot_recycler_view);
        sizeText = view.findViewById(R.id.m_size_tv);
        hotMoreText = view.findViewById(R.id.m_hot_more_tv);
        imageToVideoCard = view.findViewById(R.id.m_card_tushengshipin);
        dancingCard = view.findViewById(R.id.m_card_zhaopantiaowu);
        singingCard = view.findViewById(R.id.m_card_zhaopanchangge);
        shipingAnim = view.findViewById(R.id.lottie_shiping);
        tiaowuAnim = view.findViewById(R.id.lottie_tiaowu);
        changgeAnim = view.findViewById(R.id.lottie_changge);
        titleLayout=view.findViewById(R.id.ai_video_title);
        
        videoSecondLayout = view.findViewById(R.id.btnVideoSecond);
        aiWritingLayout = view.findViewById(R.id.btnAiWriting);
        galleryLayout = view.findViewById(R.id.m_video_twcp);
        montageLayout = view.findViewById(R.id.m_video_hjtw);
        aiDrawLayout = view.findViewById(R.id.m_ai_draw);
        aiWanLayout = view.findViewById(R.id.m_ai_wan_tu);
        pptLayout = view.findViewById(R.id.m_ppt_create);
        danceVideoLayout = view.findViewById(R.id.m_video_dhsp);
        emotionLayout = view.findViewById(R.id.m_video_qgyl);
        
        // 设置点击监听器
        view.findViewById(R.id.m_work_tv).setOnClickListener(this::onWorksClick);
        // Each tile handler runs the shared gate and then records the click with the tracking
        // helper. The gate chooses the screen by view id, so every id bound here needs a matching
        // branch in checkLoginAndRoute or the click does nothing.
        imageToVideoCard.setOnClickListener(this::onImageToVideoClick);
        dancingCard.setOnClickListener(this::onDancingCardClick);
        singingCard.setOnClickListener(this::onSingingCardClick);
        videoSecondLayout.setOnClickListener(this::onVideoSecondClick);
        aiWritingLayout.setOnClickListener(this::onAiWritingClick);
        galleryLayout.setOnClickListener(this::onGalleryClick);
        montageLayout.setOnClickListener(this::onMontageClick);
        aiDrawLayout.setOnClickListener(this::onAiDrawClick);
        aiWanLayout.setOnClickListener(this::onAiWanClick);
        pptLayout.setOnClickListener(this::onPptClick);
        danceVideoLayout.setOnClickListener(this::onDanceVideoClick);
        emotionLayout.setOnClickListener(this::onEmotionClick);

        hotMoreText.setOnClickListener(this::onHotMoreClick);
        // The one-key storyboard: its input counts the words typed, its buttons go through the
        // same gate as the cards, and 清空 asks before clearing the text.
        inputEt = view.findViewById(R.id.m_input_et);
        // Shows the count reported by the edit text over a fixed 1000; for example, a count of 37
        // reads "37/1000".
        inputEt.setOnEditListener(count -> sizeText.setText(count + "/" + 1000));
        // These three buttons call the gate directly and skip the tracking call that the tile
        // handlers make.
        view.findViewById(R.id.m_one_create_tv).setOnClickListener(this::checkLoginAndRoute);
        view.findViewById(R.id.m_high_create_tv).setOnClickListener(this::checkLoginAndRoute);
        view.findViewById(R.id.m_more_tv).setOnClickListener(this::checkLoginAndRoute);
        view.findViewById(R.id.m_delete_iv).setOnClickListener(v -> Utils.showTip(getActivity(), "是否要清空文本？", "取消", "清空",
                position -> {
                    // The dialog reports the pressed button by position: 1 is the second button,
                    // 清空, which empties the text, and any other position leaves it as is.
                    if (position == 1) {
                        inputEt.setText("");
                    }
                }));
        startLottieAnimations();
    }

    /**
     * The null checks let the layout leave out any of the three animation views without a crash.
     */
    private void startLottieAnimations() {
        if (shipingAnim != null) {
            shipingAnim.playAnimation();
        }
        if (tiaowuAnim != null) {
            tiaowuAnim.playAnimation();
        }
        if (changgeAnim != null) {
            changgeAnim.playAnimation();
        }
    }

    /**
     * The works list opens without the login gate that the tiles go through.
     */
    private void onWorksClick(View view) {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), WorksActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onEmotionClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDanceVideoClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPptClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiWanClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiDrawClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMontageClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onGalleryClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    private void onAiWritingClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onVideoSecondClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSingingCardClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDancingCardClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onImageToVideoClick(View view) {
        checkLoginAndRoute(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shared gate for the tiles and the storyboard buttons. A logged-out user gets a prompt whose
     * second button (position 1) opens login; the original click is dropped, not resumed after
     * login. A logged-in user is routed by view id, and an id with no branch does nothing.
     */
    private void checkLoginAndRoute(View view) {
        final UserInfoManager loginManager = LoginManager.getInstance();
        final boolean isLogged = loginManager.isLoggedIn();
        
        if (!isLogged) {
            Utils.showTip(getActivity(), "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(getActivity());
                    }
                }
            });
            return;
        }
        
        final int id = view.getId();
        if (id == R.id.m_card_tushengshipin) {
            startActivity(new Intent(getActivity(), ImageToVideoActivity.class));
        } else if (id == R.id.m_card_zhaopantiaowu) {
            startActivity(new Intent(getActivity(), DancingPhotosActivity.class));
        } else if (id == R.id.m_card_zhaopanchangge) {
            startActivity(new Intent(getActivity(), PhotoSingingActivity.class));
        } else if (id == R.id.btnVideoSecond) {
            startActivity(new Intent(getActivity(), VideoSecondCreationActivity.class));
        } else if (id == R.id.btnAiWriting) {
            startActivity(new Intent(getActivity(), AllCreateActivity.class));
        } else if (id == R.id.m_video_twcp) {
            startActivity(new Intent(getActivity(), GalleryFilmActivity2.class));
        } else if (id == R.id.m_video_hjtw) {
            startActivity(new Intent(getActivity(), MontageTweetActivity2.class));
        } else if (id == R.id.m_ai_draw) {
            startActivity(new Intent(getActivity(), AIDrawCreateImgActivity.class));
        } else if (id == R.id.m_ai_wan_tu) {
            startActivity(new Intent(getActivity(), AIDrawWanActivity.class));
        } else if (id == R.id.m_ppt_create) {
            startActivity(new Intent(getActivity(), PPTActivity.class));
        } else if (id == R.id.m_video_dhsp) {
            // This tile opens its screen through a helper function instead of an explicit Intent.
            CuttingNavKt.startCuttingActivity(requireContext());
        } else if (id == R.id.m_video_qgyl) {
            // Opens the detail screen with a fixed title and a fixed second argument.
            MarketTweetDetailActivity2.start(requireActivity(),"情感语录", "2");
        } else if (id == R.id.m_more_tv) {
            startActivity(new Intent(getActivity(), CreateScriptActivity.class));
        } else if (id == R.id.m_one_create_tv || id == R.id.m_high_create_tv) {
            final String text = inputEt.getText().toString();
            if (StringUtil.isEmpty(text)) {
                showToast("请输入要生成的视频文案内容");
            } else if (id == R.id.m_one_create_tv) {
                generateStoryboard(text);
            } else {
                startActivity(new Intent(getActivity(), VideoSetActivity.class).putExtra("content", text));
            }
        }
    }

    /**
     * Sets up the title bar, both recycler views and the pager listener, and starts the category
     * request. The hot grid itself is filled later by loadHotList.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initHotSection() {
        setupTitleBarDefault(titleLayout);

        final AnchorManager2 anchorManager = AnchorManager2.getInstance();
        anchorManager.loadAnchorList(null);

        // Two-column staggered grid with nested scrolling off, so the outer NestedScrollView
        // scrolls the whole page. Because the grid then sizes to its content, refreshHotList asks
        // for a fresh layout after each data change.
        hotRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setHasFixedSize(false);
        creativeVideoAdapter = new CreativeVideoAdapter();
        hotRecyclerView.setAdapter(creativeVideoAdapter);
        // Clicks on an item's child views, not on the whole item, open the video through
        // onCreativeItemClick.
        creativeVideoAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onCreativeItemClick(adapter, view, position));

        categoryAdapter=new VideoTopicAdapter(getActivity());
        // Ten fixed topics. The outer bean holds a position, a title and an icon; the inner bean
        // holds an id and two sample prompts, and onCategoryItemClick passes it on to
        // ExampleCreateActivity.
        List<TextBean> list=new ArrayList<>();
        list.add(new TextBean(1,"情感关系",R.mipmap.icon_video_topic_qggx,new TextBean("11314","示例：爱情","示例：有效沟通")));
        list.add(new TextBean(2,"教育学习",R.mipmap.icon_video_topic_jyxx,new TextBean("11315","示例：备战四六级","示例：刷题战术")));
        list.add(new TextBean(3,"心灵鸡汤",R.mipmap.icon_video_topic_xljt,new TextBean("11322","示例：成功","示例：努力，成功的定义")));
        list.add(new TextBean(4,"广告营销",R.mipmap.icon_video_topic_ggyx,new TextBean("11323","示例：扫地机器人","示例：远程控制、自清洗")));
        list.add(new TextBean(5,"记录生活",R.mipmap.icon_video_topic_jlsh,new TextBean("11316","示例：春日公园野餐","示例：和朋友们一起、享受美景和美食")));
        list.add(new TextBean(6,"社会观察",R.mipmap.icon_video_topic_shgc,new TextBean("11317","示例：社交媒体","示例：隐私问题、社交媒体压力")));
        list.add(new TextBean(7,"宠物日常",R.mipmap.icon_video_topic_cwrc,new TextBean("11318","示例：猫咪的日常护理","示例：疫苗接种、宠物用品")));
        list.add(new TextBean(8,"健康养生",R.mipmap.icon_video_topic_jkys,new TextBean("11319","示例：三伏天晒背","示例：晒背的起源、晒背的注意事项")));
        list.add(new TextBean(9,"旅游攻略",R.mipmap.icon_video_topic_lygl,new TextBean("11320","示例：北京之旅","示例：长城、故宫、北京烤鸭")));
        list.add(new TextBean(10,"影评剧评",R.mipmap.icon_video_topic_ypjp,new TextBean("11321","示例：《西游记》","示例：原著与改编、文学价值")));
        categoryAdapter.setData(list);
        categoryAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onCategoryItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The category request starts only after creativeVideoAdapter exists, because its success
        // path goes on to fill that adapter.
        loadAiDrawTypes();
        exampleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger2.log("onPageSelected");
                // Makes the pager measure again for the newly selected page, whose content may be
                // a different size.
                exampleViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger2.log("onPageScrollStateChanged");
            }
        });
    }

    /**
     * Reads the topic back from categoryAdapter by position and sends its title and inner bean as
     * extras to the example screen.
     */
    private void onCategoryItemClick(RecyclerView recyclerView, View view, int position) {
        TextBean item = categoryAdapter.getItem(position);
        Intent newIntent = new Intent();
        newIntent.putExtra("TITLE",item.title);
        newIntent.putExtra("TEXTBEAN",item.mTextBean);
        newIntent.setClass(getActivity(), ExampleCreateActivity.class);
        startActivity(newIntent);
    }

    /**
     * First step of the hot list: fetch the categories, filter them, pick one and load its videos.
     * A failure does nothing, which leaves drawTypes empty so that the more button retries.
     */
    private void loadAiDrawTypes() {
        ApiClient.requestTranslate(requireContext(), "1254", "", new RequestCallback() {
            @Override
            public void onFailed(String e) {
            }

            @Override
            public void onSuccess(String result) {
                final AIDrawTypeRsp rsp = GsonUtils.jsonToBean(result, AIDrawTypeRsp.class);
                if (rsp != null && rsp.getTypes() != null) {
                    // Clearing before the refill keeps a retry from the more button from adding
                    // duplicate categories.
                    drawTypes.clear();
                    for (AIDrawType type : rsp.getTypes()) {
                        // Drops null entries, entries with an empty name, and any entry whose name
                        // contains 数字人; those never reach the category screen.
                        if (type == null || StringUtil.isEmpty(type.getName()) || type.getName().contains("数字人")) {
                            continue;
                        }
                        drawTypes.add(type);
                    }
                    // Example: for [A "风格", B "热门推荐", C], B has a type id, so its id is returned,
                    // indexOfType gives 1, and selectedIndex becomes 1.
                    String hotTypeId = findHotTypeId(drawTypes);
                    // If no entry has a type id, no hot list is requested and the grid stays
                    // empty.
                    if (StringUtil.isNotEmpty(hotTypeId)) {
                        selectedIndex = indexOfType(drawTypes,hotTypeId);
                        loadHotList(hotTypeId);
                    }
                }
            }
        });
    }

    // 优先取名称含“热门”的分类，否则取第一个有效分类
    private String findHotTypeId(List<AIDrawType> typeList) {
        // Both passes skip entries without a type id, so a 热门 entry that lacks an id falls through
        // to the first-id pass. An empty result means the list has no usable entry.
        if (typeList == null || typeList.isEmpty()) {
            return "";
        }
        for (AIDrawType type : typeList) {
            if (type == null || StringUtil.isEmpty(type.getTypeid())) {
                continue;
            }
            if (StringUtil.isNotEmpty(type.getName()) && type.getName().contains("热门")) {
                return type.getTypeid();
            }
        }
        for (AIDrawType type : typeList) {
            if (type == null || StringUtil.isEmpty(type.getTypeid())) {
                continue;
            }
            return type.getTypeid();
        }
        return "";
    }

    private int indexOfType(List<AIDrawType> typeList, String typeId) {
        // Returns 0 both for a match at the head and for no match. Here the id comes from the same
        // list, so a match is found when one exists.
        if (typeList == null || StringUtil.isEmpty(typeId)) {
            return 0;
        }
        for (int i = 0; i < typeList.size(); i++) {
            AIDrawType type = typeList.get(i);
            if (type != null && typeId.equals(type.getTypeid())) {
                return i;
            }
        }
        return 0;
    }

    private void loadHotList(String typeId) {
        // The id is stored before the request, so selectedTypeId reflects the request in flight
        // even if that request fails.
        selectedTypeId = typeId == null ? "" : typeId;
        HashMap<String, Object> map = new HashMap<>();
        // Only the first page of 10 items is requested; this class never asks for a later page.
        map.put("page", 1);
        map.put("pagesize", 10);
        // When the id is empty, typeid is left out of the request instead of being sent blank.
        if (StringUtil.isNotEmpty(selectedTypeId)) {
            map.put("typeid", selectedTypeId);
        }
        ApiClient.requestTranslate(requireContext(), "1255", GsonUtils.beanToJson(map), new RequestCallback() {
            @Override
            public void onFailed(String e) {
                // On failure the grid keeps its earlier items, and the layout is still refreshed.
                refreshHotList();
            }

            @Override
            public void onSuccess(String result) {
                CreatveVideoMainRsp rsp = GsonUtils.jsonToBean(result, CreatveVideoMainRsp.class);
                // A null response, null data or a null list all become an empty list, so setList
                // clears the grid instead of throwing.
                List<CreatveVideoItem> list = rsp != null && rsp.getData() != null ? rsp.getData().getList() : new ArrayList<>();
                if (list == null) {
                    list = new ArrayList<>();
                }
                creativeVideoAdapter.setList(list);
                refreshHotList();
            }
        });
    }

    private void loadExampleCategories() {
        // Kept parallel to fragments: the entry at index i is the tab title for page i.
        final List<String> titles = new ArrayList<>();
        DataManager.getInstance().loadExampleVideoCategories(new ApiCallback<List<ExampleVideoCategory>>() {
            @Override
            public void onSuccess(List<ExampleVideoCategory> list) {
                // An answer that comes after the screen has closed has no pages to fill.
                if (!isAdded()) {
                    return;
                }
                fragments.clear();
                // Each category becomes one ExampleVideoFragment holding its videos. The response
                // order decides both the page order and the tab order.
                for (ExampleVideoCategory category : list) {
                    final String name = category.getCategoryName();
                    final List<ExampleVideo> videos = category.getList();
                    final ExampleVideoFragment fragment = new ExampleVideoFragment();
                    fragment.addVideos(videos);
                    fragments.add(fragment);
                    titles.add(name);
                }

                // A new adapter is built on each response. It uses the child fragment manager
                // because the pages are nested inside this fragment.
                pagerAdapter = new PagerAdapter(getChildFragmentManager());
                pagerAdapter.setFragments(fragments);
                exampleViewPager.setAdapter(pagerAdapter);
                // The offscreen limit equals the page count, so every page stays created and
                // switching tabs does not rebuild any of them.
                exampleViewPager.setOffscreenPageLimit(fragments.size());
                exampleViewPager.setCurrentItem(0);

                // The title adapter drives exampleViewPager when a tab is tapped.
                // ViewPagerHelper.bind forwards the pager's scroll events to the indicator, so the
                // tabs follow swipes.
                MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                commonNavigator.setSkimOver(true);
                NavigatorTitleAdapter titleAdapter = new TitleNavigatorAdapter2();
                titleAdapter.setViewPager(exampleViewPager);
                titleAdapter.addTitles(titles);
                commonNavigator.setAdapter(titleAdapter);

                exampleIndicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(exampleIndicator, exampleViewPager);
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    /**
     * Receives CreativeWorkState events posted under the "refresh" tag, delivered on the main
     * thread through the registration made in onCreateView.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refreshEvent) {
        final String type = refreshEvent.type;
        if (type.equals("request_focus_video")) {
        } else if (type.equals("request_focus_ai")) {
        }
    }

    /**
     * The router picks a screen from the item and returns false when it has none for that item.
     * That case is reported with a toast instead of opening anything.
     */
    private void onCreativeItemClick(BaseQuickAdapter adapter, View view, int position) {
        CreatveVideoItem item = creativeVideoAdapter.getItem(position);
        if (!VideoItemRouter.openVideoItem(requireActivity(), item)) {
            showToast("当前分类暂未接入做同款");
        }
    }

    /**
     * Posting delays the relayout until after the adapter change has been handled. The null check
     * covers a call when the grid field was never bound.
     */
    private void refreshHotList() {
        if (hotRecyclerView == null) {
            return;
        }
        hotRecyclerView.post(() -> relayoutHotList());
    }

    /**
     * Both the grid and the enclosing scroll view lay out again, because the grid's full height
     * sets how far the page can scroll.
     */
    private void relayoutHotList() {
        hotRecyclerView.requestLayout();
        if (scrollView != null) {
            scrollView.requestLayout();
        }
    }

    /**
     * An empty drawTypes means the categories have not loaded or the request failed, so the click
     * retries it instead of opening the screen. Otherwise the categories go as JSON with
     * selectedIndex, for example 1 when the 热门 entry was second.
     */
    private void onHotMoreClick(View view) {
        if (drawTypes.isEmpty()) {
            showToast("分类加载中...");
            loadAiDrawTypes();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AIVideoCategoryActivity.start(requireContext(), GsonUtils.beanToJson(drawTypes),selectedIndex);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks run in order: an active video task blocks first, then a non-member is sent to the VIP
     * center. The loading dialog appears only after both pass, so neither early return leaves it
     * open.
     */
    private void generateStoryboard(String text) {
        if(VideoWorkManager.getInstance().hasActiveTask()){
            ToastUtils.show("已有正在执行的任务");
            return;
        }
        if(!VipManager2.getInstance().isVip()){
            showToast("请开通会员后再使用");
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
            return;
        }
        showLoading("分镜中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("text", text);
        ChatApi.sendRequestBean(getContext(), "1034", map, new RequestCallback() {
            @Override
            public void onFailed(String e) {
                dismissLoading();
                // An empty error message is shown as the sensitive-word notice; any other message
                // is shown as received. Either way a failed use is recorded with the error.
                if(StringUtil.isEmpty(e)){
                    showToast("文本包含敏感词，请修改后进行下一步");
                }else{
                    showToast(e);
                }
                UmengUtil.useEventMapUserUse("-1",LoginManager.userid,e,sourceTag);
            }

            @Override
            public void onFailed(String s, List<String> data) {
                dismissLoading();
                try {
                    showToast("敏感词："+data.get(0));
                    UmengUtil.useEventMapUserUse("-1",LoginManager.userid,"敏感词"+data.get(0),sourceTag);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // A TypeToken keeps the generic element type, so Gson builds StoryboardBean items
                // instead of untyped maps.
                BaseNetListBean2<StoryboardBean> listBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                }.getType());
                // A missing body or missing data ends here silently, with the dialog already
                // closed.
                if (listBean == null || listBean.getData() == null) {
                    return;
                }
                // Copies the storyboard list into a new ArrayList and launches the storyboard
                // screen with styleInfo, the original text and the 一键生成 label, then records the
                // success.
                StoryboardActivity.launch(getContext(), new java.util.ArrayList<>(listBean.getData()),styleInfo,text,"一键生成");
                UmengUtil.useEventMapUserUse(LoginManager.userid,"成功",sourceTag);
            }
        });
        
    }
}
