// Stand-in for CountdownView (not served): which time units a CountdownView shows.
package cn.iwgang.countdownview;

/**
 * Holds only the five unit flags; the library's DynamicConfig also carries text sizes, colours and
 * suffixes.
 */
public class DynamicConfig {
    boolean showDay, showHour = true, showMinute = true, showSecond = true, showMillisecond;

    public static class Builder {
        private final DynamicConfig config = new DynamicConfig();

        public Builder setShowDay(Boolean show) {
            config.showDay = show;
            return this;
        }

        public Builder setShowHour(Boolean show) {
            config.showHour = show;
            return this;
        }

        public Builder setShowMinute(Boolean show) {
            config.showMinute = show;
            return this;
        }

        public Builder setShowSecond(Boolean show) {
            config.showSecond = show;
            return this;
        }

        public Builder setShowMillisecond(Boolean show) {
            config.showMillisecond = show;
            return this;
        }

        public DynamicConfig build() {
            return config;
        }
    }
}
