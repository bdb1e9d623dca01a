package com.mi.milink.sdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.mi.milink.sdk.data.ServerProfile;

/**
 * 这个类代表了单个服务器的ip列表。
 */
public class AppIpConfig implements Parcelable {
    /**
     * CREATOR rebuilds an instance through the Parcel constructor, which reads fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<AppIpConfig> CREATOR = new Parcelable.Creator<AppIpConfig>() {
        public AppIpConfig createFromParcel(Parcel in) {
            return new AppIpConfig(in);
        }

        public AppIpConfig[] newArray(int size) {
            return new AppIpConfig[size];
        }
    };

    private final String host;

    private final ServerProfile[] onlineBackupIpList;
    private final ServerProfile[] testBackupIpList;

    public AppIpConfig(String host, ServerProfile[] onlineBackupIpList) {
        this.host = host;
        this.onlineBackupIpList = onlineBackupIpList;
        // The test list stays null here; writeTypedArray and createTypedArray carry a null array
        // across a parcel, so it is still null after unparceling.
        this.testBackupIpList = null;
    }

    public AppIpConfig(String host, ServerProfile[] onlineBackupIpList, ServerProfile[] testBackupIpList) {
        this.host = host;
        this.onlineBackupIpList = onlineBackupIpList;
        this.testBackupIpList = testBackupIpList;
    }

    public AppIpConfig(Parcel parcel) {
        this.host = parcel.readString();

        // Reads must follow the write order: host, then online list, then test list. Swapping two
        // reads would put each list in the wrong field.
        this.onlineBackupIpList = parcel.createTypedArray(ServerProfile.CREATOR);
        this.testBackupIpList = parcel.createTypedArray(ServerProfile.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHost() {
        return host;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this config
     * too.
     */
    public ServerProfile[] getOnlineBackupIpList() {
        return onlineBackupIpList;
    }

    public ServerProfile[] getTestBackupIpList() {
        return testBackupIpList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);

        // The flags are passed on to each ServerProfile element as it is written.
        dest.writeTypedArray(onlineBackupIpList, flags);
        dest.writeTypedArray(testBackupIpList, flags);

    }
}
