/*
 * Tests the AI drawing screens reached from tab 创作 or the Home shortcuts. Each test calls
 * createTab with or without VIP, opens a screen, fills in a prompt or picks a picture, submits,
 * and waits for the next screen or the resulting data. Shared static helpers are used across the
 * tests: find and firstFilledList search view trees, isIn checks nesting, photo makes a picked
 * picture, colourOfSaved reads the saved work, and pickIdea and assertGridStyleSent run repeated
 * flows. Some checks read the request parameters StandInServer.lastParam records, or private
 * fields through reflection.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.AppSteps;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.DrawWorksResultActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.fragment.ImageToImageFragment;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.CommonConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AI drawing from the start: tab 创作 → its drawing page → the drawing screens, with the user
 * signed in by SMS; VIP only where the test switches the stand-in server to it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest extends AppSteps {

    /**
     * The start with the consent given earlier: the splash sets the app up; the user, signed in by
     * SMS (VIP only when the test says so), opens tab 创作 of the main screen.
     */
    static MainActivity createTab(boolean vip) {
        // The vip flag passed to main decides whether the signed-in user has VIP.
        MainActivity main = main("13800000001", vip);
        main.findViewById(R.id.m_create_ll).performClick();
        // The main looper is idled after the tap so that the tab switch has finished before
        // callers use the creator views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void textToImageAsVipShowsAndSavesThePromptsPicture() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.cardAiDraw).performClick();
        AIDrawCreateImgActivity create = follow(main, AIDrawCreateImgActivity.class);
        RecyclerView styles = create.findViewById(R.id.style_rv);
        // The style list must be loaded before submitting, or the request would go out with no
        // styles to pick from.
        waitFor(() -> styles.getAdapter().getItemCount() > 0);
        ((EditText) create.findViewById(R.id.input_et)).setText("海边的灯塔");
        create.findViewById(R.id.submit_gv).performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still take it
        // afterwards.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        AIDrawResultActivity result = follow(create, AIDrawResultActivity.class);
        assertEquals("海边的灯塔", ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
        ImageView picture = result.findViewById(R.id.imageView);
        waitFor(() -> picture.getDrawable() != null);
        // the whole picture at full width, in its shape (the stand-in's are square): none cut off
        assertEquals(picture.getDrawable().getIntrinsicWidth(), picture.getDrawable().getIntrinsicHeight());
        assertEquals(((View) picture.getParent()).getWidth(), picture.getWidth());
        assertEquals(picture.getWidth(), picture.getHeight());

        result.findViewById(R.id.submit_gv).performClick();
        waitFor(() -> "成功导出到相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("成功导出到相册", ShadowToast.getTextOfLatestToast());
        // The saved picture's colour is expected to be the low 24 bits of the prompt's hashCode.
        // For example, a hash of 0x12345678 gives the RGB value 0x345678.
        assertEquals("海边的灯塔".hashCode() & 0xffffff, colourOfSaved());
    }

    /** Whether view lies inside container. */
    static boolean isIn(View container, View view) {
        // Walks up the parent chain from view until it meets container. The walk stops at the
        // first parent that is not a View, such as the window root, and a null view gives false.
        return view != null && (view == container || view.getParent() instanceof View && isIn(container, (View) view.getParent()));
    }

    /** The colour of the one picture saved in the works folder. */
    static int colourOfSaved() throws Exception {
        // Only .png files in the works folder count. listFiles returns null when the folder is
        // missing, which fails the assertNotNull check. Exactly one file is allowed, so any work
        // left over from earlier would fail the test.
        File[] saved = new File(CommonConfig.getWorksPath()).listFiles((dir, name) -> name.endsWith(".png"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // The alpha byte is masked off so the result can be compared with the 24-bit value built
        // from hashCode above.
        return ImageIO.read(saved[0]).getRGB(0, 0) & 0xffffff;
    }

    @Test
    public void textToImageWithoutVipReachesTheVipCentre() throws Exception {
        MainActivity main = createTab(false);
        main.findViewById(R.id.cardAiDraw).performClick();
        AIDrawCreateImgActivity create = follow(main, AIDrawCreateImgActivity.class);
        RecyclerView examples = create.findViewById(R.id.example_rv);
        waitFor(() -> examples.findViewHolderForAdapterPosition(0) != null);
        View form = create.findViewById(R.id.nested_scrollview); // the form scrolls in it, no blank above
        // The form must have a height and hold both the prompt input and the example list inside
        // it.
        assertTrue(form.getHeight() > 0 && isIn(form, create.findViewById(R.id.input_et)) && isIn(form, examples));
        RecyclerView ratios = create.findViewById(R.id.picture_scale_rv); // 方图, 竖图 and 横图 all in view
        assertEquals(3, ratios.getChildCount());
        // The third ratio's right edge must not pass the list's width, so all three options are
        // fully visible.
        assertTrue(ratios.getChildAt(2).getRight() <= ratios.getWidth());
        View example = examples.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout);
        String text = ((TextView) example.findViewById(R.id.m_subtitle_tv)).getText().toString();
        example.performClick(); // the example card, its text on it, fills the prompt
        // The prompt must equal the example's subtitle text exactly.
        assertEquals(text, ((EditText) create.findViewById(R.id.input_et)).getText().toString());
        ((EditText) create.findViewById(R.id.input_et)).setText("海边的灯塔");
        create.findViewById(R.id.submit_gv).performClick();
        // Without VIP, submitting opens VipCenterActivity instead of a result.
        started(create, VipCenterActivity.class);
    }

    @Test
    public void imageToImageWithAPickedPictureGivesAResult() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.cardAiDraw).performClick();
        AIDrawCreateImgActivity create = follow(main, AIDrawCreateImgActivity.class);
        // The 图生图 tab has no id here, so it is found by its label text.
        find(create.getWindow().getDecorView(), "图生图").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // The image-to-image page is found among the screen's fragments; if several matched, the
        // last one found would be used.
        for (Fragment fragment : create.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImageToImageFragment) {
                page = fragment.getView();
            }
        }
        assertNotNull(page);
        page.findViewById(R.id.up_image_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = started(create, PickerActivity.class);
        // The picker's answer is given by hand: PickerConfig.RESULT_CODE with the list from
        // photo() under "select_result".
        shadowOf(create).receiveResult(pick, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", photo()));
        TextView hint = page.findViewById(R.id.add_image_tv);
        // Once the picture is taken, the add-image hint is hidden.
        waitFor(() -> hint.getVisibility() == View.GONE);
        assertEquals(View.GONE, hint.getVisibility());

        ((EditText) page.findViewById(R.id.input_et)).setText("雪山日出");
        RecyclerView styles = page.findViewById(R.id.style_rv);
        waitFor(() -> styles.getAdapter().getItemCount() > 0);
        page.findViewById(R.id.submit_gv).performClick();
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        AIDrawResultActivity result = follow(create, AIDrawResultActivity.class);
        assertEquals("雪山日出", ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
    }

    @Test
    public void wallpaperGivesAPictureForItsPrompt() throws Exception {
        MainActivity main = createTab(false);
        main.findViewById(R.id.btnAiWallpaper).performClick();
        AIWallpaperActivity wallpaper = follow(main, AIWallpaperActivity.class);
        ((EditText) wallpaper.findViewById(R.id.m_input_et)).setText("星空下的小镇");
        RecyclerView ratios = wallpaper.findViewById(R.id.m_ratio_rv);
        // The first ratio is chosen before submitting.
        ratios.findViewHolderForAdapterPosition(0).itemView.performClick();
        View input = wallpaper.findViewById(R.id.m_input_et); // 清空 and the count by the input, 立即生成 after them
        assertTrue(top(wallpaper.findViewById(R.id.clear_tv)) > top(input));
        assertTrue(top(wallpaper.findViewById(R.id.m_submit_tv)) > top(wallpaper.findViewById(R.id.number_tv)));
        wallpaper.findViewById(R.id.m_submit_tv).performClick();
        waitFor(() -> shadowOf(wallpaper).peekNextStartedActivity() != null);
        AIDrawResultActivity result = follow(wallpaper, AIDrawResultActivity.class);
        assertEquals("星空下的小镇", ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
        ImageView picture = result.findViewById(R.id.imageView);
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void wallpaperWithABlankPromptShowsItsMessage() throws Exception {
        MainActivity main = createTab(false);
        main.findViewById(R.id.btnAiWallpaper).performClick();
        AIWallpaperActivity wallpaper = follow(main, AIWallpaperActivity.class);
        ((EditText) wallpaper.findViewById(R.id.m_input_et)).setText("   ");
        wallpaper.findViewById(R.id.m_submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("描述不能为空白内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallpaper).getNextStartedActivity());
    }

    @Test
    public void posterAsVipGivesAPictureForItsPrompt() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.cardAiPoster).performClick();
        AIDrawHbActivity poster = follow(main, AIDrawHbActivity.class);
        assertEquals("9:16", ((TextView) poster.findViewById(R.id.tv_ratio)).getText().toString()); // the ratio in force
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_ratio)).getDrawable());
        assertTrue(top(poster.findViewById(R.id.m_export_tv)) > top(poster.findViewById(R.id.rv_style))); // after the fields
        RecyclerView styles = poster.findViewById(R.id.rv_style);
        waitFor(() -> styles.findViewHolderForAdapterPosition(0) != null);
        for (String style : new String[]{"自定义", "简约", "国潮"}) { // several styles in the row, each whole
            // The style name is passed as the assertion message so a failure names the item that
            // is cut off.
            assertTrue(style, styles.findContainingItemView(find(styles, style)).getRight() <= styles.getWidth());
        }
        View picked = styles.findContainingItemView(find(styles, "简约")); // picked on opening: its picture framed
        View frame = picked.findViewById(R.id.rl_hb_style);
        View picture = picked.findViewById(R.id.iv_hb_style);
        // The selected style's frame has the select image as its background and encloses the
        // picture with a margin on all four sides.
        assertEquals(R.mipmap.icon_hb_style_select, shadowOf(frame.getBackground()).getCreatedFromResId());
        assertTrue(frame.getLeft() < picture.getLeft() && frame.getTop() < picture.getTop()
                && frame.getRight() > picture.getRight() && frame.getBottom() > picture.getBottom());
        // An unselected style such as 国潮 has no frame background at all.
        assertNull(styles.findContainingItemView(find(styles, "国潮")).findViewById(R.id.rl_hb_style).getBackground());
        View custom = poster.findViewById(R.id.input_zdy_et);
        assertFalse(custom.isShown());
        styles.findViewHolderForAdapterPosition(0).itemView.performClick(); // 自定义: its description shows
        assertTrue(custom.isShown());
        // Scrolling followed by idle() creates the view holder at position 1 before it is tapped.
        styles.scrollToPosition(1);
        idle();
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(custom.isShown());
        ((EditText) poster.findViewById(R.id.input_et)).setText("音乐节海报");
        poster.findViewById(R.id.m_export_tv).performClick();
        waitFor(() -> shadowOf(poster).peekNextStartedActivity() != null);
        Intent shown = started(poster, DrawWorksResultActivity.class);
        // The result URL is decoded first because it carries the prompt in its file name, so a
        // Chinese prompt arrives percent-encoded.
        assertTrue(Uri.decode(shown.getStringExtra(DrawWorksResultActivity.extraResultPicUrl)).endsWith("-音乐节海报.png"));
        // The result screen is built from the intent to check that it sets up with that intent.
        Robolectric.buildActivity(DrawWorksResultActivity.class, shown).setup();
    }

    @Test
    public void logoDesignDrawsEachPromptAndAHotCardOpensWithItsPrompt() throws Exception {
        MainActivity main = createTab(true);
        RecyclerView hot = main.findViewById(R.id.recyclerView);
        // The hot list must be loaded now, because its first card is tapped at the end of the
        // test.
        waitFor(() -> hot.getChildCount() > 0);
        main.findViewById(R.id.btnLogoDesign).performClick();
        AIDrawSoleActivity logo = follow(main, AIDrawSoleActivity.class);
        RecyclerView styles = logo.findViewById(R.id.style_rv);
        waitFor(() -> styles.getAdapter() != null);
        // Both prompts are submitted on the same logo screen, and each submission must open a
        // result showing its own prompt.
        for (String prompt : new String[]{"云端科技", "山茶茶饮"}) {
            ((EditText) logo.findViewById(R.id.input_et)).setText(prompt);
            logo.findViewById(R.id.submit_gv).performClick();
            AIDrawResultActivity result = follow(logo, AIDrawResultActivity.class);
            assertEquals(prompt, ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
        }

        hot.getChildAt(0).performClick();
        AIDrawSoleActivity card = follow(main, AIDrawSoleActivity.class);
        // The first hot card opens the logo screen with that card's prompt already filled in.
        assertEquals("风景1", ((EditText) card.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void aGridStyleIsSentAfterMoreStylesIsClosedUnchosen() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.btnLogoDesign).performClick();
        // Each screen maps a grid style name to the style id checked in the request: 线条 to "702"
        // on the logo screen and 油画 to "103" on the drawing screen.
        assertGridStyleSent(follow(main, AIDrawSoleActivity.class), "线条", "702");
        main.findViewById(R.id.cardAiDraw).performClick();
        AIDrawCreateImgActivity draw = follow(main, AIDrawCreateImgActivity.class);
        assertGridStyleSent(draw, "油画", "103");
        RecyclerView styles = draw.findViewById(R.id.style_rv);
        // assertGridStyleSent left the grid scrolled to its end, so it is scrolled back and laid
        // out before the picked row is looked up.
        styles.scrollToPosition(0);
        idle();
        int at = styles.getChildAdapterPosition(styles.findContainingItemView(find(styles, "油画")));
        View picked = styles.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.cl);
        // The other row is position 1 when 油画 is at 0 and position 0 otherwise, so the comparison
        // is always with a different row.
        View other = styles.findViewHolderForAdapterPosition(at == 0 ? 1 : 0).itemView.findViewById(R.id.cl);
        assertEquals("油画", ((TextView) picked.findViewById(R.id.content_tv)).getText().toString());
        assertTrue(picked.isSelected());
        // The picked row is marked selected, and its colour must differ from an unpicked row's.
        assertNotEquals(colour(other), colour(picked)); // the pick shows apart from the others
    }

    /** The style picked on the grid, then 更多风格 opened and closed: 立即生成 sends the picked style. */
    static void assertGridStyleSent(android.app.Activity screen, String style, String id) {
        RecyclerView styles = screen.findViewById(R.id.style_rv);
        // The grid loads its styles later, so the test waits until a view with the style's text
        // exists; find returns null until then.
        waitFor(() -> find(styles, style) != null);
        styles.findContainingItemView(find(styles, style)).performClick();
        styles.scrollToPosition(styles.getAdapter().getItemCount() - 1); // 更多风格, last on the grid
        idle();
        styles.findContainingItemView(find(styles, "更多风格")).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View last = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        int[] at = new int[2];
        last.getLocationInWindow(at);
        // The list's bottom, in window coordinates, must not pass the bottom of the dialog's
        // window.
        assertTrue(at[1] + last.getHeight() <= dialog.getHeight()); // its list within the dialog
        // The dialog is closed without choosing, so the style picked on the grid should still
        // apply.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        ((EditText) screen.findViewById(R.id.input_et)).setText(style + "标志");
        screen.findViewById(R.id.submit_gv).performClick();
        // The wait also matches the prompt, so an older recorded request for the same key cannot
        // satisfy it; only then is the style id checked.
        waitFor(() -> StandInServer.lastParam("13023") != null
                && (style + "标志").equals(StandInServer.lastParam("13023").optString("prompt")));
        assertEquals(id, StandInServer.lastParam("13023").optString("styles"));
    }

    @Test
    public void posterAiHelperRewritesEachDescription() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.cardAiPoster).performClick();
        AIDrawHbActivity poster = follow(main, AIDrawHbActivity.class);
        EditText input = poster.findViewById(R.id.input_et);
        for (String description : new String[]{"音乐节海报", "咖啡店开业"}) {
            waitFor(() -> { // the helper takes a description once it has typed the last one
                // Toasts are cleared before each try so that any toast comes from this tap alone;
                // a toast means the helper is still busy, and the wait tries again.
                ShadowToast.reset();
                input.setText(description);
                poster.findViewById(R.id.ai_tv).performClick();
                idle();
                return ShadowToast.getTextOfLatestToast() == null;
            });
            waitFor(() -> { // done once the last sentence is typed and 复制 no longer asks to wait
                ShadowToast.reset();
                poster.findViewById(R.id.copy_tv).performClick();
                idle();
                return input.getText().toString().endsWith("最后给出可以马上去做的一步。")
                        && !"请等待生成完成".equals(ShadowToast.getTextOfLatestToast());
            });
            // The finished text must equal this exact string, so a sentence streamed twice or left
            // out fails.
            assertEquals("关于「" + description + "」：" + description + "是一个值得展开的话题。先说它是什么，再说它为何重要。"
                    + "最后给出可以马上去做的一步。", input.getText().toString()); // each streamed sentence once
        }
        // An empty description must produce the 请输入内容 toast rather than start the helper.
        input.setText("");
        poster.findViewById(R.id.ai_tv).performClick();
        idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreIdeasOpenTheirListsAndThePickedIdeaFillsTheScreen() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.cardAiPoster).performClick();
        AIDrawHbActivity poster = follow(main, AIDrawHbActivity.class);
        find(poster.getWindow().getDecorView(), "更多创意").performClick();
        AIDrawHbListActivity posterIdeas = follow(poster, AIDrawHbListActivity.class);
        // After the idea is taken, the poster input holds "模板2-1". The same flow on the 玩图 screen
        // gives "模板1-1".
        pickIdea(posterIdeas);
        assertEquals("模板2-1", ((EditText) poster.findViewById(R.id.input_et)).getText().toString());

        main.findViewById(R.id.cardAiWan).performClick();
        AIDrawWanActivity wan = follow(main, AIDrawWanActivity.class);
        find(wan.getWindow().getDecorView(), "更多创意").performClick();
        AIDrawWanListActivity wanIdeas = follow(wan, AIDrawWanListActivity.class);
        pickIdea(wanIdeas);
        assertEquals("模板1-1", ((EditText) wan.findViewById(R.id.prompt_edit)).getText().toString());
    }

    /** Picks the first idea of the list screen and takes it from its detail screen. */
    static void pickIdea(android.app.Activity list) {
        // A one-element array lets the lambda store the list it finds, because locals captured by
        // a lambda must be effectively final.
        RecyclerView[] ideas = new RecyclerView[1];
        waitFor(() -> (ideas[0] = firstFilledList(list.getWindow().getDecorView())) != null);
        ideas[0].getChildAt(0).performClick();
        AIDrawWanDetailActivity detail = follow(list, AIDrawWanDetailActivity.class);
        detail.findViewById(R.id.m_export_tv).performClick();
        idle();
        // Taking the idea from its detail screen must also finish the list screen, so the user
        // lands back on the screen that opened it.
        assertTrue(list.isFinishing());
    }

    /** The first list under root that shows an item. */
    static RecyclerView firstFilledList(View root) {
        // Searches depth-first: a RecyclerView with at least one child on screen is returned
        // before its own children are searched; otherwise its children are searched in order.
        if (root instanceof RecyclerView && ((RecyclerView) root).getChildCount() > 0) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = firstFilledList(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void descriptionGeneratorAddsAPickedPhraseToThePrompt() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.m_home_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.m_write_aiPainting).performClick();
        AIDrawActivity draw = follow(main, AIDrawActivity.class);
        assertTrue(find(draw.getWindow().getDecorView(), "AI绘画").isShown()); // each screen's title in its bar
        draw.findViewById(R.id.m_decs_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent generator = started(draw, AIDrawCursesActivity.class);
        AIDrawCursesActivity curses = Robolectric.buildActivity(AIDrawCursesActivity.class, generator).setup().get();
        assertTrue(find(curses.getWindow().getDecorView(), "描述生成器").isShown());
        RecyclerView groups = curses.findViewById(R.id.right_rv);
        waitFor(() -> groups.getAdapter() != null && groups.getChildCount() > 0);
        RecyclerView phrases = groups.getChildAt(0).findViewById(R.id.child_rv);
        // The phrase's colour before the tap is recorded, and the test waits until it changes to
        // show that the phrase is picked.
        int unpicked = colour(phrases.getChildAt(0).findViewById(R.id.title_tv));
        phrases.getChildAt(0).performClick();
        waitFor(() -> colour(phrases.getChildAt(0).findViewById(R.id.title_tv)) != unpicked); // the tapped word shows picked
        TextView save = curses.findViewById(R.id.save_tv);
        assertEquals("确定", save.getText().toString());
        save.performClick();
        assertTrue(curses.isFinishing());
        // The generator's result is delivered to the drawing screen by hand with receiveResult,
        // since the two activities were built separately.
        shadowOf(draw).receiveResult(generator, shadowOf(curses).getResultCode(), shadowOf(curses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The picked first phrase, 少女, becomes the prompt.
        assertEquals("少女", ((EditText) draw.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void portraitFromAPickedPhotoShowsThePicturesMade() throws Exception {
        PortraitAndIDCardsActivity cases = firstPortraitCaseTapped();
        AiPortraitCreateActivity create = follow(cases, AiPortraitCreateActivity.class);
        // the two model styles stand side by side under the portraits
        RecyclerView models = create.findViewById(R.id.rvSwapModelType);
        // The model list is laid out at a width of 1080 before any positions or sizes are read.
        layOut(models, 1080);
        assertEquals(2, models.getChildCount());
        assertTrue(models.getChildAt(1).getLeft() > models.getChildAt(0).getRight()); // with a gap
        for (int i = 0; i < 2; i++) { // each name and description read whole
            for (int id : new int[]{R.id.tvName, R.id.tvDes}) {
                TextView line = models.getChildAt(i).findViewById(id);
                // Each line's full text, measured with its own paint, must fit the width left
                // after padding, so it is read whole.
                assertTrue(line.getText().toString(), line.getPaint().measureText(line.getText().toString())
                        <= line.getWidth() - line.getTotalPaddingLeft() - line.getTotalPaddingRight());
            }
        }
        View mark = models.getChildAt(0).findViewById(R.id.clItem); // the picked one, first, shows apart
        assertEquals(models.getChildAt(0).getWidth(), mark.getWidth()); // under the whole item
        assertEquals(models.getChildAt(0).getHeight(), mark.getHeight());
        assertNotEquals(colour(models.getChildAt(1).findViewById(R.id.clItem)), colour(mark));
        create.findViewById(R.id.m_create_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = started(create, PickerActivity.class);
        shadowOf(create).receiveResult(pick, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", photo()));
        AIDrawResultNewActivity result = follow(create, AIDrawResultNewActivity.class);
        ViewPager2 pictures = result.findViewById(R.id.show_picture_view_pager);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);
        // One picked photo must give exactly one picture in the pager.
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.download_gv).getVisibility());
    }

    @Test
    public void portraitScreenTurnedKeepsItsTemplate() throws Exception {
        PortraitAndIDCardsActivity cases = firstPortraitCaseTapped();
        ActivityController<AiPortraitCreateActivity> create = Robolectric.buildActivity(AiPortraitCreateActivity.class,
                started(cases, AiPortraitCreateActivity.class)).setup();
        String title = ((TextView) create.get().findViewById(R.id.m_title_tv)).getText().toString();
        create.recreate(); // the phone turned: the screen is built again
        idle();
        // The title read before recreate must be the same after it, so the template survives the
        // rebuild.
        assertEquals(title, ((TextView) create.get().findViewById(R.id.m_title_tv)).getText().toString());
    }

    @Test
    public void portraitCasesLeftBeforeTheyArriveShowNoMessage() throws Exception {
        MainActivity main = createTab(true);
        // Reflection sets the private portraitList of the DataManager singleton to an empty list,
        // so the cases screen has to load them.
        java.lang.reflect.Field loaded = DataManager.class.getDeclaredField("portraitList");
        loaded.setAccessible(true);
        loaded.set(DataManager.getInstance(), new ArrayList<>()); // not loaded yet, as on a fresh start
        main.findViewById(R.id.btnAiPhoto).performClick();
        ActivityController<PortraitAndIDCardsActivity> cases = Robolectric.buildActivity(PortraitAndIDCardsActivity.class,
                started(main, PortraitAndIDCardsActivity.class)).create().start();
        // The screen is stopped and destroyed before the cases arrive.
        cases.stop().destroy(); // back before the cases arrive
        ShadowToast.reset();
        // The wait ends once the list has been filled, which shows the cases were kept even after
        // the screen was gone.
        waitFor(() -> { // the cases arrived, and were kept
            try {
                return !((java.util.List<?>) loaded.get(DataManager.getInstance())).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Toasts were cleared after destroy, so any toast here would have come from the late
        // arrival.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void playImageWithAReferencePictureGivesAPictureForItsPrompt() throws Exception {
        MainActivity main = createTab(true);
        main.findViewById(R.id.cardAiWan).performClick();
        AIDrawWanActivity wan = follow(main, AIDrawWanActivity.class);
        RecyclerView images = wan.findViewById(R.id.image_recycler);
        waitFor(() -> images.getChildCount() > 0);
        images.getChildAt(0).performClick();
        Intent pick = started(wan, PickerActivity.class);
        shadowOf(wan).receiveResult(pick, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", photo()));
        // After a picture is picked, the image list holds two items.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        assertEquals(2, images.getAdapter().getItemCount());

        ((EditText) wan.findViewById(R.id.prompt_edit)).setText("猫咪变成宇航员");
        wan.findViewById(R.id.generate_button).performClick();
        waitFor(() -> shadowOf(wan).peekNextStartedActivity() != null);
        Intent shown = started(wan, DrawWorksResultActivity.class);
        assertTrue(Uri.decode(shown.getStringExtra(DrawWorksResultActivity.extraResultPicUrl)).endsWith("-猫咪变成宇航员.png"));
    }

    @Test
    public void moreOpensEveryCategoryWithItsWorks() throws Exception {
        MainActivity main = createTab(false);
        RecyclerView hot = main.findViewById(R.id.recyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.tvMore).performClick();
        AIDrawCategoryActivity category = follow(main, AIDrawCategoryActivity.class);
        // The category screen's pager must offer three pages.
        assertEquals(3, ((ViewPager) category.findViewById(R.id.viewPager)).getAdapter().getCount());
        waitFor(() -> find(category.getWindow().getDecorView(), "风景1") != null);
        assertNotNull(find(category.getWindow().getDecorView(), "风景1"));
    }

    @Test
    public void imageEditReplacesThePictureWithTheEditedOne() throws Exception {
        MainActivity main = createTab(false);
        main.findViewById(R.id.btnAiEdit).performClick();
        AIImageEditActivity edit = follow(main, AIImageEditActivity.class);
        edit.findViewById(R.id.btnImgAdd).performClick();
        Intent pick = started(edit, PickerActivity.class);
        shadowOf(edit).receiveResult(pick, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", photo()));
        ((EditText) edit.findViewById(R.id.etContent)).setText("换成夜景");
        assertTrue(top(edit.findViewById(R.id.btnCreate)) > top(edit.findViewById(R.id.etContent))); // after the fields
        assertTrue(top(edit.findViewById(R.id.etContent)) > top(edit.findViewById(R.id.ivPic)));
        edit.findViewById(R.id.btnCreate).performClick();
        // The private picPath field is read through reflection and URL-decoded on each call of the
        // supplier.
        java.lang.reflect.Field picPath = AIImageEditActivity.class.getDeclaredField("picPath");
        picPath.setAccessible(true);
        java.util.function.Supplier<String> shown = () -> {
            try {
                return Uri.decode(String.valueOf(picPath.get(edit)));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        // The test waits until picPath holds an http address, then checks that it names the first
        // edit.
        waitFor(() -> shown.get().startsWith("http"));
        assertTrue(shown.get().endsWith("-换成夜景.png"));

        ((EditText) edit.findViewById(R.id.etContent)).setText("加上月亮");
        edit.findViewById(R.id.btnCreate).performClick();
        // A second edit on the same screen must replace picPath with the new prompt's picture.
        waitFor(() -> shown.get().endsWith("-加上月亮.png"));
    }

    /** A picture the user picks from the gallery. */
    static ArrayList<Media> photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a 32×32 PNG into the app's cache folder, so the picked path points to a real
        // file.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(photo.getPath(), "photo.png", 0, 1, photo.length(), 1, ""));
        return picked;
    }

    /** The first view under root that shows the text. */
    static View find(View root, String text) {
        // Searches depth-first in child order for an exact text match and returns null when there
        // is none; the waits in this class depend on that null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** AI写真 from tab 创作, its first case tapped: the cases screen. */
    private static PortraitAndIDCardsActivity firstPortraitCaseTapped() {
        MainActivity main = createTab(true);
        main.findViewById(R.id.btnAiPhoto).performClick();
        PortraitAndIDCardsActivity cases = follow(main, PortraitAndIDCardsActivity.class);
        // The recycler view may not exist or may be empty at first, so the test waits for both
        // before tapping its first case.
        waitFor(() -> cases.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) cases.findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) cases.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        return cases;
    }
}
