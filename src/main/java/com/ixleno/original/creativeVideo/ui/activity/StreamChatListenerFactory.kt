/*
 * Function object that creates a separate StreamChatListener each time it is invoked.
 */
package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.StreamChatListener

object StreamChatListenerFactory : () -> StreamChatListener {
    override fun invoke(): StreamChatListener = StreamChatListener()
}
