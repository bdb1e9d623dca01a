// Stand-in for GSYVideoPlayer (not served): a callback that does nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
}
