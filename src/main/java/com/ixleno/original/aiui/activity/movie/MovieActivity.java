/*
 * Shows a searchable, paged list of movie text entries that can be filtered by type, area and
 * year. initView binds the views, sets up the result list and the type grid, asks request "1130"
 * for the type options, then starts an auto refresh that leads to onRefresh and loadMovies for
 * page 1. Picking a filter in the type grid or in the area or year popup stores the chosen value
 * and refreshes again. loadMovies sends the keyword, the filters and the page with request "1131",
 * then fills sampleList, which the result adapter displays. Tapping a result opens
 * MovieInfoActivity.
 */
package com.ixleno.original.aiui.activity.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.adapter.rv.MovieTypeAdapter;
import com.ixleno.original.aiui.adapter.rv.MovieSearchAdapter;
import com.ixleno.original.aiui.popup.MovieAreaPopup;
import com.ixleno.original.aiui.popup.ActionPopup;
import com.ixleno.original.network.bean.MovieTextSampleResult;
import com.ixleno.original.network.bean.MovieTextTypeResult;
import com.ixleno.original.network.bean.MovieTypeBean;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleno.original.LogPrinter.AppLog;

public class MovieActivity extends BaseActivity {

    private EditText searchEditText;
    private TextView typeTv;
    private TextView areaTv;
    private TextView yearsTv;
    private RecyclerView recyclerView;
    ConstraintLayout moreLayout;
    private RecyclerView typeRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private MovieSearchAdapter sampleAdapter;
    private MovieTypeAdapter typeAdapter, areaAdapter, yearsAdapter;
    /**
     * loadMovies clears and extends this list in place and then calls notifyDataSetChanged, so the
     * adapter is expected to keep displaying this same instance.
     */
    private List<MovieTextSampleResult.ImgmovietextsDTO> sampleList = new ArrayList<>();
    /**
     * typeList is filled by the "1130" response; areaList and yearList are built the first time
     * their popup is opened.
     */
    private List<MovieTypeBean> typeList = new ArrayList<>(), areaList = new ArrayList<>(), yearList = new ArrayList<>();
    MovieAreaPopup.MovieAreaPopupView areaPopup;
    MovieAreaPopup.MovieAreaPopupView yearPopup;
    /**
     * Current result page: reset to 1 by search and refresh, increased by load more, and stepped
     * back by one when a later page fails.
     */
    private int page = 1;
    /**
     * The filter fields start empty, meaning no filter; a picked "全部" entry is stripped to empty
     * in loadMovies.
     */
    private String selectedType = "";
    private String keyword = "";
    private String selectedArea = "";
    private String selectedYear = "";
    private LinearLayout moreContainer;
    private View searchView;
    private View backView;
    private View titleLayout;
    private View historyView;

    @Override
    protected void initView() {
        // Must run first, because every following step uses the view fields it assigns.
        bindViews();
        setTitleBarImmersion(findViewById(R.id.title_ll));
        sampleAdapter = new MovieSearchAdapter();

        sampleAdapter.setNewData(sampleList);
        sampleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onSampleClick(position);
            }
        });
        // A tap on a child view of a row opens the same detail screen as a tap on the row itself.
        sampleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onSampleClick(position);
            }
        });
        recyclerView.setAdapter(sampleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        typeAdapter = new MovieTypeAdapter();
        typeAdapter.setNewData(typeList);
        typeAdapter.setOnItemClickListener(this::onTypeItemClick);
        // Type options are laid out four per row, like the area and year popups.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeRecyclerView.setAdapter(typeAdapter);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Asynchronous; the grid stays empty until the response adds the types.
        loadTypes();
        // Shown by the adapter while sampleList has no entries, for example after page 1 comes
        // back empty.
        sampleAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_movie, null));

        // Triggers the refresh listener, so the first page is loaded through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie;
    }

    /**
     * Shared dispatcher that every forwarding click handler calls, branching on the clicked view's
     * id.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_tv) {
            // An empty search box only shows a toast asking for a title; otherwise page 1 is
            // requested so the response replaces the list.
            keyword = searchEditText.getText().toString();
            if (StringUtil.isEmpty((keyword))) {
                showToast("请输入影视名称");
                return;
            }
            page = 1;
            // The loading dialog is closed in both the success and the failure callback of
            // loadMovies.
            showLoading("搜索中...");
            loadMovies(page);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.type_tv) {
            // The type button toggles the type panel; tapping the title bar or the panel
            // background closes it.
            if (moreLayout.getVisibility() == View.GONE) {
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.title_ll || id == R.id.more_cl) {
            moreLayout.setVisibility(View.GONE);
        } else if (id == R.id.area_tv) {
            moreLayout.setVisibility(View.GONE);
            // Built only once; entries are (label, index) and the leading "全部" entry starts
            // selected. The area filter later sends the label itself.
            if (areaList.isEmpty()) {
                MovieTypeBean all = new MovieTypeBean("全部", 0);
                all.setSelected(true);
                areaList.add(all);
                areaList.add(new MovieTypeBean("华语", 1));
                areaList.add(new MovieTypeBean("欧美", 2));
                areaList.add(new MovieTypeBean("韩国", 3));
                areaList.add(new MovieTypeBean("日本", 4));
                areaList.add(new MovieTypeBean("中国", 5));
                areaList.add(new MovieTypeBean("美国", 6));
                areaList.add(new MovieTypeBean("英国", 7));
                areaList.add(new MovieTypeBean("法国", 8));
                areaList.add(new MovieTypeBean("德国", 9));
                areaList.add(new MovieTypeBean("意大利", 10));
                areaList.add(new MovieTypeBean("印度", 11));
                areaList.add(new MovieTypeBean("西班牙", 12));
                areaList.add(new MovieTypeBean("泰国", 13));
                areaList.add(new MovieTypeBean("俄罗斯", 14));
                areaList.add(new MovieTypeBean("加拿大", 15));
                areaList.add(new MovieTypeBean("澳大利亚", 16));
                areaList.add(new MovieTypeBean("爱尔兰", 17));
                areaList.add(new MovieTypeBean("瑞典", 18));
                areaList.add(new MovieTypeBean("巴西", 19));
                areaList.add(new MovieTypeBean("丹麦", 20));
            }
            AppLog.Logger2.print(GsonUtils.beanToJson(areaList));
            // The popup and its adapter are created once and reused, so later opens keep the
            // earlier selection.
            if (areaPopup == null) {
                areaPopup = new MovieAreaPopup.MovieAreaPopupView(this);
                RecyclerView recyclerView = areaPopup.findViewById(R.id.recycler_view);
                areaAdapter = new MovieTypeAdapter();
                areaAdapter.setNewData(areaList);
                areaAdapter.setOnItemClickListener(this::onAreaItemClick);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                recyclerView.setAdapter(areaAdapter);
            }
            // Re-applies style, gravity and the dismiss-on-background listener each time, then
            // shows the popup below moreContainer.
            areaPopup.setPopupStyle(R.style.IOSAnimStyle).setOnChildClickListener(R.id.popup_cl, (popup, v) -> dismissAreaPopup(popup, v)).setGravity(Gravity.BOTTOM).showAsDropDown(moreContainer);
        } else if (id == R.id.years_tv) {
            moreLayout.setVisibility(View.GONE);
            // Entries are (label, value sent to the server, index); "全部" sends "", a single year
            // sends itself, and a decade sends its first three digits, e.g. "2010年代" sends "201".
            if (yearList.isEmpty()) {
                MovieTypeBean all = new MovieTypeBean("全部", "", 0);
                all.setSelected(true);
                yearList.add(all);
                yearList.add(new MovieTypeBean("2023", "2023", 1));
                yearList.add(new MovieTypeBean("2022", "2022", 2));
                yearList.add(new MovieTypeBean("2021", "2021", 3));
                yearList.add(new MovieTypeBean("2020", "2020", 4));
                yearList.add(new MovieTypeBean("2019", "2019", 5));
                yearList.add(new MovieTypeBean("2010年代", "201", 6));
                yearList.add(new MovieTypeBean("2000年代", "200", 7));
                yearList.add(new MovieTypeBean("90年代", "199", 8));
                yearList.add(new MovieTypeBean("80年代", "198", 9));
                yearList.add(new MovieTypeBean("70年代", "197", 10));
                yearList.add(new MovieTypeBean("60年代", "196", 11));
            }
            AppLog.Logger2.print(GsonUtils.beanToJson(yearList));
            if (yearPopup == null) {
                yearPopup = new MovieAreaPopup.MovieAreaPopupView(this);
                RecyclerView recyclerView = yearPopup.findViewById(R.id.recycler_view);
                yearsAdapter = new MovieTypeAdapter();
                yearsAdapter.setNewData(yearList);
                yearsAdapter.setOnItemClickListener(this::onYearItemClick);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                recyclerView.setAdapter(yearsAdapter);
            }
            yearPopup.setPopupStyle(R.style.IOSAnimStyle).setOnChildClickListener(R.id.popup_cl, (popup, v) -> dismissYearPopup(popup, v)).setGravity(Gravity.BOTTOM).showAsDropDown(moreContainer);
        } else if (id == R.id.historical_record) {
            startActivity(new Intent(MovieActivity.this, HistoryRecordsActivity.class));
        }

    }

    /**
     * Used as the popup background click listener; the clicked view is ignored.
     */
    private static void dismissAreaPopup(ActionPopup popup, View v) {
        popup.dismiss();
    }

    private static void dismissYearPopup(ActionPopup popup, View v) {
        popup.dismiss();
    }

    /**
     * Sends an empty JSON object as request "1130". Types are added only when status is "0" and
     * typeList is still empty, so a repeated response cannot add them twice. A synthetic "全部"
     * entry is then put at index 0 and marked selected.
     */
    private void loadTypes() {
        HashMap<String, Object> map = new HashMap<>();
        String jsonStr = GsonUtils.beanToJson(map);
        NetRequestHelper.requestTranslate(this, "1130", jsonStr, new app.callback.RequestCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String jsonStr) {
                MovieTextTypeResult result = GsonUtils.jsonToBean(jsonStr, MovieTextTypeResult.class);
                if ("0".equals(result.getStatus()) && typeList.isEmpty()) {
                    typeList.addAll(result.getTypes());
                    MovieTypeBean all = new MovieTypeBean();
                    all.setMovieType("全部");
                    all.setSelected(true);
                    typeList.add(0, all);
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each clickable view gets its own method reference; all of them forward to onViewClicked.
     */
    private void bindViews() {
        searchEditText = findViewById(R.id.search_et);
        typeTv = findViewById(R.id.type_tv);
        areaTv = findViewById(R.id.area_tv);
        yearsTv = findViewById(R.id.years_tv);
        recyclerView = findViewById(R.id.recycler_view);
        moreLayout = findViewById(R.id.more_cl);
        typeRecyclerView = findViewById(R.id.type_rv);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        moreContainer = findViewById(R.id.more_ll);
        searchView = findViewById(R.id.search_tv);
        searchView.setOnClickListener(this::onSearchClick);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClick);
        typeTv.setOnClickListener(this::onTypeClick);
        titleLayout = findViewById(R.id.title_ll);
        titleLayout.setOnClickListener(this::onTitleBarClick);
        moreLayout.setOnClickListener(this::onMoreClick);
        areaTv.setOnClickListener(this::onAreaClick);
        yearsTv.setOnClickListener(this::onYearsClick);
        historyView = findViewById(R.id.historical_record);
        historyView.setOnClickListener(this::onHistoryClick);
    }

    /**
     * Each forwarding handler runs the shared dispatcher first and then reports the click to
     * GravityEngineAutoTrackHelper.
     */
    private void onBackClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSearchClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTitleBarClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTypeClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMoreClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAreaClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onYearsClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onHistoryClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Moves the highlight, stores the type label, shows it on the button and refreshes from page
     * 1. The panel is hidden 200 ms later rather than at once.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setSelectedPosition(position);
        selectedType = typeAdapter.getItem(position).getMovieType();
        typeTv.setText(selectedType);
        refreshLayout.autoRefresh();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                moreLayout.setVisibility(View.GONE);
            }
        }, 200);
    }

    /**
     * Stores the area label itself as the filter and refreshes; the popup stays open until its
     * background is tapped.
     */
    private void onAreaItemClick(BaseQuickAdapter adapter, View view, int position) {
        areaAdapter.setSelectedPosition(position);
        selectedArea = areaAdapter.getItem(position).getMovieType();
        areaTv.setText(selectedArea);
        refreshLayout.autoRefresh();
    }

    /**
     * Stores the value to send but shows the label; picking "90年代" sets selectedYear to "199" and
     * the button text to "90年代".
     */
    private void onYearItemClick(BaseQuickAdapter adapter, View view, int position) {
        yearsAdapter.setSelectedPosition(position);
        selectedYear = yearsAdapter.getItem(position).getMovieTypeSend();
        yearsTv.setText(yearsAdapter.getItem(position).getMovieType());
        refreshLayout.autoRefresh();
    }

    /**
     * Passes the entry's content under "key" and its title under "key_index" to the detail screen.
     */
    private void onSampleClick(int position) {
        AppLog.Logger2.print(GsonUtils.beanToJson(sampleAdapter.getItem(position)));
        Intent intent = new Intent(MovieActivity.this, MovieInfoActivity.class);
        intent.putExtra("key", sampleAdapter.getItem(position).getContent());
        intent.putExtra("key_index", sampleAdapter.getItem(position).getTitle());
        startActivity(intent);
    }


    /**
     * Re-reads the search box, so a refresh started by a filter pick also applies any text typed
     * without pressing search.
     */
    private void onRefresh(RefreshLayout listener) {
        page = 1;
        keyword = searchEditText.getText().toString();
        loadMovies(page);
    }

    /**
     * Starts by increasing the page. If the search text changed since the last request, the page
     * goes back to 1 and the load-more state is closed. The request for page 1 then replaces the
     * list: with keyword "a" at page 2, typing "b" and scrolling moves page to 3, then back to 1.
     */
    private void onLoadMore(RefreshLayout listener) {
        page++;
        String key = searchEditText.getText().toString();
        // a changed search text restarts from the first page
        if (!keyword.equals(key)) {
            keyword = key;
            page = 1;
            refreshLayout.finishLoadMore();
        }
        loadMovies(page);
    }

    /**
     * Builds the request "1131" body from the shared fields. Removing "全部" turns an "all" label
     * into an empty filter, and the page number is sent as a string.
     */
    private void loadMovies(int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", keyword);
        map.put("area", selectedArea.replace("全部", ""));
        map.put("year", selectedYear.replace("全部", ""));
        map.put("type", selectedType.replace("全部", ""));
        map.put("page", pageNum + "");
        String jsonStr = GsonUtils.beanToJson(map);
        NetRequestHelper.requestTranslate(this, "1131", jsonStr, new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                // Called on every response, including refreshes that never showed a loading
                // dialog.
                dismissLoading();
                MovieTextSampleResult result = GsonUtils.jsonToBean(jsonStr, MovieTextSampleResult.class);
                if ("0".equals(result.getStatus())) {
                    // Page 1 clears the list before adding results, so it replaces them; later
                    // pages append.
                    if (pageNum == 1) {
                        sampleList.clear();
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    if (result.getImgmovietexts() != null && !result.getImgmovietexts().isEmpty()) {
                        int startIndex = sampleList.size();
                        sampleList.addAll(result.getImgmovietexts());
                        sampleAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page marks the end of the data, while an empty page 1
                        // leaves the list cleared so the empty view appears.
                        if (pageNum != 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (pageNum == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    page = pageNum - 1;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailed(String jsonStr) {
                dismissLoading();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    page = pageNum - 1;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
