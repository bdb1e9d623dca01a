/*
 * Returns the background-music list either from a cache file in the app cache directory or from a
 * network request, and stores a fetched list for the next call. When refresh is false and the file
 * exists, fetchMusic reads the file, deleting it if it can't be read or parsed. Otherwise it sends
 * the request, and it reports through MusicCallback either way.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.network.bean.BgMusicItems;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback;

/**
 * The background-music catalog by category (cmd 1033), kept in a file so that later loads need
 * no request unless a refresh is asked for.
 */
public class MusicRepository {

    private static final String CACHE_NAME = "bg_music.json";

    public interface MusicCallback {
        void onSuccess(ArrayList<BgMusicItems> items);

        void onError();
    }

    public void fetchMusic(boolean refresh, MusicCallback callback, Context context) {
        File cache = new File(context.getCacheDir(), CACHE_NAME);
        if (!refresh && cache.isFile()) {
            try {
                // On a cache hit the callback runs synchronously on the calling thread, before
                // fetchMusic returns.
                callback.onSuccess(parse(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8)));
                return;
            } catch (IOException | RuntimeException e) {
                cache.delete();
            }
        }
        ChatRequests.send(context, "1033", "{}", new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only the items array is kept: for a reply like {"items":[...]} the cached
                    // text is just the [...] part, which is what parse reads back.
                    String items = new JSONObject(result).getJSONArray("items").toString();
                    ArrayList<BgMusicItems> list = parse(items);
                    // Written after parsing succeeds, so a reply that Gson can't read is not
                    // cached.
                    Files.write(cache.toPath(), items.getBytes(StandardCharsets.UTF_8));
                    callback.onSuccess(list);
                } catch (JSONException | IOException | RuntimeException e) {
                    callback.onError();
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onError();
            }

            @Override
            public void onFailed(String code, String message) {
                callback.onError();
            }
        });
    }

    private static ArrayList<BgMusicItems> parse(String items) {
        return new Gson().fromJson(items, new TypeToken<ArrayList<BgMusicItems>>() {
        }.getType());
    }
}
