// Stand-in for GSYVideoPlayer (not served): rotation thresholds for OrientationUtils.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
