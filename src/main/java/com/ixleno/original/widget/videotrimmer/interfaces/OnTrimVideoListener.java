package com.ixleno.original.widget.videotrimmer.interfaces;

import android.net.Uri;

/** The trimmer's progress: started, the trimmed file, an error, or back to idle (cancelled). */
public interface OnTrimVideoListener {
    void onTrimStarted();

    void onTrimVideoSuccess(Uri uri);

    void onError(String message);

    void onVideoIdle();
}
