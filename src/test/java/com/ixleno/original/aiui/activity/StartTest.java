/*
 * Tests the first start and the main screen through SplashActivity and MainActivity. A first start
 * shows PrivacyAgreementDialog. Agreeing, either directly or through the statement dialog shown
 * after a refusal, stores the app's version code under SplashActivity.VERSION_KEY and starts
 * MainActivity. In the first test, a later start finds that stored value and opens MainActivity
 * with no dialog, so the order of steps inside that test matters. Separate tests check the
 * bottom-bar buttons against their pager pages, the selection marks on the creator tab, and the
 * rendered artwork of the Home image buttons.
 */
package com.ixleno.original.aiui.activity;

import static com.ixleno.original.AppSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.PrivacyAgreementDialog;
import com.ixleno.original.aiui.fragment.AiCreatorContainerFragment;
import com.ixleno.original.aiui.fragment.AiHomeFragment;
import com.ixleno.original.aiui.fragment.FreeCountHolder;
import com.ixleno.original.aiui.fragment.HomeFragment;
import com.ixleno.original.aiui.fragment.TextToVideoFragment;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the consent dialog on a first start, agreeing opens MainActivity, each bottom-bar
 * button opens its tab, and a second start goes straight on without the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * BUTTONS and TABS are matched by index: tapping BUTTONS[i] must show pager page i, and that
     * page's fragment class must be TABS[i]. A new tab needs an entry at the same position in both
     * arrays.
     */
    private static final int[] BUTTONS = {R.id.m_home_ll, R.id.m_create_ll, R.id.tools_ll,
            R.id.private_assistant_ll, R.id.m_mine_ll};
    private static final Class<?>[] TABS = {HomeFragment.class, AiCreatorContainerFragment.class,
            TextToVideoFragment.class, AiHomeFragment.class, FreeCountHolder.class};

    @Test
    public void agreeingOpensMainWithItsFiveTabs() {
        // Every action in these tests is followed by idle() before its effects are checked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agreement).performClick();
        idle();
        // The stored version code is read with a default of 0, so a key that was never written
        // fails this check unless the version code is itself 0.
        assertEquals(Utils.getVersionCode(), (int) SPUtils.get(SplashActivity.VERSION_KEY, 0));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The loop runs from the last button down to the first, because the pager starts on page
        // 0. Each tap therefore moves to a different page (4, 3, 2, 1, 0), and the last tap
        // returns to page 0.
        for (int i = BUTTONS.length - 1; i >= 0; i--) {
            main.findViewById(BUTTONS[i]).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // Only the fragment's class is compared with TABS[i]; the fragment object returned by
            // getItem is not checked against the page on screen.
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(TABS[i], tab.getClass());
        }

        // Clearing the recorded dialogs is needed for the null check below. Without it, the
        // consent dialog from the first start would still be reported as the latest dialog.
        ShadowDialog.reset();
        // This second start runs in the same test, so the version code saved by the earlier
        // agreement is still present and no dialog should appear.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        Intent second = shadowOf(again).getNextStartedActivity();
        assertNotNull(second);
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void refusingShowsTheStatementWhoseAgreeOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Tapping disagreement on the consent dialog must not leave the splash screen. It should
        // bring up a second dialog, the statement, which is not a PrivacyAgreementDialog, and
        // start no activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.disagreement).performClick();
        idle();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing() && !(statement instanceof PrivacyAgreementDialog));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The statement reuses the agreement and disagreement ids for its own two buttons, and
        // both must carry visible text.
        TextView agree = statement.findViewById(R.id.agreement);
        TextView exit = statement.findViewById(R.id.disagreement);
        assertTrue(agree.getText().length() > 0 && exit.getText().length() > 0);

        agree.performClick();
        idle();
        // Agreeing through the statement has the same effect as agreeing on the first dialog: the
        // version code is stored and MainActivity is started.
        assertEquals(Utils.getVersionCode(), (int) SPUtils.get(SplashActivity.VERSION_KEY, 0));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** On 创作 the marked tab is the page shown, also after a tap on 写字, which names no page of its own. */
    @Test
    public void theCreatorTabsMarkThePageShown() {
        MainActivity main = AppSteps.main(null, false);
        main.findViewById(R.id.m_create_ll).performClick();
        idle();
        ViewPager pages = main.findViewById(R.id.creater_viewpager);
        // Tapping 写字 need not change the page. The two checks below hold for whichever page is
        // current: 画 is marked exactly when page 0 shows, and 写字 exactly when page 1 shows.
        main.findViewById(R.id.iv_ai_write).performClick();
        idle();
        assertEquals(pages.getCurrentItem() == 0, main.findViewById(R.id.iv_ai_draw).isSelected());
        assertEquals(pages.getCurrentItem() == 1, main.findViewById(R.id.iv_ai_write).isSelected());
    }

    /**
     * The Home tab's top grid and its AIPPT / AI绘画 / AI视频 shortcuts show no text of their own:
     * each image is a solid shape with its word in light strokes, and no two are alike.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeImageButtonsShowTheirWords() {
        BitmapFactory.decodeFile("pom.xml"); // native graphics set up on the main thread first, as Start does
        MainActivity main = AppSteps.main(null, false);
        GridView grid = main.findViewById(R.id.m_write_gv);
        List<ImageView> buttons = new ArrayList<>();
        // Each grid cell is built straight from the adapter with a null convertView, and its
        // m_pic_iv image is collected.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            buttons.add(grid.getAdapter().getView(i, null, grid).findViewById(R.id.m_pic_iv));
        }
        for (int id : new int[]{R.id.m_write_aiPPT, R.id.m_write_aiPainting, R.id.m_write_aiVideo}) {
            buttons.add(main.findViewById(id));
        }
        // The seven images are the grid's cells plus the three shortcut buttons, so the grid must
        // supply exactly four cells.
        assertEquals(7, buttons.size());
        List<Bitmap> seen = new ArrayList<>();
        for (ImageView button : buttons) {
            Drawable art = button.getDrawable();
            // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size
            // reports -1, and createBitmap would then throw.
            Bitmap shown = Bitmap.createBitmap(art.getIntrinsicWidth(), art.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            art.setBounds(0, 0, shown.getWidth(), shown.getHeight());
            art.draw(new Canvas(shown));
            int word = 0;
            for (int x = 0; x < shown.getWidth(); x++) {
                for (int y = 0; y < shown.getHeight(); y++) {
                    int c = shown.getPixel(x, y);
                    // A pixel counts as part of the word when it is fully opaque and every channel
                    // is above 220, that is, near-white.
                    if (Color.alpha(c) == 255 && Color.red(c) > 220 && Color.green(c) > 220 && Color.blue(c) > 220) word++;
                }
            }
            // More than one fiftieth of the pixels must be word pixels; for a 100×100 image that
            // means over 200, using integer division.
            assertTrue(word > shown.getWidth() * shown.getHeight() / 50);
            // Each image is compared pixel by pixel with every earlier one, so seven images make
            // 21 comparisons in all.
            for (Bitmap other : seen) assertFalse(shown.sameAs(other));
            seen.add(shown);
        }
    }
}
