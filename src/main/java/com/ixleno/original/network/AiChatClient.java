/*
 * Turns one chat turn into a ParamsInfos request and passes it to the shared stream client. cancel
 * stops every request of that client, not only the last chat.
 */
package com.ixleno.original.network;

import android.app.Activity;

import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ParamsInfos;

import java.util.HashMap;

import app.callback.ChatCallback;

/**
 * The assistant chat: one streamed answer at a time from the chosen platform, with the tool's
 * system prompt and the platform's deep-thinking and online-search switches.
 */
public class AiChatClient {

    private static AiChatClient instance;

    public static synchronized AiChatClient getInstance() {
        if (instance == null) {
            instance = new AiChatClient();
        }
        return instance;
    }

    public void startChat(Activity activity, String content, String systemPrompt, AiPlatformBean platform,
                          ChatCallback callback) {
        ParamsInfos params = new ParamsInfos();
        params.content = content;
        params.system = systemPrompt;
        // platform must not be null. Its plate code names the target and is also the key of both
        // switch maps.
        params.platform = platform.getPlateCode();
        params.deepThinkingMap = new HashMap<>();
        params.onlineSearchMap = new HashMap<>();
        // Each map gets at most one entry, under the platform's code. If several modes share a
        // type, the last one's selected flag wins, and with no modes both maps stay empty.
        if (platform.getMode() != null) {
            for (AiPlatformBean mode : platform.getMode()) {
                if ("deepThinking".equals(mode.getType())) {
                    params.deepThinkingMap.put(platform.getPlateCode(), mode.isSelected());
                }
                if ("onlineSearch".equals(mode.getType())) {
                    params.onlineSearchMap.put(platform.getPlateCode(), mode.isSelected());
                }
            }
        }
        ChatRequestClient.getInstance().requestBdStreamNew(activity, params, platform.getPlateCode(), callback);
    }

    public void cancel() {
        ChatRequestClient.getInstance().cancelAll();
    }
}
