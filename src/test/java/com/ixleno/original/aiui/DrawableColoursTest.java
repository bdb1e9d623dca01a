/*
 * Opens the extract-copy screen from item 0 of the main screen's second write grid, collects the
 * indicator's tab bodies, and checks the colours of the picked tab before and after the user
 * switches to the other tab. The helpers main, open, idle and colour come from AppSteps.
 */
package com.ixleno.original.aiui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.extract.ExtractCopyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drawables named by a colour show it where the app lays them. */
@RunWith(RobolectricTestRunner.class)
public class DrawableColoursTest extends AppSteps {

    @Test
    public void extractCopysPickedTabLiesOnTheThemeColourInWhite() {
        MainActivity main = main("13800000202", true);
        GridView grid = main.findViewById(R.id.m_write_gv2);
        // Clicks grid item 0 through a view made by its own adapter, with both position and id 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ExtractCopyActivity extract = open(ExtractCopyActivity.class);
        List<View> tabs = tabs(extract.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, tabs.size());

        // 短视频链接, picked: rect_theme_10 under white words
        assertEquals(0xff4f8be9, colour(tabs.get(0)));
        // The picked tab's text must be opaque white, shown on the theme-coloured background
        // checked above.
        assertEquals(0xffffffff, ((TextView) tabs.get(0).findViewById(R.id.indicator_text)).getCurrentTextColor());
        ((View) tabs.get(1).getParent().getParent()).performClick(); // the tab 本地音视频
        idle();
        // After the looper idles, the second tab takes the same picked colour.
        assertEquals(0xff4f8be9, colour(tabs.get(1)));
    }

    /** The tab bodies of the screen's indicator, left to right. */
    private static List<View> tabs(View view, List<View> found) {
        // A pre-order walk over the children adds tab bodies in child order; a matched view's own
        // children are not searched.
        if (view.getId() == R.id.indicator_cl) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
