/*
 * Robolectric tests that run the app's FfmpegTools on real files with native graphics. Two
 * solid-colour JPEGs written through Bitmap become a two-second clip, and its return code,
 * duration and 720x1280 size are checked with the ffprobe command. The second test loops that clip
 * to 3.5 s and cuts it to 1.5 s under a German default locale. ffprobe must be on the PATH of the
 * machine that runs the tests.
 */
package com.ixleno.original.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ixleno.original.AppSteps;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/** Two pictures made here become a two-second clip through the app's FfmpegTools, run by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FfmpegClipTest {
  /**
   * Each test gets a fresh temporary folder, removed afterwards, so the two tests' img folders and
   * clips never collide.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void twoPicturesMakeATwoSecondClip() throws Exception {
    File dir = tmp.newFolder("img");
    writePicture(new File(dir, "1.jpg"), Color.RED);
    writePicture(new File(dir, "2.jpg"), Color.BLUE);
    File clip = new File(tmp.getRoot(), "clip.mp4");

    // MIN_VALUE marks that no callback has come yet; the loop below stops as soon as any code
    // arrives.
    AtomicInteger returnCode = new AtomicInteger(Integer.MIN_VALUE);
    FfmpegTools.framesToVideo(1, dir.getPath() + "/", 2.0, "", clip.getPath(),
        (code, output) -> returnCode.set(code));
    // The result is posted to the main thread, so the looper is run until it arrives.
    long deadline = System.currentTimeMillis() + 60_000;
    // If 60 s pass with no callback, returnCode stays MIN_VALUE and the assertion on 0 fails.
    while (returnCode.get() == Integer.MIN_VALUE && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }

    assertEquals(0, returnCode.get());
    assertTrue(clip.length() > 0);
    assertEquals(2.0, Double.parseDouble(probe(clip, "format=duration")), 0.1);
    // The output is 720x1280 although both pictures are 320x240.
    assertEquals("720,1280", probe(clip, "stream=width,height"));
  }

  @Test
  @Config(application = BaseApplication.class) // the loop writes its command to the app's log folder
  public void clipIsLoopedAndCutOnADeviceWithADecimalComma() throws Exception {
    File dir = tmp.newFolder("img");
    writePicture(new File(dir, "1.jpg"), Color.RED);
    writePicture(new File(dir, "2.jpg"), Color.BLUE);
    File clip = new File(tmp.getRoot(), "clip.mp4");
    // With a null callback the clip is checked right after the call, so the file must be written
    // by the time framesToVideo returns.
    FfmpegTools.framesToVideo(1, dir.getPath() + "/", 2.0, "", clip.getPath(), null);
    assertTrue(clip.length() > 0);

    Locale saved = Locale.getDefault();
    // Locale.GERMANY formats 3.5 as 3,5, so a command built with default-locale formatting would
    // carry a comma.
    Locale.setDefault(Locale.GERMANY);
    try {
      // The video screens loop a clip to the speech length, then cut it: -t must stay "3.5".
      File looped = new File(tmp.getRoot(), "looped.mp4");
      AtomicInteger loopCode = new AtomicInteger(Integer.MIN_VALUE);
      FfmpegTools.loopVideo(clip.getPath(), looped.getPath(), 3.5f, false, (code, output) -> loopCode.set(code));
      // loopCode is read without waiting, so its callback must already have run when loopVideo
      // returns.
      assertEquals(0, loopCode.get());
      assertEquals(3.5, Double.parseDouble(probe(looped, "format=duration")), 0.6);

      File cut = new File(tmp.getRoot(), "cut.mp4");
      AtomicInteger cutCode = new AtomicInteger(Integer.MIN_VALUE);
      FfmpegTools.cutVideo(looped.getPath(), "0", 1.5f, cut.getPath(), new ResultCallback() {
        @Override
        public void onSuccess(int code, String path) {
          cutCode.set(code);
        }

        @Override
        public void onError(int code, String error) {
          cutCode.set(code);
        }
      });
      // cutVideo is waited for, since its result may arrive after the call returns.
      AppSteps.waitFor(() -> cutCode.get() != Integer.MIN_VALUE);
      assertEquals(0, cutCode.get());
      assertTrue(cut.length() > 0);
    } finally {
      // The default locale is restored even when an assertion fails, so later tests see the
      // original.
      Locale.setDefault(saved);
    }
  }

  private static void writePicture(File file, int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
    }
  }

  private static String probe(File clip, String entries) throws Exception {
    // csv=p=0 prints the chosen entries comma-separated with no section prefix, giving 720,1280
    // for width,height.
    Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
        "-of", "csv=p=0", clip.getPath()).start();
    try (InputStream in = p.getInputStream()) {
      // Output is read before waitFor so a full pipe cannot stall ffprobe; trim drops the trailing
      // newline.
      String text = new String(in.readAllBytes()).trim();
      p.waitFor();
      return text;
    }
  }
}
