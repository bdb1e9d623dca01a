/*
 * Runs background downloads for tasks held in a TaskStore and lets at most MAX_CONCURRENT (one)
 * task download at a time. addTask queues a task and posts a handler message. The handler then
 * starts the first Waiting task if a slot is free. startTask reuses or creates one Downloader per
 * taskId. Its callbacks find the task by URL in tasksByUrl, update its status, progress or
 * extension, and pass each change to the registered DownloadListener2 objects. Finishing, pausing
 * or failing posts another message, so the next Waiting task is picked up in turn.
 */
package com.ixleno.original.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.manager.download.Downloader;
import com.ixleno.original.manager.download.TaskStore;
import com.ixleno.original.network.bean.BgMusicItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServerConfig {
    /**
     * Holds every task list this class reads. resetStore replaces it with a freshly initialised
     * one.
     */
    private TaskStore store;
    private Context context;
    /**
     * Both the handler and startTask compare the downloading count against this limit, so with a
     * value of 1 a second task waits until the first leaves Downloading.
     */
    public static final int MAX_CONCURRENT = 1;
    private static ServerConfig instance;

    /**
     * Results returned by startTask and addTask. DownloadSuccess means the task was started or
     * queued, not that the file is complete.
     */
    public enum EventSources{   DownloadSuccess, TaskAlreadyExist, TaskAlreadyDownloaded,
    TaskNotExists, Failure}

    /**
     * Keyed by taskId so a paused task resumes through the same Downloader. The entry is dropped
     * when its download finishes.
     */
    private Map<String, Downloader> downloaders = new HashMap<>();
    /**
     * Keyed by URL because every Downloader callback reports only the URL, not the task.
     */
    private Map<String, DownloadTask>tasksByUrl=new HashMap<>();

    /**
     * Each message starts at most one task: the loop returns after the first Waiting task,
     * scanning getAllTasks in order, so earlier tasks win.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 先获取当前被下载的任务数量
            if (getDownloadingCount() < MAX_CONCURRENT) {
                ArrayList<DownloadTask> allTasks = getAllTasks();
                for (int i = 0; i < allTasks.size(); i++) {
                    DownloadTask item = allTasks.get(i);
                    if(item.status== DownloadTask.DownloadStatus.Waiting){
                        startTask(item);
                        return;
                    }
                }
            }
        }
    };

    private void notifyQueueEmpty() {
        // Iterating a copy lets a listener add or remove listeners inside its callback without
        // breaking this loop. HashSet order means listeners are called in no fixed order.
        HashSet<DownloadListener2> listenerscopy = new HashSet<>(listeners);
        for (DownloadListener2 listener : listenerscopy) {
            listener.onQueueEmpty();
        }
    }

    private void notifyStart(DownloadTask task,final int total,String url,String extension) {
        HashSet<DownloadListener2> listenerscopy = new HashSet<>(listeners);
        for (DownloadListener2 listener : listenerscopy) {
            listener.onStart(task,total,url,extension);
        }
    }

    private void notifyFinished(DownloadTask task) {
        HashSet<DownloadListener2> listenerscopy = new HashSet<>(listeners);
        for (DownloadListener2 listener : listenerscopy) {
            listener.onFinished(task);
        }
    }

    private void notifyPaused(DownloadTask task) {
        HashSet<DownloadListener2> listenerscopy = new HashSet<>(listeners);
        for (DownloadListener2 listener : listenerscopy) {
            listener.onPaused(task);
        }
    }

    private void notifyWaiting(DownloadTask task) {
        HashSet<DownloadListener2> listenerscopy = new HashSet<>(listeners);
        for (DownloadListener2 listener : listenerscopy) {
            listener.onWaiting(task);
        }
    }

    private void notifyProgress(DownloadTask task,final float percent) {
        HashSet<DownloadListener2> listenerscopy = new HashSet<>(listeners);
        for (DownloadListener2 listener : listenerscopy) {
            listener.onProgress(task,percent);
        }
    }

    /**
     * Lazily creates the single instance with the application context. Being synchronized, two
     * threads cannot build two instances.
     */
    public static synchronized ServerConfig getInstance(){
        if(instance==null){
            instance=new ServerConfig(BaseApplication.getInstance());
        }
        return instance;
    }

    public ArrayList<DownloadTask> getDoneTasks() {
        return store.getDoneTasks();
    }

    /**
     * Only the store is rebuilt. Cached downloaders and tasksByUrl entries stay as they were.
     */
    public void resetStore() {
        store=new TaskStore();
       store.init();
    }

    /**
     * Looks up a task by URL: first the leading getMaxConcurrent() entries of the active list,
     * then finished tasks. Any match takes the item's name.
     */
    public DownloadTask findTaskByItem(BgMusicItem item) {
        for (int i = 0; i < getMaxConcurrent(); i++) {
            DownloadTask downloadTask = getAllTasks().get(i);
            if (downloadTask.url.equals(item.url)) {
                downloadTask.name=item.name;
                return downloadTask;
            }
        }
        for (int i = 0; i < getFinishedTasks().size(); i++) {
            DownloadTask downloadTask = getFinishedTasks().get(i);
            if (downloadTask.url.equals(item.url)) {
                downloadTask.name=item.name;
                //校验
                if(downloadTask.extension.equals("mp3")) {
                    // A finished mp3 task is only returned if its file exists. For example, path
                    // "/d/song" is checked as "/d/song.mp3". If the file is gone, the method
                    // returns null instead of the stale task. Non-mp3 tasks skip this check.
                    String p=(downloadTask.path.endsWith("mp3"))?downloadTask.path:downloadTask.path+".mp3";
                    File file = new File(p);
                    if(file.exists())
                    downloadTask.status=DownloadTask.DownloadStatus.Finished;
                    else
                        return null;
                }
                return downloadTask;
            }
        }
        return null;
    }


    public void enqueueTask(DownloadTask task) {
        store.add(task);
    }

    public void removeTask(DownloadTask downloadTask) {
        store.remove(downloadTask);
    }

    public int getMaxConcurrent() {
        return store.getMaxConcurrent();
    }

    public void markFinished(DownloadTask item) {
        store.markFinished(item);
    }

    public void refreshDoneTasks() {
        store.refresh();
    }

    /**
     * Posting a message defers the "start next task" check to the looper of the thread that
     * created this instance. Callers and callbacks therefore never start a download inside their
     * own call.
     */
    public void scheduleNotify() {
        handler.sendEmptyMessage(0);
    }

    public int getDownloadingCount() {
        return store.getDownloadingCount();
    }

    public ArrayList<DownloadTask> getFinishedTasks() {
        return store.getFinishedTasks();
    }

    public void storeTask(DownloadTask downloadTask) {
        store.storeTask(downloadTask);
    }

    /**
     * Below the limit, marks the task Downloading and either resumes its cached Downloader or
     * creates one. At the limit it returns Failure and leaves the task unchanged.
     */
    public EventSources startTask(DownloadTask task) {
        if(getDownloadingCount()<MAX_CONCURRENT) {
            task.status= DownloadTask.DownloadStatus.Downloading;
            notifyProgress(task,0);
            Downloader downloader = downloaders.get(task.taskId);
            if(downloader!=null){
                downloader.start();
            }else{
                // Only done when a new Downloader is made, so resuming never adds the suffix
                // twice. For example, "/d/a" becomes "/d/a.mp3".
                if(task.url.endsWith("mp3")){
                    task.path+=".mp3";
                }
                downloader = new Downloader(task.url, task.path, context, new Downloader.Callback() {
                    @Override
                    public void onFailed(String downloadURL) {
                        // Unknown URLs are ignored, so callbacks for tasks not registered here
                        // change nothing.
                        DownloadTask item = tasksByUrl.get(downloadURL);
                        if(item==null) return;
                        // A failed download goes back to Waiting rather than an error state. The
                        // handler will therefore retry it on the next message. Listeners see
                        // progress 0, but item.progress keeps its last value.
                        item.status= DownloadTask.DownloadStatus.Waiting;
                        scheduleNotify();
                        notifyProgress(item,0);
                        notifyWaiting(item);
                    }

                    @Override
                    public void onProgress(String downloadURL, float progress) {
                        DownloadTask item = tasksByUrl.get(downloadURL);
                        if(item==null) return;
                        item.progress=progress;
                        notifyProgress(item,progress);
                    }

                    @Override
                    public void onPaused(String downloadURL) {
                        DownloadTask item = tasksByUrl.get(downloadURL);
                        if(item==null) return;
                        // Paused tasks are skipped by the handler, which only picks Waiting ones.
                        // The posted message lets another waiting task take the freed slot.
                        item.status= DownloadTask.DownloadStatus.Paused;
                        scheduleNotify();
                        notifyProgress(item,0);
                        notifyPaused(item);
                    }
                    @Override
                    public void onStart(String downloadURL, int totalLength,String extension) {
                        DownloadTask item = tasksByUrl.get(downloadURL);
                        if(item==null) return;
                        item.totalLength=totalLength;
                        item.url=downloadURL;
                        item.extension=extension;
                        notifyProgress(item,0);
                        notifyStart(item,totalLength,downloadURL,extension);
                    }

                    @Override
                    public void onFinished(String downloadURL) {
                        DownloadTask item = tasksByUrl.get( downloadURL);
                        if(item==null) return;
                        if(downloadURL.endsWith("mp3")){
                            item.extension="mp3";
                        }
                        // The status is set before markFinished and enqueueTask so the store files
                        // the task as done. The downloader is dropped and the store refreshed
                        // before listeners hear of it, so they read the updated lists.
                        item.status= DownloadTask.DownloadStatus.Finished;
                        markFinished(item);
                        enqueueTask(item);
                        removeDownloader(item.taskId);
                        store.refresh();
                        scheduleNotify();
                        notifyFinished(item);
                    }
                });
                // Registered before start so that the first callbacks can already find the task
                // and its downloader.
                tasksByUrl.put(task.url,task);
                downloaders.put(task.taskId,downloader);
                downloader.start();
            }
            return EventSources.DownloadSuccess;
        }else{
            if(getDownloadingCount()==0 && getWaitingCount()==0) {
                notifyQueueEmpty();
            }
            return EventSources.Failure;
        }
    }

    /**
     * A duplicate is found only when both taskId and type match. The same id with another type is
     * queued as a new task. The active list is checked before finished tasks.
     */
    public EventSources addTask(DownloadTask task) {
        for (DownloadTask item : getAllTasks()) {
            if (item.taskId.equals(task.taskId) && item.type == task.type) {
                return EventSources.TaskAlreadyExist;
            }
        }
        for (DownloadTask item : getFinishedTasks()) {
            if (item.taskId.equals(task.taskId) && item.type == task.type) {
                return EventSources.TaskAlreadyDownloaded;
            }
        }
        // The task goes into the static pendingTasks list shared through TaskStore. The store is
        // refreshed before the message is posted so the handler sees it.
        TaskStore.pendingTasks.add(task);
        store.refresh();
        scheduleNotify();
        notifyProgress(task,0);
        return EventSources.DownloadSuccess;
    }

    public void removeListener(DownloadListener2 listener) {
        listeners.remove(listener);
    }
    private final Set<DownloadListener2> listeners = new HashSet<>();
    public int getWaitingCount() {
        return store.getWaitingCount();
    }

    public ArrayList<DownloadTask> getWaitingTasks() {
        return store.getWaitingTasks();
    }

    /**
     * onProgress is also sent with 0 on start, pause, failure and when a task is added, letting a
     * listener reset its display on each state change.
     */
    public interface DownloadListener2 {

        void onPaused(DownloadTask task);
        void onProgress(DownloadTask task,float progress);

        void onStart(DownloadTask task, final int total, String downloadURL, String extension);
        void onWaiting(DownloadTask item);
        void onFinished(DownloadTask item);

        void onQueueEmpty();
    }

    /**
     * Private, so instances come only from getInstance. The store is ready before any method can
     * use it.
     */
    private ServerConfig(Context context) {
        this.context = context;
        store=new TaskStore();
        store.init();
    }

    /**
     * Adding the same listener twice has no effect because listeners is a set.
     */
    public void addListener(DownloadListener2 listener) {
        // 防止空指针异常
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public ArrayList<DownloadTask> getAllTasks() {
        return store.getAllTasks();
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * After removal, the next startTask for this taskId builds a fresh Downloader instead of
     * resuming.
     */
    public void removeDownloader(String taskId) {

        if(downloaders==null) return;
        downloaders.remove(taskId);
    }
}
