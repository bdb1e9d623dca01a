/*
 * Builds the home screen: two grids and four image tiles whose taps open writing, drawing, PPT and
 * other activities or post a tab change over RxBus. onCreateView inflates the layout, bindViews
 * caches the views and wires the tile clicks, then setupViews fills the grids. That order matters
 * because setupViews reads the fields that bindViews sets. The first grid maps its four positions
 * directly to activities. The second maps the tapped TextBean's id either to an activity or,
 * through startSortCreater, to a catalogue entry looked up in SortInfoManager. Taps are logged
 * with UmengUtil and tracked with GravityEngineAutoTrackHelper, and the lifecycle overrides report
 * visibility to FragmentTrackHelper.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.callback.ActivityCallback;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.Creater2Activity;
import com.ixleno.original.aiui.activity.LongTextWriteActivity;
import com.ixleno.original.aiui.activity.PCActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawActivity;
import com.ixleno.original.aiui.activity.main.AllCreateActivity;
import com.ixleno.original.aiui.activity.main.ArticleImitationActivity;
import com.ixleno.original.aiui.activity.main.ChangeTextActivity;
import com.ixleno.original.aiui.activity.main.CompareActivity;
import com.ixleno.original.aiui.activity.main.ContinueActivity;
import com.ixleno.original.aiui.activity.main.CreateActivity;
import com.ixleno.original.aiui.activity.main.ExtractWordActivity;
import com.ixleno.original.aiui.activity.main.ImageTextActivity;
import com.ixleno.original.aiui.activity.main.OriginalActivity;
import com.ixleno.original.aiui.activity.main.SubtitleActivity;
import com.ixleno.original.aiui.activity.main.Summary2Activity;
import com.ixleno.original.aiui.adapter.ImageAdapter;
import com.ixleno.original.ui.adapter.TextAdapter;
import com.ixleno.original.aiui.extract.ExtractCopyActivity;
import com.ixleno.original.aiui.ppt.PPTActivity;
import com.ixleno.original.manager.SortInfoManager;
import com.ixleno.original.network.bean.BannerInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.display.ScreenUtils;

/**
 * Acts as its own item listener for the second grid; the first grid uses an anonymous listener set
 * in setupViews instead.
 */
public class HomeFragment extends Fragment implements ActivityCallback, ActivityCallback2, AdapterView.OnItemClickListener {

    private LinearLayout rootLayout;
    private GridViewForScrollView writeGridView;
    private GridViewForScrollView writeGridView2;
    private ImageView bannerView;
    private ImageView aiPptView;
    private ImageView aiPaintingView;
    private ImageView aiVideoView;
    private final String[] titles = new String[]{"AI写作", "文案改写", "图文创造", "长文本写作"};
    /**
     * Icons for the first grid. Their order must match cases 0 to 3 in the listener set in
     * setupViews, since that listener dispatches by position.
     */
    int[] icons = new int[]{R.mipmap.icon_home_write, R.mipmap.icon_home_original, R.mipmap.icon_home_twcz, R.mipmap.icon_home_cwbxz};
    /**
     * Kept as a field because onItemClick reads the tapped bean back from it by position.
     */
    TextAdapter textAdapter;
    ImageAdapter iconAdapter;
    List<BannerInfo.DataInfo> banners = new ArrayList<>();
    List<String> bannerImages = new ArrayList<>();

    /**
     * Each of the four tile listeners delegates to handleHomeClick, which branches on the view id,
     * and only then records the click for tracking.
     */
    private void onBannerClick(View view) {
        handleHomeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiPaintingClick(View view) {
        handleHomeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiPptClick(View view) {
        handleHomeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiVideoClick(View view) {
        handleHomeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each if tests a different id, so at most one branch runs for a given view. The Intent is
     * only used by the branches that start an activity.
     */
    private void handleHomeClick(View view) {
        Intent intent = new Intent();
        // The banner and the AI video tile do the same thing. They post a CreativeWorkState tagged
        // HOME_INDEX with index 2 on the "refresh" RxBus channel, and nothing is started from
        // here; a subscriber to that tag handles the change.
        if (view.getId() == R.id.banner) {
            CreativeWorkState creativeWorkState = new CreativeWorkState("HOME_INDEX");
            creativeWorkState.index = 2;

            RxBus.get().post("refresh", creativeWorkState);
            UmengUtil.enterEvent("首页", "AI视频");
        }

        if (view.getId() == R.id.m_write_aiVideo) {
            CreativeWorkState creativeWorkState = new CreativeWorkState("HOME_INDEX");
            creativeWorkState.index = 2;
            RxBus.get().post("refresh", creativeWorkState);
            UmengUtil.enterEvent("首页", "AI视频");
        }

        if (view.getId() == R.id.m_write_aiPPT) {
            intent.setClass(getActivity(), PPTActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "AIPPT");
        }
        if (view.getId() == R.id.m_write_aiPainting) {
            intent.setClass(getActivity(), AIDrawActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页banner", "AI绘画");
        }
    }

    /*
     *各种启动写作的页面
     */
    private void startSortCreater(Intent intent, String sortId) {

        // Looks the sort up by its string id. A null result means the catalogue has no such entry,
        // so a message naming the id is shown and no activity starts.
        SortInfo sortInfo = SortInfoManager.getInstance().findSortById(sortId);
        if (sortInfo == null) {
            showToast("该功能暂未开放: " + sortId);
            return;
        }
        // Reuses the caller's Intent and points it at Creater2Activity, passing the title, the
        // prompt id and the creaters list. The cast to Serializable requires the list's runtime
        // type to be serializable, or it throws ClassCastException here.
        intent.setClass(getActivity(), Creater2Activity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);

        List<ExampleBean> examples = sortInfo.example;
        // Examples are optional. When null the extra is simply absent, so the receiving activity
        // must cope with a missing "examples" key.
        if (examples != null) {
            intent.putExtra("examples", (Serializable) examples);
        }

        // The event is logged with the catalogue title, not the grid label, before the activity
        // starts.
        UmengUtil.enterEvent("首页", sortInfo.title);
        startActivity(intent);
    }

    /**
     * Builds the second grid's cells. The first constructor argument is the id that onItemClick
     * switches on, so list order only controls layout. For example, the fourth cell carries id 10,
     * which onItemClick sends to startSortCreater with sort id "108".
     */
    private List<TextBean> buildTextItems() {
        List<TextBean> textItems = new ArrayList<>();
        textItems.add(new TextBean(8, "文案提取", R.mipmap.icon_home_watq));
        textItems.add(new TextBean(3, "AI文章续写", R.mipmap.icon_home_continuation));
        textItems.add(new TextBean(22, "文章仿写", R.mipmap.icon_home_wzfx));
        textItems.add(new TextBean(10, "学生作文", R.mipmap.icon_home_xszw));
        textItems.add(new TextBean(23, "AI校对", R.mipmap.icon_home_aijd));
        textItems.add(new TextBean(1,"教案设计",R.mipmap.icon_home_jasj));
        textItems.add(new TextBean(12, "短视频脚本", R.mipmap.icon_home_dspjb));
        textItems.add(new TextBean(14, "周报/月报", R.mipmap.icon_home_zbrb));
        textItems.add(new TextBean(2, "自由创作", R.mipmap.icon_home_creater));
        textItems.add(new TextBean(16, "智能翻译", R.mipmap.icon_home_znfy));
        textItems.add(new TextBean(13, "新媒体写作", R.mipmap.icon_home_xmtxz));
        textItems.add(new TextBean(4, "AI文本比较", R.mipmap.icon_home_wbbj));

        textItems.add(new TextBean(15, "影视解说", R.mipmap.icon_home_ysjs));
        textItems.add(new TextBean(6, "摘要生成", R.mipmap.icon_home_zysc));
        return textItems;
    }

    private void openCreate() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreateActivity.class);
        startActivity(intent);
    }

    /**
     * Must run before setupViews, which dereferences the grid and root fields assigned here. A
     * view id missing from the layout would leave its field null and fail at the
     * setOnClickListener calls below.
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        writeGridView = view.findViewById(R.id.m_write_gv);
        writeGridView2 = view.findViewById(R.id.m_write_gv2);
        bannerView = view.findViewById(R.id.banner);
        aiVideoView = view.findViewById(R.id.m_write_aiVideo);
        aiPptView = view.findViewById(R.id.m_write_aiPPT);
        aiPaintingView = view.findViewById(R.id.m_write_aiPainting);

        bannerView.setOnClickListener(this::onBannerClick);
        aiVideoView.setOnClickListener(this::onAiVideoClick);
        aiPptView.setOnClickListener(this::onAiPptClick);
        aiPaintingView.setOnClickListener(this::onAiPaintingClick);
    }

    private void setupViews() {
        // Applies status bar handling against the root layout before the grids are filled.
        Utils.setStatusBar(getActivity(), rootLayout);

        iconAdapter = new ImageAdapter(getActivity());
        iconAdapter.setImages(icons);
        writeGridView.setAdapter(iconAdapter);
        writeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Dispatches purely on grid position, matching the order of icons: 0 opens
                // AllCreateActivity and 3 opens LongTextWriteActivity. A position outside 0 to 3
                // starts nothing but is still tracked below.
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(), AllCreateActivity.class);
                        startActivity(intent);
                        UmengUtil.enterEvent("首页", "AI创作");
                        break;
                    case 1:
                        intent.setClass(getActivity(), OriginalActivity.class);
                        startActivity(intent);
                        UmengUtil.enterEvent("首页", "AI伪原创");
                        break;
                    case 2:
                        intent.setClass(getActivity(), ImageTextActivity.class);
                        startActivity(intent);
                        UmengUtil.enterEvent("首页", "图文创作");
                        break;
                    case 3:
                        // 长文本生成
                        intent.setClass(getActivity(), LongTextWriteActivity.class);
                        startActivity(intent);
                        UmengUtil.enterEvent("首页", "长文本生成");
                        break;
                }
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Sets the column count at creation: 4 on a pad, 2 otherwise. onConfigurationChanged
        // repeats this choice from the new screen size.
        if (ScreenUtils.isPad(requireActivity())) {
            writeGridView2.setNumColumns(4);
        } else {
            writeGridView2.setNumColumns(2);
        }
        textAdapter = new TextAdapter(getActivity());
        // A fresh list comes from buildTextItems each time setupViews runs, which is once per view
        // creation.
        textAdapter.setBeans(buildTextItems());
        writeGridView2.setAdapter(textAdapter);
        writeGridView2.setOnItemClickListener(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // writeGridView2 is null until onCreateView has bound the views, so a configuration change
        // before that is ignored. After that, the pad test uses the new width and height in dp
        // rather than the activity, so a size change can switch between 2 and 4 columns.
        if (writeGridView2 != null) {
            if (ScreenUtils.isPadSize(newConfig.screenWidthDp, newConfig.screenHeightDp)) {
                writeGridView2.setNumColumns(4);
            } else {
                writeGridView2.setNumColumns(2);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes on the layout's root element are
        // not applied and the view is not attached here. The fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_home, null);
        bindViews(view);
        // Registers this fragment as an RxBus subscriber each time the view is created, between
        // binding and filling the views.
        RxBus.get().register(this);
        setupViews();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Reads the bean at the tapped position and switches on its id, so the target does not
        // depend on where a cell sits in the grid.
        TextBean item = textAdapter.getItem(position);
        switch (item.id) {
            case 0:
                intent.setClass(getActivity(), SubtitleActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文章标题");
                break;
            case 1:
                // Catalogue-backed cells go through startSortCreater, which also covers ids the
                // catalogue lacks by showing a message instead of starting anything.
                startSortCreater(intent, "128");
                break;
            case 2:
                // openCreate builds its own Intent and starts CreateActivity; the event is logged
                // after the start.
                openCreate();
                UmengUtil.enterEvent("首页", "自由创作");
                break;
            case 3:
                intent.setClass(getActivity(), ContinueActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文章续写");
                break;
            case 4:
                intent.setClass(getActivity(), CompareActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文本比较");
                break;
            case 5://关键词
                intent.setClass(getActivity(), ExtractWordActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "关键词提取");
                break;
            case 6:
                intent.setClass(getActivity(), Summary2Activity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "摘要生成");
                break;
            case 7:
                intent.setClass(getActivity(), PCActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "PC");
                break;
            case 8:
                intent.setClass(getActivity(), ExtractCopyActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文案提取");
                break;
            case 9:
                intent.setClass(getActivity(), AIDrawActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "AI智能绘画");
                break;
            case 10:
                startSortCreater(intent, "108");
                break;
            case 11:
                startSortCreater(intent, "11364");
                break;
            case 12:
                startSortCreater(intent, "119");
                break;
            case 13:
                startSortCreater(intent, "78");
                break;
            case 14:
                startSortCreater(intent, "93");
                break;
            case 15:
                startSortCreater(intent, "127");
                break;
            case 16:
                startSortCreater(intent, "118");
                break;
            case 17:
                intent.setClass(getActivity(), ChangeTextActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("制作", "简繁体转换");
                break;
            case 18:
                startSortCreater(intent, "11361");
                break;
            case 19:
                startSortCreater(intent, "11363");
                break;
            case 20:
                intent.setClass(getActivity(), ImageTextActivity.class);
                startActivity(intent);
                break;
            case 21:
                intent.setClass(getActivity(), LongTextWriteActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "长文本写作");
                break;
            case 22://文章仿写
                intent.setClass(getActivity(), ArticleImitationActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页", "文章仿写");
                break;
            case 23:
                startSortCreater(intent, "11262");
                break;
            case 24:
                intent.setClass(getActivity(), PPTActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Tracking runs after every dispatch, including ids that match no case and fall to
        // default.
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * A non-static inner class, so updateUI can reach the fragment's getActivity() for Glide; each
     * holder therefore keeps a reference to the enclosing fragment.
     */
    public class BannerHolder extends com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Caches the ImageView once so updateUI does not look it up again on every bind.
            bannerImage = itemView.findViewById(R.id.m_banner_iv);
        }

        @Override
        public void updateUI(String data) {
            // Treats the string as an image source and loads it through Glide into the cached
            // view, tied to the fragment's activity.
            com.bumptech.glide.Glide.with(getActivity())
                    .load(data)
                    .into(bannerImage);
        }
    }

    /**
     * Each lifecycle hook calls super first, then reports the same event to FragmentTrackHelper so
     * page tracking follows what the user sees.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
