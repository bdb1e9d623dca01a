/*
 * Maps a RecyclerView position to the video URL of the matching item in the fragment's adapter,
 * exposed as an (Int) -> String function.
 */
package com.ixleno.original.creativeVideo.ui.fragment

class VideoUrlResolver(private val fragment: VideoListFragment) : (Int) -> String {
    override operator fun invoke(p1: Int): String {
        return getVideoUrl(p1)
    }

    fun getVideoUrl(position: Int) : String {
        // Header rows shift positions. For example, with one header, position 3 reads data item 2.
        val index = position - fragment.adapter.headerSize
        val item = fragment.adapter.getItem(index)
        val url = item.videourl
        return url ?: ""
    }
}
