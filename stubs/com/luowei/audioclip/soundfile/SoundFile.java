// Stand-in for audioclip's SoundFile (not served): only its progress callback is used.
package com.luowei.audioclip.soundfile;

public class SoundFile {
    public interface ProgressListener {
        /** Returns false to stop loading. */
        boolean reportProgress(double fractionComplete);
    }
}
