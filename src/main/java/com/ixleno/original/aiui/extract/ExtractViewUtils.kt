/*
 * Starts ExtractLinkResultActivity with four string extras. It also renders text that is capped at
 * a line count, with a clickable icon at the end. setMaxLinesWithEndImageClickable configures the
 * TextView and then posts applyEllipsisWithEndImage. That function uses the laid-out width to trim
 * the last line, adds an ellipsis when text is cut, and puts the icon and its click on one
 * trailing space.
 */
package com.ixleno.original.aiui.extract

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper

fun Context.startExtractLinkResult(
    des: String,
    videoUrl: String,
    coverUrl: String,
    videoSize: String
) {
    val intent = Intent(this, ExtractLinkResultActivity::class.java).apply {
        putExtra("DES", des)
        putExtra("VIDEO_URL", videoUrl)
        putExtra("COVER_URL", coverUrl)
        putExtra("VIDEO_SIZE", videoSize)
    }
    startActivity(intent)
}

/**
 * i is the line cap and defaults to 2. The text itself is set later by the posted task, not here.
 */
fun TextView.setMaxLinesWithEndImageClickable(content: String,i :Int = 2, endDrawable: Drawable, onImageClick: () -> Unit) {
    this.ellipsize = null // 关闭系统省略号
    this.maxLines = i
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT

    // Posting defers the work until after layout, when the width is known.
    post {
        applyEllipsisWithEndImage(
            textView = this,
            endDrawable = endDrawable,
            content = content,
            i = i,
            onImageClick = onImageClick,
        )
    }
}

private fun applyEllipsisWithEndImage(
    textView: TextView,
    endDrawable: Drawable,
    content: String,
    i: Int,
    onImageClick: () -> Unit,
) {
    val paint = textView.paint
    val targetWidth = textView.width - textView.paddingLeft - textView.paddingRight
    // If the view still has no width, the function returns and leaves the text unchanged.
    if (targetWidth <= 0) return

    // Bounds must be set before ImageSpan can draw the icon. Its intrinsic width is the space the
    // last line must leave free.
    endDrawable.setBounds(0, 0, endDrawable.intrinsicWidth, endDrawable.intrinsicHeight)
    val endIconWidth = endDrawable.intrinsicWidth

    val staticLayout = StaticLayout.Builder.obtain(content, 0, content.length, paint, targetWidth)
        .setMaxLines(i).build()
    val lineCount = staticLayout.lineCount

    // Once the layout reaches i lines, the last line is cut one char at a time until it fits
    // beside the icon, with "... " only where text is cut off. With width 300 and icon 40, the
    // line must measure at most 260.
    var visibleText = if (lineCount >= i) {
        val lastLineIndex = i - 1
        val lastLineStart = staticLayout.getLineStart(lastLineIndex)
        val lastLineEnd = staticLayout.getLineEnd(lastLineIndex)
        val beforeLastLine = content.substring(0, lastLineStart)
        val lastLineText = content.substring(lastLineStart, lastLineEnd)
        val availableWidth = targetWidth - endIconWidth

        var end = lastLineText.length
        while (end > 0) {
            var sub = lastLineText.substring(0, end)
            // The ellipsis is measured together with the kept text, so both fit before the icon.
            // If nothing fits, end reaches 0 and only the ellipsis remains.
            if (end < content.length - lastLineStart) sub += "... "
            if (paint.measureText(sub) <= availableWidth) break
            end--
        }
        // The ellipsis is added only when characters were dropped. For example, a 12-char last
        // line with 30 chars remaining gets it, while a last line that holds all the remaining
        // text does not.
        beforeLastLine + lastLineText.substring(0, end) + if (end < content.length - lastLineStart) "... " else ""
    } else {
        content
    }

    // 构建 SpannableStringBuilder
    val builder = SpannableStringBuilder(visibleText)
    val start = builder.length
    builder.append(" ") // 预留空格插入图标
    // The ImageSpan and the ClickableSpan cover the same single reserved character, so only the
    // icon responds to taps.
    builder.setSpan(ImageSpan(endDrawable, ImageSpan.ALIGN_CENTER), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onImageClick()
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    textView.text = builder
}
