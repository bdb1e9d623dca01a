/*
 * Shows AI generation results in a ViewPager with one result page per platform passed in the
 * intent, and streams each platform's response into its own page. initView reads the intent
 * extras, fills missing request parameters from the platform list, and builds each page's fragment
 * together with its own copy of the parameters. After the pager has laid out, refreshResults
 * collects every fragment's stream listener and checkAndRequest dispatches one request per page,
 * chosen by key. pageFragments, paramsList and resultItems stay index-aligned, so page i always
 * receives the response built from page i's parameters. The header tabs and the pager selection
 * are kept in step through selectPlate, and leaving the screen cancels all requests.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.fragment.AiResultFragment;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.LogPrinter.Logger2;

/**
 * 创作结果展示页。
 */
public class ResultShowActivity extends BaseAILoadActivity
        implements ActivityCallback2, ActivityCallback {

    private boolean firstPageVisible = true;

    private boolean loadingDone = false;
    private TextView rightTextView;//历史版本
    private TextView plate1NameText;//平台1名字
    private LinearLayout plate1Layout;//平台1布局
    private ImageView plate1Pic;//平台1图标
    private LinearLayout plate2Layout;//平台2(默认没有,只有2个及以上才会有)

    private ImageView plate2Pic;//平台2图标
    private TextView plate2NameText;//平台2名字
    private ViewPager viewPager;


    private LinearLayout platLayout;//平台选中布局
    private ImageView backImageView;//返回按钮
    private String key;


    private LinearLayout rootLayout;
    /**
     * Comma-joined codes of the platforms shown in the header, for example "A,B". It is only set
     * when the list has one or two entries and otherwise stays null.
     */
    String plateCodes;
    /**
     * Fragment 页适配器。
     */
    PagerAdapter pagerAdapter;
    /**
     * 平台列表，对应着 Fragment 页列表。
     */
    List<AiPlatformBean> plateForms = new ArrayList<>();
    /**
     * Same fragments as pageFragments, in page order, typed as plain Fragment so they can be
     * passed to the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 各平台对应的结果页。
     */
    private final ArrayList<AiResultFragment> pageFragments = new ArrayList<>();

    private TextView titleText4;//标题
    private String from;

    String result;

    private String content;

    private ParamsInfos paramsInfos;

    // 每页对应一份 key_index 参数，用于各平台分别保存深度思考/联网搜索等开关状态。
    private final ArrayList<ParamsInfos> paramsList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_show;
    }

    @Override
    protected void initView() {
        // A second open within 5000 ms closes the screen before any extras are read or views are
        // bound, so none of the later setup runs.
        if (Utils.isFastDoubleClick(5000)) {
            ToastUtils.show(this,"点击不要太频繁!");
            finish();
            return;
        }
        from = getIntent().getStringExtra("from");
        result = getIntent().getStringExtra("result");
        key = getIntent().getStringExtra("key");
        paramsInfos = ((ParamsInfos) getIntent().getSerializableExtra("key_index"));
        content = getIntent().getStringExtra("content");
        plateForms = (List<AiPlatformBean>) getIntent().getSerializableExtra("PlateForm");
        // Must run before setupPager, because buildParams copies paramsInfos and needs the
        // filled-in platform and switch fields.
        fillDefaultParams();

        rootLayout = findViewById(R.id.m_root_ll);
        titleText4 = findViewById(R.id.m_title_tv);//标题

        rightTextView = findViewById(R.id.m_right_tv);//历史版本
        platLayout = findViewById(R.id.m_plat_ll);//平台选择布局

        plate1Layout = findViewById(R.id.m_plate_1);//平台1布局
        plate1Pic =findViewById(R.id.m_plate_pic_1);//平台1图标
        plate1NameText = findViewById(R.id.m_plate_name_1);//平台1名字

        plate2Layout = findViewById(R.id.m_plate_2);//平台2(默认没有,只有2个及以上才会有)

        plate2Pic = findViewById(R.id.m_plate_pic_2);//平台2图标
        plate2NameText = findViewById(R.id.m_plate_name_2);//平台2名字
        viewPager = findViewById(R.id.viewpager);//viewPager

        backImageView = findViewById(R.id.m_back_iv);//返回按钮

        backImageView.setOnClickListener(this::onBackClick8);
        rightTextView.setOnClickListener(this::onRightClick);

        plate1Layout.setOnClickListener(this::onPlate1Click);
        plate2Layout.setOnClickListener(this::onPlate2Click);

        setImmersionBar(rootLayout, true, true);

        titleText4.setText("创作结果");


        // Only lists of size 1 or 2 set the tab views. Any other size runs neither branch, so the
        // two tab layouts keep their layout-file visibility and plateCodes stays null.
        if (plateForms != null) {
            platLayout.setVisibility(View.VISIBLE);
            if (plateForms.size() == 1) {
                plate1Layout.setVisibility(View.VISIBLE);
                plate2Layout.setVisibility(View.GONE);
                Glide.with(this).load(plateForms.get(0).getIconUrl()).into(plate1Pic);
                plate1NameText.setText(plateForms.get(0).getPlateName());

                plateCodes = plateForms.get(0).getPlateCode();


            } else if (plateForms.size() == 2) {
                plate1Layout.setVisibility(View.VISIBLE);
                plate2Layout.setVisibility(View.VISIBLE);
                Glide.with(this).load(plateForms.get(0).getIconUrl()).into(plate1Pic);
                plate1NameText.setText(plateForms.get(0).getPlateName());

                Glide.with(this).load(plateForms.get(1).getIconUrl()).into(plate2Pic);
                plate2NameText.setText(plateForms.get(1).getPlateName());
                plateCodes = plateForms.get(0).getPlateCode() + "," + plateForms.get(1).getPlateCode();
            }

        } else {
            platLayout.setVisibility(View.GONE);
        }

        // The pager is built first, and postRefresh then waits for its layout before asking the
        // fragments for their listeners.
        setupPager();
        postRefresh();

    }

    // 参数中缺少平台或开关信息时，用平台列表补全
    private void fillDefaultParams() {
        // Only fields that are missing are filled; values already carried by the intent are never
        // overwritten.
        if (paramsInfos == null) {
            return;
        }
        if (plateForms == null || plateForms.isEmpty()) {
            return;
        }
        // Both plateform and platform receive the same joined string, for example "A,B" for
        // platforms A and B.
        String codes = joinPlateCodes(plateForms);
        if (StringUtil.isEmpty(paramsInfos.plateform)) {
            paramsInfos.plateform = codes;
        }
        if (StringUtil.isEmpty(paramsInfos.platform)) {
            paramsInfos.platform = codes;
        }
        HashMap<String, Boolean> deepThinkingMap = paramsInfos.deepThinkingMap;
        if (deepThinkingMap == null || deepThinkingMap.isEmpty()) {
            paramsInfos.deepThinkingMap = collectSwitchMap(plateForms, "deepThinking");
        }
        HashMap<String, Boolean> onlineSearchMap = paramsInfos.onlineSearchMap;
        if (onlineSearchMap == null || onlineSearchMap.isEmpty()) {
            paramsInfos.onlineSearchMap = collectSwitchMap(plateForms, "onlineSearch");
        }
    }

    // 把各平台的 plateCode 用逗号拼接
    private String joinPlateCodes(List<AiPlatformBean> beans) {
        // Null beans and beans with an empty code are skipped, and a comma is added only between
        // items. For example, [A, null, B] gives "A,B".
        if (beans == null || beans.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (AiPlatformBean bean : beans) {
            if (bean == null || StringUtil.isEmpty(bean.getPlateCode())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(bean.getPlateCode());
        }
        return builder.toString();
    }

    private void setupPager() {
        // All four lists are cleared together, so a repeated call rebuilds them in step instead of
        // appending duplicates. resultItems stays empty until refreshResults fills it.
        fragments.clear();
        pageFragments.clear();
        resultItems.clear();
        paramsList.clear();
        if (plateForms != null && !plateForms.isEmpty()) {
            for (int i = 0; i < plateForms.size(); i++) {
                AiPlatformBean bean = plateForms.get(i);
                ParamsInfos pageParams = buildParams(bean);
                String plateCode = bean.getPlateCode();
                AiResultFragment fragment = AiResultFragment.newInstance(
                        plateCode,
                        isSwitchOn(bean, "deepThinking", paramsInfos == null ? null : paramsInfos.deepThinkingMap),
                        pageParams,
                        key,
                        from,
                        result,
                        content
                );
                fragments.add(fragment);
                pageFragments.add(fragment);
                paramsList.add(pageParams);
            }
        } else {
            ParamsInfos pageParams = copyParams(paramsInfos);
            AiResultFragment fragment = AiResultFragment.newInstance(
                    "",
                    isSwitchOn(null, "deepThinking", paramsInfos == null ? null : paramsInfos.deepThinkingMap),
                    pageParams,
                    key,
                    from,
                    result,
                    content
            );
            fragments.add(fragment);
            pageFragments.add(fragment);
            paramsList.add(pageParams);
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, so each fragment's stream listener can still receive
        // output while the user views the other page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // Swiping updates the header tabs. selectPlate then sets the already-current item
                // again, which ViewPager treats as no change, so the listener does not loop.
                selectPlate(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        viewPager.setCurrentItem(0);
    }

    private ParamsInfos buildParams(AiPlatformBean bean) {//使用切换的平台来生成参数信息
        // The copy lets each page change its own platform and switch maps without touching the
        // shared paramsInfos or the other pages.
        ParamsInfos params = copyParams(paramsInfos);
        if (params == null) {
            params = new ParamsInfos();
        }
        if (bean == null) {
            return params;
        }
        // The maps are narrowed to this platform only. For example, a shared deepThinkingMap
        // {A:true, B:false} becomes {B:false} for platform B, unless one of B's modes overrides
        // it.
        params.platform = bean.getPlateCode();
        params.plateform = bean.getPlateCode();
        params.deepThinkingMap = buildSwitchMap(bean, "deepThinking", paramsInfos == null ? null : paramsInfos.deepThinkingMap);
        params.onlineSearchMap = buildSwitchMap(bean, "onlineSearch", paramsInfos == null ? null : paramsInfos.onlineSearchMap);
        return params;
    }

    private ParamsInfos copyParams(ParamsInfos source) {//通过 json 序列化复制一份参数
        if (source == null) {
            return null;
        }
        // A Gson round trip gives an independent copy of the serialized fields. It returns null if
        // the source is null or the JSON is empty.
        String paramsJson = GsonUtils.beanToJson(source);
        if (StringUtil.isEmpty(paramsJson)) {
            return null;
        }
        return GsonUtils.jsonToBean(paramsJson, ParamsInfos.class);
    }

    private boolean hasNullParams() {
        // A single null entry blocks every request, not just the request for that page.
        for (ParamsInfos info : paramsList) {
            if (info == null) {
                return true;
            }
        }
        return false;
    }

    private boolean isSwitchOn(AiPlatformBean bean, String type, HashMap<String, Boolean> fallbackMap) {
        // With a platform, the switch is on only when that platform's merged entry is TRUE; a
        // missing entry counts as off.
        if (bean != null) {
            HashMap<String, Boolean> switchMap = buildSwitchMap(bean, type, fallbackMap);//获取页面对应AI平台的AI功能switch状态
            return Boolean.TRUE.equals(switchMap.get(bean.getPlateCode()));
        }
        if (fallbackMap == null || fallbackMap.isEmpty()) {
            return false;
        }
        // Without a platform, the switch is on when any platform in the fallback map has it on.
        for (Boolean value : fallbackMap.values()) {
            if (Boolean.TRUE.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Precedence: a selected mode of the given type gives TRUE; otherwise the fallback value for
     * this code is kept; if there is no fallback value but a mode of this type exists, the result
     * is FALSE. If there is neither, the map is empty. For example, fallback {A:false} with A's
     * deepThinking mode selected gives {A:true}.
     */
    private HashMap<String, Boolean> buildSwitchMap(AiPlatformBean bean, String type, HashMap<String, Boolean> fallbackMap) {
        HashMap<String, Boolean> map = new HashMap<>();
        if (bean == null || StringUtil.isEmpty(bean.getPlateCode())) {
            return map;
        }
        String plateCode = bean.getPlateCode();
        Boolean hasValue = fallbackMap == null ? null : fallbackMap.get(plateCode);
        if (bean.getMode() != null) {
            for (AiPlatformBean modeBean : bean.getMode()) {
                if (modeBean == null || !type.equals(modeBean.getType())) {
                    continue;
                }
                if (modeBean.isSelected()) {
                    hasValue = Boolean.TRUE;
                    // A selected mode decides the value, so later modes are not checked.
                    break;
                }
                if (hasValue == null) {
                    hasValue = Boolean.FALSE;
                }
            }
        }
        if (hasValue != null) {
            map.put(plateCode, hasValue);
        }
        return map;
    }
    /**
     * Stream listeners of the pages in page order, filled by refreshResults; index i is paired
     * with paramsList index i.
     */
    List<app.callback.ChatCallback> resultItems = new ArrayList<>();//list

    public void checkAndRequest() {
        // Requests are sent only when a key exists, the listeners have been collected, and every
        // page has parameters. Otherwise nothing is sent and this is only logged.
        if (StringUtil.isEmpty(key) || resultItems.isEmpty() || paramsList.isEmpty() || hasNullParams()) {
                Logger2.log("mKey or mParams is null??");
            return;
        }

        // Requests go out 1000 ms after the checks pass.
        postDelayed(this::dispatchRequests, 1000L);
    }

    private void dispatchRequests() {
        // Stops at the shorter of the two lists, so a page without a listener gets no request.
        for (int i = 0; i < paramsList.size() && i < resultItems.size(); i++) {
            ParamsInfos params = paramsList.get(i);
            if (params == null) {
                continue;
            }
            String plateform = params.plateform;
            // Each call gets a one-element list with only this page's listener, so the platforms'
            // streams do not mix between pages.
            ArrayList<app.callback.ChatCallback> oneItem = new ArrayList<>();
            oneItem.add(resultItems.get(i));
            // Each key maps to one request method of ChatRequestClient. A key not listed here
            // sends nothing.
            switch (key) {
                case "1012":
                case "14012":
                    ChatRequestClient.getInstance().requestBdStreamPlain(this, params, plateform, oneItem);
                    break;
                case "14019":
                    ChatRequestClient.getInstance().requestPseudoMaxBdPlain(this, params, plateform, oneItem);
                    break;
                case "14020":
                    ChatRequestClient.getInstance().requestPseudoBdPlain(this, params, plateform, oneItem);
                    break;
                case "1038":
                case "14038":
                    ChatRequestClient.getInstance().requestMagicChat(this, params, plateform, oneItem);
                    break;
                case "14079":
                    ChatRequestClient.getInstance().sendArticleIll(this, params, plateform, oneItem);
                    break;
            }
        }
    }


    /**
     * This handler, onPlate1Click, onPlate2Click and onRightClick all route through onViewClicked,
     * then report the click to GravityEngineAutoTrackHelper.
     */
    private void onBackClick8(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPlate1Click(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    private void onPlate2Click(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRightClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void initListeners() {
    }


    private void onViewClicked(View view) {
        int id = view.getId();
        // Branches on the view id, so the same handler serves the back button, the history link
        // and both platform tabs.
        if (id == R.id.m_right_tv) {//历史记录
            startActivity(new Intent(this, HistoryRecordsActivity.class));

        } else if (id == R.id.m_back_iv) {//返回按钮
            onBackPressed();

        } else if (id == R.id.m_plate_1) {
           // The tabs go through selectPlate, which also moves the pager, so the tab highlight and
           // the visible page change together.
           selectPlate(0);
        } else if (id == R.id.m_plate_2) {
            selectPlate(1);
        }
    }

    /**
     * For each platform, only the first mode of the given type is used, and its selected state
     * becomes the value. Platforms without such a mode are left out of the map.
     */
    private HashMap<String, Boolean> collectSwitchMap(List<AiPlatformBean> beans, String type) {//key=平台code value=该类型开关是否选中
        HashMap<String, Boolean> map = new HashMap<>();
        if (beans == null || beans.isEmpty()) {
            return map;
        }
        for (AiPlatformBean bean : beans) {
            if (bean == null || bean.getMode() == null) {
                continue;
            }
            for (AiPlatformBean modeBean : bean.getMode()) {
                if (modeBean == null || !type.equals(modeBean.getType())) {
                    continue;
                }
                map.put(bean.getPlateCode(), modeBean.isSelected());
                break;
            }
        }
        return map;
    }

    private void postRefresh() {
        // With no pager, requests are checked right away; resultItems is then still empty, so
        // checkAndRequest sends nothing.
        if (viewPager == null) {
            // 页未就绪，直接发请求
            checkAndRequest();
            return;
        }
        // Posting to the pager delays collection until after the pager's pending layout work, when
        // the adapter has created the page fragments.
        viewPager.post(this::refreshResults);
    }

    private void refreshResults() {
        // 页面正在关闭，跳过
        if (isFinishing()) {
            return;
        }
        // Runs the adapter's queued fragment transactions now, so every page fragment is added
        // before its listener is read.
        getSupportFragmentManager().executePendingTransactions();
        resultItems.clear();
        // Listeners are read in pageFragments order, which keeps them index-aligned with
        // paramsList.
        for (AiResultFragment fragment : pageFragments) {
            resultItems.add(fragment.getStreamListener());
        }
        checkAndRequest();
    }

    /** 根据当前平台的索引 更新界面的平台选中状态 */
    private void selectPlate(int i) {
        // Index 0 highlights tab 1, and any other index highlights tab 2. The other tab is drawn
        // with the white background and second_color text.
        if (i == 0) {
            plate2Layout.setBackgroundResource(R.drawable.rect_white_10);
            plate2NameText.setTextColor(getResources().getColor(R.color.second_color));

            plate1Layout.setBackgroundResource(R.drawable.rect_r3170f3_10);
            plate1NameText.setTextColor(getResources().getColor(R.color.white));
        } else {

            plate1Layout.setBackgroundResource(R.drawable.rect_white_10);
            plate1NameText.setTextColor(getResources().getColor(R.color.second_color));

            plate2Layout.setBackgroundResource(R.drawable.rect_r3170f3_10);
            plate2NameText.setTextColor(getResources().getColor(R.color.white));
        }
        viewPager.setCurrentItem(i);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels every request in flight and posts a "refresh" event with "stop_print_txt" on
        // RxBus for listeners of that tag.
        ChatRequestClient.getInstance().cancelAll();
        RxBus.get().post("refresh", new CreativeWorkState("stop_print_txt"));


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds the selection_menu items to any context menu opened for a view that is registered
        // on this screen.
        getMenuInflater().inflate(R.menu.selection_menu, menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests again when the screen is destroyed in some other way than the back
        // button, so no stream keeps writing into pages that are gone.
        ChatRequestClient.getInstance().cancelAll();

    }


}
