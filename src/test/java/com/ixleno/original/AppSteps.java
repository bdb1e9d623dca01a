package com.ixleno.original;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The steps the tests from the app's start share: the stand-in server, the start, signing in, the
 * next screen, waiting for the app. A test class extending it has the server started and, after
 * each test, its taps forgotten, the stand-in's VIP switch off and the answers still on their way
 * delivered to the main screens that asked for them before those close.
 */
public class AppSteps {

    protected AppSteps() {
    }

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void forget() {
        forgetTaps();
        StandInServer.vipForTests = false;
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        for (ActivityController<? extends Activity> shown : mains) {
            shown.pause().stop().destroy();
        }
        mains.clear();
    }

    /**
     * The tests' clock starts over with each test but the app's last-tap time stays: forgotten
     * after a test, so the next test's first tap is no double tap.
     */
    public static void forgetTaps() {
        try {
            java.lang.reflect.Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen in front; the one it covers is stopped, as Android stops it. */
    private static ActivityController<? extends Activity> front;

    /** The main screens a test started and left in front: closed after it, so a late answer lays out no screen of a finished test. */
    private static final List<ActivityController<? extends Activity>> mains = new ArrayList<>();

    /**
     * A second start (consent given): Splash opens MainActivity, the user having signed in with
     * that number, as a member or not (no number: signed out). A new process: no tap remembered.
     */
    public static MainActivity main(String phone, boolean vip) {
        StandInServer.start();
        forgetTaps();
        startedScreens.clear();
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        if (phone != null) {
            signIn(phone, vip);
        }
        front = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        mains.add(front);
        idle();
        return (MainActivity) front.get();
    }

    /** Signs the number in through the app's SMS login, the stand-in answering it a member or not. */
    public static void signIn(String phone, boolean vip) {
        StandInServer.vipForTests = vip;
        boolean[] done = new boolean[1];
        LoginManager.getInstance(RuntimeEnvironment.getApplication()).loginWithSms(phone, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(String errorMsg) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0] && VipManager2.getInstance().isVip() == vip && LoginManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals(vip, VipManager2.getInstance().isVip());
    }

    /** Screens started and not yet opened by a test, oldest first. */
    private static final List<Intent> startedScreens = new ArrayList<>();

    private static void collectStarted() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            startedScreens.add(intent);
        }
    }

    /** Whether a screen of that class has been started. */
    public static boolean hasStarted(Class<? extends Activity> cls) {
        collectStarted();
        for (Intent intent : startedScreens) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The intent the screen of that class was started with. */
    public static Intent started(Class<? extends Activity> cls) {
        collectStarted();
        for (Intent intent : startedScreens) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                startedScreens.remove(intent);
                return intent;
            }
        }
        assertNotNull(cls.getSimpleName() + " was not started", null);
        return null;
    }

    /** The next screen of that class, started as the app started it; the one it covers stops. */
    public static <T extends Activity> T open(Class<T> cls) {
        Intent intent = started(cls);
        ActivityController<? extends Activity> covered = front;
        if (covered != null) {
            covered.pause();
        }
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        if (covered != null) {
            covered.stop();
            mains.remove(covered);
        }
        front = next;
        idle();
        return next.get();
    }

    /** The next screen the activity starts, waited for up to a minute, checked to be of that class. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next[0]);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the screen the activity started last, checking it is the expected one. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        T to = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        idle();
        return to;
    }

    /**
     * Runs the main looper, its clock moving on (posted delays, layout), until done(); fails when a
     * minute passes first, with the last message shown.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last message: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Where a view stands on the screen, from the top. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Lays the view out the given width, as high as its content (at most a screen). */
    public static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /** The colour a view's background shows in its present state. */
    public static int colour(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
