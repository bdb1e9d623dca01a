/*
 * Common view of a login identity: user id, service token and sSecurity, current and previous B2
 * pairs, a type code, and copying.
 */
package com.mi.milink.sdk.account;

import androidx.annotation.NonNull;

public interface Account {
    String getUserId();

    String getServiceToken();

    String getSSecurity();

    String getB2Token();

    String getB2Security();

    String getOldB2Token();

    String getOldB2Security();

    void clearB2();

    int getType();


    @NonNull
    Account copy();
}
