/*
 * A shared instance whose download starts one new thread per call. The thread writes the response
 * body to the target file in 8 KB chunks and reports progress, success or failure through the
 * listener. A string URL that fails to parse is reported at once on the calling thread instead. A
 * failure during the transfer deletes the partial file before the listener is told.
 */
package com.ixleno.original.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/** Downloads a file to dir/fileName on a worker thread; the listener is called on that thread. */
public class DownloadUtil {
    private static final DownloadUtil instance = new DownloadUtil();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent done, 0 to 100. */
        default void onDownloading(int progress) {
        }

        /**
         * Funnels into the String form. A null message becomes the text "null" through
         * String.valueOf, so overriding only the String form still sees every failure.
         */
        default void onDownloadFailed(Exception e) {
            onDownloadFailed(String.valueOf(e.getMessage()));
        }

        default void onDownloadFailed(String msg) {
        }
    }

    public static DownloadUtil get() {
        return instance;
    }

    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        try {
            download(new URL(url), dir, fileName, listener);
        } catch (MalformedURLException e) {
            listener.onDownloadFailed(e);
        }
    }

    public void download(URL url, String dir, String fileName, OnDownloadListener listener) {
        new Thread(() -> {
            File target = new File(dir, fileName);
            try {
                // Runs before the output file is opened, which needs dir to exist.
                FileUtil.createDir(dir);
                // a path with other than ASCII (a name in Chinese) goes out percent-encoded, as the device's HTTP stack sends it
                URLConnection connection = new URL(url.toURI().toASCIIString()).openConnection();
                // Only HTTP connections are checked. getResponseCode sends the request, and a 4xx
                // or 5xx answer becomes an IOException that takes the failure path below.
                if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                    throw new java.io.IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode() + " " + url);
                }
                // This is -1 when the server gives no length; progress then stays 0 throughout.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n, last = -1;
                    // read returns -1 at the end of the stream; testing for more than 0 also stops
                    // on a read of 0 bytes.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        // For example, 3,000 of 12,000 bytes gives 3000*100/12000 = 25. The
                        // multiply is done in long before the divide, which keeps the precision
                        // and avoids int overflow on large files.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Reported only when the whole percent changes, so with a known length the
                        // listener gets at most one call for each value from 0 to 100, not one per
                        // chunk.
                        if (progress != last) {
                            last = progress;
                            listener.onDownloading(progress);
                        }
                    }
                }
                // Runs after try-with-resources has closed both streams, so the file is complete
                // when the listener gets it.
                listener.onDownloadSuccess(target);
            } catch (Exception e) {
                // Removes any partial file; the result of delete is ignored.
                target.delete();
                listener.onDownloadFailed(e);
            }
        }).start();
    }
}
