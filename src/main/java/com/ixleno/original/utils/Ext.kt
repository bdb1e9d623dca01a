/*
 * Extension helpers for Android views, activities, fragments, strings and dates. Every status-bar
 * helper builds an ImmersionBar chain on its activity or fragment and ends with init(). The click
 * helpers keep timing state in one of two places: setOnContinuousClickListener uses a LongArray
 * captured by its listener, while setSingleClickListener uses the view tag behind lastClickTime.
 * Date helpers format or parse with SimpleDateFormat in the default locale and time zone.
 */
package com.ixleno.original.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Scroller
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 获取当前时间，并将其格式化为年、月、日的形式
 */
fun formatCurrentDate(): String {
    // Each call builds a new formatter, so no formatter instance is shared between threads; the
    // output is a four-digit year with a two-digit month and day.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return  sdf.format(Date())
}

/**
 * 设置Fragment的标题栏顶部边距
 */
fun Fragment.titleBarMarginTop(view: View ,isDarkMode: Boolean) {
    // this@titleBarMarginTop is the Fragment receiver, so ImmersionBar is bound to the fragment
    // rather than to its activity.
    ImmersionBar.with(this@titleBarMarginTop).titleBarMarginTop(view).statusBarDarkFont(isDarkMode).navigationBarDarkIcon(isDarkMode).init()
}

/**
 * 根据指定的格式，获取当前日期的字符串表示
 */
fun String.formatCurrentDate(patt: String): String {
    // The receiver string is ignored and only patt is used; an invalid pattern makes
    // SimpleDateFormat throw IllegalArgumentException.
    val sdf = SimpleDateFormat(patt)
    return  sdf.format(Date())
}

/**
 * 设置标题栏顶部边距
 */
fun Activity.titleBarMarginTop(view: View ,isDarkMode: Boolean) {
    ImmersionBar.with(this).titleBarMarginTop(view).statusBarDarkFont(isDarkMode).navigationBarDarkIcon(isDarkMode).init()
}

/**
 * 将字符串中的非字母或数字字符清除
 */
fun String.cleanString(): String {
    // \p{L} and \p{N} cover Unicode letters and digits, so "a-b 1" becomes "ab1"; spaces and
    // underscores are removed too.
    val regex = Regex("[^\\p{L}\\p{N}]+")
    return regex.replace(this, "")
}

/**
 * 暂不做任何处理
 */
fun copyHistory(s:String){
}

/**
 * 获取 View 上一次被点击的时间
 *
 * @return 默认为 0L
 */
var <T : View> T.lastClickTime : Long
    get() = getTag(1766613352) as? Long ?: 0
    set(value) = setTag(1766613352, value)

/**
 * 隐藏键盘
 */
fun Context.hideKeyBoard(view: View?) {
    val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The !! makes a null view throw NullPointerException, even though the parameter is nullable.
    im.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 如何避免在列表中添加重复数据
 */
fun <T> List<T>.ifNotDuplicate(item: T, selector: (T) -> Any): Boolean {
    // Keys are compared with equals. An empty list gives true, and with selector { it.id }, ids
    // [1, 2] and an item with id 2 the result is false.
    return !this.any { selector(it) == selector(item) }
}

/**
 * immersionBar 状态栏初始化（Activity）
 */
fun Activity.immersionBarInitA() {
    ImmersionBar.with(this, true).transparentStatusBar().init()
}

/**
 * immersionBar 状态栏初始化（Fragment）
 */
fun Fragment.immersionBarInitF() {
    ImmersionBar.with(this).init()
}

/**
 * 判断该View是否显示
 */
fun View.isVisible(): Boolean{
    // Only VISIBLE counts; INVISIBLE and GONE both give false, and ancestors' visibility is not
    // checked.
    return this.visibility == View.VISIBLE
}


/**
 * EditText 嵌套在可滚动的父布局中时，使其内容可自行滚动
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.nestedScrollEditText(){
    this.isVerticalScrollBarEnabled = true
    this.setScroller(Scroller(this.context))
    this.maxLines = Integer.MAX_VALUE
    this.movementMethod = ScrollingMovementMethod.getInstance()
    // ACTION_DOWN stops the parent from intercepting, so the EditText receives the whole gesture
    // until ACTION_UP or ACTION_CANCEL releases it. Returning false lets the EditText's own touch
    // handling and movement method still run.
    this.setOnTouchListener(View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN ->v.parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE ->{
                // 1 checks whether the view can scroll down and -1 whether it can scroll up; if
                // neither is possible, the disallow request set on ACTION_DOWN stays in force.
                if (this.canScrollVertically(1) || this.canScrollVertically(-1)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    return@OnTouchListener false
                }
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    })
}

/**
 * 重置数组中的所有元素为0
 */
private fun resetHits(mHits: LongArray){
    //全部赋值为0
    for (i in mHits.indices) {
        mHits[i] = 0
    }
}

/**
 * 设置一个方法，用于检测界面的连续点击
 */
fun View.setOnContinuousClickListener(duration: Long = 1000, counts: Int = 3, onContinuousClick: () -> Unit) {
    // Starts all zeros, so the first counts-1 clicks cannot fire the callback. counts must be at
    // least 1, because size-1 is the arraycopy length.
    val mHits= LongArray(counts)
    this.setOnClickListener {
        // 数组整体左移一位，末位存放本次点击时间
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // 最早一次点击距今不超过 duration，即在 duration 内连续点击了 counts 次
        if (mHits[0] >= (SystemClock.uptimeMillis() - duration)){
            // Clearing the array means a fourth quick click does not fire again; a new full run of
            // counts clicks is needed.
            resetHits(mHits)
            onContinuousClick()
        }
        // Tracking runs on every click, whether or not the callback fired.
        GravityEngineAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * 双击点击事件，暂不做任何处理
 */
fun View.setOnDoubleClickListener(onDoubleClick: () -> Unit, clickInterval: Long = 300) {
}

/**
 * 设置编辑器可滚动
 */
fun EditText.setScroller(){
    // Same setup as nestedScrollEditText but without the touch listener, so a scrolling parent can
    // still take the gesture.
    this.isVerticalScrollBarEnabled = true
    this.setScroller(Scroller(this.context))
    this.maxLines = Integer.MAX_VALUE
    this.movementMethod = ScrollingMovementMethod.getInstance()
}

/**
 * View 设置单击事件监听。
 *
 * @param time 点击间隔时间
 */
fun <T : View> T.setSingleClickListener(time: Long = 1000,block: (T) -> Unit){
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // Uses wall-clock time, and lastClickTime starts at 0, so the first click always
            // passes. The time is stored in the view tag, so it is shared by anything else on the
            // view that uses lastClickTime.
            val currentTime = System.currentTimeMillis()
            // 距上次点击超过间隔时间才响应
            if (currentTime - this@setSingleClickListener.lastClickTime > time) {
                this@setSingleClickListener.lastClickTime = currentTime
                block(this@setSingleClickListener)
            }
        }
    })
}

/**
 * 设置文字的尺寸和颜色
 * mainText文字
 * color 文字颜色
 * size 文字尺寸
 */
fun TextView.setTextStyle(mainText : String , size :Float ,color : Int){
    val spannableString = SpannableString(mainText)
    // With dip set to true the size is in dp, and toInt truncates it, so 14.7 becomes 14.
    spannableString.setSpan(AbsoluteSizeSpan(size.toInt(), true), 0, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(ForegroundColorSpan(color), 0, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text= spannableString
}

/**
 * 设置该View是否显示
 */
fun View.setVisible(visible :Boolean){
    this.visibility = if(visible) View.VISIBLE else View.GONE
}

/**
 * 设置 TextView 中指定文本的颜色
 * source为全部TextView内容，toText为需要更改颜色的文本，color为文字颜色
 */
fun TextView.spannable(source: String, toText: String, color :Int) {
    val spannableString = SpannableString(source)
    // 查找子字符串的起始位置
    val startIndex = source.indexOf(toText)
    if (startIndex == -1) {
        text = source
    } else {
        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(
            foregroundColorSpan,
            startIndex,
            startIndex + toText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    }
}


/**
 * 将日期字符串转换为日历对象
 * 字符串格式必须为yyyy-MM-dd
 */
fun String.stringToCalendar(): Calendar{
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    // Throws ParseException when the start of the string does not match the pattern.
    val date = sdf.parse(this)
    // The Calendar uses the default time zone, and its time of day is midnight because the pattern
    // has no time fields.
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar
}

/**
 * 设置标题栏顶部边距（Activity）
 */
fun Activity.titleBarMarginTopA(view: View ,isDarkMode: Boolean) {
    ImmersionBar.with(this).titleBarMarginTop(view).statusBarDarkFont(isDarkMode).navigationBarDarkIcon(isDarkMode).init()
}

/**
 * 设置 view 的顶部 padding 为状态栏高度。
 */
fun Activity.titleBarPaddingTopA(view: View) {
    // Left, right and bottom padding are set to 0, replacing any padding the view already had.
    view.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
}
