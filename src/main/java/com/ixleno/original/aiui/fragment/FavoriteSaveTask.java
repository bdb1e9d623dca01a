/*
 * Saves a favorite record once. It looks the record up through the DAO, inserts a new
 * FavoriteRecords and reports success when nothing is found, and otherwise shows a duplicate
 * warning without writing. The lookup and the insert both run inside run, on whatever thread
 * executes the task.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.network.bean.FavoriteRecords;

import com.ixleno.original.db.entity.HistoryRecordSummary;

import com.ixleno.original.LogPrinter.Logger;

class FavoriteSaveTask implements Runnable {
    final ChatFragment fragment;
    final String record;

     FavoriteSaveTask(ChatFragment chatFragment, String record) {
        this.fragment = chatFragment;
        this.record = record;
    }
    @Override  // java.lang.Runnable
    public void run() {
        HistoryRecordSummary favRecord = AppDatabase.getDaoProvider().findByRecord(this.record);
        Logger.log("rrrcccddd:" + favRecord);
        // A null lookup is the only case that writes; any found summary counts as already saved.
        if (favRecord == null) {
            FavoriteRecords favoriteRecords = new FavoriteRecords();
            favoriteRecords.record = this.record;
            AppDatabase.getDaoProvider().insert(favoriteRecords);
            this.fragment.showMessage("收藏成功");
            return;
        }
        this.fragment.showMessage("请勿重复收藏!");
    }
}
