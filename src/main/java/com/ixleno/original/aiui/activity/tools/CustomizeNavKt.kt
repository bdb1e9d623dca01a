/*
 * Starts the customize screen, and builds a default title from a fixed prefix, today's date as
 * yyyyMMdd in the default locale, and the current userid.
 */
@file:JvmName("CustomizeNavKt")

package com.ixleno.original.aiui.activity.tools

import android.content.Context
import android.content.Intent
import com.ixleno.original.manager.UserInfoManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 跳转到好物混剪自定义页。
 */
fun Context.startCustomizeActivity() {
    startActivity(Intent(this, GoodMixedCustomizeActivity::class.java))
}

/**
 * 构造默认标题：前缀 + yyyyMMdd 日期 + userid。
 */
fun buildDefaultTitle(): String =
    "好物混剪自定义素材${SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(
        Date()
    )}${UserInfoManager.userid}"
