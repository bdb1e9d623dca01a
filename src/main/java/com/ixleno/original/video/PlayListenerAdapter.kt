/*
 * Relays player events to the play TextView: start passes true to VideoDialogKt.setPlayIcon, stop
 * and finish pass false, and preparation is ignored.
 */
package com.ixleno.original.video

import android.widget.TextView
import com.ixleno.original.utils.Mp3Player

class PlayListenerAdapter(private val tvPlay: TextView) : Mp3Player.PlayListener {
    override fun onPrepared() {
    }

    override fun onStart() {
        VideoDialogKt.setPlayIcon(tvPlay, true)
    }

    override fun onStop() {
        VideoDialogKt.setPlayIcon(tvPlay, false)
    }

    override fun onFinished() {
        VideoDialogKt.setPlayIcon(tvPlay, false)
    }
}
