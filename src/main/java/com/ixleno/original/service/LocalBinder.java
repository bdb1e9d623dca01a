/*
 * Binder given to bound clients; it logs each progress update and forwards it to the
 * MyForegroundService instance that created it.
 */
package com.ixleno.original.service;

import android.os.Binder;

import com.ixleno.original.LogPrinter.LogUtil;

public class LocalBinder extends Binder {
    private final MyForegroundService service;

    public LocalBinder(MyForegroundService service) {
        this.service = service;
    }

    public void updateProgress(String title, int progress) {
        LogUtil.log("updateProgress title:" + title + " progress:" + progress);
        service.updateNotification(title, progress);
    }
}
