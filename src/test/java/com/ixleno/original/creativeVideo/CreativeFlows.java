package com.ixleno.original.creativeVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.SmsCodeSender;
import com.ixleno.original.network.ThirdPartyLoginApi;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.callback.RequestCallback;

/** What the creative-video tests share: the signed-in start, tab 视频, and following a started screen. */
public final class CreativeFlows {
    private CreativeFlows() {
    }

    public static void startServer() {
        StandInServer.start();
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

    /** Runs the main looper until done() or a minute passes. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in by SMS code the way the login page does, with the number's user. */
    private static void signIn(String phone) {
        String[] code = new String[2];
        new SmsCodeSender(RuntimeEnvironment.getApplication()).sendAuthCode(new RequestCallback() {
            @Override
            public void onSuccess(String authcode) {
                code[0] = authcode;
            }

            @Override
            public void onFailed(String message) {
                code[1] = message;
            }
        }, phone);
        waitFor(() -> code[0] != null || code[1] != null);
        boolean[] done = new boolean[1];
        new ThirdPartyLoginApi(RuntimeEnvironment.getApplication()).thirdPartyLogin(new ThirdPartyLoginApi.LoginCallback() {
            @Override
            public void onSuccess(String desInfo) {
                done[0] = true;
            }

            @Override
            public void onFailed(String message) {
                done[0] = true;
            }
        }, "SMS", phone, phone + "aiwyc", phone, "", "", phone, "", "", "", phone);
        waitFor(() -> done[0]);
        assertEquals(true, LoginManager.getInstance().isLoggedIn());
    }

    /** The app from its start, consent given and signed in with the number, on tab 视频. */
    public static MainActivity videoTab(String phone) {
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        main.findViewById(R.id.tools_ll).performClick();
        idle();
        return main;
    }

    /** Taps a list's item as the user does, laying the list out first where the screen left it no room. */
    public static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1080, 1920);
        View item = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no item " + position, item);
        item.performClick();
        idle();
    }

    /** Opens the screen the activity started last, checking it is the expected one. */
    /** Opens the screen's picture tab and hands two pictures back from the media picker it starts. */
    public static void pickTwoPictures(Activity screen) throws IOException {
        RecyclerView tabs = screen.findViewById(R.id.material_tab_rv);
        VideoDurationAdapter tabAdapter = (VideoDurationAdapter) tabs.getAdapter();
        int pictures = 0;
        while (tabAdapter.getItem(pictures).id != 3) pictures++;
        tapItem(tabs, pictures);
        tapItem(screen.findViewById(R.id.material_rv), 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<Media> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = File.createTempFile("pic" + i, ".png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            picked.add(new Media(png.getPath(), png.getName(), 0, 1, png.length(), i, png.getParent()));
        }
        shadowOf(screen).receiveResult(picker, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        idle();
    }

    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T to = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return to;
    }

    /** Waits for 确认文案's stream to be typed out in full; the text it typed. */
    public static String streamed(GalleryFilmConfirmationActivity confirm) {
        StreamEditText text = confirm.findViewById(R.id.edit_text);
        waitFor(() -> {
            // the text is typed out on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text.getText().length() > 0 && !text.isTyping() && !text.isSend();
        });
        return text.getText().toString();
    }

    /** Hands the result of a screen that closed itself back to the screen that opened it. */
    public static void handBack(Activity opener, Activity closed) {
        assertTrue(closed.isFinishing());
        shadowOf(opener).receiveResult(closed.getIntent(), Activity.RESULT_OK, shadowOf(closed).getResultIntent());
        idle();
    }
}
