/*
 * Binds BgMusicItem rows and shows each row's download state as button text held in item.progress.
 * One Mp3Player is shared by all rows, and playingPosition records which row shows the pause icon.
 * Download clicks look up the item's task in the ServerConfig queue and then start a new task,
 * hand a finished item to OnUseListener, or remove the task. Queue callbacks identify a row by
 * task id, write the new label into that row's item, and post a payload refresh. The payload path
 * in convert then rebinds only the download button. Button style follows the label: only the
 * literal "下载" gets the white style.
 */
package com.ixleno.original.aiui.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.manager.ServerConfig;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.utils.Mp3Player;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.HandlerUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of online music rows, each with a play button and a download button. The constructor
 * registers this adapter with the shared download queue (ServerConfig) so download callbacks can update row
 * labels.
 */
public class OnlineMusicAdapter2 extends BaseQuickAdapter<BgMusicItem, BaseViewHolder> implements ServerConfig.DownloadListener2 {
    /**
     * A single player shared by every row: each play click stops and releases it before anything
     * else happens, and setPlayer can swap it out.
     */
    private Mp3Player player = new Mp3Player();
    private Map<String, String> extras = new HashMap<>();
    /**
     * -1 means no row is playing; convert compares this with the row's position to choose the
     * pause or play icon.
     */
    int playingPosition = -1;
    private OnlineMusicAdapter2.OnUseListener useListener;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    @SuppressLint("NotifyDataSetChanged")
    public OnlineMusicAdapter2() {
        super(R.layout.online_music_tab_adapter_v3);
        // Registers both buttons so their clicks reach onChildClick with the row position.
        addChildClickViewIds(R.id.download_btn,R.id.play_btn);
        setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter,view,position));
        // From here on, onFinished and onProgress are called for queue tasks; indexOfId ignores
        // tasks whose id matches no row in this list.
        ServerConfig.getInstance().addListener(this);
    }

    /**
     * Linear scan that returns the first row whose id equals the given id, or -1. TextUtils.equals
     * also counts two null ids as equal.
     */
    private  int indexOfId(String id) {
        List<BgMusicItem> list = getData();
        for (int i =0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).id, id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Canonical paths resolve ".." and symlinks. With a music folder of /m, the name "../x.mp3"
     * resolves to /x.mp3 and is rejected. The separator is appended so /m2/x.mp3 does not pass as
     * being inside /m. On IOException the result is false and no download starts.
     */
    private static boolean isInsideFolder(String folderPath, String filePath) {
        try {
            String folder = new File(folderPath).getCanonicalPath();
            String file = new File(filePath).getCanonicalPath();
            return file.startsWith(folder.endsWith(File.separator) ? folder : folder + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * White style uses the download background with theme-coloured text; otherwise the row gets
     * the downloaded background with white text.
     */
    private static void setButtonStyle(TextView view,boolean isWhite){
        if(isWhite){
            view.setBackgroundResource(R.drawable.music_download_bg);
            view.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.theme_color));
        }else{
            view.setBackgroundResource(R.drawable.music_downloaded_bg);
            view.setTextColor(Color.WHITE);
        }
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        BgMusicItem item = getItem(position);
        if (view.getId() == R.id.play_btn) {
            // The previous row's listener is detached before stopping, so callbacks reaching the
            // player afterwards no longer go to it.
            player.setListener(null);
            player.stop();
            player.release();
            // Clicking the playing row again only stops it; clicking a different row stops the old
            // track and starts the new one.
            if (playingPosition == position){
                playingPosition = -1;
                notifyDataSetChanged();
            } else {
                playingPosition = position;
                // Redraws every row, so the old row gets the play icon back and the new row shows
                // pause.
                notifyDataSetChanged();
                if (player == null) {
                    return;
                }
                player.setListener(new Mp3Player.PlayListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onPrepared() {
                        // Hides the loading dialog opened just before play().
                        hideLoading();
                    }

                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onFinished() {
                        // When the track ends no row is playing, so all rows return to the play
                        // icon.
                        playingPosition = -1;
                        notifyDataSetChanged();
                    }
                });
                showLoading();
                // An item with an empty url plays diamond.mp3 from the music folder instead.
                if (StringUtil.isEmpty(item.url)){
                    player.play(CommonConfig.getMusicPath()+"diamond.mp3");
                }else {
                    player.play(item.url);
                }
            }
        }
        if (view.getId() == R.id.download_btn){
           // Without this permission the user is sent to the permission prompt and the click does
           // nothing more; it must be repeated after the permission is granted.
           if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
               ArrayList<String> prompt = new ArrayList<>();
               prompt.add("存储权限用于保存下载的音乐，请同意授予权限!");
               ArrayList<String> perfoms = new ArrayList<>();
               perfoms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
               Utils.goPermission(getContext(), prompt, perfoms);
               return;
           }
            // A click inside the 1000 ms window judged by Utils.isFastDoubleClick shows a toast
            // instead of acting.
            if (!Utils.isFastDoubleClick(1000)){
                // The item's existing task decides the action: none starts a download, Finished
                // hands the item to the use listener, and any other status removes the task.
                DownloadTask task = ServerConfig.getInstance().findTaskByItem(item);
                if (task == null){
                    String savePath = CommonConfig.getMusicPath()+item.getName();
                    // The item name becomes part of the file path, so a name that resolves outside
                    // the music folder cancels the download.
                    if (!isInsideFolder(CommonConfig.getMusicPath(), savePath)) {
                        return;
                    }
                    task = new DownloadTask();
                    task.taskId = item.getId();
                    // The score must be a plain integer string, or parseInt throws.
                    task.score = Integer.parseInt(item.getScore());
                    task.path = savePath;
                    task.url = item.url;
                    task.name = item.getName();
                    task.size = item.getSize();
                    ServerConfig.getInstance().startTask(task);
                }else {
                    switch (task.status) {
                        // 已完成
                        case Finished:
                            if (useListener != null) {
                                useListener.onUse(item);
                            }
                            break;
                        default:
                            ServerConfig.getInstance().removeTask(task);
                            break;
                    }
                }
            }else {
                com.hjq.toast.ToastUtils.show("请不要快速点击");
            }
        }
    }
    /**
     * The payload path runs only for notifyItemChanged calls that carry a payload. It rebinds the
     * download button's text and style and leaves the name, size and play icon as they are; a call
     * without a payload falls through to the full convert below.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BgMusicItem dataBean, @NonNull List<?> payloads) {
        if (!payloads.isEmpty()) {
            TextView view = baseViewHolder.getView(R.id.download_btn);
            setButtonStyle(view, TextUtils.equals("下载", dataBean.progress));
            baseViewHolder.setText(R.id.download_btn, dataBean.progress);
        } else {
            super.convert(baseViewHolder, dataBean, payloads);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BgMusicItem music) {
        // The label is recomputed from the queue on each full bind, so a recycled row shows its
        // own item's current state.
        updateProgressText(music);
        holder.setText(R.id.music_name, music.name)
                .setText(R.id.music_time, "来源：用户分享"+"  "+music.size+"MB");
        TextView button = holder.getView(R.id.download_btn);
        setButtonStyle(button, TextUtils.equals("下载", music.progress));
        holder.setText(R.id.download_btn, music.progress);
        // For example, with playingPosition 2 only row 2 shows the pause icon.
        if (playingPosition ==  getItemPosition(music)) {
            holder.setImageResource(R.id.play_btn,R.mipmap.icon_pause);
        } else {
            holder.setImageResource(R.id.play_btn,R.mipmap.icon_play_v3);
        }
    }

    @Override
    public void onQueueEmpty() {

    }

    @Override
    public void onStart(DownloadTask data, int totalLength, String url, String extension) {

    }

    @Override
    public void onWaiting(DownloadTask data) {

    }

    @Override
    public void onPaused(DownloadTask data) {

    }

    @Override
    public void onFinished(DownloadTask data) {
        // Both outcomes arrive here: a Finished task gets the "使用" label and any other status gets
        // "重新下载".
        int index =  indexOfId(data.taskId);
        if (index >=0) {
            if (data.status == DownloadTask.DownloadStatus.Finished) {
                getData().get(index).progress = "使用";
            } else {
                getData().get(index).progress = "重新下载";
            }
            // The label is written first and the refresh is posted through HandlerUtils, so it
            // runs on that handler's thread rather than the download callback's. The captured
            // index is the row found at callback time.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(index, "progress");
                }
            });
        }
        Log.e("TAG", hashCode() + " ----onFinish: " + index);
    }

    @Override
    public void onProgress(DownloadTask data, float percent) {
        Log.e("TAG", "百分比 onUpdate percent: "  + percent);
        android.util.Log.d("TAG", ("---对应的数据id:" + data.taskId + "----------onUpdate: " + String.format("%.0f%%", data.progress)));
        int index =  indexOfId(data.taskId);
        if (index >=0) {
            // The label comes from the task's own progress: a value of 42.6 formats as "43%".
            getData().get(index).progress =  String.format("%.0f%%", data.progress);
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(index, "progress");
                }
            });
        }
    }
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(),"加载中...");
        }
        loadingDialog.showLoading();
    }
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }
    /**
     * Only replaces the player used by the next play click; the current player is not stopped
     * here.
     */
    public void setPlayer(Mp3Player mPlayer) {
        player = mPlayer;
    }
    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Does not redraw; the caller has to refresh the rows for the icons to change.
     */
    public void setPlayingPosition(int playPosition) {
        this.playingPosition = playPosition;
    }

    /**
     * Maps the queue state to a label: no task gives the download string, Downloading gives the
     * rounded percentage, and any status not listed falls back to the downloaded string.
     */
    public void updateProgressText(BgMusicItem item) {
        Context context = getContext();
        DownloadTask data = ServerConfig.getInstance().findTaskByItem(item);
        if (data == null) {
            item.progress = context.getString(R.string.download);
        } else {
            switch (data.status) {
                case Waiting:
                    item.progress = context.getString(R.string.waiting);
                    break;
                case Finished:
                    item.progress = context.getString(R.string.downloaded);
                    break;
                case Paused:
                    item.progress = context.getString(R.string.pause);
                    break;
                case Failed:
                    item.progress = context.getString(R.string.fail);
                    break;
                case Downloading:
                    item.progress = String.format("%.0f%%", data.progress);
                    break;
                default:
                    item.progress = context.getString(R.string.downloaded);
                    break;
            }
        }
    }

    /**
     * Stops and releases the current player but leaves playingPosition and the row icons as they
     * are.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public void setOnUseListener(OnUseListener itemClickListener) {
        useListener = itemClickListener;
    }

    /**
     * Called when the download button of an item whose task has Finished is clicked.
     */
    public interface OnUseListener {
        void onUse(BgMusicItem item);
    }
}
