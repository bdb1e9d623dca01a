// Stand-in for ExoPlayer's StyledPlayerView (not served): a plain black frame holding a player;
// with the controller on, a tap toggles play and pause.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends AspectRatioFrameLayout {
    private Player player;
    private boolean useController = true, keepContentOnPlayerReset;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // A tap flips playWhenReady directly; ExoPlayer's view shows or hides its controls
        // instead, and no video is drawn here.
        setOnClickListener(v -> {
            if (this.useController && player != null) player.setPlayWhenReady(!player.getPlayWhenReady());
        });
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getKeepContentOnPlayerReset() {
        return keepContentOnPlayerReset;
    }

    public void setKeepContentOnPlayerReset(boolean keep) {
        keepContentOnPlayerReset = keep;
    }
}
