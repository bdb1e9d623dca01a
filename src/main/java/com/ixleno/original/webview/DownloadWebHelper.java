package com.ixleno.original.webview;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.ixleno.original.utils.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a blob: download of a WebView page. buildDownloadUrl gives a javascript: url that reads the
 * blob as base64 and hands it to this object, which must be added to the page as "Android". The file
 * goes to the works folder.
 */
public class DownloadWebHelper {
    public interface Listener {
        void onDownloadStart();

        void onDownloadProgress(int progress);

        void onDownloadFinished(String filePath);
    }

    private final Context context;
    private Listener listener;

    public DownloadWebHelper(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** fileName is given without an extension; the one of the mime type is added. */
    public static String buildDownloadUrl(String blobUrl, String mimeType, String fileName) {
        String ext = mimeType != null && mimeType.contains("presentation") ? ".pptx"
                : mimeType != null && mimeType.contains("pdf") ? ".pdf" : "";
        String name = (fileName == null ? "download" : fileName).replace("'", "") + ext;
        return "javascript:(function(){Android.onStart();var x=new XMLHttpRequest();x.open('GET','" + blobUrl + "',true);"
                + "x.responseType='blob';x.onprogress=function(e){if(e.lengthComputable)Android.onProgress(Math.round(e.loaded*100/e.total));};"
                + "x.onload=function(){var r=new FileReader();r.onloadend=function(){Android.onData(r.result,'" + name + "');};"
                + "r.readAsDataURL(x.response);};x.send();})()";
    }

    @JavascriptInterface
    public void onStart() {
        if (listener != null) listener.onDownloadStart();
    }

    @JavascriptInterface
    public void onProgress(int progress) {
        if (listener != null) listener.onDownloadProgress(progress);
    }

    /** dataUrl is "data:<mime>;base64,<data>". */
    @JavascriptInterface
    public void onData(String dataUrl, String fileName) {
        File dir = new File(CommonConfig.getWorksPath());
        dir.mkdirs();
        File file = new File(dir, new File(fileName).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT));
        } catch (Exception e) {
            return;
        }
        if (listener != null) listener.onDownloadFinished(file.getAbsolutePath());
    }
}
