package com.ixleno.original.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.creativeVideo.CreativeFlows;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.fragment.GoodMixedCuttingFragment;
import com.ixleno.original.server.StandInServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 好物混剪 from tab 视频: a sample of the first type, then its lines, become a video task; no lines give the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class GoodMixedTest extends CreativeFlows {

    @Test
    public void aSampleAndItsLinesCreateTheTask() throws Exception {
        GoodMixedCuttingActivity cutting = fromVideoTab("13800000063", false, R.id.m_video_dhsp, GoodMixedCuttingActivity.class);
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            // the pull-to-refresh runs its opening animation before it loads the page
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : cutting.getSupportFragmentManager().getFragments()) {
                if (f instanceof GoodMixedCuttingFragment && f.isResumed()) page[0] = f;
            }
            return page[0] != null && ((RecyclerView) page[0].getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0;
        });
        assertNotNull("no sample page", page[0]);
        tapItem(page[0].getView().findViewById(R.id.recycler_view), 0);
        GoodMixedDetailActivity detail = follow(cutting, GoodMixedDetailActivity.class);
        assertEquals("风景好物1", ((android.widget.TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        GoodsMixedCreateActivity create = follow(detail, GoodsMixedCreateActivity.class);
        create.findViewById(R.id.tv_apply).performClick();
        idle();
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.input_et)).setText("这款水杯轻巧耐摔，出门带上刚刚好。");
        create.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals("任务创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WorksActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        JSONObject sent = StandInServer.lastParam("13008");
        assertEquals("风景好物1", sent.getString("title"));
        assertEquals("这款水杯轻巧耐摔，出门带上刚刚好。", sent.getJSONObject("synthrequest").getString("text"));
    }
}
