/*
 * Starts the cutting screen from any Context, with no extras on the Intent.
 */
@file:JvmName("CuttingNavKt")

package com.ixleno.original.aiui.activity.tools

import android.content.Context
import android.content.Intent

/** 从任意 Context 跳转到 [GoodMixedCuttingActivity]。 */
fun Context.startCuttingActivity() {
    startActivity(Intent(this, GoodMixedCuttingActivity::class.java))
}
