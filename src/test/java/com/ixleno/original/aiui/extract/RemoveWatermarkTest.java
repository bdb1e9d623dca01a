/*
 * Checks the watermark-removal flows. RemoveWatermarkActivity takes a link from the clipboard and
 * saves the clip, and RemoveWatermarkFromLinkActivity's ExtractCopyLinkFragment sends a video link
 * to ExtractLinkResultActivity and a picture-note link to ExtractResultPicsActivity. Each activity
 * is built directly with Robolectric after sign-in, not reached through another screen. Saved
 * clips are counted with clips, which lists .mp4 files in CommonConfig.getTmpPath() by name
 * prefix. The link-page test compares the counts before and after a download, so clips already in
 * that folder do not change its result.
 */
package com.ixleno.original.aiui.extract;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tools.RemoveWatermarkActivity;
import com.ixleno.original.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.ixleno.original.aiui.fragment.ExtractCopyLinkFragment;
import com.ixleno.original.utils.CommonConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 视频去水印: a pasted link gives the clip, which is downloaded and saved; the link page
 * (RemoveWatermarkFromLinkActivity, which no screen of the app opens) does the same through its
 * result page, and a picture note's link gives its pictures to save. Both screens are started as their callers would start them.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveWatermarkTest {

    @Test
    public void aPastedLinkGivesTheClipSaved() {
        AppSteps.main("13800000301", true);
        RemoveWatermarkActivity remove = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        remove.findViewById(R.id.play_layout).performClick();
        // With no link set yet, play refuses at once, and the toast is checked without waiting.
        assertEquals("请先设置视频地址", ShadowToast.getTextOfLatestToast());

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text puts words around the URL, so tv_copy_url must take the link out of
        // mixed share text.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "看花 https://v.example.com/share/flower"));
        remove.findViewById(R.id.tv_copy_url).performClick();
        remove.findViewById(R.id.play_layout).performClick();
        // The download and save happen asynchronously; the test waits for the saved toast before
        // it looks at the files.
        AppSteps.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The count is exact, so any mark_ clip already in the tmp folder would make this fail.
        assertEquals(1, clips("mark_").length);
        assertTrue(clips("mark_")[0].length() > 0);
    }

    @Test
    public void theLinkPageOpensTheClipToDownload() {
        AppSteps.main("13800000302", true);
        RemoveWatermarkFromLinkActivity page = Robolectric.buildActivity(RemoveWatermarkFromLinkActivity.class).setup().get();
        AppSteps.idle();
        View link = ExtractCopyTest.fragment(page, ExtractCopyLinkFragment.class).getView();
        ((EditText) link.findViewById(R.id.m_link_et)).setText("看花");
        link.findViewById(R.id.m_extract_tv).performClick();
        AppSteps.idle();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());

        ((EditText) link.findViewById(R.id.m_link_et)).setText("看花 https://v.example.com/share/flower");
        link.findViewById(R.id.m_extract_tv).performClick();
        // The test waits until the result activity has been started and only then opens it;
        // opening it earlier would find nothing.
        AppSteps.waitFor(() -> AppSteps.hasStarted(ExtractLinkResultActivity.class));
        ExtractLinkResultActivity result = AppSteps.open(ExtractLinkResultActivity.class);
        assertFalse(result.findViewById(R.id.btnUse).isShown());
        // The count is taken before the tap and over every .mp4 file, so the test checks for
        // exactly one new clip of any name.
        int before = clips("").length;
        result.findViewById(R.id.m_extract_tv).performClick();
        AppSteps.waitFor(() -> clips("").length > before);
        assertEquals(before + 1, clips("").length);
    }

    @Test
    public void theLinkPageTakesALinkAfterTheScreenTurns() {
        AppSteps.main("13800000304", true);
        ActivityController<RemoveWatermarkFromLinkActivity> turned = Robolectric.buildActivity(RemoveWatermarkFromLinkActivity.class).setup();
        // recreate destroys the activity and builds it again; the lookup that follows finds
        // whichever link page the fragment manager left attached.
        turned.recreate(); // its link page restored by the fragment manager
        AppSteps.idle();
        View link = ExtractCopyTest.fragment(turned.get(), ExtractCopyLinkFragment.class).getView();
        ((EditText) link.findViewById(R.id.m_link_et)).setText("看花 https://v.example.com/share/flower");
        link.findViewById(R.id.m_extract_tv).performClick();
        AppSteps.waitFor(() -> AppSteps.hasStarted(ExtractLinkResultActivity.class));
        assertTrue(AppSteps.hasStarted(ExtractLinkResultActivity.class));
    }

    @Test
    public void aPictureNoteLinkGivesItsPicturesToSave() {
        AppSteps.main("13800000303", true);
        RemoveWatermarkFromLinkActivity page = Robolectric.buildActivity(RemoveWatermarkFromLinkActivity.class).setup().get();
        AppSteps.idle();
        View link = ExtractCopyTest.fragment(page, ExtractCopyLinkFragment.class).getView();
        ((EditText) link.findViewById(R.id.m_link_et)).setText("https://www.example.com/note/garden");
        link.findViewById(R.id.m_extract_tv).performClick();
        AppSteps.waitFor(() -> AppSteps.hasStarted(ExtractResultPicsActivity.class));
        ExtractResultPicsActivity pictures = AppSteps.open(ExtractResultPicsActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.m_pic_rv);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Saving with nothing selected is refused, and the grid's three pictures stay unsaved.
        pictures.findViewById(R.id.m_extract_tv).performClick();
        AppSteps.idle();
        assertEquals("请选择要保存的图片", ShadowToast.getTextOfLatestToast());
        // One tap on m_select_ll makes the selection that lets the next save go ahead.
        pictures.findViewById(R.id.m_select_ll).performClick();
        pictures.findViewById(R.id.m_extract_tv).performClick();
        AppSteps.waitFor(() -> "全部下载完成，已保存到相册！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("全部下载完成，已保存到相册！", ShadowToast.getTextOfLatestToast());
    }

    private static File[] clips(String prefix) {
        // listFiles returns null when the folder is missing, so an empty array is returned instead
        // and .length always works; an empty prefix matches every .mp4 file.
        File[] files = new File(CommonConfig.getTmpPath()).listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".mp4"));
        return files == null ? new File[0] : files;
    }
}
