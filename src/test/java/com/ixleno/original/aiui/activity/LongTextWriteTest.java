/*
 * Walks the long-text flow through the real activities: main screen, grid item 3, then
 * LongTextWriteActivity with a write fragment and a result fragment in a ViewPager2. An empty
 * topic is refused with a toast; a topic moves the pager to page 1, where the result fragment
 * lists the outline. Repeated taps on the result page's create button stream chapters into one
 * StreamEditText, each awaited until it finishes; save is then checked for layout, clicked, and
 * the text looked up in Room on a worker thread.
 */
package com.ixleno.original.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixleno.original.R;
import com.ixleno.original.AppSteps;
import com.ixleno.original.aiui.fragment.LongTextResultFragment;
import com.ixleno.original.aiui.fragment.LongTextWriteFragment;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 长文本写作 from the Home tab: an empty topic is refused; a topic gives a five-chapter outline,
 * the outline writes its chapters one by one, the whole text scrolls with 保存 on screen, and it is
 * kept in the history (Room).
 */
@RunWith(RobolectricTestRunner.class)
public class LongTextWriteTest {

    @Test
    public void aTopicGivesAnOutlineWhoseWholeTextIsKept() {
        MainActivity main = AppSteps.main("13800000101", true);
        GridView grid = main.findViewById(R.id.m_write_gv);
        // Picks grid item 3, with both position and id 3.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        LongTextWriteActivity write = AppSteps.open(LongTextWriteActivity.class);
        // Views are looked up inside each fragment's own view, because both fragments use the id
        // m_create_tv.
        View page = fragment(write, LongTextWriteFragment.class).getView();

        page.findViewById(R.id.m_create_tv).performClick();
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.m_input_et)).setText("城市里的小花园");
        page.findViewById(R.id.m_create_tv).performClick();
        ViewPager2 pager = write.findViewById(R.id.viewPager);
        // The outline arrives asynchronously, so waitFor polls until the pager moves to the result
        // page.
        AppSteps.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        View result = fragment(write, LongTextResultFragment.class).getView();
        RecyclerView catalog = result.findViewById(R.id.recycler_view);
        assertEquals(5, catalog.getAdapter().getItemCount());
        TextView title = result.findViewById(R.id.m_result_title);
        assertTrue(title.getText().toString().contains("城市里的小花园"));
        // The outline page: its chapters with 使用大纲, no empty chapter field, nothing to save yet.
        TextView use = result.findViewById(R.id.m_create_tv);
        assertTrue(catalog.isShown() && use.isShown());
        assertEquals("使用大纲", use.getText().toString());
        // Each chapter shows its title above its description.
        View first = catalog.getChildAt(0);
        // Comparing tops inside one row checks that the title lies above the description.
        assertTrue(first.findViewById(R.id.m_cata_title).getTop() < first.findViewById(R.id.m_cata_rule).getTop());
        assertFalse(result.findViewById(R.id.m_result_tv).isShown());
        assertFalse(result.findViewById(R.id.m_save_tv).isShown());

        result.findViewById(R.id.m_create_tv).performClick();
        StreamEditText chapter = result.findViewById(R.id.m_result_tv);
        // A chapter is done only when it has text, typing has stopped and isSend is false;
        // checking the length alone would pass partway through the stream.
        AppSteps.waitFor(() -> chapter.length() > 0 && !chapter.isTyping() && !chapter.isSend());
        String text = chapter.getText().toString();
        assertTrue(text, text.contains("缘起"));

        // The first tap wrote chapter 1; four more taps write chapters 2 to 5, matching the five
        // catalog rows.
        for (int i = 1; i < 5; i++) {
            result.findViewById(R.id.m_create_tv).performClick();
            AppSteps.waitFor(() -> chapter.length() > 0 && !chapter.isTyping() && !chapter.isSend());
        }
        // One tap past the fifth chapter brings up save, which is awaited.
        result.findViewById(R.id.m_create_tv).performClick();
        View save = result.findViewById(R.id.m_save_tv);
        AppSteps.waitFor(save::isShown);
        String whole = chapter.getText().toString();
        // The whole text scrolls to its fifth chapter, and 保存 stays whole on screen below it.
        assertTrue(whole, whole.contains("第5章"));
        NestedScrollView scroll = result.findViewById(R.id.nested_scrollview);
        // From the top, a 100 px scroll reports exactly 100 only when the content is at least 100
        // px taller than the viewport, so the whole text really scrolls.
        scroll.scrollTo(0, 0);
        scroll.scrollBy(0, 100);
        assertEquals(100, scroll.getScrollY());
        Rect seen = new Rect();
        // getGlobalVisibleRect gives the visible part; equal heights mean save is not clipped, and
        // the height check rules out a zero-size view.
        assertTrue(save.getGlobalVisibleRect(seen));
        assertEquals(save.getHeight(), seen.height());
        assertTrue(save.getHeight() > 0);

        result.findViewById(R.id.m_save_tv).performClick();
        AppSteps.idle();
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // The record is written asynchronously, so the history is polled until it holds the text.
        AppSteps.waitFor(() -> kept(whole));
        assertTrue(kept(whole));
    }

    /** Whether the history holds that text (Room is read off the main thread). */
    private static boolean kept(String text) {
        // A one-element array carries the DAO result out of the lambda; join makes the worker's
        // write visible here, and an interrupt counts as not kept.
        Object[] kept = new Object[1];
        Thread query = new Thread(() -> kept[0] = AppDatabase.getHistoryRecordsDao().getByRecord(text));
        query.start();
        try {
            query.join();
        } catch (InterruptedException e) {
            return false;
        }
        return kept[0] != null;
    }

    /**
     * Returns the first fragment of that class in the fragment manager, and fails the test when
     * there is none.
     */
    private static Fragment fragment(LongTextWriteActivity write, Class<? extends Fragment> cls) {
        for (Fragment f : write.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
