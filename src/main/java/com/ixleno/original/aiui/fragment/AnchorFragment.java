/*
 * Lists the voice anchors of the current selection, filtered by a mode taken from the "index"
 * argument, and posts the tapped anchor back through RxBus before closing the host activity.
 * onCreateView calls loadAnchors, which reads the mode and the category table and then asks
 * AnchorManager2 for the current anchor. The callback hands that anchor to setSelectedAnchor.
 * getModeAnchors first drops invalid entries and entries with the same key. It then keeps them
 * all, applies the pair-or-category selection with a first-20 fallback, or filters by the female,
 * male or child rules. Playback stops on pause and on destroy.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.AnchorAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.manager.AnchorManager2;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

public class AnchorFragment extends Fragment {
    /**
     * Holds the filtered list currently shown; the item click listener indexes into it, so it must
     * stay the same list that was given to the adapter.
     */
    List<SoundsBean> sounds = new ArrayList<>();
    /**
     * Title/id pairs used by matchesCategory: an anchor matches a mode when a category whose id
     * equals the mode constant has the anchor's trimmed name as its trimmed title.
     */
    List<TextBean> categories = new ArrayList<>();


    /**
     * These are the values read from the "index" argument; MODE_DEDUPE is also the category id
     * used for the default selection.
     */
    private static final int MODE_DEDUPE = 0;
    private static final int MODE_ALL = 1;
    private static final int MODE_FEMALE = 2;
    private static final int MODE_MALE = 3;
    private static final int MODE_CHILD = 4;

    /**
     * Anchors whose trimmed name equals this are treated as invalid and are never listed.
     */
    private static final String PLACEHOLDER_NAME = "婉昕";
    /**
     * Each code is compared with every comma-separated entry of an anchor's type string after
     * trimming.
     */
    private static final String TYPE_CODE_MALE = "1";
    private static final String TYPE_CODE_FEMALE = "2";
    private static final String TYPE_CODE_CHILD = "4";
    private static final String TYPE_CODE_PAIR = "12";

    int mode;//过滤器
    private RecyclerView recyclerView;
    AnchorAdapter adapter;
    /**
     * Updated when a row's play icon is clicked; onDestroy uses it to reset that row's play state.
     */
    int selectedPosition;
    private SoundsBean selectedAnchor;

    public static AnchorFragment newInstance(int index) {
        AnchorFragment fragment = new AnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Keeps the first entry for each anchorKey in source order; for example the names "A", " A ",
     * "B" yield the first "A" entry and "B". Entries whose getAnchor() is invalid are skipped, and
     * a null source gives an empty list.
     */
    private List<SoundsBean> uniqueValidAnchors(List<SoundsBean> source) {
        Map<String, SoundsBean> result = new LinkedHashMap<>();
        if (source == null) {
            return new ArrayList<>();
        }
        for (SoundsBean soundsBean : source) {
            SoundsBean anchor = soundsBean == null ? null : soundsBean.getAnchor();
            if (isInvalid(anchor)) {
                continue;
            }
            String key = anchorKey(anchor);
            if (!result.containsKey(key)) {
                result.put(key, soundsBean);
            }
        }
        return new ArrayList<>(result.values());
    }

    /**
     * Invalid means an empty name after trimming, the placeholder name, or a getVaild() value of
     * "0"; any other getVaild value, including null, passes.
     */
    private boolean isInvalid(SoundsBean anchor) {
        String name = trimOrEmpty(anchor == null ? null : anchor.getName());
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        if (PLACEHOLDER_NAME.equals(name)) {
            return true;
        }
        return "0".equals(anchor.getVaild());
    }

    /**
     * The key is the trimmed name, so names that differ only in surrounding spaces collapse into
     * one key; otherwise it falls back to the id, then to an empty string.
     */
    private String anchorKey(SoundsBean anchor) {
        if (anchor == null) {
            return "";
        }
        String name = trimOrEmpty(anchor.getName());
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return !TextUtils.isEmpty(anchor.getId()) ? anchor.getId() : "";
    }

    private List<SoundsBean> getModeAnchors(SoundsBean selectedAnchor) {
        // A null selection yields an empty source, and so an empty list in every mode.
        List<SoundsBean> source = uniqueValidAnchors(selectedAnchor == null ? null : selectedAnchor.getAnchors());
        if (mode == MODE_ALL) {
            return source;
        }
        if (mode == MODE_DEDUPE) {
            return dedupeAnchors(source);
        }
        return filterByMode(source);
    }

    private List<SoundsBean> dedupeAnchors(List<SoundsBean> source) {
        Map<String, SoundsBean> result = new LinkedHashMap<>();
        for (SoundsBean soundsBean : source) {
            SoundsBean anchor = soundsBean.getAnchor();
            // The default selection keeps anchors whose type includes "12" or whose name is a
            // category title under id 0.
            if (hasType(anchor, TYPE_CODE_PAIR) || matchesCategory(anchor, MODE_DEDUPE)) {
                result.put(anchorKey(anchor), soundsBean);
            }
        }
        // If nothing qualifies, falls back to the first 20 valid anchors: with 7 valid anchors all
        // 7 are shown, and with 35 only the first 20.
        if (result.isEmpty()) {
            int limit = Math.min(source.size(), 20);
            for (int i = 0; i < limit; i++) {
                result.put(anchorKey(source.get(i).getAnchor()), source.get(i));
            }
        }
        return new ArrayList<>(result.values());
    }

    private List<SoundsBean> filterByMode(List<SoundsBean> source) {
        List<SoundsBean> result = new ArrayList<>();
        for (SoundsBean soundsBean : source) {
            if (matchesMode(soundsBean.getAnchor())) {
                result.add(soundsBean);
            }
        }
        return result;
    }

    private boolean matchesMode(SoundsBean anchor) {
        if (anchor == null) {
            return false;
        }
        // Female accepts type "2", gender "0" or a category match under id 2; male mirrors this
        // with "1". Child has no gender test. Any other mode returns false, so filterByMode then
        // yields an empty list.
        if (mode == MODE_FEMALE) {
            return hasType(anchor, TYPE_CODE_FEMALE) || "0".equals(anchor.getGender()) || matchesCategory(anchor, MODE_FEMALE);
        }
        if (mode == MODE_MALE) {
            return hasType(anchor, TYPE_CODE_MALE) || "1".equals(anchor.getGender()) || matchesCategory(anchor, MODE_MALE);
        }
        if (mode == MODE_CHILD) {
            return hasType(anchor, TYPE_CODE_CHILD) || matchesCategory(anchor, MODE_CHILD);
        }
        return false;
    }

    private boolean hasType(SoundsBean anchor, String type) {
        if (anchor == null || TextUtils.isEmpty(anchor.getType())) {
            return false;
        }
        // A type of "1,12" matches both "1" and "12" but not "2", because whole entries are
        // compared.
        for (String item : anchor.getType().split(",")) {
            if (type.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCategory(SoundsBean anchor, int type) {
        String name = trimOrEmpty(anchor == null ? null : anchor.getName());
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (TextBean category : categories) {
            if (category.id == type && name.equals(trimOrEmpty(category.title))) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_anchor, null);
        bindViews(rootView);
        RxBus.get().register(this);
        loadAnchors();
        return rootView;
    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_create_sort);
    }

    @Override
    public void onPause() {
        Logger2.log("onPause");
        super.onPause();
        if (adapter != null) {
            // The adapter is still null until the anchor callback has delivered, hence the check.
            adapter.stopAllPlayback();
        }

        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player and clears the play flag of the last row whose play icon was
        // clicked.
        MusicPlayer.stop();
        if (adapter != null) {
            adapter.setPlayState(false, selectedPosition);
        }
    }

    @Override
    public void onResume() {
        Logger2.log("onResume");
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Builds a fresh adapter on each call, replacing any previous one along with its listeners;
     * requireContext means this must run while the fragment is attached.
     */
    public void setSelectedAnchor(SoundsBean selectedAnchor) {
        this.selectedAnchor = selectedAnchor;
        this.sounds = getModeAnchors(selectedAnchor);
        adapter = new AnchorAdapter(requireContext());
        adapter.setData(sounds);
        adapter.setOnItemChildClickListener(R.id.m_play_iv, new RecyclerBaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RecyclerView recyclerView, View view, int position) {
                selectedPosition = position;
            }
        });
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Stops any preview first, then carries the chosen anchor's name and id in the
                // vipLabel and loginTag fields of a "refresh" event.
                MusicPlayer.stop();
                CreativeWorkState state = new CreativeWorkState("anchor");
                state.vipLabel = sounds.get(position).getAnchor().getName();
                state.loginTag = sounds.get(position).getAnchor().getId();

                RxBus.get().post("refresh", state);
                // Finishing comes after the post, so the event is sent before the host activity
                // closes.
                getActivity().finish();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    public void loadAnchors() {
        if (getArguments() != null) {
            // Without arguments, mode keeps its default of 0, which is the MODE_DEDUPE selection.
            this.mode = getArguments().getInt("index");// MODE_DEDUPE MODE_ALL  MODE_FEMALE  MODE_MALE  MODE_CHILD
        }
        // Categories are loaded before the fetch because getModeAnchors reads them when the
        // callback arrives.
        categories = Utils.getAnchorInfo();

        // The list is built only when this callback delivers the current anchor.
        AnchorManager2.getInstance().fetchCurrentAnchor(new AnchorManager2.OnAnchorLoadListener() {
            @Override
            public void onAnchorLoaded(SoundsBean currentAnchor) {
                setSelectedAnchor(currentAnchor);
            }
        });
    }
}
