// Stand-in for SmartRefreshLayout v1 (not served): refresh and load-more callback in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
