// Stand-in for SmartRefreshLayout v1 (not served): the RefreshLayout interface the code calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Only part of the library's RefreshLayout interface is declared here; the library's has many more
 * setters and queries.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
    RefreshLayout setEnableRefresh(boolean enabled);
    RefreshLayout setEnableLoadMore(boolean enabled);
    RefreshLayout setNoMoreData(boolean noMoreData);
    RefreshLayout resetNoMoreData();
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(int delayed);
    RefreshLayout finishLoadMore(boolean success);
    RefreshLayout finishLoadMoreWithNoMoreData();
    boolean autoRefresh();
    boolean autoLoadMore();
}
