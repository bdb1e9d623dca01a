// Stand-in for SmartRefreshLayout v1 (not served): lays out its child plainly and calls the code's
// listeners: a pull down at the top refreshes, a pull up at the bottom loads more, autoRefresh()
// refreshes at once. While refreshing or loading, the default header or footer (a text) shows over
// the top or bottom edge.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, the content never moves with the finger: the default header or footer text
 * is laid over its top or bottom edge while refreshing or loading.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    private View edge(boolean top) {
        View v = top ? header : footer;
        if (v == null) {
            Object made = top ? (headerCreator == null ? null : headerCreator.createRefreshHeader(getContext(), this))
                    : (footerCreator == null ? null : footerCreator.createRefreshFooter(getContext(), this));
            if (!(made instanceof View)) return null;
            v = (View) made;
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
            if (top) header = v;
            else footer = v;
        }
        return v;
    }

    private void showEdges() {
        // Like the library, finishing from another thread shows the change on the view's own thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            post(this::showEdges);
            return;
        }
        View h = refreshing ? edge(true) : header;
        if (h != null) h.setVisibility(refreshing ? VISIBLE : GONE);
        View f = loading ? edge(false) : footer;
        if (f != null) f.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        loading = false;
        showEdges();
        return this;
    }

    public RefreshLayout setNoMoreData() {
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showEdges();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // Ends at once; the library ends the refresh only after the given milliseconds.
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showEdges();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        // Likewise the delay is ignored and loading ends at once.
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return setNoMoreData(true);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) return false;
        refreshing = true;
        showEdges();
        // the listener is read when the refresh starts, so one set just after this call is the one told
        post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || loadMoreListener == null) return false;
        loading = true;
        showEdges();
        post(() -> loadMoreListener.onLoadMore(this));
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // A gesture counts only when the finger lifts: with a slop of 8 px, a lift 33 px below
            // the touch-down point refreshes if the content cannot scroll up further.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > slop && (child == null || !child.canScrollVertically(-1))) autoRefresh();
            else if (dy < -slop && (child == null || !child.canScrollVertically(1))) autoLoadMore();
        }
        return false;
    }
}
