/*
 * Robolectric tests of the picture cards of tab 视频, plus helpers that other tests call. pickPhoto
 * and created carry a screen from a picked picture to a created task: pickPhoto answers the media
 * picker the screen starts, and created waits for the move to WorksActivity and returns the
 * parameters the server last received for a command. The tests open DancingPhotosActivity,
 * ImageToVideoActivity and PhotoSingingActivity as a non-member and pick a template, an effect or
 * a song. They then check the tool type and list id each task is sent with.
 */
package com.ixleno.original.creativeVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.CreativeVideoWorkAdapter2;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.creativeVideo.ui.activity.DancingPhotosActivity;
import com.ixleno.original.creativeVideo.ui.activity.ImageToVideoActivity;
import com.ixleno.original.creativeVideo.ui.activity.ImageToVideoPreviewActivity;
import com.ixleno.original.creativeVideo.ui.activity.PhotoSingingActivity;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.widget.CircleImageView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The picture cards of tab 视频: a photo (and a description) become a creative-video task; 更多 lists the creative effects. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVideoTest extends CreativeFlows {

    /**
     * Taps the view that starts the picker, then takes that picker intent off the started-activity
     * queue. It answers the intent with one Media for a four-byte temp file under the extra
     * select_result, with 19901026 passed as the result code.
     */
    public static void pickPhoto(Activity screen, int viewId) throws Exception {
        screen.findViewById(viewId).performClick();
        idle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File png = File.createTempFile("photo", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(png.getPath(), png.getName(), 0, 1, png.length(), 1, png.getParent()));
        shadowOf(screen).receiveResult(picker, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so every call waits for a new start;
     * this lets one test call created once per task. The toast and the WorksActivity target are
     * checked before the parameters are read.
     */
    static JSONObject created(Activity screen, String cmd) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        Intent works = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        return StandInServer.lastParam(cmd);
    }

    /** The views stand top to bottom in the order given, each showing something. */
    static void assertTopToBottom(Activity screen, int... ids) {
        // above starts at -1 so a first view at y=0 passes. Each later view's top must be strictly
        // lower than the one before, and a height above 1 shows it was laid out with content. For
        // example, tops 0, 120, 120 fail on the third view, which the message names by its
        // resource entry.
        int above = -1;
        for (int id : ids) {
            int[] at = new int[2];
            View view = screen.findViewById(id);
            view.getLocationInWindow(at);
            assertTrue(screen.getResources().getResourceEntryName(id), at[1] > above && view.getHeight() > 1);
            above = at[1];
        }
    }

    @Test
    public void aDancingPhotoBecomesATask() throws Exception {
        DancingPhotosActivity dancing = fromVideoTab("13800000021", false, R.id.m_card_zhaopantiaowu, DancingPhotosActivity.class);
        RecyclerView templates = dancing.findViewById(R.id.rvMainList);
        // The templates come from the server, so the layout order and the taps wait for the list
        // to fill.
        waitFor(() -> templates.getAdapter().getItemCount() > 0);
        assertTopToBottom(dancing, R.id.titleBar, R.id.viewUpload, R.id.btnHz, R.id.vpPage, R.id.btnCreate);
        // Create with no photo picked must end in the 请先上传图片 toast.
        dancing.findViewById(R.id.btnCreate).performClick();
        idle();
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // the upload card: 添加图片 alone until a photo is picked, then the photo in the card with 删除 beside it
        RecyclerView card = dancing.findViewById(R.id.rvUploads);
        // Before the pick, the upload list's first child shows neither the delete button nor the
        // preview card.
        assertEquals(View.GONE, card.getChildAt(0).findViewById(R.id.btnSingleDeletePic).getVisibility());
        assertEquals(View.GONE, card.getChildAt(0).findViewById(R.id.cardPreview).getVisibility());
        pickPhoto(dancing, R.id.viewUpload);
        // The child is read after the pick; its picture is decoded asynchronously, hence the wait
        // for a drawable.
        View photo = card.getChildAt(0);
        waitFor(() -> ((ImageView) photo.findViewById(R.id.ivSinglePic)).getDrawable() != null);
        assertEquals(View.INVISIBLE, photo.findViewById(R.id.btnSingleAdd).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.btnSingleDeletePic).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.cardPreview).getVisibility());
        // no template tapped: the first, 街舞, is in use, bordered, and the task carries it
        assertTrue(((CircleImageView) templates.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivPic)).getBorderWidth() > 0);
        dancing.findViewById(R.id.btnCreate).performClick();
        // With no template tapped, the task is sent with listid 2101, the first template's.
        assertEquals("2101", created(dancing, "17004").getString("listid"));
        // 民族舞 by its picture, then 街舞 by its name: the preview's 使用 picks it, bordered, and the task carries it
        int[][] picks = {{1, R.id.ivPic, 2102}, {0, R.id.tvDes, 2101}};
        // Each row holds the position tapped, the view inside that item that opens the preview,
        // and the listid the task must then carry.
        for (int[] pick : picks) {
            tapItem(templates, pick[0]);
            templates.getLayoutManager().findViewByPosition(pick[0]).findViewById(pick[1]).performClick();
            idle();
            // The 使用 button is looked up in the activity's own decor view, so the preview is part
            // of the screen's window.
            TextView use = dancing.getWindow().getDecorView().findViewById(R.id.tvTitle);
            assertEquals("使用", use.getText().toString());
            use.performClick();
            // Advancing the main looper by 500 ms lets delayed work after 使用 run before the border
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            CircleImageView picked = templates.getLayoutManager().findViewByPosition(pick[0]).findViewById(R.id.ivPic);
            assertTrue(picked.getBorderWidth() > 0);
            dancing.findViewById(R.id.btnCreate).performClick();
            JSONObject sent = created(dancing, "17004");
            // the works list labels the task by the tool type it was sent with
            assertEquals("照片跳舞", CreativeVideoWorkAdapter2.ToolType.fromCode(sent.getInt("tooltype")));
            // The picture goes to the server as a URL holding /oss/, not as the temp file's path.
            assertTrue(sent.getString("imageurl").contains("/oss/"));
            assertEquals(String.valueOf(pick[2]), sent.getString("listid"));
        }
    }

    @Test
    public void aPictureAndItsDescriptionBecomeAVideoTask() throws Exception {
        ImageToVideoActivity toVideo = fromVideoTab("13800000022", false, R.id.m_card_tushengshipin, ImageToVideoActivity.class);
        // 更多 opens ImageToVideoPreviewActivity; tapping its first effect and then tvTitle must
        // leave that screen finishing.
        toVideo.findViewById(R.id.tvMore).performClick();
        idle();
        ImageToVideoPreviewActivity effects = follow(toVideo, ImageToVideoPreviewActivity.class);
        RecyclerView effectList = effects.findViewById(R.id.rvList);
        waitFor(() -> effectList.getAdapter().getItemCount() > 0);
        tapItem(effectList, 0);
        effects.getWindow().getDecorView().findViewById(R.id.tvTitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(effects.isFinishing());
        pickPhoto(toVideo, R.id.viewUpload);
        ((EditText) toVideo.findViewById(R.id.etContent)).setText("小猫在草地上奔跑");
        toVideo.findViewById(R.id.btnCreate).performClick();
        JSONObject sent = created(toVideo, "17403");
        assertEquals(3, sent.getInt("tooltype"));
        assertEquals("小猫在草地上奔跑", sent.getString("prompt"));
        // The parameters carry the typed description as prompt and childtypeid 1-1.
        assertEquals("1-1", sent.getString("childtypeid"));
    }

    @Test
    public void aPickedSongGoesWithTheSingingTask() throws Exception {
        PhotoSingingActivity singing = fromVideoTab("13800000023", false, R.id.m_card_zhaopanchangge, PhotoSingingActivity.class);
        RecyclerView songs = singing.findViewById(R.id.rvMainList);
        waitFor(() -> songs.getAdapter().getItemCount() > 0);
        assertTopToBottom(singing, R.id.titleBar, R.id.viewUpload, R.id.vpPage, R.id.btnCreate);
        pickPhoto(singing, R.id.viewUpload);
        // no song tapped: the first is in use, bordered, and the task carries it
        assertTrue(((CircleImageView) songs.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivPic)).getBorderWidth() > 0);
        singing.findViewById(R.id.btnCreate).performClick();
        // The first song, listid 3101, is used when none is tapped; tapping item 1 and then the
        // preview's tvTitle switches the task to 3102.
        assertEquals("3101", created(singing, "17004").getString("listid"));
        tapItem(songs, 1);
        singing.getWindow().getDecorView().findViewById(R.id.tvTitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        CircleImageView picked = songs.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivPic);
        assertTrue(picked.getBorderWidth() > 0);
        singing.findViewById(R.id.btnCreate).performClick();
        JSONObject sent = created(singing, "17004");
        // Singing tasks are sent with tooltype 4, where ImageToVideoActivity tasks carry 3.
        assertEquals(4, sent.getInt("tooltype"));
        assertEquals("3102", sent.getString("listid"));
    }
}
