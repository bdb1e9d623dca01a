// Stand-in for ExoPlayer (not served): the local-or-network source factory, kept only.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource {
    public static final class Factory {
        public Factory(Context context, DefaultHttpDataSource.Factory baseFactory) {
        }
    }
}
