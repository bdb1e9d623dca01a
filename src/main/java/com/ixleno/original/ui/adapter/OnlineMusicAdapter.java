/*
 * Binds a list of background-music items to rows that show name, size, a download-state button and
 * a play toggle, and plays the chosen item through its own Mp3Player. Playback state lives in
 * isPlaying and playingPosition: a row click starts or stops the player, and the player's
 * callbacks flip isPlaying and call notifyDataSetChanged so getView redraws the icons. Download
 * events from the MusicPlayerHelper singleton are passed to a main-thread Handler, which updates
 * the cached button TextView for the task's tag directly, without rebinding the list.
 */
package com.ixleno.original.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.ai.chat.OnlineMusicFragment;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.charge.download.DownloadTask;
import com.ixleno.original.charge.download.MusicPlayerHelper;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.network.bean.BgMusicItems;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.Mp3Player;
import com.ixleno.original.widget.ProgressWheel;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import com.ixleno.original.LogPrinter.LogUtil;

public class OnlineMusicAdapter extends BaseAdapter implements Mp3Player.PlayListener, MusicPlayerHelper.TaskListener {
    private BgMusicItems items;
    Callback callback;
    private int columns;
    private Context context;
    final Handler handler;
    private Mp3Player player;


    /**
     * Stored from the constructor argument; nothing else in this class reads it.
     */
    private int index = 0;
    public interface Callback {
        void onDownloadClick(BgMusicItem item);
        void onPlayToggle(BgMusicItem item,boolean isPlaying);
        void onPositionChanged(int position);
    }

    /**
     * Registers itself as both player listener and download-task listener, so events can arrive
     * before any row is bound.
     */
    public OnlineMusicAdapter(BgMusicItems items, Context context, Callback callback, int index) {
        // what 1: progress update, what 2: download state change
        handler = new Handler(Looper.getMainLooper()) {

        @Override
        @SuppressLint({"DefaultLocale"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DownloadTask task = (DownloadTask) msg.obj;
                    // The row view is looked up by the task's tag in the fragment's cache, not
                    // through this adapter's holders, so a row not in that cache is simply
                    // skipped.
                    TextView view = OnlineMusicFragment.getCachedTextView(task.tag);
                    if (view != null) {
                        // Rounds to a whole percent: progress 30 of maxProgress 120 gives 30 * 100
                        // / 120 = 25, shown as "25%".
                        view.setText(String.format("%.0f%%", task.progress * 100.0F / task.maxProgress));
                    }
                    break;
                case 2:
                    DownloadTask task2 = (DownloadTask) msg.obj;
                    TextView view2 = OnlineMusicFragment.getCachedTextView(task2.tag);
                    if (view2 != null) {
                        // Every state except Finished keeps the active download look.
                        OnlineMusicAdapter.setButtonStyle(view2, task2.status != DownloadTask.DownloadStatus.Finished);
                        switch (task2.status) {
                            case Waiting:
                                view2.setText(BaseApplication.getInstance().getString(R.string.waiting));
                                break;
                            case Failed:
                                view2.setText(BaseApplication.getInstance().getString(R.string.fail));
                                break;
                            case Downloading:
                                view2.setText(String.format("%.0f%%", task2.progress * 100.0F / task2.maxProgress));
                                break;
                            case Finished:
                                view2.setText(BaseApplication.getInstance().getString(R.string.downloaded));
                                break;
                            case Paused:
                                view2.setText(BaseApplication.getInstance().getString(R.string.pause));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
            }

        }
        };
        // Minus one means no row is the current playback target.
        isPlaying = false;
        playingPosition = -1;
        type = -1;
        this.items = items;
        this.callback = callback;
        this.context = context;
        this.index = index;
        // A screen wider than 960 px, for example 1080, gives 2 columns; 960 or less gives 1.
        if (Utils.getScreenW(BaseApplication.getInstance()) > 960) {
            columns = 2;
        } else {
            columns = 1;
        }
        this.player = new Mp3Player();
        player.setListener(this);
        MusicPlayerHelper.getInstance().addListener(this);
    }

    /**
     * enable selects the download background with the theme text color; otherwise the downloaded
     * background with text color -1, which is opaque white.
     */
    private static void setButtonStyle(TextView tv, boolean enable) {
        if (enable) {
            tv.setBackgroundResource(R.drawable.music_download_bg);
            tv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.theme_color));
            return;
        }
        tv.setBackgroundResource(R.drawable.music_downloaded_bg);
        tv.setTextColor(-1);
    }

    public int getCount() {
        if (this.items != null) {
            return this.items.item.size();
        }
        return 0;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns the position itself, boxed, rather than the BgMusicItem at that position.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    private ListView listView;

    /**
     * Binds the row for the item at position, reusing the ViewHolder kept in a recycled view's
     * tag.
     */
    public View getView( final int position, View coutView, ViewGroup parent) {
        // Keeps the first parent seen, which must be a ListView or the cast throws.
        if(listView==null){
            listView=(ListView) parent;
        }
        View view;
        final ViewHolder holder;
        final BgMusicItem item = this.items.item.get(position);
        if (coutView == null) {
            view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.online_music_tab_adapter, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.music_name);
            holder.timeView = (TextView) view.findViewById(R.id.music_time);
            holder.downloadBtn = (TextView) view.findViewById(R.id.download_btn);
            holder.playLayout = (RelativeLayout) view.findViewById(R.id.play_layout);
            holder.playButton = (ImageView) view.findViewById(R.id.play_btn);
            holder.progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
            holder.playLayout.setTag(holder);
            view.setTag(holder);
            } else {
            view = coutView;
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(item.name);
        // An item with no url is treated as already downloaded and never asks the download helper
        // for a task.
        if (StringUtil.isEmpty(item.url)) {
            setButtonStyle(holder.downloadBtn, false);
            holder.downloadBtn.setText(this.context.getString(R.string.downloaded));
        } else {
            setButtonStyle(holder.downloadBtn, true);
            updateDownloadState(holder, item);
        }
        // Only the row at playingPosition can show the playing icon, and only while isPlaying is
        // set by the player's onStart.
        if (this.playingPosition == position) {
            if (this.isPlaying) {
                holder.playButton.setImageResource(R.mipmap.icon_anchor_player);
            } else {
                holder.playButton.setImageResource(R.mipmap.icon_anchor_pause);
            }
        } else {
            holder.playButton.setImageResource(R.mipmap.icon_anchor_pause);
        }
        holder.timeView.setText("来源：用户分享   " + item.size + "MB");
        // Set again on every bind because the listener captures this call's position, item and
        // holder.
        holder.playLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Claims this row before the toggle; the stop branch below puts it back to
                        // -1.
                        playingPosition = position;
                        SPUtils.remove("loop_index");
                        holder.playButton.setVisibility(0);
                        holder.progressWheel.setVisibility(8);
                        holder.playButton.setImageResource(R.mipmap.icon_anchor_pause);
                        // While something is playing, any click stops it and returns, even a click
                        // on a different row, so a second click is needed to start a new track.
                        if (isPlaying) {
                        if (player != null) {
                            player.stop();
                            isPlaying = false;
                            playingPosition = -1;
                            return;
                        }
                        }else {
                            holder.playButton.setImageResource(R.mipmap.icon_anchor_player);
                        }
                        if (player != null) {
                            // An item without a url plays the local diamond.mp3 from the music
                            // path instead.
                            if (StringUtil.isEmpty(item.url)) {
                                player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                            } else {
                                player.play(item.url);
                            }
                        }
                    }
                });

        return view;
    }

    /**
     * Text comes from the helper's task for this item when one exists; otherwise from purchase
     * status alone.
     */
    public void updateDownloadState(ViewHolder holder, BgMusicItem item) {
        DownloadTask task = MusicPlayerHelper.getInstance().findTask(item);
        if (task == null) {
            // The score is parsed only when the item is purchased, because of the short-circuit;
            // it must then be an integer string, and a score of zero or less shows the plain
            // download text.
            if (UserManager.getInstance().isPurchased(item.id) && Integer.parseInt(item.score) > 0) {
                holder.downloadBtn.setText(this.context.getString(R.string.paid));
                return;
            } else {
                holder.downloadBtn.setText(this.context.getString(R.string.download));
                return;
            }
        }
        setButtonStyle(holder.downloadBtn, task.status != DownloadTask.DownloadStatus.Finished);
        switch (task.status) {
            case Waiting:
                holder.downloadBtn.setText(this.context.getString(R.string.waiting));
                break;
            case Failed:
                holder.downloadBtn.setText(this.context.getString(R.string.fail));
                break;
            case Downloading:
                holder.downloadBtn.setText(String.format("%.0f%%", task.progress * 100.0F / task.maxProgress));
                break;
            case Finished:
                holder.downloadBtn.setText(this.context.getString(R.string.downloaded));
                break;
            case Paused:
                holder.downloadBtn.setText(this.context.getString(R.string.pause));
                break;
            default:
                // Any status not listed above is shown as downloaded.
                holder.downloadBtn.setText(this.context.getString(R.string.downloaded));
                break;
        }
    }

    public void onPrepared() {
    }

    /**
     * Called by the player; setting the flag and redrawing is what switches the clicked row's icon
     * to playing.
     */
    public void onStart() {
        isPlaying = true;
        notifyDataSetChanged();
    }

    /**
     * Clears the flag without a redraw, so icons stay as they were until the next rebind.
     */
    public void onStop() {
        isPlaying = false;
    }

    public void onFinished() {
        isPlaying = false;
        notifyDataSetChanged();
    }

    public void setItems(BgMusicItems items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does its work only while the player reports playing; otherwise neither the player nor the
     * playback fields are touched.
     */
    public void release() {
        LogUtil.log("releasePlay");
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
            this.player.release();
            isPlaying = false;
            playingPosition = -1;
            notifyDataSetChanged();
        }
        LogUtil.log("releasePlay end");
    }

    public void onTaskStart(DownloadTask task) {
    }

    /**
     * Sends a state-change message (what 2), which also resets the button style on the UI thread.
     */
    public void onTaskUpdate(DownloadTask task) {
        Message msg = this.handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }

    public void onTaskError(DownloadTask task, int code, String msg, String res) {
    }

    private boolean isPlaying = false;

    /**
     * The progress value is ignored; the percentage is recomputed from the task's own fields.
     */
    public void onTaskProgress(DownloadTask task, float progress) {
        notifyProgress(task);
    }

    private int playingPosition;

    /**
     * Stops the player but does not itself change isPlaying or playingPosition.
     */
    public void pausePlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
        }
    }

    public void onAllTasksDone() {
    }

    /**
     * Set through setType, minus one until then; nothing else in this class reads it.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void onTaskRemoved(DownloadTask task) {
    }

    /**
     * Posts a progress message (what 1) only for tasks in the Downloading state; progress in any
     * other state is dropped.
     */
    public void notifyProgress( DownloadTask task) {
        if (task.status == DownloadTask.DownloadStatus.Downloading) {
            Message msg = this.handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }


    /**
     * Row views found once at inflation and kept in the row's tag; playLayout also carries the
     * holder as its own tag.
     */
    private static class ViewHolder {
        ImageView playButton;
        ProgressWheel progressWheel;
        RelativeLayout playLayout;
        TextView timeView;
        TextView nameView;
        TextView downloadBtn;
    }

}
