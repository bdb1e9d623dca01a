/*
 * Shows a list of voice anchors for one category and lets the user pick one. loadAnchors reads the
 * category index from the arguments and fetches sound data through SoundRepository. filterAnchors
 * then builds the list: index 1 keeps every anchor, and any other value keeps the anchors whose
 * name matches a sortList entry with that id. Tapping a row pauses playback, posts the chosen
 * anchor's name and id on the RxBus "refresh" tag and closes the host activity. selectedPos is set
 * by the play-button click and lets onDestroy reset that row's play state.
 */
package com.ixleno.original.ai.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.api.SoundRepository;
import com.ixleno.original.aiui.adapter.rv.AnchorSoundAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnchorFragment extends Fragment {
    private RecyclerView recyclerView;
    List<SoundsBean> filteredSounds = new ArrayList<>();
    List<SoundsBean> anchorSounds = new ArrayList<>();
    /**
     * Category table from Utils.getAnchorInfo(); each entry pairs an id with an anchor name that
     * filterAnchors matches against.
     */
    List<TextBean> sortList = new ArrayList<>();
    /**
     * Category id from the "index" argument; it stays 0 when no arguments were given.
     */
    int index;
    private SoundsBean sound;
    private SoundsBean selectedSound;
    AnchorSoundAdapter adapter;
    int selectedPos;

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_create_sort);
    }

    /**
     * Stores the category in the arguments bundle so loadAnchors can read it back once the
     * fragment is created.
     */
    public static AnchorFragment newInstance(int index) {
        AnchorFragment fragment = new AnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_anchor, null);
        initViews(rootView);
        //注册rxbus
        RxBus.get().register(this);
        loadAnchors();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview still playing when the fragment goes away, then marks the row whose
        // play button was last tapped as not playing.
        MusicPlayer.pause();
        if (adapter != null) {
            adapter.setPlayState(false, selectedPos);
            adapter.notifyDataSetChanged();
        }
    }


    //过滤主播
    public void filterAnchors(SoundsBean data) {
        sound = data;
        if (index == 1) {
            //显示全部主播
            anchorSounds = data.getAnchors();
        } else {
            // Cleared first so repeated calls don't pile up results; anchorSounds then refers to
            // this same list.
            filteredSounds.clear();
            for (int i = 0; i < sound.getAnchors().size(); i++) {
                for (int j = 0; j < sortList.size(); j++) {
                    // An anchor is added once per sortList entry whose id equals index and whose
                    // title equals its name. With index 3 and entries (3,"A") and (5,"A"), anchor
                    // "A" is added once, but two (3,"A") entries would add it twice.
                    if ((index == sortList.get(j).id) && (sortList.get(j).title.equals(sound.getAnchors().get(i).getAnchor().getName()))) {
                        filteredSounds.add(sound.getAnchors().get(i));
                    }
                }
            }
            anchorSounds = filteredSounds;
        }

        adapter = new AnchorSoundAdapter(requireContext());
        adapter.setData(anchorSounds);
        adapter.setOnChildClickListener(R.id.m_play_iv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position) {
                selectedPos = position;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                MusicPlayer.pause();
                // 以refresh标签发送EventMessage实例
                EventMessage eventMessage = new EventMessage("anchor");
                // The anchor name travels in loginInfo and its id in sdcardPath, for whichever
                // subscriber handles the "refresh" tag.
                eventMessage.loginInfo = anchorSounds.get(position).getAnchor().getName();
                eventMessage.sdcardPath = anchorSounds.get(position).getAnchor().getId();
                RxBus.get().post("refresh", eventMessage);
                getActivity().finish();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    public void loadAnchors() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        // Loaded before the request so the table is ready when the callback runs its filtering.
        sortList = com.ixleno.original.utils.Utils.getAnchorInfo();
        SoundRepository.getInstance().getSound(new SoundRepository.SoundCallback() {
            @Override
            public void onLoaded(SoundsBean data) {
                filterAnchors(data);
            }
        });
    }
}
