/*
 * Runs a one-shot entry animation: on the first pre-draw it unregisters itself, puts the pivot at
 * (x, y) in target-local coordinates, and grows the view from 0.1 scale and zero alpha over 500
 * ms.
 */
package com.ixleno.original.video

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

class VideoDialogPreDrawListener(
    private val target: View,
    private val x: Int,
    private val y: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        target.viewTreeObserver.removeOnPreDrawListener(this)

        val location = IntArray(2)
        target.getLocationOnScreen(location)

        // E.g. target at screen (100, 200) with x=300, y=500 gives pivot (200, 300).
        val deltaX = x - location[0]
        val deltaY = y - location[1]

        target.pivotX = deltaX.toFloat()
        target.pivotY = deltaY.toFloat()
        target.scaleX = 0.1f
        target.scaleY = 0.1f
        target.alpha = 0f

        target.animate()
            .scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .start()
        return true
    }
}
