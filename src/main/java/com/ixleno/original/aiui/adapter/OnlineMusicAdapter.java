/*
 * Backs a ListView of online background-music rows, each showing a name, a size line, a download
 * button and a play control. All rows share one Mp3Player. A tap on a row's play area either stops
 * whatever is playing or starts that item, and the player callbacks set isPlaying and redraw the
 * list. Download status and progress callbacks from DownloadManager are posted to a Handler on the
 * main looper. The Handler finds the row's button through OnlineMusicFragment.getTextView by task
 * id and edits it in place, without rebinding the list. The adapter registers for downloads in its
 * constructor, and release() stops and frees the player.
 */
package com.ixleno.original.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.fragment.OnlineMusicFragment;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.download.DownloadManager;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.manager.download.DownloadTask.DownloadStatus;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.network.bean.BgMusicItems;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.Mp3Player;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ProgressWheel;
import com.ixleno.original.LogPrinter.AppLog;

public class OnlineMusicAdapter extends BaseAdapter implements Mp3Player.PlayListener, DownloadManager.DownloadListener {

    private Context context;

    /**
     * Becomes 2 when Utils.getScreenW reports more than 960, otherwise stays 1.
     */
    private int displayScale = 1;

    private BgMusicItems musicItems;

    private int focusIndex = -1;

    ItemListener listener;

    private Mp3Player player;
    /**
     * Set true only by onStart; cleared by onFinished, onStop, a stop tap and release.
     */
    private boolean isPlaying = false;
    /**
     * Index of the row whose button may show the playing icon; -1 means no row.
     */
    private int playingPosition = -1;
    private ListView listView;
    private int position;
    // Updates the download buttons on the main thread
    final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        @SuppressLint("DefaultLocale")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    DownloadTask task = (DownloadTask) msg.obj;
                    // The lookup is by task id and may return null, in which case the message is
                    // dropped.
                    TextView downloadBtn = OnlineMusicFragment.getTextView(task.taskId);
                    if (downloadBtn != null) {
                        // Percent done (0 to 100) with no decimals: 49.6 shows "50%".
                        downloadBtn.setText(String.format("%.0f%%", task.progress));
                    }
                }
                break;
                case 2: {
                    DownloadTask task = (DownloadTask) msg.obj;
                    TextView downloadBtn = OnlineMusicFragment.getTextView(task.taskId);
                    if (downloadBtn != null) {
                        // Every status except Finished gets the download background with
                        // theme-coloured text; Finished gets the downloaded background with white
                        // text.
                        setDownloadButtonStyle(downloadBtn, task.status != DownloadStatus.Finished);

                        switch (task.status) {
                            case Downloading:
                                downloadBtn.setText(String.format("%.0f%%", task.progress));
                                break;
                            case Waiting:
                                downloadBtn.setText(BaseApplication.getInstance().getString(R.string.waiting));
                                break;
                            case Failed:
                                downloadBtn.setText(BaseApplication.getInstance().getString(R.string.fail));
                                break;
                            case Finished:
                                downloadBtn.setText(BaseApplication.getInstance().getString(R.string.downloaded));
                                break;
                            case Paused:
                                downloadBtn.setText(BaseApplication.getInstance().getString(R.string.pause));
                                break;
                            // Any other status keeps its previous text, though the style above is
                            // already applied.
                            default:
                                break;
                        }
                    }
                }

                break;
            }
        }
    };

    /**
     * true selects the download background and theme-colour text; false selects the downloaded
     * background and white text.
     */
    private static void setDownloadButtonStyle(TextView btn, boolean isWhite) {
        if (isWhite) {
            btn.setBackgroundResource(R.drawable.music_download_bg);
            btn.setTextColor(BaseApplication.getInstance().getResources()
                    .getColor(R.color.theme_color));
        } else {
            btn.setBackgroundResource(R.drawable.music_downloaded_bg);
            btn.setTextColor(Color.WHITE);
        }
    }

    /**
     * Only a task still in Downloading produces a message, so a progress report for a paused or
     * finished task cannot overwrite its status text.
     */
    public void sendProgressMessage(DownloadTask task) {
        if (task.status == DownloadStatus.Downloading) {
            Message msg = handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }

    /**
     * Registering with the DownloadManager singleton here means status callbacks can arrive as
     * soon as construction ends. items may be null; getCount then reports no rows.
     */
    public OnlineMusicAdapter(BgMusicItems items, Context context, ItemListener listener, int position) {
        musicItems = items;
        this.listener = listener;
        this.context = context;
        this.position = position;
        // For example, a width of 1080 gives a scale of 2, and a width of exactly 960 keeps 1.
        if (Utils.getScreenW(BaseApplication.getInstance()) > 960) {
            displayScale = 2;
        }
        player = new Mp3Player();
        player.setListener(this);
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public int getCount() {
        return null == musicItems ? 0 : musicItems.item.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer position itself, not the BgMusicItem at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (listView == null) {
            // The parent is cached on the first bind; the cast requires the adapter to be attached
            // to a ListView.
            listView = (ListView) parent;
        }
        final BgMusicItem item = musicItems.item.get(position);
        final ViewHolder vh;

        if (convertView == null) {
            // Inflated with a null root, so the parent's layout parameters are not applied to the
            // row's root.
            convertView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.online_music_tab_adapter, null);
            vh = new ViewHolder();
            vh.nameView = (TextView) convertView.findViewById(R.id.music_name);
            vh.timeView = (TextView) convertView.findViewById(R.id.music_time);
            vh.downloadButton = (TextView) convertView.findViewById(R.id.download_btn);
            vh.playLayout = convertView.findViewById(R.id.play_layout);
            vh.playButton = convertView.findViewById(R.id.play_btn);
            vh.progressWheel = (ProgressWheel) convertView.findViewById(R.id.progress_wheel);
            vh.playLayout.setTag(vh);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.nameView.setText(item.name);
        // An item with no URL counts as already available: its button shows the downloaded style,
        // and play uses the local diamond.mp3 under CommonConfig.getMusicPath().
        if (StringUtil.isEmpty(item.url)) {
            setDownloadButtonStyle(vh.downloadButton, false);
            vh.downloadButton.setText(context.getString(R.string.downloaded));
        } else {
            setDownloadButtonStyle(vh.downloadButton, true);
            bindDownloadState(vh, item);
        }

        // Only the row at playingPosition shows the playing icon, and only while isPlaying is
        // true; every other row shows the pause icon.
        if (playingPosition == position) {
            if (isPlaying) {
                vh.playButton.setImageResource(R.mipmap.icon_anchor_player);
            } else {
                vh.playButton.setImageResource(R.mipmap.icon_anchor_pause);
            }
        } else {
            vh.playButton.setImageResource(R.mipmap.icon_anchor_pause);
        }
        vh.timeView.setText("来源：用户分享   " + item.size + "MB");
        // A new listener is set on each bind, capturing this row's position and holder, so
        // recycled views always act on the row they currently show.
        vh.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the branch; a tap that stops playback resets it to -1 below.
                playingPosition = position;
                SPUtils.remove("loop_index");
                vh.playButton.setVisibility(View.VISIBLE);
                vh.progressWheel.setVisibility(View.GONE);
                vh.playButton.setImageResource(R.mipmap.icon_anchor_pause);

                // A tap while anything plays only stops it, whichever row was tapped. For example,
                // with row 2 playing, a tap on row 5 stops the sound and clears playingPosition. A
                // second tap on row 5 then starts it.
                if (isPlaying) {
                    if (player != null) {
                        player.stop();
                        isPlaying = false;
                        playingPosition = -1;
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                } else {
                    // Shows the playing icon at once, before onStart confirms playback and
                    // redraws.
                    vh.playButton.setImageResource(R.mipmap.icon_anchor_player);
                }
                if (player != null) {
                    if (StringUtil.isEmpty(item.url)) {
                        player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                    } else {
                        player.play(item.url);
                    }
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        return convertView;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStart() {
        // A redraw is needed because the playing icon moves between rows and getView reads this
        // flag.
        isPlaying = true;
        notifyDataSetChanged();
    }

    @Override
    public void onFinished() {
        isPlaying = false;
        notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        // Only the flag is cleared here, with no redraw; a stop tap has already set that row's
        // pause icon itself.
        isPlaying = false;
    }

    @Override
    public void onTaskCreated(DownloadTask task) {

    }

    public interface ItemListener {
        void onItemSelected(int index);

        void onItemStateChanged(BgMusicItem anchorInfo, boolean favorite);

        void onItemDownload(BgMusicItem anchorInfo);
    }

    public void setFocusIndex(int index) {
        focusIndex = index;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView downloadButton;
        RelativeLayout playLayout;
        ImageView playButton;
        ProgressWheel progressWheel;
    }

    /**
     * With no task, the button shows paid or download; with a task, its style and text follow the
     * task status the same way as the Handler's what-2 path.
     */
    public void bindDownloadState(final ViewHolder vh, final BgMusicItem info) {
        DownloadTask task = DownloadManager.getInstance().getTask(info);
        if (task == null) {
            // parseInt runs only when the id is in the user's list. score must then hold a decimal
            // integer, or parseInt throws. For example, a score of "0" still shows download.
            if (UserInfoManager.getInstance().containsMusicId(info.id) && Integer.parseInt(info.score) > 0) {
                vh.downloadButton.setText(context.getString(R.string.paid));
            } else {
                vh.downloadButton.setText(context.getString(R.string.download));
            }
        } else {
            setDownloadButtonStyle(vh.downloadButton, task.status != DownloadStatus.Finished);
            switch (task.status) {
                case Downloading:
                    vh.downloadButton.setText(String.format("%.0f%%", task.progress));
                    break;
                case Waiting:
                    vh.downloadButton.setText(context.getString(R.string.waiting));
                    break;
                case Failed:
                    vh.downloadButton.setText(context.getString(R.string.fail));
                    break;
                case Finished:
                    vh.downloadButton.setText(context.getString(R.string.downloaded));
                    break;
                case Paused:
                    vh.downloadButton.setText(context.getString(R.string.pause));
                    break;
                default:
                    // Any other status is labelled as downloaded.
                    vh.downloadButton.setText(context.getString(R.string.downloaded));
                    break;
            }
        }
    }

    /**
     * Replaces the whole list and redraws; a null list shows no rows.
     */
    public void setMusicItems(BgMusicItems items) {
        musicItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onTaskRemoved() {
    }

    @Override
    public void onStatusChanged(DownloadTask task) {
        Message msg = handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }

    @Override
    public void onDownloadProgress(DownloadTask task, float percentage) {
        // The percentage argument is not forwarded; the Handler formats task.progress instead.
        sendProgressMessage(task);
    }

    @Override
    public void onDownloadStart(DownloadTask task, int totalLength, String name, String mime) {

    }

    @Override
    public void onDownloadFinished(DownloadTask task) {
    }

    /**
     * Unlike release, this does not clear isPlaying or playingPosition here and does not redraw.
     */
    public void stopIfPlaying() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * The player is stopped only if it is playing at that moment, and is always released. Only a
     * stop clears the play state and redraws the rows.
     */
    public void release() {
        AppLog.Logger2.log("releasePlay");
        if (player != null && player.isPlaying()) {
            player.stop();
            isPlaying = false;
            playingPosition = -1;
            notifyDataSetChanged();
        }
        if (player != null) {
            player.release();
        }
        AppLog.Logger2.log("releasePlay end");
    }
}
