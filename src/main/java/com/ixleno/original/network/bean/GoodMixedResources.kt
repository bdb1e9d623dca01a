package com.ixleno.original.network.bean

/** The clips of one good-mixed footage (cmd 1223). */
data class GoodMixCutResourceRsp(
    val code: Int = -1,
    val msg: String? = null,
    val data: GoodMixCutResourceData? = null
)

data class GoodMixCutResourceData(val resource: MutableList<Resource>? = null)

/** One clip; isChecked is the list's selection. */
data class Resource(
    val resourceid: String? = null,
    val videourl: String? = null,
    val coverurl: String? = null,
    var isChecked: Boolean = false
)
