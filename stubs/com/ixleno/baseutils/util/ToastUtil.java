// Stand-in for the maker's baseutils ToastUtil (not served), under the name util.ToastUtil the
// callers use: the same as utils.ToastUtils.
package com.ixleno.baseutils.util;

import com.ixleno.baseutils.utils.ToastUtils;

public class ToastUtil extends ToastUtils {
}
