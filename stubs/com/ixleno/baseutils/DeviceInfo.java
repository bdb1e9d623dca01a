// Stand-in for the maker's baseutils DeviceInfo helpers (not served): the nested ToastUtils,
// DateFormatter, Md5Util and PhoneUtils the callers import, working as their utils.* namesakes.
package com.ixleno.baseutils;

import com.ixleno.baseutils.utils.HashUtils;
import com.ixleno.baseutils.utils.NumberUtils;
import com.ixleno.baseutils.utils.TimeFormatUtils;

public class DeviceInfo {
    public static class ToastUtils extends com.ixleno.baseutils.utils.ToastUtils {
    }

    public static class Md5Util {
        public static String md5(String text) {
            return HashUtils.md5(text);
        }
    }

    public static class PhoneUtils {
        public static boolean isValidPhone(String phone) {
            return NumberUtils.isValidPhone(phone);
        }

        public static String getDefaultValue() {
            return NumberUtils.defaultTelephone();
        }
    }

    public static class DateFormatter extends TimeFormatUtils {
        public static String formatTime(long millis) {
            return formatMillisec(millis);
        }

        public static String formatDuration(long millis) {
            return formatMillisec(millis);
        }

        public static String dateToTimestamp(String date, String pattern) {
            return toTimestamp(date, pattern);
        }

        public static String parse(String date, String pattern) {
            return toTimestamp(date, pattern);
        }
    }
}
