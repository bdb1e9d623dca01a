/*
 * Joins the music screens to the shared download queue. The first getInstance call creates the one
 * instance and registers it with the queue, so every queue event arrives through the
 * DownloadListener2 callbacks. Each callback passes the event to the registered listeners and the
 * music-select listener. addTask, resumeTask and cancel hand requests straight to the queue.
 * createTask only builds a task, and the task reaches the queue through addTask.
 */
package com.ixleno.original.manager.download;

import com.ixleno.original.manager.ServerConfig;
import com.ixleno.original.network.bean.BgMusicItem;
import com.ixleno.original.utils.CommonConfig;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The music screens' front of the download queue (ServerConfig): it adds, resumes and cancels
 * tasks there and hands the queue's events on to its own listeners.
 */
public class DownloadManager implements ServerConfig.DownloadListener2 {
    public interface DownloadListener {
        void onTaskCreated(DownloadTask task);

        void onTaskRemoved();

        void onStatusChanged(DownloadTask task);

        void onDownloadProgress(DownloadTask task, float percentage);

        void onDownloadStart(DownloadTask task, int totalLength, String url, String extension);

        void onDownloadFinished(DownloadTask task);
    }

    /** The listener of the screen that picks a background music. */
    public interface OnMusicSelectListener extends DownloadListener {
    }

    /**
     * Created lazily under the class lock. Registration with the queue happens only in that first
     * call, so the manager listens to the queue exactly once.
     */
    private static DownloadManager instance;
    /**
     * Copy-on-write, so a listener may add or remove itself while an event is being delivered
     * without breaking the loop.
     */
    private final Set<DownloadListener> listeners = new CopyOnWriteArraySet<>();
    private OnMusicSelectListener musicSelectListener;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
            ServerConfig.getInstance().addListener(instance);
        }
        return instance;
    }

    public void addListener(DownloadListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * One field, replaced rather than added to, so a single music-select listener gets events at a
     * time; passing null stops them.
     */
    public void setOnMusicSelectListener(OnMusicSelectListener listener) {
        musicSelectListener = listener;
    }

    public DownloadTask findTask(BgMusicItem item) {
        return ServerConfig.getInstance().findTaskByItem(item);
    }

    public DownloadTask getTask(BgMusicItem item) {
        return findTask(item);
    }

    /** The item's task, or a new (not queued) one saved under the music folder by its name. */
    public DownloadTask createTask(BgMusicItem item) {
        // A task already in the queue is returned as it is, so its status, progress and path carry
        // over.
        DownloadTask task = findTask(item);
        if (task == null) {
            task = new DownloadTask();
            task.taskId = item.getId();
            task.url = item.url;
            task.name = item.getName();
            task.size = item.getSize();
            // Two items with the same name get the same path.
            task.path = CommonConfig.getMusicPath() + item.getName();
        }
        return task;
    }

    public void addTask(DownloadTask task) {
        // Listeners hear of the new task only when the queue answers DownloadSuccess; any other
        // answer is silent.
        if (ServerConfig.getInstance().addTask(task) == ServerConfig.EventSources.DownloadSuccess) {
            for (DownloadListener l : all()) l.onTaskCreated(task);
        }
    }

    public void resumeTask(DownloadTask task) {
        ServerConfig.getInstance().startTask(task);
    }

    public void cancel(DownloadTask task) {
        ServerConfig.getInstance().removeTask(task);
        // Listeners are told of a removal without the task itself, even if the task was never
        // queued.
        for (DownloadListener l : all()) l.onTaskRemoved();
    }

    private Set<DownloadListener> all() {
        // A fresh snapshot for each event. The HashSet keeps a music-select listener that is also
        // in the set from being called twice.
        Set<DownloadListener> all = new java.util.HashSet<>(listeners);
        if (musicSelectListener != null) all.add(musicSelectListener);
        return all;
    }

    @Override
    public void onPaused(DownloadTask task) {
        for (DownloadListener l : all()) l.onStatusChanged(task);
    }

    @Override
    public void onProgress(DownloadTask task, float progress) {
        for (DownloadListener l : all()) l.onDownloadProgress(task, progress);
    }

    @Override
    public void onStart(DownloadTask task, int total, String downloadURL, String extension) {
        for (DownloadListener l : all()) l.onDownloadStart(task, total, downloadURL, extension);
    }

    @Override
    public void onWaiting(DownloadTask item) {
        for (DownloadListener l : all()) l.onStatusChanged(item);
    }

    @Override
    public void onFinished(DownloadTask item) {
        for (DownloadListener l : all()) {
            l.onStatusChanged(item);
            l.onDownloadFinished(item);
        }
    }

    @Override
    public void onQueueEmpty() {
    }
}
