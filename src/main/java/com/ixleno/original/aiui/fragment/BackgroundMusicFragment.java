/*
 * Shows a list of background-music items, prepares the chosen track as an mp3, and records the
 * choice in shared settings. newInstance packs the items and a type into the arguments, onCreate
 * reads them back, onCreateView inflates the list, and lazyLoad binds the items into an
 * OnlineMusicAdapter2. The adapter's use callback goes to onItemStateChanged, which builds a
 * DownloadTask, either a bundled default track or a downloaded file converted with FfmpegTools. It
 * then posts the task to the handler, which writes the final settings and posts a "refresh" event
 * on RxBus. The static selectedItem carries a pending choice to onDownloadFinished.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.OnlineMusicAdapter;
import com.ixleno.original.aiui.adapter.OnlineMusicAdapter2;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.aiui.dialog.MusicCutDialog;
import com.ixleno.original.manager.download.DownloadManager;
import com.ixleno.original.manager.ServerConfig;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.network.bean.BgMusicItems;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;

import java.io.File;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * Implements the click, music-select and item listener interfaces; several of their callbacks are
 * left empty here.
 */
public class BackgroundMusicFragment extends BaseVBFragment implements View.OnClickListener, DownloadManager.OnMusicSelectListener, OnlineMusicAdapter.ItemListener {
    View rootView;
    TextView noMusicText;

    RecyclerView recyclerView;

    LoadingDialog2 decodeDialog;
    OnlineMusicAdapter2 musicAdapter;
    BgMusicItems musics;
    MusicCutDialog dialog;
    int type;

    /**
     * The items must be Serializable to go into the Bundle; onCreate reads them back under the
     * same "musics" and "type" keys.
     */
    public static BackgroundMusicFragment newInstance(BgMusicItems musics, int type) {
        BackgroundMusicFragment fragment = new BackgroundMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("musics", musics);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupListeners() {

    }

    void onDataLoaded() {

    }

    /**
     * Stops playback but keeps the adapter, unlike onDestroyView, which also unregisters and
     * discards it.
     */
    public void clearMusicAdapter() {
        if (musicAdapter != null) {
            musicAdapter.releasePlayer();
        }
    }



    /**
     * Builds a fresh adapter on every call, so any playing state in the previous adapter is lost.
     * It needs the view to exist so recyclerView is set, and it throws NullPointerException if
     * array is null because musics.item is dereferenced.
     */
    private void bindMusics(BgMusicItems array) {
        this.musics=array;
        musicAdapter=new OnlineMusicAdapter2();
        recyclerView.setAdapter(musicAdapter);
        musicAdapter.setList(musics.item);
        // Every use tap goes through onMusicItemClick, which always passes shouldNotify as true.
        musicAdapter.setOnUseListener(this::onMusicItemClick);
    }

    private void onMusicItemClick(BgMusicItem item) {
        onItemStateChanged(item, true);
    }

    @Override
    public void onClick(View v) {
        // The settings are cleared and "refresh" is posted before finish(), so listeners read the
        // empty selection; the tracking call below runs for every click.
        if (v.getId() == R.id.m_no_music_tv) {
            CommonSetting.instance().setBackgroundMusicName("");
            CommonSetting.instance().setIsBackgroundMusic(false);
            RxBus.get().post("refresh", new CreativeWorkState("music"));
            requireActivity().finish();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            musics = (BgMusicItems) getArguments().getSerializable("musics");
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied
        // against any container.
        rootView = inflater.inflate(R.layout.fragment_online_tab_v2, null);
        recyclerView = rootView.findViewById(R.id.anchors_list);
        noMusicText = rootView.findViewById(R.id.m_no_music_tv);
        noMusicText.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (handler != null) {
            // Drops any pending delayed 1000 message. The handler is kept so a recreated view can
            // still post track selections.
            handler.removeCallbacksAndMessages(null);
        }

        // Nulling the adapter here is undone by the next lazyLoad, which creates a new one through
        // bindMusics.
        if (musicAdapter != null) {
            musicAdapter.releasePlayer();
            ServerConfig.getInstance().removeListener(musicAdapter);
            musicAdapter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (musicAdapter != null) {
            // A playing position of -1 marks no row as playing; the refresh redraws the rows
            // before the player is released.
            musicAdapter.setPlayingPosition(-1);
            musicAdapter.notifyDataSetChanged();
            musicAdapter.releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("onResume");
    }

     @Override
    protected void lazyLoad() {
        super.lazyLoad();
        bindMusics(musics);
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onItemDownload(BgMusicItem data) {
        // The activity result carries an empty Intent with code 1001, so the caller must read the
        // chosen name from CommonSetting, not from extras.
        CommonSetting.instance().setBackgroundMusicName(data.name);
        CommonSetting.instance().setIsBackgroundMusic(true);
        Intent intent = new Intent();
        getActivity().setResult(1001, intent);
        getActivity().finish();
    }

    @Override
    public void onItemStateChanged(BgMusicItem data, boolean shouldNotify) {
        DownloadTask musicFile = null;

        if (shouldNotify) {


            // These settings are written at once; when message 1000 is handled, the handler writes
            // them again from the prepared task.
            CommonSetting.instance().setBackgroundMusicPath2(data.url);
            CommonSetting.instance().setBackgroundMusicName(data.getName());
            CommonSetting.instance().setIsBackgroundMusic(true);

            if (StringUtil.isEmpty(data.url)){
                // No remote file: use the bundled default track
                musicFile = new DownloadTask();
                musicFile.taskId = data.getId();
                // Integer.parseInt throws NumberFormatException if the score is null or not a
                // whole number.
                musicFile.score = Integer.parseInt(data.getScore());
                musicFile.path = CommonConfig.getMusicPath() + "diamond.mp3";
                musicFile.url = data.url;
                musicFile.name = data.getName();
                musicFile.size = data.getSize();
                musicFile.source = DownloadTask.DownloadSource.Raw;
                musicFile.length = 1000;
                Message message = new Message();
                message.what =1000;
                message.obj = musicFile;
                // The one-second delay applies on this path as well; message 1000 then applies the
                // bundled track.
                handler.sendMessageDelayed(message,1000);

            } else {
                musicFile = DownloadManager.getInstance().createTask(data);
                // Removes the temporary mp3 file before a new conversion can start.
                FileUtil.delFile(CommonConfig.getMp3TmpPath());

                // The source file lives at the music path plus the task name, and the converted
                // copy sits beside it with ".mp3" appended. For example, name "rain" gives a
                // source of getMusicPath() + "rain" and an output of getMusicPath() + "rain.mp3".
                musicFile.path = CommonConfig.getMusicPath() + musicFile.name ;

                // Convert to mp3 only if no converted copy exists yet
                if (!new File(musicFile.path + ".mp3").exists()) {
                    DownloadTask finalMusicFile = musicFile;
                    // The anonymous callback captures finalMusicFile, an effectively final copy of
                    // musicFile, and switches its path to the converted file only once the
                    // conversion succeeds.
                    FfmpegTools.convertWavToMp3(musicFile.path, musicFile.path + ".mp3", new RequestCallback() {
                        @Override
                        public void onSuccess(String var) {
                            Message message = new Message();
                            message.what =1000;
                            finalMusicFile.path = finalMusicFile.path + ".mp3";
                            message.obj = finalMusicFile;
                            // The conversion finishes asynchronously; once the fragment is
                            // detached, the 1000 handler drops the result.
                            if (handler!=null)
                                handler.sendMessageDelayed(message,1000);
                        }
                        @Override
                        public void onFailed(String msg) {
                            // On failure, message 2000 only hides the dialog; the name and flag
                            // written at the top of this method stay in place.
                            if (handler!=null)
                                handler.sendEmptyMessage(2000);
                        }

                    });
                }else {
                    Message message = new Message();
                    message.what =1000;
                    // A converted copy already exists, so it is reused without running ffmpeg
                    // again.
                    musicFile.path = musicFile.path + ".mp3";
                    message.obj = musicFile;
                    handler.sendMessageDelayed(message,1000);
                }

            }


        } else {
            // Without notification the item is only remembered, and onDownloadFinished later
            // matches it by URL.
            selectedItem = data;
        }
    }
    // 1000: apply the prepared track as background music; 2000: conversion failed
    @SuppressLint("HandlerLeak")
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2000:
                    if (decodeDialog != null) decodeDialog.hideDialog();
                    break;
                case 1000:
                    // If no activity is attached, the message is dropped before any setting is
                    // written, and the dialog is left as it is.
                    if (getActivity()==null) return;
                    if (decodeDialog != null) decodeDialog.hideDialog();
                    DownloadTask m = (DownloadTask) msg.obj;
                    CommonSetting.instance().setBackgroundMusicName(m.name);
                    // Stored as "name;path" with a semicolon separator. For example, name "rain"
                    // gives "rain;" + getMusicPath() + "rain.mp3", so a name containing ';' would
                    // split ambiguously when read back.
                    CommonSetting.instance().setBackgroundMusicPath(m.name + ";" + m.path);
                    CommonSetting.instance().setBackgroundMusicPath2(m.url);
                    CommonSetting.instance().setIsBackgroundMusic(true);
                    RxBus.get().post("refresh", new CreativeWorkState("music"));
                    break;
            }
        }
    };


    @Override
    public void onDownloadStart(DownloadTask task, int length, String url, String name) {

    }

    @Override
    public void onTaskCreated(DownloadTask task) {

    }

    @Override
    public void onDownloadFinished(DownloadTask task) {
        if (selectedItem != null) {
            // Matches on URL, so a task for any other item is ignored; it throws
            // NullPointerException if task.url is null.
            if (task.url.equals(selectedItem.getUrl())) {
                CommonSetting.instance().setBackgroundMusicName(selectedItem.getName());
                Intent intent = new Intent();
                getActivity().setResult(1001, intent);
                getActivity().finish();
            }

        }
    }

    @Override
    public void onDownloadProgress(DownloadTask task, float progress) {

    }

    @Override
    public void onStatusChanged(DownloadTask task) {

    }

    @Override
    public void onTaskRemoved() {

    }

    /**
     * Being static, the value is shared by every instance and outlives the fragment; it stays set
     * until a later call overwrites it.
     */
    private static BgMusicItem selectedItem;


}
