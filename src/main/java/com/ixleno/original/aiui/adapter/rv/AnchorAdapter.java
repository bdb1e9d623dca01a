/*
 * Shows a list of anchors, each with a name, a round icon, a description and a play button that
 * streams the anchor's audio through MusicPlayer. Play state is kept in the adapter rather than in
 * the holders: playStates keeps one entry per position, and playingPosition and playingView track
 * the most recently clicked button so that a click on another row can reset the old row's icon.
 * bindItem redraws each icon from playStates so recycled views show the right state, while
 * onPlayClick and onCompletion update that state.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.network.bean.SoundsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnchorAdapter extends DataListAdapter<SoundsBean> {

    /**
     * Holds the same list reference last passed to setData, not a copy.
     */
    List<SoundsBean> anchors = new ArrayList<>();
    /**
     * Play state keyed by adapter position; a missing key means not playing. setData clears
     * all entries.
     */
    HashMap<Integer, Boolean> playStates = new HashMap<>();
    /**
     * Position of the most recently clicked play button, or -1 before any click; pausing or
     * completion does not reset it.
     */
    int playingPosition = -1;
    /**
     * The clicked button for playingPosition; stopAllPlayback and onPlayClick find the play icon
     * through it to reset that icon.
     */
    private View playingView;

    public AnchorAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@Nullable List<SoundsBean> list) {
        super.setData(list);
        // States are keyed by position, so without clearing, rows of a new list would inherit the
        // old rows' playing icons.
        playStates.clear();
        anchors = list;
    }

    /**
     * The old row is marked stopped, paused and reset only if a button was ever clicked, but
     * release runs in every case.
     */
    public void stopAllPlayback() {
        if (playingPosition != -1) {
            playStates.put(playingPosition, false);
            MusicPlayer.pause();
            if (playingView != null) {
                ((ImageView) playingView.findViewById(R.id.m_play_iv)).setImageResource(R.mipmap.icon_anchor_pause);
            }
        }
        MusicPlayer.release();
    }

    /**
     * Only records the state; the row's icon changes when it is next bound.
     */
    public void setPlayState(boolean playing, int position) {
        playStates.put(position, playing);
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnchorAdapter.AnchorViewHolder();
    }

    private class AnchorViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder
            implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
        TextView nameText;
        TextView descText;
        RoundImageView picImage;
        ImageView playButton;
        SoundsBean anchor;

        public AnchorViewHolder() {
            super(R.layout.adapter_anchor_rv);
            nameText = findViewById(R.id.m_name_tv);
            descText = findViewById(R.id.m_desc_tv);
            picImage = findViewById(R.id.m_pic_iv);
            playButton = findViewById(R.id.m_play_iv);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Uses the adapter-wide playingPosition rather than this holder's row, so the finished
            // track is marked on whichever row was clicked last.
            playStates.put(playingPosition, false);
            playButton.setImageResource(R.mipmap.icon_anchor_pause);
            MusicPlayer.release();
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Sound starts only once the player reports it is prepared, because onPlayClick passes
            // this holder as the prepared listener.
            mp.start();
        }

        @Override
        public void bindItem(int position) {
            // Kept in the holder so onPlayClick can read the URL of the row that was bound.
            anchor = AnchorAdapter.this.getItem(position).getAnchor();
            nameText.setText(anchor.getName());
            GlideImageLoader.with(AnchorAdapter.this.getContext())
                    .transform("circle")
                    .load(anchor.getIcon())
                    .into(picImage);
            descText.setText(anchor.getCharacter());
            // A missing entry counts as not playing; the null check keeps an absent Boolean from
            // being unboxed.
            if (playStates.get(position) != null && playStates.get(position)) {
                playButton.setImageResource(R.mipmap.icon_anchor_player);
            } else {
                playButton.setImageResource(R.mipmap.icon_anchor_pause);
            }
            // The listener captures the bound position, so a rebind replaces it with the new row's
            // position.
            playButton.setOnClickListener(view -> onPlayClick(position, view));
        }

        private void onPlayClick(int position, View view) {
            // Only a different button counts as a switch; tapping the same one falls through to
            // the toggle. Example: row 0 is playing and row 2 is tapped, so row 0 is set to false
            // and its icon reset, then row 2, which has no entry, becomes true and its URL plays.
            if (playingView != null && view != playingView) {
                playStates.put(playingPosition, false);
                ((ImageView) playingView.findViewById(R.id.m_play_iv)).setImageResource(R.mipmap.icon_anchor_pause);
            }
            if (playStates.get(position) != null && playStates.get(position)) {
                playStates.put(position, false);
                playButton.setImageResource(R.mipmap.icon_anchor_pause);
                MusicPlayer.pause();
            } else {
                playStates.put(position, true);
                playButton.setImageResource(R.mipmap.icon_anchor_player);
                // This holder serves as both the completion and the prepared listener, so
                // onPrepared starts the sound and onCompletion resets the icon.
                MusicPlayer.play(anchor.getUrl(), this, this);
            }
            // Recorded after either branch, so a pause click also makes this row the current one.
            playingPosition = position;
            playingView = view;
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
