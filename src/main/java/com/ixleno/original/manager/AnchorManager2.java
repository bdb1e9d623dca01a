/*
 * Keeps one shared anchor state for the app: the selected anchor (a SoundsBean), a speed setting
 * stored through SPUtils, and a list of anchors read from a bundled asset file. fetchCurrentAnchor
 * returns the cached anchor, or else calls fetchAnchorFromServer, which parses the reply into
 * currentAnchor before notifying. loadAnchorList rebuilds anchorList from the asset one line at a
 * time, and callers then read the result through getAnchorList. Speed is read lazily from
 * preferences and written through on each set.
 */
package com.ixleno.original.manager;

import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.utils.SPUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import app.callback.RequestCallback;

public class AnchorManager2 {

    /**
     * Volatile, so a value set on one thread is seen by reads on others; this class only stores
     * the flag and hands it back.
     */
    private volatile boolean disabled = false;
    private static AnchorManager2 instance;
    private List<SoundsBean> anchorList;
    private SoundsBean currentAnchor;
    /**
     * Zero means the value has not been loaded from preferences yet.
     */
    private int anchorSpeed = 0;

    public static AnchorManager2 getInstance() {
        if (instance == null) {
            synchronized (AnchorManager2.class) {
                if (instance == null) {
                    instance = new AnchorManager2();
                }
            }
        }
        return instance;
    }

    public void setDisabled(boolean isDisable) {
        disabled = isDisable;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public int getAnchorSpeed() {
        // Because zero doubles as "not loaded", a stored speed of 0 makes every call read SPUtils
        // again, while any other value such as 3 is read once and then cached.
        if (anchorSpeed == 0) {
            anchorSpeed = SPUtils.getAnchorSpeed();
        }
        return anchorSpeed;
    }

    public List<SoundsBean> getAnchorList() {
        return anchorList;
    }

    public void fetchCurrentAnchor(OnAnchorLoadListener listener) {
        // The cached path calls the listener at once on the caller's thread, while the server path
        // calls it later from the request callback.
        if (currentAnchor != null) {
            listener.onAnchorLoaded(currentAnchor);
            return;
        }
        fetchAnchorFromServer(new OnAnchorLoadListener() {
            @Override
            public void onAnchorLoaded(SoundsBean anchor) {
                currentAnchor = anchor;
                listener.onAnchorLoaded(currentAnchor);
            }
        });
    }

    public void setAnchorSpeed(int speed) {
        anchorSpeed = speed;
        SPUtils.putAnchorSpeed(anchorSpeed);
    }

    public void loadAnchorList(OnAnchorLoadListener onAnchorListener) {
        // A new list replaces the old one before reading, so earlier entries are dropped; on an
        // IOException the lines read so far are kept.
        anchorList = new ArrayList<SoundsBean>();
        try {
            // One JSON-encoded anchor per line
            InputStream inputStream = BaseApplication.getInstance().getAssets().open("tuiwen_anchors.data");
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);
            String str;
            while ((str = br.readLine()) != null) {
                SoundsBean soundsBean = new Gson().fromJson(str, SoundsBean.class);
                // Null parse results, such as Gson returns for an empty line, are skipped.
                if (soundsBean != null) {
                    anchorList.add(soundsBean);
                }
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener gets null rather than an anchor, so it serves only as a completion signal
        // and the data must be read from getAnchorList.
        if (onAnchorListener != null) onAnchorListener.onAnchorLoaded(null);
    }

    public void fetchAnchorFromServer(OnAnchorLoadListener listener) {
        // Only onSuccess is overridden, so the listener is called only when the request succeeds.
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1032", "", new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The result is stored here as well, so fetchCurrentAnchor's own assignment writes
                // the same object again.
                currentAnchor = gson.fromJson(result, SoundsBean.class);
                if (listener != null) {
                    listener.onAnchorLoaded(currentAnchor);
                }
            }
        });
    }

    public interface OnAnchorLoadListener {
        void onAnchorLoaded(SoundsBean anchor);
    }
}
