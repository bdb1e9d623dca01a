/*
 * Lists network connection types, each holding a short label that toString returns. It also groups
 * the generic CELLULAR value and the four mobile generations as cellular.
 */
package com.mi.milink.core.bean;

import androidx.annotation.NonNull;

public enum NetState {
    NONE("NONE"),
    UNKNOWN("UNKNOWN"),
    MOBILE_2G("2G"),
    MOBILE_3G("3G"),
    MOBILE_4G("4G"),
    MOBILE_5G("5G"),
    WIFI("WIFI"),
    CELLULAR("CELLULAR"),
    ETHERNET("ETHERNET"),
    VPN("VPN");

    private final String state;


    NetState(String type) {
        this.state = type;
    }

    /**
     * A null value returns false. Only CELLULAR and MOBILE_2G through MOBILE_5G count, so WIFI,
     * ETHERNET, VPN, NONE and UNKNOWN all return false.
     */
    public static boolean isCellular(NetState netState) {
        if (netState == null) {
            return false;
        }
        return netState == CELLULAR
                || netState == MOBILE_2G
                || netState == MOBILE_3G
                || netState == MOBILE_4G
                ||
                netState == MOBILE_5G;
    }

    @NonNull
    @Override
    public String toString() {
        return state;
    }
}
