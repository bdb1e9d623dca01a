/*
 * Checks copy extraction from the Home tab on its link page and its local-clip page, reading
 * results from each page's views. openFromHome signs in, taps the first item of the main screen's
 * writing grid and returns the ExtractCopyActivity that opens. fragment then finds the wanted page
 * among that activity's fragments by type; RemoveWatermarkTest reuses this lookup. Each test taps
 * views as a user would and waits for the asynchronous result before it asserts.
 */
package com.ixleno.original.aiui.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.aiui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 文案提取 from the Home tab: the example short-video link gives its narration, a malformed one is
 * refused, and a local clip picked in AddMediaActivity gives its text.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractCopyTest {

    @Test
    public void theExampleLinkGivesItsNarration() {
        // fragment throws an AssertionError when the page is missing, so the test stops here
        // rather than on a null view.
        View page = fragment(openFromHome(), ExtractCopyFragment.class).getView();
        page.findViewById(R.id.m_extract_tv).performClick();
        // With the field still empty, the toast is asserted with no wait, so this refusal is
        // expected to happen within the click itself.
        assertEquals("请粘贴短视频分享链接", ShadowToast.getTextOfLatestToast());

        // 示例 fills the field with its share text, which is extracted as a pasted one is.
        page.findViewById(R.id.m_example_ll).performClick();
        // The example's share text is read from the row's subtitle, so the check does not depend
        // on the exact wording of the example.
        String example = ((TextView) page.findViewById(R.id.m_subtitle_tv)).getText().toString();
        assertEquals(example, ((EditText) page.findViewById(R.id.m_link_et)).getText().toString());
        page.findViewById(R.id.m_extract_tv).performClick();
        EditText result = page.findViewById(R.id.m_result_et);
        // The narration arrives asynchronously, so the test waits until the result field holds any
        // text before checking it.
        AppSteps.waitFor(() -> result.length() > 0);
        // The result text is passed as the failure message, so a failed run shows what actually
        // came back.
        assertTrue(result.getText().toString(), result.getText().toString().contains("garden"));
        // A member's narration comes with 复制文案 and no 开通会员 offer.
        assertTrue(page.findViewById(R.id.m_sure_tv).isShown());
        assertFalse(page.findViewById(R.id.m_vip_ll).isShown());
    }

    @Test
    public void aTextWithoutALinkIsRefused() {
        View page = fragment(openFromHome(), ExtractCopyFragment.class).getView();
        ((EditText) page.findViewById(R.id.m_link_et)).setText("花园一角");
        page.findViewById(R.id.m_extract_tv).performClick();
        // This refusal is expected only after the click has been handled, so the test waits for
        // the toast; the result field must still be empty afterwards.
        AppSteps.waitFor(() -> "请输入视频链接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((EditText) page.findViewById(R.id.m_result_et)).length());
    }

    @Test
    public void aRefusalBeforeTheWheelShowsLeavesNoWheel() throws InterruptedException {
        View page = fragment(openFromHome(), ExtractCopyFragment.class).getView();
        ((EditText) page.findViewById(R.id.m_link_et)).setText("花园一角");
        page.findViewById(R.id.m_extract_tv).performClick();
        // the parser's thread refuses the text before the screen's looper has shown 解析中...
        Thread.sleep(300);
        AppSteps.waitFor(() -> "请输入视频链接".equals(ShadowToast.getTextOfLatestToast()));
        // Only a LoadingDialog2 still showing fails the test; any other dialog, or a wheel that
        // was shown and then dismissed, passes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog2 && dialog.isShowing());
        }
    }

    @Test
    public void aLocalClipGivesItsText() throws Exception {
        View page = fragment(openFromHome(), VideoCopyExtractFragment.class).getView();
        // Before anything is picked, the name label is hidden and the add button shows in its
        // place.
        assertFalse(page.findViewById(R.id.m_name_tv).isShown());
        page.findViewById(R.id.m_add_ll).performClick();
        AddMediaActivity add = AppSteps.open(AddMediaActivity.class);
        add.findViewById(R.id.m_right_tv).performClick();
        // The intent that started the picker is kept so that the picker's result can be answered
        // against it.
        Intent picker = AppSteps.started(PickerActivity.class);

        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.mp3");
        // ffmpeg on the test machine writes a one-second 440 Hz tone; -y overwrites a clip left by
        // an earlier run, and waitFor blocks until the file exists.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=1",
                clip.getPath()).start().waitFor();
        ArrayList<Media> picked = new ArrayList<>();
        // The Media entry takes the clip's real path, name, modification time, size and folder, so
        // the page reads the file that was just written.
        picked.add(new Media(clip.getPath(), clip.getName(), clip.lastModified(), 3, clip.length(), 1, clip.getParent()));
        // The picker is answered as if it had returned RESULT_CODE with this one-item list; this
        // is how the add screen passes the clip on.
        shadowOf(add).receiveResult(picker, PickerConfig.RESULT_CODE,
                new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, picked));

        EditText result = page.findViewById(R.id.m_result_et);
        AppSteps.waitFor(() -> result.length() > 0);
        assertTrue(result.getText().toString(), result.getText().toString().contains("1.0"));
        // The picked clip's name shows in place of 添加.
        assertTrue(page.findViewById(R.id.m_name_tv).isShown());
        assertFalse(page.findViewById(R.id.m_add_ll).isShown());
    }

    /**
     * The grid item is clicked through its adapter's view for position 0, which is the way a tap
     * reaches the grid's item listener.
     */
    private static ExtractCopyActivity openFromHome() {
        MainActivity main = AppSteps.main("13800000201", true);
        GridView grid = main.findViewById(R.id.m_write_gv2);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return AppSteps.open(ExtractCopyActivity.class);
    }

    /**
     * Returns the first fragment of the given type in the activity's support fragment manager, and
     * fails the test when there is none.
     */
    static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
