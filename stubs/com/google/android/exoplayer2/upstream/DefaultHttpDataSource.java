// Stand-in for ExoPlayer (not served): HTTP source settings, kept only.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    public static final class Factory {
        private String userAgent;
        private boolean allowCrossProtocolRedirects;

        /**
         * These values are only stored; no request ever uses them.
         */
        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            allowCrossProtocolRedirects = allow;
            return this;
        }
    }
}
