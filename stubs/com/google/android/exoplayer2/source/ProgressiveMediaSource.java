// Stand-in for ExoPlayer (not served): a plain file/stream source of one media item.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class ProgressiveMediaSource implements MediaSource {
    private final MediaItem item;

    private ProgressiveMediaSource(MediaItem item) {
        this.item = item;
    }

    @Override
    public MediaItem getMediaItem() {
        return item;
    }

    public static final class Factory {
        /**
         * The data source factory is ignored here; ExoPlayer's factory loads media through it.
         */
        public Factory(DefaultDataSource.Factory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem);
        }
    }
}
