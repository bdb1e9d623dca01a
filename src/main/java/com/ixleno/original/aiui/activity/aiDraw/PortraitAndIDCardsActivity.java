/*
 * Hosts a PortraitResultFragment in fragmentContainer under the title "AI写真", handing it the
 * integer type passed to launch.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.fragment.PortraitResultFragment;

import app.ui.binding.PortraitIdCardBinding;

public class PortraitAndIDCardsActivity extends BaseVBActivity<PortraitIdCardBinding> {

    public static final String EXTRA_TYPE = "TYPE";

    /**
     * The type is stored under EXTRA_TYPE and read back in initView.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PortraitAndIDCardsActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().rootLl);
        setTitle("AI写真");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Without the extra the fragment gets AIDrawResultActivity.TYPE_LOCAL_IMAGE, and replace
        // swaps out any fragment already in the container.
        transaction.replace(R.id.fragmentContainer,
                PortraitResultFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE, AIDrawResultActivity.TYPE_LOCAL_IMAGE)));
        transaction.commit();
    }
}
