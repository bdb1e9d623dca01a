package com.ixleno.original.network.bean

/** The templates of one creative-video category (cmd 1262). */
data class HzDetailResultBean(
    val code: Int = -1,
    val msg: String? = null,
    val data: HzDetailList? = null
)

data class HzDetailList(val list: List<HzDetailItem>? = null)

data class HzDetailItem(
    val id: String? = null,
    val name: String? = null,
    val coverurl: String? = null,
    val prompt: String? = null
)

/** A suggested prompt for a creative video. */
data class IdeaPromptsItem(val name: String? = null)

/** Picture size limits, "minWxminH|maxWxmaxH" in the remote config. */
data class ResolutionRange(val minWidth: Int, val minHeight: Int, val maxWidth: Int, val maxHeight: Int)
