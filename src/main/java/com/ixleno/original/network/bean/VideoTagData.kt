package com.ixleno.original.network.bean

/** A clip picked for good-mixed cutting, posted on EventBus; target names the screen it is for. */
data class VideoTagData(
    val videoUrl: String = "",
    val coverUrl: String = "",
    val localPath: String = "",
    val target: String = ""
)
