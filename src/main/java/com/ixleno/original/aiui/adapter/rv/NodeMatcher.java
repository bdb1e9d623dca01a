/*
 * Adapter for a list of sound entries, each row showing a name, a circular icon, a description and
 * a play button that drives the static MusicPlayer. Play state is kept per bind position in a map,
 * together with the last toggled position and button. Toggling a row first resets the button of a
 * different row toggled before it, then either pauses or starts playback. Completion and
 * resetPlayingState clear that state and release the player.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.network.bean.SoundsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NodeMatcher extends BaseListAdapter<SoundsBean> {
    List<SoundsBean> sounds = new ArrayList<>();
    /**
     * Keyed by bind position; a missing entry counts as not playing.
     */
    HashMap<Integer, Boolean> playStates = new HashMap<>();
    /**
     * -1 until a play button has been toggled.
     */
    int playingPosition = -1;
    /**
     * Holds the play button view passed to its click listener, not the row.
     */
    private View playingView;

    public NodeMatcher(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundViewHolder();
    }

    /**
     * Pauses and resets the icon only if a button was toggled, but releases the player in every
     * case.
     */
    public void resetPlayingState(){
        if(playingPosition!=-1){
            // 重置播放状态
            playStates.put(playingPosition, false);
            MusicPlayer.pause();
            if (playingView != null) {
                // playingView is itself the play button, and View.findViewById returns the view
                // itself when its own id matches.
                ImageView playButton = playingView.findViewById(R.id.m_play_iv);
                playButton.setImageResource(R.mipmap.icon_anchor_pause);
            }
        }
        MusicPlayer.release();
    }

    public void setPlayState(boolean isPlaying, int position){
        playStates.put(position, isPlaying);
    }

    @Override
    public void setData(@Nullable List<SoundsBean> data) {
        super.setData(data);
        // Keeps the same list reference passed to the superclass.
        sounds = data;
    }

    private class SoundViewHolder extends BaseViewHolder2 implements MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener {
        /**
         * Field initializers run after the superclass constructor has inflated itemView, so these
         * lookups succeed.
         */
        TextView nameText = findViewById(R.id.m_name_tv);
        TextView descText = findViewById(R.id.m_desc_tv);
        RoundImageView picView = findViewById(R.id.m_pic_iv);
        ImageView playButton = findViewById(R.id.m_play_iv);
        SoundsBean sound;

        public SoundViewHolder() {
            super(R.layout.adapter_anchor_rv);
        }

        @Override
        public void bind(int position) {
            sound = getItem(position).getAnchor();
            nameText.setText(sound.getName());
            ImageLoader.with(getContext()).shape("circle").load(sound.getIcon()).into(picView);
            descText.setText(sound.getCharacter());
            // Boolean.TRUE.equals treats a null entry as paused.
            playButton.setImageResource(Boolean.TRUE.equals(playStates.get(position))
                    ? R.mipmap.icon_anchor_player : R.mipmap.icon_anchor_pause);

            // 播放按钮的点击事件
            playButton.setOnClickListener(v -> togglePlay(position, v));
        }

        private void togglePlay(int position, View v) {
            // 如果当前有正在播放的其他项，停止它
            if (playingView != null && v != playingView) {
                playStates.put(playingPosition, false);
                ImageView otherPlayButton = playingView.findViewById(R.id.m_play_iv);
                otherPlayButton.setImageResource(R.mipmap.icon_anchor_pause);
            }

            // 切换播放/暂停状态
            if (playStates.get(position) != null && playStates.get(position)) {
                // 暂停当前项
                playStates.put(position, false);
                playButton.setImageResource(R.mipmap.icon_anchor_pause);
                MusicPlayer.pause();
            } else {
                // 播放当前项
                playStates.put(position, true);
                playButton.setImageResource(R.mipmap.icon_anchor_player);
                // This holder handles both the prepared and completion callbacks.
                MusicPlayer.play(sound.getUrl(),this,this);
            }

            // 更新正在播放的项
            playingPosition = position;
            playingView = v;
        }
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Clears the state of the last toggled position, which may differ from this holder's
            // current item.
            playStates.put(playingPosition, false);
            playButton.setImageResource(R.mipmap.icon_anchor_pause);
            MusicPlayer.release();
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback begins only once the player reports it is prepared.
            mp.start();
        }
    }
}
