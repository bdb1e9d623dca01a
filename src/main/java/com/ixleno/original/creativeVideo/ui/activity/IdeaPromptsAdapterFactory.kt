/*
 * Function object that builds a new IdeaPromptsAdapter on every invocation.
 */
package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.IdeaPromptsAdapter

object IdeaPromptsAdapterFactory : () -> IdeaPromptsAdapter {
    override fun invoke(): IdeaPromptsAdapter = IdeaPromptsAdapter()
}
