package app.format;

import java.util.Locale;

/**
 * Texts for file sizes and media lengths shown in upload limits and file rows.
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    /** A byte count as B, KB, MB or GB with up to two decimals, e.g. 1536 -> "1.50KB". */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static final class DurationFormatter {

        private DurationFormatter() {
        }

        /** A byte count as whole megabytes without the unit, e.g. 200 MB -> "200". */
        public static String format(long bytes) {
            return String.valueOf(bytes / (1024 * 1024));
        }

        /** A length in milliseconds as minutes or, under a minute, seconds, e.g. "30分钟". */
        public static String formatDuration(long millis) {
            if (millis >= 60_000) {
                return (millis / 60_000) + "分钟";
            }
            return (millis / 1000) + "秒";
        }
    }
}
