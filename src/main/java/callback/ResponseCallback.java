/*
 * Callback that receives only a non-null VfxManager when a state changes.
 */
package callback;

import org.jetbrains.annotations.NotNull;

import com.ixleno.original.ffmpeg.VfxManager;

public interface ResponseCallback {
    void onStateChanged(@NotNull VfxManager vfxManager);
}
