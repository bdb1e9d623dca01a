/*
 * Shows the AI drawing home screen: feature cards and buttons that each open a drawing activity,
 * plus a two-column grid of featured items. Once the view exists, initViews assigns the views and
 * adapter, and bindClickListeners then attaches handlers to those fields. onLazyLoad starts a
 * chain in which loadTypes fetches the category list, picks a type id and passes it to
 * loadHotList. loadHotList fills drawItems, the same list the adapter displays. A tapped grid item
 * is routed by its belongtype to the matching activity.
 */
package com.ixleno.original.aiui.fragment.aiDraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawCategoryActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawCreateImgActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawHbActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawSoleActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawWanActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawWanDetailActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIImageEditActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIWallpaperActivity;
import com.ixleno.original.aiui.activity.aiDraw.PortraitAndIDCardsActivity;
import com.ixleno.original.aiui.adapter.aiDraw.AiDrawListAdapter;
import com.ixleno.original.aiui.fragment.BaseFragment;
import com.ixleno.original.network.bean.AIDrawDataItem;
import com.ixleno.original.network.bean.AIDrawListRsp;
import com.ixleno.original.network.bean.AIDrawType;
import com.ixleno.original.network.bean.AIDrawTypeRsp;
import com.ixleno.original.network.bean.WanCyBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.callback.RequestCallback;

/**
 * AI绘图页面：功能入口与热门列表。
 */
public class AiDrawPageFragment extends BaseFragment {

    private static final String TAG = "AIDrawFragmentV2";

    /**
     * Created in initViews and given drawItems on each successful list load, so adapter positions
     * index directly into drawItems.
     */
    private AiDrawListAdapter adapter;

    /**
     * Entry views looked up in initViews; they are null until onViewCreated has run.
     */
    private View cardAiWan, cardAiPoster, cardAiDraw;
    private View btnAiAvatar, btnAiWallpaper, btnLogoDesign, btnAiPhoto, btnAiEdit;

    private TextView moreText;
    private RecyclerView recyclerView;

    /**
     * Filled only by a successful loadTypes; openCategory treats an empty list as "not loaded
     * yet".
     */
    private final List<AIDrawType> drawTypes = new ArrayList<>();
    /**
     * Cleared and refilled on each list load, never replaced, so the adapter and
     * onAdapterItemClick share one instance.
     */
    private final List<AIDrawDataItem> drawItems = new ArrayList<>();

    /**
     * Stays empty until categories load; an empty id makes loadHotList send no typeid filter.
     */
    private String hotTypeId = "";
    /**
     * Position of hotTypeId within drawTypes, falling back to 0, which is handed to the category
     * screen as its starting selection.
     */
    private int selectedIndex = 0;

    public static AiDrawPageFragment newInstance() {
        return new AiDrawPageFragment();
    }

    /**
     * Must run after initViews, because every view and the adapter referenced here are assigned
     * there.
     */
    private void bindClickListeners() {
        cardAiWan.setOnClickListener(this::openWanActivity);
        cardAiPoster.setOnClickListener(this::openHbActivity);
        cardAiDraw.setOnClickListener(this::openCreateImg);
        btnAiAvatar.setOnClickListener(this::openAvatarWallpaper);
        btnAiWallpaper.setOnClickListener(this::openWallpaper);
        btnLogoDesign.setOnClickListener(this::openSoleDraw);
        btnAiPhoto.setOnClickListener(this::openPortraitPhoto);
        btnAiEdit.setOnClickListener(this::openImageEdit);

        moreText.setOnClickListener(this::openCategory);

        adapter.setOnItemClickListener(this::onAdapterItemClick);
    }

    /**
     * With categories loaded, serializes the whole list to JSON and opens the category screen at
     * selectedIndex. Otherwise it shows a loading toast and restarts loadTypes, so a later tap
     * after that load succeeds will open the screen.
     */
    private void openCategory(View v) {
        if (!drawTypes.isEmpty()) {
            String json = GsonUtils.beanToJson(drawTypes);
            AIDrawCategoryActivity.start(requireContext(), json, selectedIndex);
        } else {
            showToast("数据加载中...");
            loadTypes();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    // 优先取名称含“热门”的分类，否则取第一个有效分类
    private String findHotTypeId(List<AIDrawType> types) {
        if (types == null || types.isEmpty()) {
            return "";
        }
        // First pass skips entries with a null or empty typeid, so a "热门" entry without an id
        // cannot win. For example, [{typeid "", name "热门"}, {typeid "7"}] falls through to the
        // second pass and returns "7".
        for (AIDrawType type : types) {
            if (type == null || type.getTypeid() == null || type.getTypeid().isEmpty()) {
                continue;
            }
            if (type.getName() != null && type.getName().contains("热门")) {
                return type.getTypeid();
            }
        }
        for (AIDrawType type : types) {
            if (type != null && type.getTypeid() != null && !type.getTypeid().isEmpty()) {
                return type.getTypeid();
            }
        }
        // Reached when no entry has a usable typeid; the caller then loads the list unfiltered.
        return "";
    }

    /**
     * Dispatches on the item's belongtype string, and every known case forwards the item's prompt.
     * Null and unrecognized values only show a toast.
     */
    private void openDrawItem(AIDrawDataItem item) {

        Intent intent = new Intent();
        String itemType = item.getBelongtype();
        if (itemType == null) {
            showToast("未知类型");
            return;
        }
        switch (itemType) {
            // Cases "1" and "4" open the same activity and differ only in "key" (0 or 2). Cases
            // "3" and "5" differ only in "type" (2 or 1). These are the same extras that the
            // avatar, wallpaper and logo buttons send.
            case "1":
                intent.setClass(requireActivity(), AIDrawSoleActivity.class);
                intent.putExtra("key", 0);
                intent.putExtra("prompt", item.getPrompt());
                startActivity(intent);
                break;
            case "2":
                // Copies name, prompt and result URL into an ItemChuangyiList, because the detail
                // screen takes that bean rather than an AIDrawDataItem.
                WanCyBean.ItemChuangyiList cyItem = new WanCyBean.ItemChuangyiList();
                cyItem.setName(item.getName());
                cyItem.setPrompt(item.getPrompt());
                cyItem.setResulturl(item.getResulturl());
                AIDrawWanDetailActivity.startWithHome(requireContext(), cyItem, true);
                break;
            case "3":
                intent.setClass(requireActivity(), AIWallpaperActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("prompt", item.getPrompt());
                startActivity(intent);
                break;
            case "4"://Logo设计
                intent.setClass(requireActivity(), AIDrawSoleActivity.class);
                intent.putExtra("key", 2);
                intent.putExtra("prompt", item.getPrompt());
                startActivity(intent);
                break;
            case "5"://壁纸
                intent.setClass(requireActivity(), AIWallpaperActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("prompt",  item.getPrompt());
                startActivity(intent);
                break;
            case "6":
                WanCyBean.ItemChuangyiList wanItem = new WanCyBean.ItemChuangyiList();
                // The bean holds a list of cover URLs, so the single cover is wrapped in a
                // one-element immutable list.
                wanItem.setCoverurl(java.util.Collections.singletonList(item.getCoverurl()));
                wanItem.setPrompt(item.getPrompt());
                AIDrawWanActivity.startWithItem(requireContext(), wanItem);
                break;
            default:
                showToast("未知类型:" + itemType);
                break;
        }

    }

    private void openWanActivity(View v) {
        AIDrawWanActivity.launch(requireContext());
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openCreateImg(View v) {
        startActivity(new Intent(requireContext(), AIDrawCreateImgActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openHbActivity(View v) {
        startActivity(new Intent(requireContext(), AIDrawHbActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openWallpaper(View v) {
        Intent intent = new Intent(requireContext(), AIWallpaperActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);

    }


    private void openPortraitPhoto(View v) {
        PortraitAndIDCardsActivity.launch(requireActivity(), 1);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openImageEdit(View v) {
        startActivity(new Intent(requireContext(), AIImageEditActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Always asks for page 1 with 10 items; there is no paging beyond that. The map is serialized
     * to JSON and sent under request code "1259".
     */
    private void loadHotList(String typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pagesize", 10);
        if (typeId != null && !typeId.isEmpty()) {
            params.put("typeid", typeId);
        }
        String jsonParam = GsonUtils.beanToJson(params);

        ApiClient.requestTranslate(requireContext(), "1259", jsonParam, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                // On failure only a toast appears; the items already shown stay in place.
                showToast("热门数据加载失败");
            }

            @Override
            public void onSuccess(String result) {
                AIDrawListRsp rsp = GsonUtils.jsonToBean(result, AIDrawListRsp.class);
                // A response that does not parse, or that has no data or list, is ignored and
                // leaves the current grid unchanged.
                if (rsp == null || rsp.getData() == null || rsp.getData().getList() == null) {
                    return;
                }
                // Refills the shared list in place before handing it to the adapter, so click
                // positions stay aligned with what is drawn.
                drawItems.clear();
                drawItems.addAll(rsp.getData().getList());
                adapter.setNewInstance(drawItems);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void openSoleDraw(View v) {
        Intent intent = new Intent(requireContext(), AIDrawSoleActivity.class);
        intent.putExtra("key", 2);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Linear search by typeid. It returns 0 both for a match at the first position and for no
     * match, a null list or an empty id. For example, ids ["3","9"] with "9" give 1, and with "5"
     * give 0.
     */
    private int indexOfType(List<AIDrawType> types, String typeId) {
        if (types == null || typeId == null || typeId.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < types.size(); i++) {
            AIDrawType type = types.get(i);
            if (type != null && typeId.equals(type.getTypeid())) {
                return i;
            }
        }
        return 0;
    }

    private void openAvatarWallpaper(View v) {
        Intent intent = new Intent(requireContext(), AIWallpaperActivity.class);
        intent.putExtra("type",2);
        startActivity(intent);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * Requests the category list under code "1258" with an empty body. Both outcomes end in
     * loadHotList, so the grid loads even when categories fail.
     */
    private void loadTypes() {
        ApiClient.requestTranslate(requireContext(), "1258", "", new RequestCallback() {
            @Override
            public void onFailed(String result) {
                // Without categories, the list is requested with no typeid filter.
                loadHotList("");
            }

            @Override
            public void onSuccess(String result) {
                AIDrawTypeRsp rsp = GsonUtils.jsonToBean(result, AIDrawTypeRsp.class);
                // A response without types keeps the previous drawTypes, hotTypeId and
                // selectedIndex, and the reload below reuses that old hotTypeId.
                if (rsp != null && rsp.getTypes() != null) {
                    drawTypes.clear();
                    drawTypes.addAll(rsp.getTypes());
                    hotTypeId = findHotTypeId(drawTypes);
                    selectedIndex = indexOfType(drawTypes, hotTypeId);
                }
                loadHotList(hotTypeId);
            }
        });
    }

    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position beyond drawItems, such as a click that arrives while the list
        // is being replaced.
        if (position < drawItems.size()) {
            openDrawItem(drawItems.get(position));
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        moreText = view.findViewById(R.id.tvMore);

        cardAiWan = view.findViewById(R.id.cardAiWan);
        cardAiPoster = view.findViewById(R.id.cardAiPoster);
        cardAiDraw = view.findViewById(R.id.cardAiDraw);
        btnAiAvatar = view.findViewById(R.id.btnAiAvatar);
        btnAiWallpaper = view.findViewById(R.id.btnAiWallpaper);
        btnLogoDesign = view.findViewById(R.id.btnLogoDesign);
        btnAiPhoto = view.findViewById(R.id.btnAiPhoto);
        btnAiEdit = view.findViewById(R.id.btnAiEdit);

        // Lays items out in two vertical columns, and each column stacks its items independently
        // of the other.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        adapter = new AiDrawListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_ai_draw_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before listeners are bound, and both must exist before loading
        // starts, since the callbacks use the adapter.
        initViews(view);
        bindClickListeners();
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        loadTypes();
    }
}
