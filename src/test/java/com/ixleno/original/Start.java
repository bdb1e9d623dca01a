package com.ixleno.original;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command (README): runs the app in its host, Robolectric. The Application comes from the
 * manifest, after the stand-in server has started; then the launcher activity, or the one named by -Dstart.activity with the extras of
 * -Dstart.extras (key=value,...). The main looper runs, the visible texts are printed and the window is
 * written to target/screen-N.png. -Dstart.tap=text1,text2 taps views by their text, one after another,
 * following each screen that a tap starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** The stand-in server (README) answers the app's server URLs; it starts before the Application. */
    @BeforeClass
    public static void startServer() throws Exception {
        try {
            Class.forName("com.ixleno.original.server.StandInServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException e) {
            System.out.println("== the stand-in server is still left out of the build");
        }
    }

    @Test
    public void start() throws Exception {
        // Native graphics set up their JNI class references once, on the first call that needs them
        // (a file decode), with the JNIEnv that the latest caller left in one global: two of the
        // app's worker threads making that first call at once abort the JVM ("Class not found:
        // java/nio/ShortBuffer"). One decode here, on the main thread, sets them up before the
        // app's workers decode.
        BitmapFactory.decodeFile("pom.xml");
        Intent intent = new Intent();
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
        } else if (name.startsWith(".")) {
            name = "com.ixleno.original" + name;
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        int shot = 0;
        shot = show(activity, shot);
        Deque<Activity> behind = new ArrayDeque<>();
        for (String text : System.getProperty("start.tap", "").split(",")) {
            if (text.isEmpty()) continue;
            // @name: the view with that id (a control that shows its word as a picture, e.g. @m_back_iv for 返回)
            View target = text.startsWith("@")
                    ? windowRoot(activity).findViewById(activity.getResources().getIdentifier(text.substring(1), "id", activity.getPackageName()))
                    : find(windowRoot(activity), text);
            if (target == null) {
                System.out.println("== no view shows \"" + text + "\"");
                break;
            }
            System.out.println("== tap \"" + text + "\"");
            // a label inside a clickable row or tab: the tap lands on the row, as a finger's would
            while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) target = (View) target.getParent();
            if (!target.isClickable() && target.getParent() instanceof AdapterView) {
                // an item of a grid or list: the tap is the item's click
                AdapterView<?> items = (AdapterView<?>) target.getParent();
                int position = items.getPositionForView(target);
                items.performItemClick(target, position, items.getItemIdAtPosition(position));
            } else target.performClick();
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                behind.push(activity);
                activity = Robolectric.buildActivity(nextCls, next).setup().get();
            } else if (activity.isFinishing() && !behind.isEmpty()) {
                // the screen closed: the one behind it shows again
                activity = behind.pop();
            }
            shot = show(activity, shot);
        }
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The top window: the latest dialog that shows, else the activity's decor view. */
    private static View windowRoot(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static int show(Activity activity, int shot) throws Exception {
        idle();
        System.out.println("== screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        View top = windowRoot(activity);
        if (top != activity.getWindow().getDecorView()) {
            texts.add("-- dialog --");
            texts(top, texts);
        }
        for (String t : texts) System.out.println(t);
        File png = new File("target/screen-" + shot + ".png");
        write(activity.getWindow().getDecorView(), png);
        if (top != activity.getWindow().getDecorView()) {
            write(top, new File("target/screen-" + shot + "-dialog.png"));
        }
        System.out.println("== png: " + png.getPath());
        return shot + 1;
    }

    private static void write(View view, File png) throws Exception {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
