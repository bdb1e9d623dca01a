// Stand-in for Snowplow's TrackerController (com.snowplowanalytics.snowplow.controller).
package com.snowplowanalytics.snowplow.controller;

public interface TrackerController {
    void setAppId(String appId);
}
