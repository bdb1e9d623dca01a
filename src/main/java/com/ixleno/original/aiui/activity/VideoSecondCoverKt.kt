/*
 * Starts VideoSecondCoverActivity, passing picUrl (empty by default) as the "picUrl" extra.
 */
@file:JvmName("VideoSecondCoverKt")

package com.ixleno.original.aiui.activity

import android.content.Context
import android.content.Intent

fun Context.startVideoSecondCover(picUrl: String = "") {
    val intent = Intent(this,VideoSecondCoverActivity::class.java)
    intent.putExtra("picUrl",picUrl)
    startActivity(intent)
}
