// Stand-in for ExoPlayer (not served): buffering settings, not used by the stand-in player.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
    public static final class Builder {
        public DefaultLoadControl build() {
            return new DefaultLoadControl();
        }
    }
}
