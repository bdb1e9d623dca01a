package com.ixleno.original.creativeVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.widget.StreamEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the creative-video tests share beside {@link AppSteps} (the server, the start, waitFor,
 * idle, follow): the signed-in start on tab 视频, tapping list items, picking pictures.
 */
public class CreativeFlows extends AppSteps {
    protected CreativeFlows() {
    }

    /** The app from its start, consent given and signed in with the number (a member where the stand-in's switch says so), on tab 视频. */
    public static MainActivity videoTab(String phone) {
        MainActivity main = main(phone, StandInServer.vipForTests);
        main.findViewById(R.id.tools_ll).performClick();
        idle();
        return main;
    }

    /** Tab 视频 as the number's user, a member or not (the stand-in says so at the sign-in only): the screen its button opens. */
    public static <T extends Activity> T fromVideoTab(String phone, boolean member, int button, Class<T> cls) {
        StandInServer.vipForTests = member;
        MainActivity main = videoTab(phone);
        StandInServer.vipForTests = false;
        main.findViewById(button).performClick();
        idle();
        return follow(main, cls);
    }

    /** Taps a list's item as the user does, laying the list out first where the screen left it no room. */
    /** A pull for more while offline, waited out, then one online; the server then holds the second's parameters. */
    public static void loadMoreOfflineThenOnline(SmartRefreshLayout refresh) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        refresh.autoLoadMore();
    }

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

    /** The value shows beside the word (image) of its bar, and a tap on it opens what the bar opens. */
    public static void barOpens(Activity screen, int value, int word, Class<? extends Activity> cls) {
        TextView shown = screen.findViewById(value);
        assertNotNull("no word beside the value", shown.getCompoundDrawablesRelative()[0]);
        assertEquals(screen.getDrawable(word).getConstantState(), shown.getCompoundDrawablesRelative()[0].getConstantState());
        View bar = shown;
        while (!bar.hasOnClickListeners()) bar = (View) bar.getParent();
        bar.performClick();
        idle();
        assertEquals(cls.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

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

    /** Types the text into 图文成片, applies and confirms it, and gives what the video task sent once the screen moves on. */
    public static JSONObject submitFilm(Activity film, String text) {
        ((EditText) film.findViewById(R.id.et)).setText(text);
        film.findViewById(R.id.tv_apply).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(film).peekNextStartedActivity() != null);
        return StandInServer.lastParam("13010");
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
