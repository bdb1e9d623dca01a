package com.ixleno.original.aiui.extract;

import android.content.Context;

import app.callback.MediaSelectListener;
import com.ixleno.original.network.bean.Mp3Info;

import java.util.List;

import app.callback.AudioItemListener;

/**
 * The local audio list of AddMediaActivity: the rows of AudioListAdapter, reporting taps to an
 * AudioItemListener (play or pause the tapped audio) and exposing the selected row.
 */
public class AudioListAdapter2 extends AudioListAdapter {

    public AudioListAdapter2(Context context) {
        super(context);
    }

    /** Callers refresh with notifyDataSetChanged afterwards. */
    public void setData(List<Mp3Info> list) {
        setAudioList(list);
    }

    public void setListener(AudioItemListener itemListener) {
        setListener(new MediaSelectListener() {
            @Override
            public void onMediaSelect(String url, boolean isPlaying) {
                itemListener.onPlay(url, isPlaying);
            }
        });
    }

    /** -1 when no row is selected. */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
