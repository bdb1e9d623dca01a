package com.ixleno.original.aiui.activity;

import static com.ixleno.original.AppSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.PrivacyAgreementDialog;
import com.ixleno.original.aiui.fragment.AiCreatorContainerFragment;
import com.ixleno.original.aiui.fragment.AiHomeFragment;
import com.ixleno.original.aiui.fragment.FreeCountHolder;
import com.ixleno.original.aiui.fragment.HomeFragment;
import com.ixleno.original.aiui.fragment.TextToVideoFragment;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the consent dialog on a first start, agreeing opens MainActivity, each bottom-bar
 * button opens its tab, and a second start goes straight on without the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final int[] BUTTONS = {R.id.m_home_ll, R.id.m_create_ll, R.id.tools_ll,
            R.id.private_assistant_ll, R.id.m_mine_ll};
    private static final Class<?>[] TABS = {HomeFragment.class, AiCreatorContainerFragment.class,
            TextToVideoFragment.class, AiHomeFragment.class, FreeCountHolder.class};

    @Test
    public void agreeingOpensMainWithItsFiveTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agreement).performClick();
        idle();
        assertEquals(Utils.getVersionCode(), (int) SPUtils.get(SplashActivity.VERSION_KEY, 0));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        for (int i = BUTTONS.length - 1; i >= 0; i--) {
            main.findViewById(BUTTONS[i]).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(TABS[i], tab.getClass());
        }

        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        Intent second = shadowOf(again).getNextStartedActivity();
        assertNotNull(second);
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void refusingShowsTheStatementWhoseAgreeOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagreement).performClick();
        idle();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing() && !(statement instanceof PrivacyAgreementDialog));
        assertNull(shadowOf(splash).getNextStartedActivity());
        TextView agree = statement.findViewById(R.id.agreement);
        TextView exit = statement.findViewById(R.id.disagreement);
        assertTrue(agree.getText().length() > 0 && exit.getText().length() > 0);

        agree.performClick();
        idle();
        assertEquals(Utils.getVersionCode(), (int) SPUtils.get(SplashActivity.VERSION_KEY, 0));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
