/*
 * Wraps Android logging behind a debug switch and appends timestamped messages to a log file under
 * the configured log path. Because isDebug is a constant true, every debug check passes.
 * saveLogFile skips that check and always logs and writes.
 */
package com.ixleno.original.utils;

import android.util.Log;

import com.ixleno.baseutils.utils.TimeFormatUtils;

/**
 * Log统一管理类
 *
 */
public class LogUtils {
    private static String KEY="logg";
    /**
     * Built once at class load from the configured log directory; the one-argument save methods
     * both write here.
     */
    public static String sFilePath = CommonConfig.getLogPath()+"log.txt";
    public static String alFilePath = CommonConfig.getLogPath()+"al_log"+"/debug.log";

    public static final boolean isDebug = true;
    private static final String SUFFIX = ".java";

    public static void e(String print){
        String TAG = "#############";
        if (isDebug) Log.e(TAG,print);

    }
    public static void e(String TAG, String print) {
        if (isDebug){
            Log.e(TAG, print);
        }
    }

    public static void d(String TAG, String print) {
        if (isDebug){
            Log.d(TAG, print);
        }
    }

    public static void getLogFile2(){
    }

    public static void saveLogFile2(String print){
        saveLogFile2(sFilePath,print,false);
    }

    public static void saveLogFile2(String filePath, String print, boolean b){
        if (LogUtils.isDebug){
            Log.e("##############",print);
            // The current time is passed in whole seconds as a string, so entries in the same
            // second share a timestamp.
            String dstr = TimeFormatUtils.formatTimestamp(System.currentTimeMillis()/1000+"","yyyy-MM-dd HH:mm:ss");
            FileUtil.saveFile(filePath,dstr+":"+print+"\n",true);
        }

    }
    /**
     * Unlike saveLogFile2, this adds no timestamp and ignores isDebug.
     */
    public static void saveLogFile(String print){
        print = wrapperContent(5,print);
        print = print + "\n";
        Log.e("LogUtils",print);
        FileUtil.saveFile(sFilePath,print,true);
    }

    private static String wrapperContent(int stackTrace, String msg) {
        return msg;
    }



}
