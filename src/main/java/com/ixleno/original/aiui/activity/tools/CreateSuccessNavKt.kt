/*
 * Starts the create-success screen from any Context, putting the optional GoodMixeds under the
 * "goodMixeds" extra key.
 */
@file:JvmName("CreateSuccessNavKt")

package com.ixleno.original.aiui.activity.tools

import android.content.Context
import android.content.Intent
import com.ixleno.original.network.bean.GoodMixeds

/**
 * 跳转到创建成功页。
 *
 * @param goodMixeds 素材对象，可为空
 */
fun Context.startCreateSuccessActivity(goodMixeds: GoodMixeds? = null) {
    startActivity(Intent(this, GoodMixedCreateSuccessActivity::class.java).apply {
        putExtra("goodMixeds", goodMixeds)
    })
}
