/*
 * Builds one tab and one pager page per category read from the intent, each page a two-column grid
 * backed by its own adapter. Pages are created up front, and the PagerAdapter only adds and
 * removes those views. A page's data is requested when it becomes selected, and the reply fills
 * the adapter at the same index, so types, adapters and pages share one index order.
 */
package com.ixleno.original.aiui.activity;

import android.content.Context;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.aiui.activity.aiDraw.AIDrawCategoryActivity;
import com.ixleno.original.creativeVideo.adapter.CreativeVideoAdapter;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.AIDrawType;
import com.ixleno.original.network.bean.CreatveVideoItem;
import com.ixleno.original.network.bean.CreatveVideoMainRsp;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.RequestCallback;
import app.video.route.VideoItemRouter;

/**
 * All AI video categories as tabs; each page lists its type's templates (cmd 1255) and a template
 * opens through VideoItemRouter, as on the video tab.
 */
public class AIVideoCategoryActivity extends AIDrawCategoryActivity {

    private List<AIDrawType> types;
    /**
     * Filled in step with types in initView; loadType relies on adapters.get(i) belonging to
     * types.get(i).
     */
    private final List<CreativeVideoAdapter> adapters = new ArrayList<>();

    public static void start(Context context, String typesJson, int selectedIndex) {
        start(context, AIVideoCategoryActivity.class, typesJson, selectedIndex);
    }

    @Override
    protected void initView() {
        types = readTypes();
        List<String> titles = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        for (AIDrawType type : types) {
            titles.add(type.getName());
            CreativeVideoAdapter adapter = new CreativeVideoAdapter();
            // position is within this page's adapter, so the item comes from the category whose
            // page was tapped. A toast shows when VideoItemRouter returns false.
            adapter.setOnItemChildClickListener((a, view, position) -> {
                CreatveVideoItem item = adapter.getItem(position);
                if (!VideoItemRouter.openVideoItem(this, item)) {
                    showToast("当前分类暂未接入做同款");
                }
            });
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(adapter);
            adapters.add(adapter);
            pages.add(recyclerView);
        }
        getBinding().viewPager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // The prebuilt view doubles as the page key, which is why isViewFromObject compares
            // identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Fires on every selection, so returning to a tab requests its first page again.
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadType(position);
            }
        });
        showTitles(titles);
        // onPageSelected does not fire for the page already showing, so index 0 needs the direct
        // loadType(0). With five types, index 3 goes through setCurrentItem and loads type 3;
        // index 7 or -1 falls back to type 0; an empty list loads nothing.
        int index = getIntent().getIntExtra("index", 0);
        if (index > 0 && index < types.size()) {
            getBinding().viewPager.setCurrentItem(index);
        } else if (!types.isEmpty()) {
            loadType(0);
        }
    }

    private void loadType(int index) {
        HashMap<String, Object> map = new HashMap<>();
        // Always the first 20 templates of the category; no further page is requested.
        map.put("page", 1);
        map.put("pagesize", 20);
        map.put("typeid", types.get(index).getTypeid());
        ApiClient.requestTranslate(this, "1255", GsonUtils.beanToJson(map), new RequestCallback() {
            @Override
            public void onFailed(String e) {
                showToast(e);
            }

            @Override
            public void onSuccess(String result) {
                CreatveVideoMainRsp rsp = GsonUtils.jsonToBean(result, CreatveVideoMainRsp.class);
                // A null reply or null data gives an empty list, clearing whatever the page
                // showed.
                List<CreatveVideoItem> items = rsp != null && rsp.getData() != null ? rsp.getData().getList() : null;
                adapters.get(index).setList(items == null ? new ArrayList<>() : items);
            }
        });
    }
}
