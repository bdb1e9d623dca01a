/*
 * Wraps a ServerRecordTrans built from the given Activity and callback and forwards each
 * startRecordTrans call to it unchanged.
 */
package com.ixleno.original.utils;

import android.app.Activity;

import app.callback.RecordCallback;

public class RecordTrans {
    ServerRecordTrans serverRecord;
    RecordCallback onTransCallBackListener;
    int type;

    public RecordTrans(Activity context, RecordCallback onTransCallBackListener) {
        this.onTransCallBackListener = onTransCallBackListener;
        serverRecord = new ServerRecordTrans(context, onTransCallBackListener);
    }

    /**
     * Passes the path and flag straight through; the callback lives in the ServerRecordTrans made
     * by the constructor.
     */
    public void startRecordTrans(String filePath, boolean bIat) {
        serverRecord.startRecordTrans(filePath, bIat);
    }
}
