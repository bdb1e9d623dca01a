/*
 * Shows a list of voice anchors, each row with an avatar, name, character text, a play toggle, a
 * use button and a collect star. Row state comes from two indices kept on the adapter,
 * playingPosition and selectedPosition, both -1 when nothing is set. It also comes from a JSON
 * list of collected anchors kept in SPUtils under "ANCHOR_COLLECT_DATA". Taps go to the
 * AudioItemListener given to setPlayListener, and state changes trigger a full rebind, so the
 * listeners, which capture the bound position, stay in step with the rows.
 */
package com.ixleno.original.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.original.R;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorVoiceConfig;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.List;

public class AnchorAdapter extends RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder> {

    /**
     * Compared with "9" in onBindViewHolder; when equal, the collect icon is made invisible but
     * still takes its space in the row.
     */
    private String type;
    List<AnchorVoiceConfig> items;
    Context context;
    /**
     * Index of the row drawn with the playing mask and icon; -1 means no row is playing. Changed
     * by play taps and by setPlayingPosition.
     */
    private int playingPosition = -1;

    /**
     * Index of the row put in the selected state through View.setSelected; -1 selects no row.
     */
    private int selectedPosition = -1;

    app.callback.AudioItemListener playListener;


    public AnchorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Only swaps the reference and sends no notify, so the rows change after the next notify call
     * or rebind.
     */
    public void setItems(List<AnchorVoiceConfig> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * The lint warning is suppressed because the click listeners capture the position passed in;
     * this works while changes to the rows go through notifyDataSetChanged, which rebinds every
     * row with its current position.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(AnchorViewHolder holder, int position) {
        final AnchorVoiceConfig anchor = items.get(position);
        GlideImageLoader.with(context).asCircle().load(anchor.getDetail().getAnchor().getIcon()).into(holder.headIv);
        holder.nameTv.setText(anchor.getDetail().getAnchor().getName());
        holder.descTv.setText(anchor.getDetail().getAnchor().getCharacter());
        // A row gets the playing look only when its index equals playingPosition; every other row
        // is reset to the idle mask and icon, which also clears state left on a recycled view.
        if (playingPosition == position) {
            holder.maskIv.setBackgroundResource(R.drawable.shape_head_bg_playing);
            holder.playIv.setImageResource(R.mipmap.icon_anchor_player);
        } else {
            holder.maskIv.setBackgroundResource(R.drawable.shape_head_bg);
            holder.playIv.setImageResource(R.mipmap.icon_anchor_pause);
        }
        holder.itemView.setSelected(selectedPosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != playListener) {
                    playListener.onPositionSelected(position);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        holder.playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the playing row stops it: playingPosition goes back to -1 and onPlay
                // gets false. Tapping another row, e.g. row 5 while row 2 plays, sets
                // playingPosition to 5 and calls onPlay with true, and the full rebind moves the
                // playing look from row 2 to row 5.
                if (playingPosition == position) {
                    playingPosition = -1;
                    playListener.onPlay(anchor.getDetail().getAnchor().getUrl(), false);
                } else {
                    playingPosition = position;
                    playListener.onPlay(anchor.getDetail().getAnchor().getUrl(), true);
                }
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        holder.useTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playListener.onAnchorSelected(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        holder.collectIv.setVisibility(TextUtils.equals(type, "9")?View.INVISIBLE: View.VISIBLE);
        holder.collectIv.setOnClickListener(v -> {
            toggleCollect(anchor, v);
        });
        // The collected list is parsed from storage on every bind, with "[]" as the default so
        // nothing stored yields an empty list; contains matches through AnchorVoiceConfig's
        // equals.
        List<AnchorVoiceConfig> list = GsonUtils.jsonToList((String) SPUtils.get("ANCHOR_COLLECT_DATA","[]"), AnchorVoiceConfig.class);
        boolean isSaved = list.contains(anchor);
        if (isSaved) {
            holder.collectIv.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectIv.setImageResource(R.mipmap.ic_collect_unchecked);
        }

    }

    // Adds or removes the anchor from the stored collection and broadcasts a refresh event.
    private void toggleCollect(AnchorVoiceConfig anchor, View v) {
        // The stored list is read fresh on each tap, flipped for this anchor, then written back as
        // JSON, and a "refresh" event naming the storage key is posted on RxBus so subscribers
        // elsewhere can reload the collection.
        List<AnchorVoiceConfig> list = GsonUtils.jsonToList((String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorVoiceConfig.class);
        if (list.contains(anchor)) {
            list.remove(anchor);
        } else {
            list.add(anchor);
        }
        notifyDataSetChanged();
        SPUtils.put("ANCHOR_COLLECT_DATA", GsonUtils.beanToJson(list));
        RxBus.get().post("refresh", new CreativeWorkState("ANCHOR_COLLECT_DATA"));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public AnchorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_dubbing_list, null);
        return new AnchorViewHolder(view);
    }

    public void onPlayStopped() {

    }

    /**
     * Sends no notify, so the new playing row shows only after the next rebind.
     */
    public void setPlayingPosition(int mPlayPosition) {
        this.playingPosition = mPlayPosition;
    }

    public void setType(String type) {
        this.type = type;
    }

    class AnchorViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headIv;
        CircleImageView maskIv;
        ImageView playIv;
        TextView nameTv;
        TextView descTv;
        TextView useTv;
        RelativeLayout itemLayout;
        ImageView collectIv;


        public AnchorViewHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.m_head_iv);
            maskIv = itemView.findViewById(R.id.m_mask_iv);
            nameTv = itemView.findViewById(R.id.tv_name);
            descTv = itemView.findViewById(R.id.tv_desc);
            useTv = itemView.findViewById(R.id.tv_use);
            playIv = itemView.findViewById(R.id.m_play_iv);
            itemLayout = itemView.findViewById(R.id.rlItemView);
            collectIv = itemView.findViewById(R.id.collect_iv);
        }
    }

    public void setPlayListener(app.callback.AudioItemListener onPlayListener) {
        this.playListener = onPlayListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
