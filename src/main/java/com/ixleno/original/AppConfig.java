/*
 * Gathers the signing-certificate hash, device id, OS code, language, version, user agents, oaid
 * and current time, reading most of them fresh on every call. A single eager instance holds the
 * one cached value, the hash. The hash stays empty until initConfig succeeds, so initConfig must
 * run before getSha1 returns anything useful.
 */
package com.ixleno.original;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.Utils;

import java.security.MessageDigest;

/** The device and app facts every request to the app's server carries. */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private String sha1 = "";

    public static AppConfig getInstance() {
        return instance;
    }

    /** Reads the SHA-1 of the app's signing certificate, as hex. */
    public void initConfig() {
        try {
            Context c = BaseApplication.getInstance();
            Signature[] signatures = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return;
            StringBuilder sb = new StringBuilder();
            // Only the first signature is hashed. Each digest byte becomes two uppercase hex
            // digits, negative bytes included (byte -1 gives FF), so a 20-byte SHA-1 yields 40
            // characters.
            for (byte b : MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())) sb.append(String.format("%02X", b));
            sha1 = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSha1() {
        return sha1;
    }

    public String getDeviceid() {
        return Utils.getDeviceId(BaseApplication.getInstance());
    }

    public String getOsid() {
        return "and";
    }

    public String getLg() {
        return "zh_hans";
    }

    public String getVersion() {
        return Utils.getVersionName();
    }

    public String getUa() {
        return Build.MANUFACTURER + ";" + Build.MODEL + ";Android " + Build.VERSION.RELEASE;
    }

    public String getUag() {
        // http.agent may be unset; an empty string is returned then.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public String getOaid() {
        return BaseApplication.getOaid2();
    }

    /** Now, in whole seconds. */
    public String getCurrentTime() {
        // Integer division truncates: 5999 ms gives "5".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public boolean useOnlineService() {
        return RemoteConfig.getInstance().isCustomerServiceOn();
    }
}
