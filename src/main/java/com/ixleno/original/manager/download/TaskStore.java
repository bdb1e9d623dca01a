/*
 * Holds two lists. The static pendingTasks queue is shared by every instance and lives only in
 * memory. The per-instance finished list is loaded by init and written back as JSON on each
 * change.
 */
package com.ixleno.original.manager.download;

import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The download queue: pendingTasks holds the tasks not yet done; finished ones are kept in
 * preferences ("download_done_tasks") so they survive a restart.
 */
public class TaskStore {
    private static final String KEY = "download_done_tasks";
    public static final ArrayList<DownloadTask> pendingTasks = new ArrayList<>();
    private ArrayList<DownloadTask> finished = new ArrayList<>();

    public void init() {
        // Must run before add or remove: until then finished is empty, and the next save would
        // overwrite the stored list with only the newer tasks. Missing or unreadable JSON gives an
        // empty list.
        List<DownloadTask> saved = GsonUtils.jsonToList((String) SPUtils.get(KEY, "[]"), DownloadTask.class);
        finished = saved == null ? new ArrayList<>() : new ArrayList<>(saved);
    }

    private void save() {
        SPUtils.put(KEY, GsonUtils.beanToJson(finished));
    }

    /** Keeps a finished task (once). */
    public void add(DownloadTask task) {
        storeTask(task);
    }

    public void storeTask(DownloadTask task) {
        // contains uses equals, which DownloadTask does not override, so only the same object
        // counts as a duplicate.
        if (!finished.contains(task)) finished.add(task);
        save();
    }

    public void remove(DownloadTask task) {
        pendingTasks.remove(task);
        finished.remove(task);
        save();
    }

    /**
     * Only sets the status and drops the task from the queue; keeping and saving it takes a
     * separate storeTask call.
     */
    public void markFinished(DownloadTask task) {
        task.status = DownloadTask.DownloadStatus.Finished;
        pendingTasks.remove(task);
    }

    /** Drops finished tasks from the queue. */
    public void refresh() {
        // Walks from the end, so removing an entry does not shift the ones still to be checked.
        for (int i = pendingTasks.size() - 1; i >= 0; i--) {
            if (pendingTasks.get(i).status == DownloadTask.DownloadStatus.Finished) pendingTasks.remove(i);
        }
    }

    public int getMaxConcurrent() {
        return pendingTasks.size();
    }

    private int count(DownloadTask.DownloadStatus status) {
        int n = 0;
        for (DownloadTask t : pendingTasks) if (t.status == status) n++;
        return n;
    }

    public int getDownloadingCount() {
        return count(DownloadTask.DownloadStatus.Downloading);
    }

    public int getWaitingCount() {
        return count(DownloadTask.DownloadStatus.Waiting);
    }

    public ArrayList<DownloadTask> getWaitingTasks() {
        ArrayList<DownloadTask> list = new ArrayList<>();
        for (DownloadTask t : pendingTasks) if (t.status == DownloadTask.DownloadStatus.Waiting) list.add(t);
        return list;
    }

    public ArrayList<DownloadTask> getAllTasks() {
        // Returns the live static queue, so a caller's changes change the queue itself.
        return pendingTasks;
    }

    public ArrayList<DownloadTask> getFinishedTasks() {
        return finished;
    }

    public ArrayList<DownloadTask> getDoneTasks() {
        return finished;
    }
}
