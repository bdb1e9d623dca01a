// Stand-in for the maker's baseutils ToastUtils (not served), under the name toast.ToastUtils the
// callers use: the same as utils.ToastUtils.
package com.ixleno.baseutils.toast;

public class ToastUtils extends com.ixleno.baseutils.utils.ToastUtils {
}
