package com.ixleno.original.network.bean

/** The outfit-change (huanzhuang) style types: top tabs, each with its sub types. */
data class HzTypeResultBean(val code: Int = -1, val msg: String? = null, val data: Data = Data()) {
    data class Data(val type: List<TypeHz> = emptyList())
}
