/*
 * A RecyclerView whose rows can be dragged left to show a menu view behind the row content.
 * onInterceptTouchEvent records where a gesture starts and finds the row under the finger with
 * pointToPosition. It also snaps any other open row shut and takes the row's second child width as
 * the menu width, then claims the gesture once horizontal motion passes the slop or a fling speed.
 * onTouchEvent then scrolls that row's own content and, on release, starts the Scroller toward
 * fully open or closed, which computeScroll advances frame by frame. itemView, menuWidth and
 * touchedPosition carry state from the down event to the later move and up events.
 */
package com.ixleno.original.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

public class SlideRecyclerView extends RecyclerView {
    private static final String TAG = "SlideRecyclerView";


    /**
     * Animates itemView's scrollX after release; computeScroll reads its current position each
     * frame.
     */
    private Scroller scroller;

    /**
     * Reused by pointToPosition for every hit test and created on its first call, so touches do
     * not allocate a new Rect.
     */
    private Rect hitRect;

    /**
     * In pixels per second, because both velocity reads call computeCurrentVelocity(1000).
     */
    private static final int SNAP_VELOCITY = 600;

    /**
     * Obtained on the first event of a gesture and released on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;


    //菜单项的宽度
    private int menuWidth;

    /**
     * Adapter position of the row hit at down, or NO_POSITION; onTouchEvent slides only when this
     * is set.
     */
    private int touchedPosition;

    //滑动的条目view
    private ViewGroup itemView;

    //点击的条目位置
    private static final int NO_POSITION = -1;

    //菜单项无效的宽度（初始值）
    private static final int INVALID_MENU_WIDTH = -1;
    /**
     * X of the previous move, so each move scrolls by the delta since the last event rather than
     * since down.
     */
    private float lastX;
    // down的位置
    private float downX;
    private float downY;

    // 最小滑动像素
    private int touchSlop;
    // 是否正在滑动
    private boolean isSliding;


    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Minimum distance in pixels a finger must travel before a move counts as a horizontal
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 跟踪用户滑动的速度
     * @param event
     */

    private void addVelocityTrackerEvent(MotionEvent event) {
        // Created lazily so one tracker collects the gesture across both the intercept and touch
        // callbacks.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 回收和初始化
     */

    private void recycleVelocityTracker() {
        // Recycling returns the tracker to the pool; nulling it makes the next gesture obtain a
        // fresh one.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; invalidate causes another draw,
        // which calls computeScroll again, so this loops until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            itemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            //invalidate()最终由computeScroll()响应
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        addVelocityTrackerEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //如果动画没有停止,则立马停止动画
                if(!scroller.isFinished()){
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                touchedPosition = pointToPosition(x, y);
                if (touchedPosition != NO_POSITION) {
                    // The child index is the adapter position minus the first visible position,
                    // e.g. position 7 with 5 first visible gives child 2; this needs a
                    // LinearLayoutManager and a ViewGroup row root.
                    ViewGroup layout = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager)
                            getLayoutManager()).findFirstVisibleItemPosition());
                    //=====关闭上次打开的条目=====
                    // 如果item发生了改变,关闭上次打开的item,只关闭侧滑的
                    if(itemView != layout && itemView != null && itemView.getScrollX() != 0){
                        // Only a different row that is still scrolled away from 0 is closed, and
                        // it jumps shut without animation.
                        itemView.scrollTo(0,0);
                    }
                    //赋值滑动的条目ViewGroup
                    itemView = layout;
                    // 保证该item的子view数量为2,这里可以根据需求去改动
                    if (itemView.getChildCount() == 2) {
                        // The row is expected as content then menu; any other child count marks
                        // the menu invalid and disables sliding for that row.
                        menuWidth = itemView.getChildAt(1).getWidth();
                    }
                    else {
                        menuWidth = INVALID_MENU_WIDTH;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Units of 1000 ms give velocities in pixels per second, matching SNAP_VELOCITY.
                velocityTracker.computeCurrentVelocity(1000); //记录的速度单位为（像素/s）

                float xVelocity = velocityTracker.getXVelocity(); //识别快滑（x轴速度）
                float yVelocity = velocityTracker.getYVelocity(); //识别快滑（y轴速度）



                // 快速滑动，认为sliding 或 手指滑动距离大于预设值,且水平方向的滑动距离 > 垂直方向的滑动距离,拦截子控件事件
                if ((Math.abs(xVelocity) > SNAP_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity))
                    || (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY))) {
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up that never got intercepted releases the tracker here.
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 正在侧滑时,完全的拦截子控件事件
        if (isSliding && touchedPosition != NO_POSITION) {
            float x = e.getX();
            addVelocityTrackerEvent(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if(menuWidth != INVALID_MENU_WIDTH){
                        // dx is positive when the finger moves left, which raises scrollX and
                        // reveals the menu on the right.
                        float dx = lastX - x;
                        // 向左滑动,向左滑整个根布局才有滚动,向右滑,没有滚动,范围在0-menuWidth之间
                        if(itemView.getScrollX() + dx <=menuWidth && itemView.getScrollX()+dx > 0){
                            // 滚动自身的scrollX值
                            itemView.scrollBy((int) dx,0);
                        }
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(menuWidth != INVALID_MENU_WIDTH){
                        // Here dx is how far the row is already open.
                        int dx = itemView.getScrollX();
                        // 记录的速度单位为（像素/s）
                        velocityTracker.computeCurrentVelocity(1000);
                        // 快速滑动的大小小于预设值,直接打开
                        if(velocityTracker.getXVelocity() < -SNAP_VELOCITY){
                            scroller.startScroll(dx,0,menuWidth-dx,0,Math.abs(menuWidth - dx));
                        }
                        // 快速滑动的大小大于预设值,直接关闭
                        else if(velocityTracker.getXVelocity() >= SNAP_VELOCITY){
                            scroller.startScroll(dx,0,-dx,0,Math.abs(dx));
                        }
                        // 普通滑动
                        else{
                            // Without a fling the row snaps to the nearer end; half open or more
                            // opens, so menu 200 at scrollX 100 opens.
                            if(dx >= (menuWidth /2)){
                                scroller.startScroll(dx,0,menuWidth - dx,0,Math.abs(menuWidth - dx));
                            }else{
                                scroller.startScroll(dx,0,-dx,0,Math.abs(dx));
                            }
                        }
                        // Triggers the draw that starts the computeScroll loop.
                        invalidate();
                    }
                    // Cleared so the next slide needs a fresh down and intercept.
                    menuWidth = INVALID_MENU_WIDTH;
                    isSliding = false;
                    touchedPosition = NO_POSITION;
                    recycleVelocityTracker();
                    break;
            }
            return true;
        }
        // 非侧滑时,关掉打开的item
        closeMenu();
        recycleVelocityTracker();
        return super.onTouchEvent(e);
    }

    /**
     * 供外部调用的方法 关闭菜单的方法
     */
    public void closeMenu() {
        // 如果有打开的item,关闭它
        if(itemView != null && itemView.getScrollX() != 0){
            // 这里scrollTo()的参数是绝对值,而ScrollerBy()的参数是偏移量
            itemView.scrollTo(0,0);
        }
    }

    /**
     * 点击位置置于第几个Item
     * @param x
     * @param y
     * @return 点击的项
     */
    public int pointToPosition(int x, int y) {
        // Requires a LinearLayoutManager; children are assumed to follow adapter order from this
        // position.
        int firstVisiblePosition = ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = hitRect;
        if (frame == null) {
            this.hitRect = new Rect();
            frame = hitRect;
        }
        // Walks from the last child so the one drawn on top wins where bounds overlap; getHitRect
        // gives parent coordinates, the same space as the touch point.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return NO_POSITION;
    }
}
