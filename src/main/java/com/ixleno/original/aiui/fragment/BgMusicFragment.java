/*
 * Lets the user pick a background music track from a list passed in through the arguments,
 * download it through the shared DownloadManager and store the choice in CommonSetting. An item
 * click checks storage permission and then starts or resumes a download, or, for a finished or
 * free item, goes to onItemStateChanged. That method shows a decode dialog, converts the file with
 * FfmpegTools when needed, and posts message 1000 to the handler. The handler then opens a
 * MusicCutDialog when type is 1, or saves the track directly, and posts a "refresh" event on
 * RxBus. A call with finish false records the static pendingItem, which the progress and status
 * callbacks match against.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.OnlineMusicAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.aiui.dialog.MusicCutDialog;
import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.manager.download.DownloadManager;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.network.bean.BgMusicItems;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.callback.CutCallback;
import app.callback.RequestCallback;

public class BgMusicFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, DownloadManager.OnMusicSelectListener, OnlineMusicAdapter.ItemListener {
    View rootView;
    ListView listView;
    OnlineMusicAdapter adapter;
    LoadingDialog2 decodeDialog;
    /**
     * Static, so it is shared by every instance and survives fragment recreation. It is set only
     * by onItemStateChanged with finish false, and read by onDownloadProgress and onStatusChanged.
     */
    private static BgMusicItem pendingItem;
    BgMusicItems musics;
    /**
     * Set to 1, the decoded track goes through the cut dialog. Any other value, including the
     * default 0, saves it straight away.
     */
    int type;
    MusicCutDialog cutDialog;
    TextView noMusicTv;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:// 解析完成
                    // Returns before anything else when the fragment is detached, because the
                    // dialogs below need an Activity.
                    if (getActivity() == null) return;
                    if (decodeDialog != null) {
                        decodeDialog.hideDialog();
                    }
                    DownloadTask downloadTask = (DownloadTask) msg.obj;
                    if (type == 1) {
                        // Stops any preview playback in the list before the cut dialog takes over.
                        if (adapter != null) adapter.stopIfPlaying();
                        cutDialog = new MusicCutDialog(getActivity());
                        cutDialog.setTask(downloadTask);
                        cutDialog.setCallBackListener(new CutCallback() {
                            @Override
                            public void onCutFinished(boolean isCut) {
                                CommonSetting.instance().setIsBackgroundMusic(true);
                                RxBus.get().post("refresh", new CreativeWorkState("music"));
                            }
                        });
                        cutDialog.show();
                    } else {
                        CommonSetting.instance().setBackgroundMusicName(downloadTask.name);
                        // Stored as name, path and url joined by semicolons. For example, name
                        // "a", path "/m/a" and url "u" give "a;/m/a;u".
                        CommonSetting.instance().setBackgroundMusicPath(downloadTask.name + ";" + downloadTask.path + ";" + downloadTask.url);
                        CommonSetting.instance().setBackgroundMusicPath2(downloadTask.url);
                        CommonSetting.instance().setIsBackgroundMusic(true);
                        RxBus.get().post("refresh", new CreativeWorkState("music"));
                    }
                    break;
                case 2000://解码失败
                    if (decodeDialog != null) {
                        decodeDialog.hideDialog();
                    }
                    break;
            }
        }
    };

    private void bindList(BgMusicItems musics) {
        this.musics = musics;
        // Each call builds a new adapter over the given list, with this fragment as its item
        // listener.
        adapter = new OnlineMusicAdapter(musics, getContext(), this, 0);
        listView.setAdapter(adapter);
    }

    /**
     * The list and type go in the arguments, so a fragment rebuilt by the system still has them.
     */
    public static BgMusicFragment newInstance(BgMusicItems musics, int type) {
        BgMusicFragment fragment = new BgMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("musics", musics);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The "no music" entry clears the stored name and flag, tells listeners to refresh and
        // closes the host activity. The tracking call below runs for every click.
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
        // Arguments are null when the fragment is built without newInstance. In that case musics
        // stays null and type stays 0.
        if (getArguments() != null) {
            musics = (BgMusicItems) getArguments().getSerializable("musics");
            type = getArguments().getInt("type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_tab, null);
        listView = rootView.findViewById(R.id.anchors_list);
        noMusicTv = rootView.findViewById(R.id.m_no_music_tv);
        noMusicTv.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the cut dialog, drops any queued 1000 or 2000 messages so they cannot run
        // against a destroyed view, and unregisters the adapter from the DownloadManager
        // singleton.
        if (cutDialog != null) {
            cutDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (adapter != null) {
            DownloadManager.getInstance().removeListener(adapter);
            adapter = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes musics.item directly, so the list shown must be the same list held
        // in musics.
        BgMusicItem item = musics.item.get(position);
        // Without storage permission, the user is sent to the permission flow with an explanation,
        // and the method returns before any download starts.
        if (!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> contentList = new ArrayList<>();
            contentList.add("存储权限用于保存下载的音乐，请同意授予权限!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), contentList, permissionList);
            GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Clicks less than 1000 ms apart only show a toast. Progress registration and the list
        // refresh below still run for them.
        if (!Utils.isFastDoubleClick(1000)) {
            DownloadTask task = DownloadManager.getInstance().findTask(item);
            if (task == null) {
                // An item whose name matches this fixed label skips downloading and goes straight
                // to the decode step.
                if (item.getName().equals("免费音乐")) {
                    onItemStateChanged(item, true);
                } else {
                    DownloadTask onlineTask = new DownloadTask();
                    onlineTask.taskId = item.getId();
                    // Integer.parseInt throws NumberFormatException if the score text is not a
                    // whole number.
                    onlineTask.score = Integer.parseInt(item.getScore());
                    // The download target is the music directory plus the item name, with no
                    // extension added.
                    onlineTask.path = CommonConfig.getMusicPath() + item.getName();
                    onlineTask.url = item.url;
                    onlineTask.name = item.getName();
                    onlineTask.size = item.getSize();
                    DownloadManager.getInstance().addTask(onlineTask);
                }
            } else {
                // A finished task goes to decoding. Any other status resumes the existing task
                // instead of creating a new one.
                switch (task.status) {
                    case Finished:
                        onItemStateChanged(item, true);
                        break;
                    default:
                        DownloadManager.getInstance().resumeTask(task);
                        break;
                }
            }
        } else {
            showToast("请不要快速点击");
        }
        // 登记 View 接收进度
        TextView purchaseBtn = view.findViewById(R.id.download_btn);
        if (purchaseBtn != null) {
            OnlineMusicFragment.registerTextView(item.getId(), purchaseBtn);
        }
        // 更新列表
        adapter.notifyDataSetChanged();
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, but the dataLoaded flag means the list is bound only once.
        loadMusicList();
    }

    @Override
    public void onDownloadStart(DownloadTask task, int totalLength, String url, String extension) {

    }

    @Override
    public void onTaskCreated(DownloadTask data) {

    }

    @Override
    public void onDownloadProgress(final DownloadTask data, float percent) {
        // Progress arrives from the download manager and is moved onto the UI thread. It reaches
        // the adapter only when the task id equals the pending item's id. A pending item with an
        // empty id is ignored.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pendingItem != null) {
                    if (TextUtils.isEmpty(pendingItem.getId())) {
                        return;
                    }
                    if (pendingItem.getId().equals(data.taskId)) {
                        adapter.sendProgressMessage(data);
                    }
                }
            }
        });
    }

    /**
     * Refreshing only stops playback; the list data is not reloaded.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.stopIfPlaying();
        }
    }

    void loadMusicList() {
        if (dataLoaded) return;
        dataLoaded = true;
        bindList(musics);
    }

    @Override
    public void onDownloadFinished(DownloadTask data) {

    }

    @Override
    public void onItemDownload(BgMusicItem item) {
        CommonSetting.instance().setBackgroundMusicName(item.name);
        CommonSetting.instance().setIsBackgroundMusic(true);
        Intent mIntent = new Intent();
        // Result code 1001 with an empty intent tells the caller a track was chosen.
        getActivity().setResult(1001, mIntent);
        getActivity().finish();
    }

    @Override
    public void onStatusChanged(DownloadTask data) {
        // Only completion of the pending url finishes the activity.
        if (pendingItem != null) {
            String url = data.url;
            if (url.equals(pendingItem.getUrl())) {
                // Only the Finished status acts. The pending name is saved, but the
                // background-music flag is not changed here.
                switch (data.status) {
                    case Finished:
                        CommonSetting.instance().setBackgroundMusicName(pendingItem.getName());
                        Intent mIntent = new Intent();
                        getActivity().setResult(1001, mIntent);
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onTaskRemoved() {

    }

    @Override
    public void onItemStateChanged(BgMusicItem item, boolean finish) {
        // Saves url, name and flag before decoding. The loading dialog is created once and reused
        // on later calls.
        if (finish) {
            CommonSetting.instance().setBackgroundMusicUrl(item.url);
            CommonSetting.instance().setBackgroundMusicName(item.getName());
            CommonSetting.instance().setIsBackgroundMusic(true);
            if (decodeDialog == null) {
                decodeDialog = new LoadingDialog2(getActivity(), "解码中...");
            }
            decodeDialog.showDialog();
            // An empty url is the built-in track. Its task points at the fixed "diamond.mp3" file
            // in the music directory with source Raw, and message 1000 is posted after 1 s with no
            // conversion.
            if (StringUtil.isEmpty(item.url)) {
                final DownloadTask downloadTask = new DownloadTask();
                downloadTask.taskId = item.getId();
                downloadTask.score = Integer.parseInt(item.getScore());
                downloadTask.path = CommonConfig.getMusicPath() + "diamond.mp3";
                downloadTask.url = item.url;
                downloadTask.name = item.getName();
                downloadTask.size = item.getSize();
                downloadTask.source = DownloadTask.DownloadSource.Raw;
                downloadTask.delay = 1000;
                Message message = new Message();
                message.what = 1000;
                message.obj = downloadTask;
                handler.sendMessageDelayed(message, 1000);
            } else {
                // A downloaded track uses its existing task. The temporary mp3 is deleted, and the
                // task path is reset to the music directory plus the task name.
                final DownloadTask downloadTask = DownloadManager.getInstance().findTask(item);
                FileUtil.delFile(CommonConfig.getMp3TmpPath());
                downloadTask.path = CommonConfig.getMusicPath() + downloadTask.name;
                // For a task named "song", the input is "<music dir>/song" and the converted file
                // is "<music dir>/song.mp3". Conversion is skipped when that file already exists.
                // The task passed on still holds the path without ".mp3".
                File uploadFileTmp = new File(downloadTask.path + ".mp3");
                if (!uploadFileTmp.exists()) {
                    FfmpegTools.convertWavToMp3(downloadTask.path, downloadTask.path + ".mp3", new RequestCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Message message = new Message();
                            message.what = 1000;
                            message.obj = downloadTask;
                            handler.sendMessageDelayed(message, 1000);
                        }

                        @Override
                        public void onFailed(String e) {
                            // A failed conversion only hides the dialog through message 2000. The
                            // settings saved above stay set.
                            handler.sendEmptyMessage(2000);
                        }
                    });
                } else {
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = downloadTask;
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        } else {
            // With finish false, nothing is saved; the item is only remembered for the progress
            // and status callbacks.
            pendingItem = item;
        }
    }
}
