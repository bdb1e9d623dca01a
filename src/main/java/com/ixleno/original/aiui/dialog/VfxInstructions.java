/*
 * Builds a bottom dialog that lists video effect types horizontally and previews the selected
 * type's video in a GSY-based player. Data arrives through setVfxTypeBeans, and its first
 * non-empty list creates the adapter in setupRecycler. List taps and updateSelection move the
 * single selection, scroll it to the start edge and restart the preview through playVideo.
 * selectedPosition is shared by these paths and is clamped into the list range before use, and
 * fullKey holds the text "null" except while a player is fullscreen, which the player callbacks
 * track.
 */
package com.ixleno.original.aiui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.VfxTypeAdapter;
import com.ixleno.original.manager.VfxManager;
import com.ixleno.original.network.bean.VideoVfxTypeBeans;
import com.ixleno.original.video.MultiSampleVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;
import com.ixleno.original.LogPrinter.AppLog;

public class VfxInstructions {
    private static final String TAG = "VfxInstructionsDialog";

    public static class VfxInstructionsDialog extends CommonDialog.Builder<VfxInstructionsDialog> implements app.callback.ToastMessages {

        MultiSampleVideo previewPlayer;
        MultiSampleVideo secondVideoPlayer;
        RecyclerView vfxSelectRv;
        VfxTypeAdapter typeAdapter;
        LinearLayoutManager layoutManager;
        List<VideoVfxTypeBeans.VideoVfxTypeBean> vfxTypeBeans;
        /**
         * Uses the literal string "null" as its idle marker rather than a null reference;
         * isFullscreen compares against that text.
         */
        private String fullKey = "null";
        /**
         * Kept even before the adapter exists, so a selection requested early is applied once the
         * list arrives.
         */
        int selectedPosition = 0;

        /**
         * Not cancelable by back press or outside touch, so the close icon is the normal way out.
         */
        public VfxInstructionsDialog(Context context) {
            super(context);
            setContentView(R.layout.dialog_vfx_instruction);
            setGravity(Gravity.BOTTOM);
            setWindowAnimations(DialogAnimations.ANIM_STYLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            previewPlayer = findViewById(R.id.video_player);
            secondVideoPlayer = findViewById(R.id.video_player2);
            vfxSelectRv = findViewById(R.id.vfx_select_rv);
            findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        }


        private void onCloseClick(View view) {
            VfxManager.stopVfx();
            dismiss();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setVfxTypeBeans(List<VideoVfxTypeBeans.VideoVfxTypeBean> videoTypeBeans) {
            // The first call with data builds the adapter and returns, since setupRecycler already
            // selects and plays. If the list is null or empty, setupRecycler does nothing and
            // typeAdapter stays null, so the next call tries again.
            this.vfxTypeBeans = videoTypeBeans;
            if (typeAdapter == null) {
                setupRecycler();
                return;
            }
            typeAdapter.setNewData(videoTypeBeans);
            if (vfxTypeBeans != null && !vfxTypeBeans.isEmpty()) {
                // Clamps the remembered index: with 3 items, a selectedPosition of 5 becomes 2 and
                // -1 becomes 0.
                int safeIndex = Math.min(Math.max(selectedPosition, 0), vfxTypeBeans.size() - 1);
                typeAdapter.toggleSelection(safeIndex);
                postScrollToClamped(safeIndex);
                VideoVfxTypeBeans.VideoVfxTypeBean first = typeAdapter.getItem(safeIndex);
                if (first != null) playVideo(previewPlayer, 0, first.getVideo());
            }
        }

        private void setupRecycler() {
            // Creates the layout manager, adapter and click handler once. The adapter is attached
            // before the layout manager, and the scroll is posted last so it runs on a later pass
            // of the main loop, after the list is laid out.
            if (vfxSelectRv == null || vfxTypeBeans == null || vfxTypeBeans.isEmpty()) return;
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            typeAdapter = new VfxTypeAdapter();
            typeAdapter.setSingleChoice(true);
            typeAdapter.setNewData(vfxTypeBeans);
            int safeSelected = Math.min(Math.max(selectedPosition, 0), vfxTypeBeans.size() - 1);
            typeAdapter.toggleSelection(safeSelected);
            typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                    // Storing the tapped index keeps later data refreshes on the same item.
                    selectedPosition = position;
                    typeAdapter.toggleSelection(position);
                    postScrollToClamped(position);
                    VideoVfxTypeBeans.VideoVfxTypeBean videoVfxTypeBean = typeAdapter.getItem(position);
                    if (videoVfxTypeBean != null) {
                        playVideo(previewPlayer, 0, videoVfxTypeBean.getVideo());
                    }
                }
            });

            VideoVfxTypeBeans.VideoVfxTypeBean first = typeAdapter.getItem(safeSelected);
            if (first != null) {
                playVideo(previewPlayer, 0, first.getVideo());
            }
            vfxSelectRv.setAdapter(typeAdapter);
            vfxSelectRv.setLayoutManager(layoutManager);
            postScrollToClamped(safeSelected);
        }

        private void postScrollToClamped(int position) {
            // Skipped until setupRecycler has created the layout manager, and while the list is
            // empty, since clamping to size - 1 would give -1.
            if (vfxSelectRv == null || layoutManager == null) return;
            if (vfxTypeBeans == null || vfxTypeBeans.isEmpty()) return;
            final int safe = Math.min(Math.max(position, 0), vfxTypeBeans.size() - 1);
            vfxSelectRv.post(() -> scrollToOffset(safe));
        }

        /**
         * Every caller here passes 0 as position. A player already in the playing state is
         * released before the new path is set up lazily, and the same path is used as the cover
         * image source; title and back button are hidden because the player is embedded in the
         * dialog.
         */
        private void playVideo(MultiSampleVideo playerView, int position, final String path) {
            if (playerView == null || TextUtils.isEmpty(path)) return;
            playerView.setPlayTag(TAG);
            playerView.setPlayPosition(position);
            boolean isPlaying = playerView.getCurrentPlayer().isInPlayingState();
            AppLog.Logger2.log("isPlaying::" + isPlaying);
            if (isPlaying) {
                //暂停上一个视频
                playerView.getCurrentPlayer().release();
            }
            playerView.setUpLazy(path, false, null, null, null);
            playerView.getTitleTextView().setVisibility(View.GONE);
            playerView.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            playerView.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(playerView, v));
            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
            playerView.setRotateViewAuto(true);
            // 锁屏横屏,锁定方向 并且不准检测方向变化
            playerView.setLockLand(true);
            //音频焦点冲突时是否释放
            playerView.setReleaseWhenLossAudio(false);
            //全屏动画
            playerView.setShowFullAnimation(false);
            playerView.setIsTouchWiget(true);

            //锁定旋转角度
            playerView.setNeedLockFull(true);
            playerView.setNeedOrientationUtils(false);
            playerView.loadCoverImage(path, R.drawable.default_image);

            // Ties fullscreen changes to fullKey. Entering fullscreen while a key is already
            // recorded dismisses the dialog; otherwise the type list is redrawn, the title is set
            // from the first callback argument and the player's key is stored. Quitting fullscreen
            // restores "null" and redraws the list.
            playerView.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    if (isFullscreen()) {
                        dismiss();
                    } else {
                        updateState();
                    }
                    AppLog.Logger2.log("onEnterFullscreen");
                    super.onEnterFullscreen(url, objects);
                    playerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    fullKey = playerView.getKey();
                }


                @Override
                public void onAutoComplete(String url, Object... objects) {
                    AppLog.Logger2.log("onAutoComplete");
                    super.onAutoComplete(url, objects);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    AppLog.Logger2.log("onQuitFullscreen");
                    super.onQuitFullscreen(url, objects);
                    fullKey = "null";
                    updateState();
                }
            });

            // A failed start is only logged, so the dialog stays open and nothing is rethrown to
            // the caller.
            try {
                playerView.startPlayLogic();
            } catch (Exception e) {
                AppLog.Logger2.log(e.getMessage());
            }
        }


        /**
         * Wired to each player's fullscreen button in playVideo; tracking is recorded after the
         * switch to fullscreen starts.
         */
        private void onFullscreenClick(MultiSampleVideo player, View v) {
            startFullscreen(player);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        }

        private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
            AppLog.Logger2.log("resolveFullBtn");
            videoPlayer.startWindowFullscreen(getContext(), false, true);
        }

        private void scrollToOffset(int position) {
            // Offset 0 puts the chosen item flush with the list's start edge instead of merely
            // scrolling it into view.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }

        /**
         * Stores the index first so it survives when the adapter is not built yet. Otherwise it
         * clamps the index, sets single choice again, selects, scrolls and restarts the preview;
         * for example, 7 with 4 items selects index 3.
         */
        public void updateSelection(int videoVfxType) {
            this.selectedPosition = videoVfxType;
            if (typeAdapter == null || vfxTypeBeans == null || vfxTypeBeans.isEmpty()) return;
            int safe = Math.min(Math.max(videoVfxType, 0), vfxTypeBeans.size() - 1);
            typeAdapter.setSingleChoice(true);
            typeAdapter.toggleSelection(safe);
            // scroll without changing selection
            postScrollToClamped(safe);
            VideoVfxTypeBeans.VideoVfxTypeBean item = typeAdapter.getItem(safe);
            if (item != null) {
                playVideo(previewPlayer, 0, item.getVideo());
            }
        }

        /**
         * Returns the text "null" while no player is fullscreen.
         */
        public String getFullKey() {
            return fullKey;
        }

        /** True while a player of this dialog is shown fullscreen (fullKey is recorded). */
        private boolean isFullscreen() {
            return !"null".equals(fullKey);
        }

        /** Redraws the type list so it matches the player after fullscreen is entered or left. */
        private void updateState() {
            if (typeAdapter != null) typeAdapter.notifyDataSetChanged();
        }

        /**
         * Overwrites the marker directly, which changes what the next onEnterFullscreen does: any
         * value other than "null" makes it dismiss the dialog.
         */
        public void setFullKey(String fullKey) {
            this.fullKey = fullKey;
        }

    }
}
