/*
 * Shows one AI drawing page chosen by the launching intent. initView first applies the immersive
 * status bar. It then reads the "prompt" text and the integer "key" extra, sets a matching title
 * and places a single fragment into content_fl in one transaction.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Intent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.fragment.ImageToImageFragment;
import com.ixleno.original.aiui.fragment.AiDrawTextFragment;
import com.ixleno.original.aiui.fragment.TextToImageFragment;

import app.ui.binding.AiDrawSoleBinding;

public class AIDrawSoleActivity extends BaseVBActivity<AiDrawSoleBinding> {

    /**
     * Holds the fragment placed in content_fl. It is assigned only in initView, once per branch.
     */
    private Fragment currentFragment;

    @Override
    protected void initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(getBinding().includeTitle.ivImg)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        Intent intent = getIntent();
        String world = intent.getStringExtra("prompt");
        // A missing "key" defaults to 0, so the text-to-image page is shown. Any value outside 0
        // to 3, for example 7, falls through to the generic last branch.
        int entranceType = intent.getIntExtra("key", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (entranceType == 0) {// 文生图
            setTitleText("文生图");
            currentFragment = AiDrawTextFragment.newInstanceWithPrompt(null, world);
            transaction.replace(R.id.content_fl, currentFragment);
        } else if (entranceType == 1) {// 图生图
            setTitleText("图生图");
            currentFragment = new ImageToImageFragment();
            transaction.replace(R.id.content_fl, currentFragment);
        } else if (entranceType == 2) {// Logo设计
            setTitleText("LOGO设计");
            // Types 2 and 3 share TextToImageFragment and pass entranceType through, so the
            // fragment receives 2 or 3 as given.
            currentFragment = TextToImageFragment.newInstance(entranceType, world);
            transaction.replace(R.id.content_fl, currentFragment);
        } else if (entranceType == 3) {// AI海报
            setTitleText("AI海报");
            currentFragment = TextToImageFragment.newInstance(entranceType, world);
            transaction.replace(R.id.content_fl, currentFragment);
        } else {
            setTitleText("AI绘画");
            // This fallback branch does not pass the prompt extra on.
            currentFragment = AiDrawTextFragment.newInstance(null);
            transaction.replace(R.id.content_fl, currentFragment);
        }
        // A single commit after the branches, so exactly one replace is applied whichever branch
        // ran.
        transaction.commit();
    }

}
