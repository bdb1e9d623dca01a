/*
 * Inflates layoutResId against this ViewGroup without attaching it, so the caller adds the
 * returned view.
 */
package app.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 使用当前上线文中的LayoutInflater来对指定布局文件进行inflate操作
 *
 * @param layoutResId layout页面的resourceId
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
