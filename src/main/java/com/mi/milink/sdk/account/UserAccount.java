/*
 * Account backed directly by a SecretStore under the plain key names, with setters for the
 * identity values. Getters read the store's volatile fields, and setters lock on the store, which
 * is the same lock its saving, clearing and copying use. copy() returns an account over a snapshot
 * store, so later changes on either side stay separate in memory, though both persist to the same
 * keys.
 */
package com.mi.milink.sdk.account;

import androidx.annotation.NonNull;

/**
 * 负责管理MiLink的登录信息，包括userId，serviceToken，b2Token等。
 */
public class UserAccount implements Account {
    public SecretStore secretStore;

    /**
     * Wraps the given store as it is; the store's account field is not changed, and only that
     * field's type affects key names.
     */
    public UserAccount(@NonNull final SecretStore helper) {
        secretStore = helper;
    }

    public UserAccount(final int appId, final int sourceId) {
        secretStore = new SecretStore(this, appId, sourceId);
    }

    @Override
    public void clearB2() {
        secretStore.clearB2Keys();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getUserId() {
        return secretStore.userId;
    }

    @Override
    public String getServiceToken() {
        return secretStore.serviceToken;
    }

    @Override
    public String getSSecurity() {
        return secretStore.sSecurity;
    }

    @Override
    public String getB2Token() {
        return secretStore.b2Token;
    }

    @Override
    public String getB2Security() {
        return secretStore.b2Security;
    }

    @Override
    public String getOldB2Token() {
        return secretStore.oldB2Token;
    }

    @Override
    public String getOldB2Security() {
        return secretStore.oldB2Security;
    }

    @NonNull
    @Override
    public Account copy() {
        return new UserAccount(new SecretStore(this.secretStore));
    }

    /**
     * Changes memory only; the new value reaches storage at the next saveB2Tokens.
     */
    public void setUserId(String userId) {
        synchronized (secretStore) {
            secretStore.userId = userId;
        }
    }

    public void setServiceToken(String serviceToken) {
        synchronized (secretStore) {
            secretStore.serviceToken = serviceToken;
        }
    }

    public void setSSecurity(String sSecurity) {
        synchronized (secretStore) {
            secretStore.sSecurity = sSecurity;
        }
    }

}
