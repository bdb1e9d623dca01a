/*
 * Hosts ExtractCopyTxtFragment in a bare FragmentActivity and drives its text-file pick through
 * TextWordActivity. Each test signs in, writes UTF-8 .txt files to external storage, attaches the
 * page with commitNow and taps add. The first test picks the only row and expects that file's text
 * in the result field. The second test picks a row, then changes the search so that row is
 * filtered out, and expects the result field to stay empty.
 */
package com.ixleno.original.aiui.extract;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.Mp3Info;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 导入文本 (ExtractCopyTxtFragment, a page no screen of the app hosts, so the test hosts it): a .txt
 * file picked in TextWordActivity gives its text.
 */
@RunWith(RobolectricTestRunner.class)
public class TextImportTest {

    @Test
    public void aPickedTxtFileGivesItsText() throws Exception {
        AppSteps.main("13800000501", true);
        File txt = new File(Environment.getExternalStorageDirectory(), "花园笔记.txt");
        // The text is written as UTF-8 so the Chinese content reads back unchanged.
        Files.write(txt.toPath(), "春天在花园里种下三棵树。".getBytes(StandardCharsets.UTF_8));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtractCopyTxtFragment page = new ExtractCopyTxtFragment();
        // commitNow attaches the page synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.getView().findViewById(R.id.m_add_ll).performClick();
        TextWordActivity files = AppSteps.open(TextWordActivity.class);
        ListView list = files.findViewById(R.id.m_txt_lv);
        // The file list fills asynchronously; the test waits until at least one row is there
        // before it picks.
        AppSteps.waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        files.findViewById(R.id.m_next_tv).performClick();
        AppSteps.idle();
        // trim ignores whitespace the page may add around the imported text.
        assertEquals("春天在花园里种下三棵树。", ((EditText) page.getView().findViewById(R.id.m_result_et)).getText().toString().trim());
    }

    @Test
    public void aSearchAfterThePickSendsNoOtherFile() throws Exception {
        AppSteps.main("13800000501", true);
        File dir = Environment.getExternalStorageDirectory();
        Files.write(new File(dir, "花园笔记.txt").toPath(), "春天在花园里种下三棵树。".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "树木笔记.txt").toPath(), "秋天的树木落满黄叶。".getBytes(StandardCharsets.UTF_8));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtractCopyTxtFragment page = new ExtractCopyTxtFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.getView().findViewById(R.id.m_add_ll).performClick();
        TextWordActivity files = AppSteps.open(TextWordActivity.class);
        ListView list = files.findViewById(R.id.m_txt_lv);
        // The test waits for both files, because the pick and the search that follows each need
        // the other row.
        AppSteps.waitFor(() -> list.getAdapter().getCount() >= 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // the search now shows only the file not picked, at the picked row's place
        String picked = ((Mp3Info) list.getAdapter().getItem(0)).getFileName();
        ((EditText) files.findViewById(R.id.m_input_et)).setText(picked.startsWith("花园") ? "树木" : "花园");
        files.findViewById(R.id.m_next_tv).performClick();
        AppSteps.idle();
        // An empty result means the page sent nothing for the row that moved into the picked
        // position after the search.
        assertEquals("", ((EditText) page.getView().findViewById(R.id.m_result_et)).getText().toString().trim());
    }
}
