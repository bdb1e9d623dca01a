/*
 * Keeps sound data in one lazily created repository: a list parsed line by line from a bundled
 * asset file, and a current sound fetched by a server request and cached. loadSounds fills the
 * list synchronously and then signals completion with a null argument, so callers read the list
 * through getSounds afterward. getSound hands back the cached sound when present and otherwise
 * goes through fetchSounds, whose response callback stores the parsed result.
 */
package com.ixleno.original.api;

import app.callback.RequestCallback;
import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.adevent.ChatRequests;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SoundRepository {
    private static SoundRepository instance;
    private List<SoundsBean> sounds;
    private SoundsBean currentSound;

    public static SoundRepository getInstance(){
        if(instance==null){
            synchronized(SoundRepository.class){
                if(instance==null){
                    instance = new SoundRepository();
                }
            }
        }
        return instance;
    }

    public List<SoundsBean> getSounds(){
        return sounds;
    }

    public void loadSounds(SoundCallback callback){
        // Each call replaces the list, so earlier contents are dropped even if the asset then
        // fails to open.
        sounds = new ArrayList<>();
        try {
            InputStream in = BaseApplication.getInstance().getAssets().open("tuiwen_anchors.data");
            InputStreamReader is = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(is);
            String line;
            while ((line = reader.readLine()) != null) {
                Gson gson = new Gson();
                // Each line is parsed as its own JSON object; a null parse result is skipped
                // rather than added.
                SoundsBean server = gson.fromJson(line, SoundsBean.class);
                if(server!=null){
                    sounds.add(server);
                }
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The callback runs even after an IOException and always receives null, not the list.
        if (callback != null) callback.onLoaded(null);
    }

    /**
     * 获取当前声音
     */
    public void fetchSounds(SoundCallback callback) {
        ChatRequests.send(BaseApplication.getInstance(), "1032", "", new RequestCallback() {
            @Override
            public void onSuccess(String info) {
                Gson gson = new Gson();
                // Every successful response overwrites the cached sound, so a later getSound
                // reuses it without another request.
                currentSound = gson.fromJson(info, SoundsBean.class);
                if (callback != null) callback.onLoaded(currentSound);
            }
        });
    }

    public void getSound(SoundCallback callback) {
        if (currentSound != null) {
            callback.onLoaded(currentSound);
        } else {
            // The cache is assigned again here before the result is passed on, so it holds the
            // same value fetchSounds already stored.
            fetchSounds(new SoundCallback() {
                @Override
                public void onLoaded(SoundsBean sound) {
                    currentSound = sound;
                    callback.onLoaded(currentSound);
                }
            });
        }
    }

    public interface SoundCallback {
        void onLoaded(SoundsBean sound);
    }
}
