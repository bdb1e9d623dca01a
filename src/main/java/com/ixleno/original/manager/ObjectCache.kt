package com.ixleno.original.manager

import com.ixleno.original.network.bean.PortraitAndIDCardsItem

object ObjectCache {

    // 缓存 Map
    private val cache = mutableMapOf<String, Any?>()

    private var portraitItem : PortraitAndIDCardsItem? = null

    @JvmStatic
    fun setPortraitItem(item : PortraitAndIDCardsItem?) {
        this.portraitItem = item
    }

    @JvmStatic
    fun getPortraitItem() : PortraitAndIDCardsItem? {
        return this.portraitItem
    }

    // 添加到缓存，键为 "类名_key"
    fun <T> put(key: String, obj: T?) {
        // For a non-null value the stored key is prefixed with its runtime class name, so
        // put("user", "x") stores under "java.lang.String_user". A null value is stored under the
        // bare key, and any existing class-prefixed entries for the key are removed.
        val keyRaw = obj?.let { "${it::class.java.name}_$key" } ?: key
        if (obj == null) removeByKey(key)
        cache[keyRaw] = obj
    }

    // 从缓存中获取
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        // This is a suffix match, so get("id") also matches "Foo_user_id". The first match in map
        // order wins.
        return cache.entries.firstOrNull { it.key.endsWith("_$key") }?.value as T?
    }

    // 从缓存中删除
    fun removeByKey(key: String) {
        val keysToRemove = cache.keys.filter { it.endsWith("_$key") }
        keysToRemove.forEach { cache.remove(it) }
    }

    fun clear() {
        cache.clear()
    }
}
