// Stand-in for the Snowplow tracker (com.snowplowanalytics.snowplow): analytics are off here, so
// no tracker is ever made and getTracker answers null.
package com.snowplowanalytics.snowplow;

import com.snowplowanalytics.snowplow.controller.TrackerController;

public class Snowplow {
    public static TrackerController getTracker(String namespace) {
        return null;
    }
}
