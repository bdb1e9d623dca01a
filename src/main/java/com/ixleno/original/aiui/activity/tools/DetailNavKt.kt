/*
 * Starts the detail screen from any Context, passing the required GoodMixeds under the
 * "goodMixeds" extra key.
 */
@file:JvmName("DetailNavKt")

package com.ixleno.original.aiui.activity.tools

import android.content.Context
import android.content.Intent
import com.ixleno.original.network.bean.GoodMixeds

/**
 * 跳转到素材详情页。
 */
fun Context.startDetailActivity(goodMixeds: GoodMixeds) {
    startActivity(Intent(this, GoodMixedDetailActivity::class.java).apply {
        putExtra("goodMixeds", goodMixeds)
    })
}
