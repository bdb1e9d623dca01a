/*
 * Lists material templates, each row holding a name, a description and an inline video player that
 * previews the template. convert rebinds the whole row on every call: it sets the highlight from
 * selectedPosition, points the player at the bean's cover and video URLs, and installs fresh click
 * and playback callbacks that capture that holder. setSelectedPosition rebinds every row at once,
 * and getSelectedItem maps the stored index back to a bean. Child clicks on the player view are
 * reported through the base adapter's child-click mechanism.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;
import com.ixleno.original.network.bean.MaterialBean;

import java.util.List;

import com.ixleno.original.LogPrinter.LogUtils2;

public class MaterialListRVAdapter2 extends BaseQuickAdapter<MaterialBean, MaterialListRVAdapter2.ViewHolder> {

    public static class ViewHolder extends BaseViewHolder {
        public View itemLayout;
        TextView name;
        TextView desc;
        public SampleCoverVideo player;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = this.findView(R.id.item_ll);
            name = this.findView(R.id.tv_name);
            desc = this.findView(R.id.tv_desc);
            player = findView(R.id.video_item_player);
            // Stores the holder on its root view so code that only has the view can get back to
            // the holder.
            itemView.setTag(this);
        }
    }

    /**
     * -1 means nothing is selected, which getSelectedItem turns into null.
     */
    private int selectedPosition = -1;
    private static final String TAG = "MaterialListRVAdapter";

    public MaterialListRVAdapter2(@Nullable List<MaterialBean> data) {
        super(R.layout.item_material_list, data);
        // Clicks on the player view are then delivered to the adapter's child-click listener, not
        // only to the player.
        addChildClickViewIds(R.id.video_item_player);

    }
    /**
     * No range check is done here; any int is stored, and every row is rebound so the old and new
     * highlights both refresh.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, MaterialBean bean) {
        // Used both for the highlight and as the player's play position below.
        int position = getItemPosition(bean);
        holder.name.setText(bean.name);
        holder.desc.setText(bean.note);
        holder.itemLayout.setSelected(selectedPosition == position);
        holder.player.loadCover(bean.cover_url, android.R.color.darker_gray);
        // Sets up the video lazily with the bean's name as title, so nothing is prepared until
        // playback starts.
        holder.player.setUpLazy(bean.template_url,  true, null, null, bean.name);
        holder.player.getTitleTextView().setVisibility(View.GONE); // 标题
        holder.player.getBackButton().setVisibility(View.GONE); // 返回
        holder.player.getTotalTimeTextView().setVisibility(View.GONE); // 时间
        holder.player.getBottomSeekBar().setVisibility(View.INVISIBLE); // 进度条
        // Listeners are created on every bind, so a recycled holder always drops the previous
        // bean's handlers and captures the current holder.
        holder.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.player.startWindowFullscreen(getContext(), false, true);
                // Reports the click to the Gravity Engine auto-track helper with an empty property
                // string.
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        holder.player.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils2.log("getCurrentState::" + holder.player.getCurrentState());
                // When the state reads 0, the player first switches to fullscreen; clickStartIcon
                // then runs in every case to start or toggle playback.
                if (holder.player.getCurrentState() == 0) {
                    holder.player.startWindowFullscreen(getContext(), false, true);
                }

                holder.player.clickStartIcon();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });


        // The shared tag plus the row position let the player library tell which row's player is
        // active.
        holder.player.setPlayTag(TAG);
        holder.player.setPlayPosition(position);


        // These flags fix the player's behavior the same way on every bind: playback keeps going
        // on audio focus loss, the fullscreen animation and touch gestures are off, and the
        // fullscreen lock is enabled.
        holder.player.setReleaseWhenLossAudio(false);
        holder.player.setShowFullAnimation(false);
        holder.player.setIsTouchWiget(false);
        //根据视频尺寸自动调整
        holder.player.setAutoFullWithSize(true);
        //自动旋转关闭
        holder.player.setRotateViewAuto(false);
        holder.player.setLockLand(false);
        holder.player.setNeedLockFull(true);
        holder.player.setIfCurrentIsFullscreen(true);
        holder.player.setNeedOrientationUtils(false);
        // A ratio of 1 leaves gesture seeking unscaled.
        holder.player.setSeekRatio(1);

        // Only onPlayError does anything here: it releases this row's player. Every other callback is
        // left empty.
        holder.player.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.VideoAllCallBack() {

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // Uses the holder captured at bind time, so an error releases the player of
                // whichever row this callback was last installed on.
                holder.player.release();

            }
            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

        });

    }


    /**
     * Returns null both for the initial -1 and for an index left past the end after the data
     * shrank.
     */
    public MaterialBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }
}
