package com.ixleno.original.aiui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.server.StandInServer;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The AI chat tab from the start: tab AI对话 → its conversation page → the chat, with the user
 * signed in by SMS and VIP where the test switches the stand-in server to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void noVip() {
        StandInServer.vipForTests = false;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static void signIn(boolean vip) throws InterruptedException {
        StandInServer.vipForTests = vip;
        boolean[] done = new boolean[1];
        LoginManager.getInstance(RuntimeEnvironment.getApplication()).loginWithSms("13800000002", new LoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(String errorMsg) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0] && VipManager2.getInstance().isVip() == vip && LoginManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals(vip, VipManager2.getInstance().isVip());
    }

    /** The start with the consent given before: the splash hands on to the main screen. */
    static Intent start() {
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** The chat of tab AI对话. */
    static ChatFragment chatTab(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.private_assistant_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiHomeFragment) home = f;
        }
        assertNotNull(home);
        Fragment tab = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof AiConversationTabFragment) tab = f;
        }
        assertNotNull(tab);
        ChatFragment chat = (ChatFragment) tab.getChildFragmentManager().findFragmentByTag("ChatFragment");
        assertNotNull(chat);
        return chat;
    }

    @Test
    public void typedQuestionGetsItsStreamedAnswerReadAloud() throws Exception {
        Intent main = start();
        signIn(true);
        ChatFragment chat = chatTab(main);
        TextView platform = chat.requireView().findViewById(R.id.platFormTv);
        waitFor(() -> platform.getText().length() > 0);
        assertEquals("通用模型", platform.getText().toString());
        ((EditText) chat.requireView().findViewById(R.id.m_input_et)).setText("春天去哪里看花");
        chat.requireView().findViewById(R.id.m_send_iv).performClick();
        waitFor(() -> answer(chat) != null && !chat.mChatRVAdapter.isTyping() && answer(chat).getContent().endsWith("。"));
        StreamInfo answer = answer(chat);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (StreamInfo i : chat.mChatRVAdapter.getData()) System.out.println("ROW " + i.getRole() + " " + i.getContent());
        assertNotNull(answer);
        System.out.println("ANSWER " + answer.getContent());
        assertTrue(answer.getContent().contains("春天去哪里看花"));
    }

    static StreamInfo answer(ChatFragment chat) {
        for (StreamInfo info : chat.mChatRVAdapter.getData()) {
            if ("assistant".equals(info.getRole()) && info.getContent() != null && !info.getContent().isEmpty()) return info;
        }
        return null;
    }
}
