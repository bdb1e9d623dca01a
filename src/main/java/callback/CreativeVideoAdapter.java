/*
 * Callback that receives a non-null VfxManager and the boolean userIsRspns when a state changes.
 */
package callback;

import org.jetbrains.annotations.NotNull;

import com.ixleno.original.ffmpeg.VfxManager;

public interface CreativeVideoAdapter {
    public void onStateChanged(@NotNull VfxManager vfxManager, boolean userIsRspns);//抽象方法.
}
