package com.ixleno.original.aiui.ppt;

import static com.ixleno.original.aiui.ppt.PptJobsTest.follow;
import static com.ixleno.original.aiui.ppt.PptJobsTest.idle;
import static com.ixleno.original.aiui.ppt.PptJobsTest.openHub;
import static com.ixleno.original.aiui.ppt.PptJobsTest.tap;
import static com.ixleno.original.aiui.ppt.PptJobsTest.waitFor;
import static com.ixleno.original.aiui.ppt.PptJobsTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixleno.original.R;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.Base64DES;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.HomePptBinding;

/** From the preview, a member regenerates: another template chosen replaces the current one. */
@RunWith(RobolectricTestRunner.class)
public class PptReplaceTemplateTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void noVip() {
        StandInServer.vipForTests = false;
    }

    @Test
    public void chosenTemplateReplacesTheCurrentOne() throws Exception {
        PPTActivity hub = openHub(true);
        ((HomePptBinding) hub.getBinding()).inputCet.setText("城市花园");
        ((HomePptBinding) hub.getBinding()).submitIv.performClick();
        PPTOutlineStreamActivity stream = follow(hub, PPTOutlineStreamActivity.class);
        waitFor(() -> stream.streamState == 2);
        stream.getBinding().nextTv.performClick();
        SelectTemplateActivity select = follow(stream, SelectTemplateActivity.class);
        tap(waitForList(select, PptTemplateListFragment.class), 0);
        select.findViewById(R.id.next_button).performClick();
        PPTPreviewActivity preview = follow(select, PPTPreviewActivity.class);

        preview.getBinding().generateBtn.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(preview).getNextStartedActivity()) != null);
        assertEquals(ReplaceTemplateActivity.class.getName(), started[0].getComponent().getClassName());
        ReplaceTemplateActivity replace = Robolectric.buildActivity(ReplaceTemplateActivity.class, started[0]).setup().get();
        tap(waitForList(replace, PptTemplateListFragment.class), 1);
        replace.getBinding().submitTv.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(replace).getResultCode());
        Intent chosen = shadowOf(replace).getResultIntent();
        assertEquals("t2", chosen.getStringExtra("TemplateId"));

        shadowOf(preview).receiveResult(started[0], Activity.RESULT_OK, chosen);
        idle();
        Fragment page = preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        JSONObject task = new JSONObject(Base64DES.decrypt2(page.getArguments().getString("key"), "1053"));
        assertEquals(stream.outlineId, task.getJSONObject("param").getString("outlineId"));
        assertEquals("t2", task.getJSONObject("param").getString("templateId"));
    }
}
