package com.ixleno.original.widget.videotrimmer.interfaces;

/** Told when the trimmer's video is prepared and can play. */
public interface OnK4LVideoListener {
    void onVideoReady();
}
