/*
 * A function object that does nothing when invoked, for callers that require an action.
 */
package com.ixleno.original.creativeVideo.ui.activity

internal object DancingPhotosNoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {}
}
