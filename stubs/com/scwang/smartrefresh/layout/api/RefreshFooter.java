// Stand-in for SmartRefreshLayout v1 (not served): a Footer view of the refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
