// Stand-in for SmartRefreshLayout v1 (not served): a Header view of the refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
