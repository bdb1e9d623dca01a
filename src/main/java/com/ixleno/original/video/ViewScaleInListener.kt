/*
 * Plays a single entrance animation, just before the view's next draw, that scales and fades the
 * view in from screen point (x, y).
 */
package com.ixleno.original.video

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

class ViewScaleInListener(private val view: View, private val x: Int, private val y: Int) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first makes the animation run only once.
        view.viewTreeObserver.removeOnPreDrawListener(this)

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Screen coordinates become view-local pivots; for example, a view at (100, 200) with
        // x=150, y=260 gets pivot (50, 60).
        view.pivotX = (x - location[0]).toFloat()
        view.pivotY = (y - location[1]).toFloat()

        view.scaleX = 0.1f
        view.scaleY = 0.1f
        view.alpha = 0f

        view.animate()
            .scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // Returning true lets this frame draw.
        return true
    }
}
