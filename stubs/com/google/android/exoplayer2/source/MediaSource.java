// Stand-in for ExoPlayer (not served): a media source; the stand-in keeps only its item.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
