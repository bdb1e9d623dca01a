// Stand-in for the maker's baseutils time formatting (not served), under the name
// time.TimeFormatUtil the callers use: the same as utils.TimeFormatUtils.
package com.ixleno.baseutils.time;

import com.ixleno.baseutils.utils.TimeFormatUtils;

public class TimeFormatUtil extends TimeFormatUtils {
}
