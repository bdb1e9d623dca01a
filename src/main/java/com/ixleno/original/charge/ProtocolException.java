/*
 * Keeps the charge list (ChargeInfo entries) in memory and in an encrypted cache file, and
 * refreshes it whenever onResult is called. refresh picks one of three actions: fetch from the
 * network, load the cache file, or keep what is in memory. It decides by comparing the stored and
 * remote charge versions and the time since the last fetch. When offline or after a failed
 * request, fetchCharges falls back to the cache file and then to the bundled charge.data. Every
 * stored copy is Gson JSON encrypted by Base64DES with the key constant. filePath is set only in
 * refresh, so saveCharges and fetchCharges need refresh to have run first.
 */
package com.ixleno.original.charge;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.action.ResultCallback;
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProtocolException implements ResultCallback {

    private final static String CACHE_KEY = "charge";
    private int remoteVersion = 0;
    private int localVersion = 0;
    private Context context;

    private List<ChargeInfo> chargeList = new ArrayList<>();
    private List<ChargeInfo> localCharges = new ArrayList<>();
    private List<ChargeInfo> pendingCharges = new ArrayList<>();
    private String filePath;

    /**
     * Lazily builds one shared instance bound to the application context, checking null again
     * inside the lock so two threads cannot both create it.
     */
    public static ProtocolException getInstance() {
        if (instance == null) {
            synchronized (ProtocolException.class) {
                if (instance == null) {
                    instance = new ProtocolException(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private static ProtocolException instance;

    /**
     * Returns true only when the stored status is exactly "1"; an empty status gives false.
     */
    public boolean isVip() {
        String isVip = CommonSetting.instance().getVipStatus();
        if (!StringUtil.isEmpty(isVip)) {
            return "1".equals(isVip);
        }
        return false;
    }


    /**
     * The cached flag is sticky: once isVip reports true it is saved, so later calls return true
     * even if the live status changes.
     */
    public boolean isVipCached() {
        Boolean isVip = (Boolean) SPUtils.get("VIP_TYPE", false);
        if(!isVip && isVip()){
            SPUtils.put("VIP_TYPE", true);
            isVip = true;
        }
        return isVip;
    }

    public ProtocolException(Context context) {
        this.context = context;
    }

    /**
     * The version saved is whatever remoteVersion the last refresh read, and the file is rewritten
     * with the encrypted JSON of the list.
     */
    public void saveCharges(List<ChargeInfo> allCharges) {
        this.chargeList = allCharges;
        CommonSetting.instance().setChargeVersion(remoteVersion);
        Gson gson = new Gson();
        String json = gson.toJson(allCharges);
        String encrypt = Base64DES.encrypt(json, CACHE_KEY);
        FileUtil.saveFile(filePath, encrypt,false);
    }

    public List<ChargeInfo> getChargeList() {
        return chargeList;
    }

    /**
     * Reads the bundled charge.data only while localCharges is empty; the decoded list is assigned
     * to chargeList.
     */
    public List<ChargeInfo> getLocalCharges() {
        if (localCharges == null || localCharges.size() == 0) {
            String s = FileUtil.readJson(context, "charge.data");
            String product = Base64DES.decrypt(s, CACHE_KEY);
            Gson gson = new Gson();
            TypeToken<List<ChargeInfo>> typeToken = new TypeToken<List<ChargeInfo>>() {
            };
            chargeList = gson.fromJson(product, typeToken.getType());
        }
        return localCharges;
    }

    @Override
    public void onResult(String json) {
        refresh();

    }

    /**
     * Example: local version 3 and remote version 5 deletes the file and refetches. With equal
     * versions, it refetches only after two hours; otherwise it loads data only when the in-memory
     * list is empty.
     */
    private void refresh() {
        filePath = CommonConfig.getChargeFilePath();
        localVersion = CommonSetting.instance().getChargeVersion();
        remoteVersion = RemoteConfig.getInstance().getChargeVersion();
        File file = new File(filePath);
        if (remoteVersion > localVersion) {
            file.delete();
            fetchCharges();
        } else {
            long last = (long) SPUtils.get("charge_time", 0l);
            long now = System.currentTimeMillis() / 1000;
            // Both timestamps are in seconds, so 60*60*2 is 7200 seconds, two hours.
            if ((now - last) > 60 * 60 * 2) {
                if (file.exists()) {
                    file.delete();
                }
                fetchCharges();
            } else {
                if (chargeList == null || chargeList.size() == 0) {
                    if (file.exists()) {
                        loadCacheFile(file);
                    } else {
                        fetchCharges();
                    }
                }
            }
        }
    }


       /*
    保存 charge
    1、保存到本地文件file
    2、data
     */

    private void fetchCharges() {
        if (Utils.isHasNet(context)) {
            // The time is recorded before the request, so a failed request still starts a new
            // two-hour window.
            SPUtils.put("charge_time", System.currentTimeMillis() / 1000);
            ChatRequests.send(context, "1041", "", new RequestCallback() {
                /*
                获取product异常
                 */
                @Override
                public void onFailed(String data) {
                    // On failure, prefer the cache file and fall back to the bundled data.
                    File file = new File(filePath);
                    if (file.exists()) {
                        loadCacheFile(file);
                    } else {
                        String s = FileUtil.readJson(context, "charge.data");
                        String product = Base64DES.decrypt(s, CACHE_KEY);
                        Gson gson = new Gson();
                        TypeToken<List<ChargeInfo>> typeToken = new TypeToken<List<ChargeInfo>>() {
                        };
                        chargeList = gson.fromJson(product, typeToken.getType());
                    }
                }

                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    Data dataObject = gson.fromJson(data, Data.class);
                    // The version is saved only after a successful response, pairing the cache
                    // file with the remote version it came from.
                    ProtocolException.this.chargeList = dataObject.product;
                    CommonSetting.instance().setChargeVersion(remoteVersion);
                    String encrypt = Base64DES.encrypt(gson.toJson(chargeList), CACHE_KEY);
                    FileUtil.saveFile(filePath, encrypt,false);
                }
            });
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                loadCacheFile(file);
            } else {
                String s = FileUtil.readJson(context, "charge.data");
                String product = Base64DES.decrypt(s, CACHE_KEY);
                chargeList = new Gson().fromJson(product, new TypeToken<List<ChargeInfo>>() {
                }.getType());
            }
        }
    }

    /**
     * Each line of the file is decrypted and parsed on its own, and the last parsed line wins. A
     * null result or a first entry that serializes to "{}" discards the cache and refetches. Any
     * exception, including get(0) on an empty list, is swallowed, which leaves chargeList as last
     * assigned.
     */
    private void loadCacheFile(File file) {
        try {
            InputStream inputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(
                    inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveMsg;
            while ((receiveMsg = bufferedReader.readLine()) != null) {
                Gson gson = new Gson();
                List<ChargeInfo> products = gson.fromJson(Base64DES.decrypt(receiveMsg, CACHE_KEY), new TypeToken<List<ChargeInfo>>() {
                }.getType());
                chargeList = products;
                if (chargeList == null) {
                    file.delete();
                    fetchCharges();
                    return;
                }
                if (gson.toJson(chargeList.get(0)).equals("{}")) {
                    file.deleteOnExit();
                    fetchCharges();
                    return;
                }
            }
            // Marks the cache as current for the remote version so the next refresh does not
            // refetch it on version grounds.
            CommonSetting.instance().setChargeVersion(remoteVersion);
            inputStream.close();
        } catch (Exception e) {
        }
    }
}
