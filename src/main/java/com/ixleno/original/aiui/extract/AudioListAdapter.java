/*
 * Shows a list of audio entries, each row with a title, the artist (or the creation time), a
 * formatted duration, a play/pause cover and a choose icon. getView binds each row and attaches
 * click handlers. The handlers update the shared selectedPosition, pass the item's URL to the
 * listener, and call notifyDataSetChanged so every row redraws against the new selection.
 * setAudioList and setListener must both be called before rows are bound or clicked.
 */
package com.ixleno.original.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.Mp3Info;
import app.callback.MediaSelectListener;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {




    Context context;
    List<Mp3Info> audioList;
    int playingPosition = -1;//正在播放的位置position

    MediaSelectListener listener;

    /**
     * Index of the chosen row, or -1 when no row is chosen; it drives which row shows the pause
     * cover.
     */
    int selectedPosition = -1;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the list shows no rows.
        return audioList == null ? 0 : audioList.size();
    }

    @Override
    public Object getItem(int position) {
        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index also serves as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AudioViewHolder vh;

        // A new row is inflated only when there is no recycled view; the holder is stored as the
        // tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);

            vh = new AudioViewHolder();

            vh.headImage = convertView.findViewById(R.id.m_head_iv);
            vh.titleView = convertView.findViewById(R.id.m_title_tv);
            vh.artistView = convertView.findViewById(R.id.m_artist_tv);
            vh.durationView = convertView.findViewById(R.id.m_duration_tv);
            vh.choiceIcon = convertView.findViewById(R.id.m_choice_iv);
            vh.choiceLayout = convertView.findViewById(R.id.m_choice_ll);
            vh.rootLayout = convertView.findViewById(R.id.m_root_ll);

            convertView.setTag(vh);

        } else {
            vh = (AudioViewHolder) convertView.getTag();
        }

        // The handler is set again on every bind because a recycled view may now show another
        // position. Tapping the chosen row's cover sends true and clears the choice; tapping any
        // other cover chooses it and sends false. For example, with row 2 chosen, tapping cover 2
        // sends (url2, true) and resets the choice to -1.
        vh.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == position) {
                    listener.onMediaSelect(audioList.get(position).getUrl(), true);
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                    listener.onMediaSelect(audioList.get(position).getUrl(), false);
                }

                notifyDataSetChanged();
            }
        });


        String title = audioList.get(position).getFileName();

        vh.titleView.setText(title);
        // The creation time is shown when the artist is empty.
        if (StringUtil.isEmpty(audioList.get(position).getArtist())) {
            vh.artistView.setText(audioList.get(position).getCreateTime());
        } else {
            vh.artistView.setText(audioList.get(position).getArtist());
        }
        vh.durationView.setText(DateFormatter.formatDuration(audioList.get(position).getDuration()));

        if (selectedPosition != -1) {
            if (position == selectedPosition) {
                vh.choiceIcon.setImageResource(R.mipmap.icon_choose);
                // playingPosition changes only while the chosen row is being bound, and clearing
                // the choice leaves it unchanged.
                playingPosition = selectedPosition;
                vh.headImage.setImageResource(R.mipmap.cover_pause);
            } else {
                vh.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
                vh.headImage.setImageResource(R.mipmap.cover_play);
            }
        } else { //初始情况下全部默认为暂停按钮
            vh.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
            vh.headImage.setImageResource(R.mipmap.cover_play);
        }

        // Tapping the row always chooses it and sends false, even when it is already chosen.
        vh.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                listener.onMediaSelect(audioList.get(selectedPosition).getUrl(), false);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public void setAudioList(List<Mp3Info> list) {
        this.audioList = list;
    }

    public void setListener(MediaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns -1 until a chosen row has been bound at least once.
     */
    public int getPlayingPosition() {
        return playingPosition;
    }

    static class AudioViewHolder {

        CircleImageView headImage;

        TextView titleView;

        TextView artistView;
        TextView durationView;
        LinearLayout choiceLayout;
        ImageView choiceIcon;
        LinearLayout rootLayout;
    }
}
