package com.ixleno.original.aiui.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.PptOutlineAdapter;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.PptOutlineItemBean;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.HomePptBinding;
import app.ui.binding.PptOutlineStreamBinding;

/**
 * AI PPT from the start: the Home AIPPT shortcut opens the PPT hub; a member's topic streams an
 * outline made from it, a template is chosen and the preview generates with both; a non-member
 * reaches the VIP centre; an empty topic is refused with the hub's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PptJobsTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void noVip() {
        StandInServer.vipForTests = false;
    }

    @Test
    public void memberTopicStreamsOutlineAndChosenTemplateOpensThePreview() throws Exception {
        PPTActivity hub = openHub(true);
        ((HomePptBinding) hub.getBinding()).inputCet.setText("城市花园");
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        PPTOutlineStreamActivity stream = follow(hub, PPTOutlineStreamActivity.class);
        waitFor(() -> stream.streamState == 2);
        PptOutlineStreamBinding streamViews = (PptOutlineStreamBinding) stream.getBinding();
        PptOutlineAdapter outline = (PptOutlineAdapter) streamViews.recyclerView.getAdapter();
        assertEquals(4, outline.getData().size());
        for (PptOutlineItemBean item : outline.getData()) {
            assertTrue(item.getTitle(), item.getTitle().startsWith("城市花园"));
        }

        streamViews.nextTv.performClick();
        SelectTemplateActivity select = follow(stream, SelectTemplateActivity.class);
        RecyclerView templates = waitForList(select, PptTemplateListFragment.class);
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        select.findViewById(R.id.next_button).performClick();
        PPTPreviewActivity preview = follow(select, PPTPreviewActivity.class);
        Fragment page = preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof PPTPreviewFragment);
        JSONObject task = new JSONObject(Base64DES.decrypt2(page.getArguments().getString("key"), "1053"));
        assertEquals("pptTaskStream", task.getString("cmd"));
        assertEquals(stream.outlineId, task.getJSONObject("param").getString("outlineId"));
        assertEquals("t1", task.getJSONObject("param").getString("templateId"));
    }

    @Test
    public void nonMemberTopicReachesTheVipCentre() throws Exception {
        PPTActivity hub = openHub(false);
        ((HomePptBinding) hub.getBinding()).inputCet.setText("城市花园");
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        idle();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTopicShowsTheHubMessage() throws Exception {
        PPTActivity hub = openHub(true);
        ((HomePptBinding) hub.getBinding()).inputCet.setText("  ");
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        idle();
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        assertEquals("请输入PPT主题", ShadowToast.getTextOfLatestToast());
    }

    /** The start (consent given before), a sign-in by SMS, member or not by the stand-in's test switch, then Home's AIPPT shortcut. */
    private static PPTActivity openHub(boolean member) throws Exception {
        StandInServer.vipForTests = member;
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        idle();
        LoginManager.getInstance(RuntimeEnvironment.getApplication()).loginWithSms("13800001111", new LoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        waitFor(() -> LoginManager.getInstance().isLoggedIn() && VipManager2.getInstance().isVip() == member);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals(member, VipManager2.getInstance().isVip());
        main.findViewById(R.id.m_write_aiPPT).performClick();
        return follow(main, PPTActivity.class);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /** The list of the shown page of the given fragment kind, once it holds items. */
    private static RecyclerView waitForList(FragmentActivity activity, Class<? extends Fragment> kind) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                View root = f.getView();
                if (kind.isInstance(f) && f.isResumed() && root != null && root.isShown()) {
                    RecyclerView list = root.findViewById(R.id.recycler_view);
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                            && list.findViewHolderForAdapterPosition(0) != null) {
                        found[0] = list;
                    }
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (its clock too, for posted delays) until done() or ten seconds pass. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        idle();
    }
}
