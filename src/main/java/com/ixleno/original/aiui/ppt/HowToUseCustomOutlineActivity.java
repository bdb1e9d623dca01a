/*
 * Shows a static how-to page: initView applies the immersive bar to the included title layout and
 * sets the title text, and onDestroy only calls super.
 */
package com.ixleno.original.aiui.ppt;

import com.ixleno.original.aiui.activity.BaseVBActivity;

import app.ui.binding.HowToUseCustomOutlineBinding;

/*
 如何使用定制大纲页面
*/
public class HowToUseCustomOutlineActivity extends BaseVBActivity<HowToUseCustomOutlineBinding> {


    @Override
    protected void initView() {
        initImmersionBar(getBinding().includeTitle.titleLayout,true,false);
        setTitle("如何使用");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
