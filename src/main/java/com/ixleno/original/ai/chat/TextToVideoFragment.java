/*
 * A fragment screen where the user types text for a video, browses topic shortcuts and sees
 * example videos in tabbed categories. onCreateView binds the views, registers with RxBus and sets
 * up listeners, then loads the example categories into a pager with a title indicator. The
 * one-click button runs a chain of checks: the text must be non-empty, then the user must be
 * logged in, then a quota request must pass. After that, startTextToVideo checks for a running
 * task and VIP status before it asks the server for a storyboard and opens StoryboardActivity. The
 * advanced button sends the text straight to VideoSetActivity.
 */
package com.ixleno.original.ai.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.FuelBagActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.activity.tuiwen.CreateScriptActivity;
import com.ixleno.original.aiui.activity.tuiwen.ExampleCreateActivity;
import com.ixleno.original.aiui.activity.tuiwen.StoryboardActivity;
import com.ixleno.original.aiui.activity.tuiwen.VideoSetActivity;
import com.ixleno.original.aiui.adapter.rv.VideoTopicAdapter;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.ExampleVideo;
import com.ixleno.original.network.bean.ExampleVideoCategory;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.ui.adapter.IndicatorTitleAdapter;
import com.ixleno.original.ui.adapter.NavigatorAdapter;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.api.DataRepository;
import com.ixleno.original.api.SoundRepository;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.VideoTaskManager;
import com.ixleno.original.adevent.ApiCallbacks;
import com.ixleno.original.adevent.ChatRequestHelper;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.original.widget.CustomViewPager;
import com.ixleno.original.widget.MyCommonNavigator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TextToVideoFragment extends ChatFragment implements ActivityCallback2 {

    /**
     * Passed as the last argument to every analytics event sent from the storyboard request, so
     * success and failure events share one source label.
     */
    private final String sourceTag = "文生视频-分镜";
    private LinearLayout rootLayout;
    private MagicIndicator indicator;
    private CustomViewPager viewPager;
    private RecyclerView recyclerView;
    private ChineseNumberEditText inputEt;
    private TextView sizeTv;
    private ImageView deleteIv;
    private TextView oneCreateTv;
    private TextView highCreateTv;
    private TextView moreTv;
    private FragmentTabPagerAdapter pagerAdapter;
    /**
     * Holds one ExampleVideoFragment per category, in the same order as the tab titles. It is a
     * field, so each load of categories clears and refills it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    VideoTopicAdapter topicAdapter;
    /**
     * Handed unchanged to StoryboardActivity along with each storyboard result.
     */
    private DrawStylesInfo.DataInfo drawStyle;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout params on its root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_text_to_video, null);
        initViews(view);
        // Registration comes after initViews, so inputEt already exists when a "refresh" event
        // reaches onRefresh.
        RxBus.get().register(this);
        initListeners();
        loadExampleVideos();
        return view;
    }

    /**
     * Turns on or off whether the text box can take focus, based on the event type; any other
     * event type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage event) {
        switch (event.eventType) {
            case "request_focus_video": {
                inputEt.setFocusable(true);
                inputEt.setFocusableInTouchMode(true);
                break;
            }
            case "request_focus_ai": {
                inputEt.setFocusable(false);
                inputEt.setFocusableInTouchMode(false);
                break;
            }
        }
    }

    private void onHighCreateClick(View v) {
        onClick(v);
    }

    /**
     * The checks run in order: an existing task, then VIP status. Each check returns before
     * showLoading, so a rejected call never leaves a loading dialog open.
     */
    private void startTextToVideo(String content) {
        if (VideoTaskManager.getInstance().hasCurrentTask()) {
            ToastUtils.show("已有正在执行的任务");
            return;
        }
        if (!ChargeManager.getInstance().isVip()) {
            showToast("请开通会员后再使用");
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
            return;
        }
        showLoading("分镜中...");
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("text", content);
        // Request code "1034" carries type "1" and the raw text. Every callback dismisses the
        // loading dialog first.
        ChatRequestHelper.requestWithBean(getContext(), "1034", params,
                new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        // The TypeToken keeps the generic element type so Gson builds
                        // StoryboardBean items instead of plain maps.
                        Type type = new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                        }.getType();
                        BaseNetListBean2 bean = GsonUtils.buildGson().fromJson(result, type);
                        // A reply with no body or no data ends quietly, with no toast and no
                        // analytics event.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        StoryboardActivity.start(getContext(), ((BaseNetListBean2<StoryboardBean>) bean).getData(), drawStyle, content, "一键生成");
                        UmengUtil.useEventMapUserUse(UserManager.EVENT_CATEGORY, "成功", sourceTag);
                    }

                    @Override
                    public void onFailed(String error) {
                        dismissLoading();
                        // An empty error string is shown as a sensitive-word message. A non-empty
                        // one is shown as it is. Both branches log the same analytics event.
                        if (StringUtil.isEmpty(error)) {
                            showToast("文本包含敏感词，请修改后进行下一步");
                            UmengUtil.useEventMapUserUse("-1", UserManager.EVENT_CATEGORY, error, sourceTag);
                        } else {
                            showToast(error);
                            UmengUtil.useEventMapUserUse("-1", UserManager.EVENT_CATEGORY, error, sourceTag);
                        }
                    }

                    @Override
                    public void onFailed(String error, List<String> list) {
                        dismissLoading();
                        // With a null or empty word list, get(0) throws; the catch then leaves
                        // only the dismissed dialog and no toast.
                        try {
                            showToast("敏感词：" + list.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserManager.EVENT_CATEGORY, "敏感词" + list.get(0), sourceTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every button listener set in initViews routes here, and the button is chosen by view id.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_delete_iv) {
            Utils.showTip(getActivity(), "是否要清空文本？", "取消", "清空", new ApiCallbacks.DialogItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, "清空"; any other choice keeps the text.
                    if (position == 1) {
                        inputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_one_create_tv) {
            // One-click creation checks empty text, then login, then quota. The quota request runs
            // only for a logged-in user with text.
            String content = inputEt.getText().toString();
            if (StringUtil.isEmpty(content)) {
                showToast("请输入要生成的视频文案内容");
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                // On a login prompt, position 1 is the "登录" button, which opens the login flow;
                // this click then ends without retrying.
                Utils.showTip(getActivity(), "您尚未登录，请先登录!", "取消", "登录", new ApiCallbacks.DialogItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(getActivity());
                        }
                    }
                });
                return;
            }
            checkQuotaAndStart(content);
        } else if (id == R.id.m_high_create_tv) {
            // The advanced path checks only for empty text here. It passes the text to
            // VideoSetActivity under the extra key "content".
            String content = inputEt.getText().toString();
            if (StringUtil.isEmpty(content)) {
                showToast("请输入要生成的视频文案内容");
                return;
            }
            Intent intent = new Intent(getActivity(), VideoSetActivity.class);
            intent.putExtra("content", content);
            startActivity(intent);
        } else if (id == R.id.m_more_tv) {
            // Opens CreateScriptActivity with no extras.
            Intent intent = new Intent(getActivity(), CreateScriptActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Looks up every view first, then attaches listeners. Each listener goes through a small
     * wrapper method into onClick.
     */
    private void initViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        indicator = view.findViewById(R.id.example_indicator);
        viewPager = view.findViewById(R.id.example_viewpager);
        recyclerView = view.findViewById(R.id.m_recycler_view);
        inputEt = view.findViewById(R.id.m_input_et);
        sizeTv = view.findViewById(R.id.m_size_tv);
        deleteIv = view.findViewById(R.id.m_delete_iv);
        oneCreateTv = view.findViewById(R.id.m_one_create_tv);
        highCreateTv = view.findViewById(R.id.m_high_create_tv);
        moreTv = view.findViewById(R.id.m_more_tv);
        deleteIv.setOnClickListener(v -> onDeleteClick(v));
        oneCreateTv.setOnClickListener(v -> onOneCreateClick(v));
        highCreateTv.setOnClickListener(v -> onHighCreateClick(v));
        moreTv.setOnClickListener(v -> onMoreClick(v));
    }

    private void onOneCreateClick(View v) {
        onClick(v);
    }

    /**
     * 构建话题数据
     */
    private List<TextBean> buildTopics() {
        // Builds ten fixed topics. Each has a numeric id, a title, an icon and a nested TextBean
        // holding a code string and two sample prompts. The nested bean is what onTopicItemClick
        // passes on.
        List<TextBean> topics = new ArrayList<>();
        topics.add(new TextBean(1, "情感关系", R.mipmap.icon_video_topic_qggx, new TextBean("11314", "示例：爱情", "示例：有效沟通")));
        topics.add(new TextBean(2, "教育学习", R.mipmap.icon_video_topic_jyxx, new TextBean("11315", "示例：备战四六级", "示例：刷题战术")));
        topics.add(new TextBean(3, "心灵鸡汤", R.mipmap.icon_video_topic_xljt, new TextBean("11322", "示例：成功", "示例：努力，成功的定义")));
        topics.add(new TextBean(4, "广告营销", R.mipmap.icon_video_topic_ggyx, new TextBean("11323", "示例：扫地机器人", "示例：远程控制、自清洗")));
        topics.add(new TextBean(5, "记录生活", R.mipmap.icon_video_topic_jlsh, new TextBean("11316", "示例：春日公园野餐", "示例：和朋友们一起、享受美景和美食")));
        topics.add(new TextBean(6, "社会观察", R.mipmap.icon_video_topic_shgc, new TextBean("11317", "示例：社交媒体", "示例：隐私问题、社交媒体压力")));
        topics.add(new TextBean(7, "宠物日常", R.mipmap.icon_video_topic_cwrc, new TextBean("11318", "示例：猫咪的日常护理", "示例：疫苗接种、宠物用品")));
        topics.add(new TextBean(8, "健康养生", R.mipmap.icon_video_topic_jkys, new TextBean("11319", "示例：三伏天晒背", "示例：晒背的起源、晒背的注意事项")));
        topics.add(new TextBean(9, "旅游攻略", R.mipmap.icon_video_topic_lygl, new TextBean("11320", "示例：北京之旅", "示例：长城、故宫、北京烤鸭")));
        topics.add(new TextBean(10, "影评剧评", R.mipmap.icon_video_topic_ypjp, new TextBean("11321", "示例：《西游记》", "示例：原著与改编、文学价值")));

        return topics;
    }

    private void onMoreClick(View v) {
        onClick(v);
    }

    /**
     * 加载示例视频数据
     */
    private void loadExampleVideos() {
        // The title list is local to this call, while the pages go into the fragments field. Both
        // are filled in the same loop, so tab index i matches page i.
        List<String> names = new ArrayList<>();
        DataRepository.getInstance().loadVideoCategories(new ApiCallbacks.HttpCallback<List<ExampleVideoCategory>>() {
            @Override
            public void onSuccess(List<ExampleVideoCategory> result) {
                // An answer that comes after the screen has closed has no pages to fill.
                if (!isAdded()) {
                    return;
                }
                fragments.clear();
                // A category with an empty video list still gets a page and a tab.
                for (ExampleVideoCategory category : result) {
                    String name = category.getCategoryName();
                    List<ExampleVideo> videos = category.getList();
                    ExampleVideoFragment fragment = new ExampleVideoFragment();
                    fragment.addVideos(videos);
                    // The fragments list is a field, cleared above, so a reload does not append to
                    // the old pages.
                    fragments.add(fragment);
                    names.add(name);
                }
                // A new adapter on the child fragment manager keeps the pages nested inside this
                // fragment's lifecycle.
                pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager());
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // Setting the offscreen limit to the page count keeps every page alive while
                // swiping. For example, 4 categories give a limit of 4, so no example page is
                // rebuilt when it comes back into view.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setCurrentItem(0);
                MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                // The navigator is built on requireContext, which is safe only because of the
                // isAdded check above.
                commonNavigator.setSkimOver(true);
                NavigatorAdapter navigatorAdapter = new IndicatorTitleAdapter();
                navigatorAdapter.setViewPager(viewPager);
                navigatorAdapter.setTitles(names);
                commonNavigator.setAdapter(navigatorAdapter);
                indicator.setNavigator(commonNavigator);
                // Binding links the indicator to the pager, so swipes move the tab highlight and
                // tab taps change the page.
                ViewPagerHelper.bind(indicator, viewPager);
            }

            // On a failure the pager and indicator keep whatever they had before, empty on first
            // load, and nothing is shown.
            @Override
            public void onFailed(String error) {

            }
        });
    }


    private void onDeleteClick(View v) {
        onClick(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Loads sounds ahead of time with no callback, so nothing here waits for the result.
        SoundRepository.getInstance().loadSounds(null);
        inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int count) {
                // Shows the current length against a fixed 1000; for example, 250 characters reads
                // "250/1000". The text box reports the length, and no limit is enforced here.
                sizeTv.setText(count + "/" + 1000);
            }
        });
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    // This applies only when the text can scroll; otherwise the parent may take
                    // the gesture as usual.
                    if (Utils.canVerticalScroll(inputEt)) {
                        // 输入框可滚动时，阻止父布局拦截触摸事件，抬起时恢复
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // On ACTION_UP the parent may intercept again, so later swipes outside the
                        // box still reach it.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the text box handle the touch itself, so cursor placement
                // and scrolling still work.
                return false;
            }
        });
        // 初始化topicAdapter
        topicAdapter = new VideoTopicAdapter(getActivity());
        topicAdapter.setData(buildTopics());
        topicAdapter.setOnItemClickListener((parent, view, position) -> onTopicItemClick(parent, view, position));
        recyclerView.setAdapter(topicAdapter);
        // Topics scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 强制重新测量
                viewPager.requestLayout();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 处理话题项点击
     */
    private void onTopicItemClick(RecyclerView rv, View v, int position) {
        // Opens ExampleCreateActivity with the topic's title under "TITLE" and its nested bean
        // under "TEXTBEAN".
        TextBean topic = topicAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("TITLE", topic.title);
        intent.putExtra("TEXTBEAN", topic.mTextBean);
        intent.setClass(getActivity(), ExampleCreateActivity.class);
        startActivity(intent);
    }

    private void checkQuotaAndStart(String content) {
        // The map stays empty, so the request body is the JSON "{}".
        Map<String, Object> params = new HashMap<>();

        ChatRequests.send(getActivity(), "1172", new Gson().toJson(params), new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // 判断额度
                final Data data = GsonUtils.jsonToBean(result, Data.class).data;
                String remain_today_video_duration = data.remain_today_video_duration; //今日视频剩余时长
                String remain_today_aiimg_num = data.remain_today_aiimg_num; //图片剩余个数
                // Both the remaining video duration and the remaining image count must be above
                // zero. For example, a video value of "30" with an image value of "0" goes to the
                // else branch.
                if (Integer.parseInt(remain_today_video_duration) > 0 && Integer.parseInt(remain_today_aiimg_num) > 0) {
                    startTextToVideo(content);
                } else {
                    // When quota runs out, VIP users are sent to buy an add-on pack and other
                    // users to the VIP center. No storyboard request is made in either case.
                    if (ChargeManager.getInstance().isVip()) {
                        showToast("请购买加油包后再使用");
                        startActivity(new Intent(getActivity(), FuelBagActivity.class));
                    } else {
                        showToast("请开通会员后再使用");
                        startActivity(new Intent(getActivity(), VipCenterActivity.class));
                    }
                }
            }

            @Override
            public void onFailed(String failResult) {

            }

        });
    }

}
