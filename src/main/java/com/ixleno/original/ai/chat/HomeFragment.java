/*
 * Runs the app's home screen: an auto-rotating image banner filled by a network request, a
 * two-entry grid of headline writing tools, and a larger grid of tool tiles. onCreateView binds
 * the views first and then initViews builds the banner and both adapters, so any code touching the
 * banner or grids depends on bindViews having run. Tile taps are routed by the tile's TextBean id,
 * either straight to an activity or through openSortActivity, which reads a cached SortInfo and
 * hands its data to Creater2Activity. Most launches also log an analytics event through UmengUtil.
 * loadBanners refreshes bannerList and bannerUrls, which the banner's page holders and item-click
 * handler read by index.
 */
package com.ixleno.original.ai.chat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import app.display.ScreenUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIDrawActivity;
import com.ixleno.original.aiui.activity.Creater2Activity;
import com.ixleno.original.aiui.activity.LongTextWriteActivity;
import com.ixleno.original.aiui.activity.PCActivity;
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
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.aiui.extract.ExtractCopyActivity;
import com.ixleno.original.network.bean.BannerInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.ui.adapter.OptionAdapter;
import com.ixleno.original.ui.adapter.TextAdapter;
import com.ixleno.original.action.ActivityCallback;
import com.ixleno.original.api.SortToolsCache;
import com.ixleno.original.adevent.ApiCallbacks;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment implements ActivityCallback, AdapterView.OnItemClickListener {

    /**
     * Root layout handed to Utils.setStatusBar in initViews; null until bindViews runs.
     */
    private LinearLayout mRootLL;
    /**
     * m_write_gv holds the two headline entries; m_write_gv2 holds the tile list, with 4 columns
     * on pad-size screens and 2 otherwise.
     */
    private GridViewForScrollView m_write_gv,m_write_gv2;

    TextAdapter homeAdapter;
    OptionAdapter writeAdapter;
    private ConvenientBanner banner;
    /**
     * Labels shown by writeAdapter. Their order must match mImgs1, mHint1 and the position switch
     * in initViews, where position 0 opens AllCreateActivity and position 1 opens
     * OriginalActivity.
     */
    private final String[] mNames1 = {
            "AI创作","伪原创"
    };
    private final String[] mNames = {
            "智能创作","伪原创"
    };

    int[] mImgs1 = {
            R.mipmap.icon_home_write,
            R.mipmap.icon_home_original,
    };
    String[] mHint1 = {
            "创意无限，创作轻松，轻松驾驭文笔！",
            "根据文案重新改写，智能生成原创文案。"
    };
    /**
     * Kept in step by loadBanners: bannerUrls[i] is the image for bannerList[i], and a page's
     * click position is used to index bannerList.
     */
    List<BannerInfo.DataInfo> bannerList = new ArrayList<>();
    List<String> bannerUrls = new ArrayList<>();

    /**
     * Recomputes the tile column count from the new screen size in dp. The null check matters
     * because m_write_gv2 stays null until bindViews has run in onCreateView.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (m_write_gv2!=null) {
            if(ScreenUtils.isPadSize(newConfig.screenWidthDp, newConfig.screenHeightDp)){
                m_write_gv2.setNumColumns(4);
            }else{
                m_write_gv2.setNumColumns(2);
            }
        }
    }

    /**
     * Builds the tile list in display order. The first TextBean argument is an action id, not a
     * position: onItemClick switches on it, so tiles can be reordered here without changing
     * behaviour. For example, the first tile carries id 20 and opens ImageTextActivity.
     */
    private List<TextBean> mineOptions(){
        List<TextBean> textBeans = new ArrayList<>();
        textBeans.add(new TextBean(20,"图文创作",R.mipmap.icon_home_twcz));
        textBeans.add(new TextBean(21,"长文本写作",R.mipmap.icon_home_cwbxz));
        textBeans.add(new TextBean(2,"自由创作",R.mipmap.icon_home_creater));
        textBeans.add(new TextBean(3,"AI文章续写",R.mipmap.icon_home_continuation));
        textBeans.add(new TextBean(8,"文案提取",R.mipmap.icon_home_watq));
        textBeans.add(new TextBean(9,"AI智能绘画",R.mipmap.icon_home_znhh));
        textBeans.add(new TextBean(22,"文章仿写",R.mipmap.icon_home_wzfx));
        textBeans.add(new TextBean(23,"AI校对",R.mipmap.icon_home_aijd));

        textBeans.add(new TextBean(10,"学生作文",R.mipmap.icon_home_xszw));
        textBeans.add(new TextBean(1,"教案设计",R.mipmap.icon_home_jasj));
        textBeans.add(new TextBean(11,"种草文案",R.mipmap.icon_home_xhs));
        textBeans.add(new TextBean(18,"年终总结",R.mipmap.icon_home_nzzj));
        textBeans.add(new TextBean(12,"短视频脚本",R.mipmap.icon_home_dspjb));
        textBeans.add(new TextBean(19,"工作计划",R.mipmap.icon_home_gzjh));
        textBeans.add(new TextBean(7,"PC电脑版",R.mipmap.icon_home_pc));

        textBeans.add(new TextBean(13,"新媒体写作",R.mipmap.icon_home_xmtxz));
        textBeans.add(new TextBean(14,"周报/月报",R.mipmap.icon_home_zbrb));
        textBeans.add(new TextBean(15,"影视解说",R.mipmap.icon_home_ysjs));
        textBeans.add(new TextBean(16,"智能翻译",R.mipmap.icon_home_znfy));
        textBeans.add(new TextBean(6,"摘要生成",R.mipmap.icon_home_zysc));
        textBeans.add(new TextBean(4,"AI文本比较",R.mipmap.icon_home_wbbj));
        textBeans.add(new TextBean(5,"关键词提取",R.mipmap.icon_home_gjctq));


        return textBeans;
    }

    /**
     * Reached from the banner view's own click listener set in bindViews. This is separate from
     * the per-page item clicks registered in setupBanner. Only the banner id is handled here.
     */
    private void handleClick(View v) {
        switch (v.getId()){
            case R.id.banner:
                openCreateActivity();
                UmengUtil.enterEvent("首页banner","AI创作");
                break;
            default:
        }
    }

    /**
     * Must run before initViews, because setupBanner and the grid setup dereference these fields
     * without null checks.
     */
    private void bindViews(View v) {
        mRootLL=v.findViewById(R.id.m_root_ll);

        m_write_gv=v.findViewById(R.id.m_write_gv);
        m_write_gv2=v.findViewById(R.id.m_write_gv2);
        banner=v.findViewById(R.id.banner);
        banner.setOnClickListener(v1 -> {
            onBannerClicked(v1);
        });
    }

    /**
     * Shared by the banner view click, through handleClick, and by the tile with id 2.
     */
    private void openCreateActivity() {
        Intent intent=new Intent();
        intent.setClass(getActivity(), CreateActivity.class);
        startActivity(intent);
    }

    /**
     * The order of steps matters. setupBanner hands the still-empty bannerUrls to the banner, and
     * loadBanners fills that list later, when its request succeeds.
     */
    private void initViews() {
        Utils.setStatusBar(getActivity(),mRootLL);

        setupBanner();
        loadBanners();
        writeAdapter = new OptionAdapter(getActivity());
        writeAdapter.setNames(mNames1);
        writeAdapter.setImages(mImgs1);
        writeAdapter.setHints(mHint1);
        m_write_gv.setAdapter(writeAdapter);
        m_write_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                switch (position){
                    case 0:
                        intent.setClass(getActivity(), AllCreateActivity.class);
                        startActivity(intent);
                        UmengUtil.enterEvent("首页","AI创作");
                        break;
                    case 1:
                        intent.setClass(getActivity(), OriginalActivity.class);
                        startActivity(intent);
                        UmengUtil.enterEvent("首页","AI伪原创");
                        break;
                }
            }
        });

        // Sets the initial column count from the activity. Later size changes are handled in
        // onConfigurationChanged, which uses the same 4/2 split.
        if (ScreenUtils.isPad(requireActivity())){
            m_write_gv2.setNumColumns(4);
        }else{
            m_write_gv2.setNumColumns(2);
        }

        homeAdapter=new TextAdapter(getActivity());
        homeAdapter.setBeans(mineOptions());
        m_write_gv2.setAdapter(homeAdapter);
        m_write_gv2.setOnItemClickListener(this);
    }

    /**
     * Looks up the cached SortInfo for the prompt id and copies its title, promptId and creaters
     * into extras. The examples extra is added only when the list is non-null, so the receiving
     * activity may find no "examples" key at all. The casts to Serializable throw
     * ClassCastException if a list object does not implement it. The event is logged with the
     * SortInfo title before the activity starts.
     */
    private void openSortActivity(Intent intent, String promptId){
        SortInfo sortInfo = SortToolsCache.getInstance().findSortByPromptId(promptId);
        intent.setClass(getActivity(), Creater2Activity.class);
        intent.putExtra("title",sortInfo.title);
        intent.putExtra("promptId",sortInfo.promptId);
        intent.putExtra("creaters",(Serializable) sortInfo.creaters);
        List<ExampleBean> exampleBeans = sortInfo.example;
        if(exampleBeans!=null){
            intent.putExtra("examples",(Serializable) exampleBeans);
        }
        UmengUtil.enterEvent("首页",sortInfo.title);
        startActivity(intent);
    }

    private void onBannerClicked(View view) {
        handleClick(view);
    }

    /**
     * Uses two indicator images, unfocused then focused, centred horizontally. Each page is an
     * ExprLeaf built from banner_items and fed from bannerUrls. The chain then enables looping and
     * auto-turns every 3000 ms.
     */
    private void setupBanner() {
        int[] indicators = new int[]{R.mipmap.ic_page_indicator,R.mipmap.ic_page_indicator_focused};
        banner.setPageIndicator(indicators);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Banner - 事件处理
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ExprLeaf(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_items;
            }
        }, bannerUrls).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener(){

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Clicks are acted on only when at least one banner is loaded. The position
                // indexes bannerList.
                if (bannerList != null && bannerList.size() > 0) {
                    // clickType arrives as a string and is parsed to an int, so a non-numeric
                    // value throws NumberFormatException here. Type 2 treats clickContent as a
                    // fully qualified activity class name. Type 4 passes clickContent to
                    // HelpActivity.start. Types 1 and 3 do nothing.
                    switch (Integer.parseInt(bannerList.get(position).getClickType())) {
                        case 1:
                            break;
                        case 2:
                            try {
                                Class<?> clazz = Class.forName(bannerList.get(position).getClickContent());
                                intent.setClass(getActivity(), clazz);
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                // An unknown class name is only printed, and no screen opens.
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            break;
                        case 4:
                            HelpActivity.start(getActivity(), bannerList.get(position).getClickContent());
                            break;
                        default:
                    }
                }
            }
        }).setCanLoop(true).startTurning(3000);
        // Starts the banner on its first page.
        banner.setCurrentItem(0, true);
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll callback schedules another delayed task. After 3000 ms that task
                // clears the banner's background, since resource 0 removes it.
                postDelayed(new Runnable() { // 启动定时
                    @Override
                    public void run() {
                        banner.setBackgroundResource(0);
                    }
                }, 3000);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * Sends request "1049" with an empty parameter map, which Gson serialises as "{}". Only the
     * success callback is supplied, so on failure the banner keeps whatever pages it already had.
     */
    public void loadBanners() {
        HashMap<String, String> map = new HashMap<>(); //请求参数
        ChatRequests.send(getActivity(), "1049", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                BannerInfo bannerInfo= GsonUtils.jsonToBean(result, BannerInfo.class);
                // bannerList is replaced by the response, and bannerUrls is emptied and refilled
                // from it. Click positions index bannerList, so the two lists line up by index.
                bannerList = bannerInfo.getBanners();
                // The list is cleared and refilled in place rather than replaced, because this
                // same instance was passed to setPages. notifyDataSetChanged then redraws the
                // banner from the new contents, which are empty if the response had no banners.
                bannerUrls.clear();
                if (bannerList!=null&&bannerList.size()>0){
                    for(int i=0;i<bannerList.size();i++){
                        bannerUrls.add(bannerList.get(i).getBannerUrl());
                    }
                }
                banner.notifyDataSetChanged();
            }
        });
    }
    /**
     * Banner自定义显示布局
     */
    public class ExprLeaf extends Holder<String> {
        /**
         * One banner page. initView finds the image view in banner_items, and updateUI loads the
         * page's URL into it with Glide, scoped to the host activity.
         */
        private ImageView imageView;
        public ExprLeaf(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.m_banner_iv);
        }

        @Override
        public void updateUI(String bannerUrl) {
            Glide.with(getActivity()).load(bannerUrl).into(imageView);
        }
    }

    /**
     * The layout is inflated with a null parent, so the root's layout parameters from the XML are
     * not resolved against the container. bindViews must come before initViews, as noted at
     * bindViews.
     */
    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_home,null);
        bindViews(view);
        RxBus.get().玃軁快珙啧鑜牆畢(this);
        initViews();
        return view;
    }

    /**
     * Handles taps on m_write_gv2. The tapped position is mapped to its TextBean, and the switch
     * runs on the bean's id rather than on the position. For example, position 2 has id 2 and
     * calls openCreateActivity. Position 0 has id 20 and opens ImageTextActivity, the one tile
     * launch here that logs no event.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        TextBean textBean=homeAdapter.getItem(position);
        // Cases that call openSortActivity pass a prompt id string used as the SortToolsCache
        // lookup key; for example, tile id 1 passes "128". Every other case names its target
        // activity directly.
        switch (textBean.id){
            case 1:
                openSortActivity(intent,"128");break;
            case 2:
                openCreateActivity();
                UmengUtil.enterEvent("首页","自由创作");
                break;
            case 3:
                intent.setClass(getActivity(), ContinueActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","文章续写");
                break;
            case 4:
                intent.setClass(getActivity(), CompareActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","文本比较");
                break;
            case 5:
                intent.setClass(getActivity(), ExtractWordActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","关键词提取");
                break;
            case 6:
                intent.setClass(getActivity(), Summary2Activity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","摘要生成");
                break;
            case 7:
                intent.setClass(getActivity(), PCActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","PC");
                break;
            case 10:
                openSortActivity(intent,"108");break;
            case 8:
                intent.setClass(getActivity(), ExtractCopyActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","文案提取");
                break;
            case 9:
                intent.setClass(getActivity(), AIDrawActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","AI智能绘画");
                break;
            case 11:
                openSortActivity(intent,"11364");break;
            case 12:
                openSortActivity(intent,"119");break;
            case 13:
                openSortActivity(intent,"78");break;
            case 14:
                openSortActivity(intent,"93");break;
            case 15:
                openSortActivity(intent,"127");break;
            case 16:
                openSortActivity(intent,"118");break;
            case 17:
                intent.setClass(getActivity(), ChangeTextActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("制作","简繁体转换");
                break;
            case 18:
                openSortActivity(intent,"11361");break;
            case 19:
                openSortActivity(intent,"11363");break;
            case 20:
                intent.setClass(getActivity(), ImageTextActivity.class);
                startActivity(intent);
                break;
            case 21:
                intent.setClass(getActivity(), LongTextWriteActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","长文本写作");
                break;
            case 0:
                intent.setClass(getActivity(), SubtitleActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","文章标题");
                break;
            case 22:
                intent.setClass(getActivity(), ArticleImitationActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("首页","文章仿写");
                break;
            case 23:
                openSortActivity(intent,"11262");break;
        }
    }
}
