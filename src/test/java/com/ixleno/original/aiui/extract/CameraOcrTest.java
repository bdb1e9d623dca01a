/*
 * Drives the photo-to-text path of the AI creation form under Robolectric: the first grid item
 * opens the form, and the photo dialog leads to the camera screen. The camera's album button is
 * answered with a picker result holding a bundled image. The crop screen's confirm then sends the
 * picture on, and the test waits until the recognised words appear in the form's input.
 */
package com.ixleno.original.aiui.extract;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.CameraActivity2;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.main.AllCreateActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 拍照识字 from AI创作's form: the photo dialog opens the camera, a picture with printed words is
 * taken from the album, cropped, and its words come back into the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraOcrTest {

    @Test
    public void aPictureWithWordsIsReadIntoTheForm() throws Exception {
        MainActivity main = AppSteps.main("13800000401", true);
        GridView grid = main.findViewById(R.id.m_write_gv);
        // performItemClick needs the item's view, so the adapter builds the view for position 0
        // and the click goes through the grid's listener.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AllCreateActivity form = AppSteps.open(AllCreateActivity.class);
        form.findViewById(R.id.photo_fetch_ll).performClick();
        AppSteps.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_photo_add).performClick();
        CameraActivity2 camera = AppSteps.open(CameraActivity2.class);

        camera.findViewById(R.id.album_button).performClick();
        // The picker itself is never run; only its start is checked, and its result is delivered
        // straight to the camera below.
        Intent picker = AppSteps.started(PickerActivity.class);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed-words.png");
        // The image ships as a test resource and is copied into the app's cache directory, so the
        // path handed back points to a real file.
        try (InputStream in = CameraOcrTest.class.getResourceAsStream("/ocr/printed-words.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(picture.getPath(), picture.getName(), picture.lastModified(), 1, picture.length(), 1, picture.getParent()));
        // receiveResult replays the picker returning RESULT_CODE with the one Media entry, as if
        // the user had picked it.
        shadowOf(camera).receiveResult(picker, PickerConfig.RESULT_CODE,
                new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, picked));

        CropActivity crop = AppSteps.open(CropActivity.class);
        crop.findViewById(R.id.m_confirm_iv).performClick();
        EditText input = form.findViewById(R.id.m_input_et);
        // The recognised text reaches the form asynchronously, so the wait ends once the input
        // contains GREEN.
        AppSteps.waitFor(() -> input.getText().toString().contains("GREEN"));
        assertTrue(input.getText().toString(), input.getText().toString().contains("GREEN"));
    }
}
