package com.ixleno.original.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawCreateImgActivity;
import com.ixleno.original.aiui.activity.mine.LoginActivity;
import com.ixleno.original.aiui.activity.mine.MobileLoginActivity;
import com.ixleno.original.aiui.ppt.PPTActivity;
import com.ixleno.original.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user on a phone of 360 by 740 dp, by touch from the first start: the consent dialog, each
 * tab, a screen opened from each, and the sign-in by phone. On every window reached, each control
 * and text that shows has a size and lies on the screen (or in a list or scroll view that brings it
 * there), and each touch lands on the control it aims at: a touch that misses opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest extends AppSteps {

    @Test
    public void everyScreenWithinReachFitsAndAnswersTouch() {
        BitmapFactory.decodeFile("pom.xml"); // native graphics set up on the main thread first, as Start does
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        fits("consent", consent.getWindow().getDecorView());
        touch(consent.findViewById(R.id.agreement));
        MainActivity main = follow(splash, MainActivity.class);

        int[] tabs = {R.id.m_home_ll, R.id.m_create_ll, R.id.tools_ll, R.id.private_assistant_ll, R.id.m_mine_ll};
        int[] openers = {R.id.m_write_aiPPT, R.id.cardAiDraw, R.id.m_work_tv, R.id.search_iv, R.id.m_userinfo_ll};
        Class<?>[] opened = {PPTActivity.class, AIDrawCreateImgActivity.class, WorksActivity.class,
                AggregateSearchActivity.class, LoginActivity.class};
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < tabs.length; i++) {
            touch(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            View root = main.getWindow().getDecorView();
            fits("tab " + i, root);
            touch(shownIn(root, openers[i]));
            Activity screen = follow(main, (Class<? extends Activity>) opened[i]);
            fits(opened[i].getSimpleName(), screen.getWindow().getDecorView());
            if (i == tabs.length - 1) {
                touch(screen.findViewById(R.id.mobile));
                MobileLoginActivity mobile = follow(screen, MobileLoginActivity.class);
                fits("MobileLoginActivity", mobile.getWindow().getDecorView());
                touch(mobile.findViewById(R.id.m_phone_et));
                ((EditText) mobile.findViewById(R.id.m_phone_et)).setText("13800138000");
                touch(mobile.findViewById(R.id.m_code_tv));
                waitFor(() -> StandInServer.textedCode("13800138000") != null);
                touch(mobile.findViewById(R.id.m_code_et));
                ((EditText) mobile.findViewById(R.id.m_code_et)).setText(StandInServer.textedCode("13800138000"));
                touch(mobile.findViewById(R.id.m_bind_tv));
                waitFor(mobile::isFinishing);
                TextView name = shownIn(main.getWindow().getDecorView(), R.id.m_name_tv);
                waitFor(() -> "13800138000".equals(name.getText().toString()));
                fits("signed-in tab " + i, main.getWindow().getDecorView());
            }
        }
    }

    /** The view of that id on the page that shows (a tab's pager keeps its neighbours laid out beside it). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shownIn(View root, int id) {
        View found = find(root, id);
        assertTrue("no view " + root.getResources().getResourceEntryName(id) + " shows", found != null);
        return (T) found;
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE || !onWindow(view)) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the middle of the view as a finger does: down and up on its window at that point. */
    private static void touch(View view) {
        String name = describe(view);
        assertTrue(name + " shows", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        assertTrue(name + " is off the screen", x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        forgetTaps();
        idle();
    }

    /**
     * Each control or text that shows has a size, and lies on the screen unless a list, pager or
     * scroll view holds it.
     */
    private static void fits(String where, View root) {
        idle();
        check(where, root, rect(root));
    }

    private static void check(String where, View view, Rect screen) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean control = view.isClickable() || view instanceof EditText
                || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        if (control && view.isShown()) {
            assertTrue(where + ": " + describe(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(where + ": " + describe(view) + " is off the screen at " + rect(view), screen.contains(rect(view)) || scrolls(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager's other pages lie beside the screen until swiped to
                if (!(group instanceof ViewPager) || onWindow(child)) check(where, child, screen);
            }
        }
    }

    private static boolean scrolls(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView) return true;
        }
        return false;
    }

    private static boolean onWindow(View view) {
        Rect at = rect(view);
        return at.centerX() >= 0 && at.centerX() < view.getRootView().getWidth();
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
