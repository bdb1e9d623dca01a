/*
 * Scroll helpers for RecyclerViews that use a LinearLayoutManager; with any other layout manager
 * they do nothing. scrollToCenter jumps to the item and centres it, retrying on a later frame if
 * the item has no view yet. Both smoothScroll functions wait for the next global layout, then
 * animate to the position, applying snapType only along the list's orientation.
 */
package com.ixleno.original.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 传入一个普通的RecyclerView 调整他的位置在自动滚动到屏幕的最中间
 */
fun RecyclerView.scrollToCenter(position: Int) {
    // Posted so that width, height and the child views reflect the current layout.
    post {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return@post
        val targetView = layoutManager.findViewByPosition(position)

        if (targetView != null) {
            // The offset centres the item in the list: a height of 1000 with an item height of 200
            // gives (1000 - 200) / 2 = 400 px from the top.
            val offset = if (layoutManager.orientation == LinearLayoutManager.VERTICAL) (height - targetView.height) / 2 else (width - targetView.width) / 2
            layoutManager.scrollToPositionWithOffset(position, offset)
        } else {
            // This first brings the item into the laid-out range. If it still has no view on the
            // next post, centring is skipped.
            layoutManager.scrollToPosition(position)
            // 目标项尚未布局，下一帧再居中
            post {
                val targetView = layoutManager.findViewByPosition(position) ?: return@post
                val offset = if (layoutManager.orientation == LinearLayoutManager.VERTICAL) (height - targetView.height) / 2 else (width - targetView.width) / 2
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
        }
    }
}

/**
 * 布局完成后动画平滑滚动到指定位置，按 snapType 对齐
 */
fun RecyclerView.smoothScrollToPositionWithSnap(position: Int, snapType: Int = -1) {
    // Runs once on the next layout pass, so callers can invoke it before pending layout finishes.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // 移除监听器以防止重复调用
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            val layoutManager = layoutManager as? LinearLayoutManager ?: return

            // 创建自定义的 SmoothScroller
            val smoothScroller = object : LinearSmoothScroller(context) {
                // The default snapType -1 equals SNAP_TO_START and aligns the target to the start
                // edge. The cross axis uses SNAP_TO_ANY.
                override fun getHorizontalSnapPreference(): Int {
                    return if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                        snapType
                    } else {
                        SNAP_TO_ANY
                    }
                }

                override fun getVerticalSnapPreference(): Int {
                    return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                        snapType
                    } else {
                        SNAP_TO_ANY
                    }
                }
            }.apply {
                // The target must be set before startSmoothScroll hands the scroller to the layout
                // manager.
                targetPosition = position
            }

            // 启动平滑滚动
            layoutManager.startSmoothScroll(smoothScroller)
        }
    })
}

/**
 * Same behaviour as smoothScrollToPositionWithSnap, but the null check and type check are split.
 * The is-check smart-casts layoutManager so orientation can be read inside the scroller.
 */
fun RecyclerView.smoothScrollToPositionWithSnaps(position: Int, snapType: Int = -1) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutManager = layoutManager ?: return
            if (layoutManager !is LinearLayoutManager) return
            val smoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun getHorizontalSnapPreference(): Int {
                        return if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                            snapType
                        } else {
                            SNAP_TO_ANY
                        }
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                            snapType
                        } else {
                            SNAP_TO_ANY
                        }
                    }
                }.apply {
                    targetPosition = position
                }
            layoutManager.startSmoothScroll(smoothScroller)
        }
    })
}
