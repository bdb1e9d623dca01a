// Stand-in for ExoPlayer (not served): track selection, not used by the stand-in player.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
