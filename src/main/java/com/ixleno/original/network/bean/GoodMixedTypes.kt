package com.ixleno.original.network.bean

/** The good-mixed samples of one page (cmd 1221). */
data class GoodMixedListRsp(val code: Int = -1, val msg: String? = null, val data: GoodMixedListData? = null)

data class GoodMixedListData(val list: List<GoodMixeds>? = null)

/** The good-mixed sample types (cmd 1220). */
data class GoodMixedTypeRsp(val code: Int = -1, val msg: String? = null, val data: GoodMixedTypeData? = null)

data class GoodMixedTypeData(val type: List<Type>? = null)

/** One sample type: a tab of the good-mixed page. */
data class Type(val typeid: String? = null, val name: String? = null) : java.io.Serializable
