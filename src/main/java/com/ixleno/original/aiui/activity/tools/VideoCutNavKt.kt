/*
 * Starts the video cut screen from any Context, passing path under the "videoPath" extra that
 * initView reads.
 */
@file:JvmName("VideoCutNavKt")

package com.ixleno.original.aiui.activity.tools

import android.content.Context
import android.content.Intent

/** 从任意 Context 快速跳转到好物混剪视频裁剪页。 */
fun Context.startVideoCutActivity(path: String) {
    startActivity(Intent(this, GoodMixedVideoCutActivity::class.java).apply {
        putExtra("videoPath", path)
    })
}
