package com.ixleno.original.aiui.extract;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The steps the long-text, extraction and OCR tests share: the start, signing in, the next screen. */
public final class AppSteps {

    private AppSteps() {
    }

    /** The screen in front; the one it covers is stopped, as Android stops it. */
    private static ActivityController<? extends Activity> front;

    /**
     * A second start (consent given): Splash opens MainActivity, the user having signed in with
     * that number, as a member or not.
     */
    public static MainActivity main(String phone, boolean vip) {
        StandInServer.start();
        startedScreens.clear();
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        signIn(phone, vip);
        front = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        idle();
        return (MainActivity) front.get();
    }

    /** Signs the number in through the app's SMS login, as a member or not. */
    private static void signIn(String phone, boolean vip) {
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
        waitFor(() -> done[0] && VipManager2.getInstance().isVip() == vip);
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

    /** The next screen of that class, started as the app started it. */
    public static <T extends Activity> T open(Class<T> cls) {
        Intent intent = started(cls);
        ActivityController<? extends Activity> covered = front;
        if (covered != null) {
            covered.pause();
        }
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        if (covered != null) {
            covered.stop();
        }
        front = next;
        idle();
        return next.get();
    }

    /** Runs the main looper, its clock moving on, until done() or 60 s pass. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
