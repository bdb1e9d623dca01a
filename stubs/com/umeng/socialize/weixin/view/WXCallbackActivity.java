// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view): the screen
// WeChat would call back into; with no WeChat here it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
