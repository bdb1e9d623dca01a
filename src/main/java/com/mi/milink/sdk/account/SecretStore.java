/*
 * Holds one account's login values in memory and mirrors them in the KV store for its source id.
 * Key names depend on the owning account: a UserAccount uses plain names such as "b2_token", and
 * any other account uses the same names with a "channel_" prefix. The account constructor loads
 * everything at creation. saveB2Tokens, clearLoginKeys and clearB2Keys change the memory and the
 * persisted copy together under the instance lock, and the copy constructor snapshots another
 * store under that same lock. Fields are volatile, so readers outside the lock see the latest
 * single value.
 */
package com.mi.milink.sdk.account;

import android.content.SharedPreferences;

import com.mi.milink.kv.MiLinkKVStore;
import com.mi.milink.log.MiLinkLog;
import com.mi.milink.sdk.kvstore.KVStores;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;

/**
 * B2/Service Token管理类
 */
public final class SecretStore {
    public final int sourceId;
    public final int appId;
    /**
     * Used only for its runtime type, which selects the key prefix; copies keep the source's
     * account reference and so use the same keys.
     */
    public final Account account;


    public volatile String userId;
    public volatile String serviceToken;
    public volatile String sSecurity;

    public volatile String b2Token;
    public volatile String b2Security;
    public volatile String oldB2Token;
    public volatile String oldB2Security;

    /**
     * Copies the identity fields directly and the seven mutable values under the source's lock, so
     * a concurrent saveB2Tokens or clear is seen either entirely or not at all.
     */
    public SecretStore(@NonNull final SecretStore secretStore) {
        this.account = secretStore.account;
        this.sourceId = secretStore.getSourceId();
        this.appId = secretStore.getAppId();
        synchronized (secretStore) {
            this.userId = secretStore.userId;
            this.serviceToken = secretStore.serviceToken;
            this.sSecurity = secretStore.sSecurity;
            this.b2Token = secretStore.b2Token;
            this.b2Security = secretStore.b2Security;
            this.oldB2Token = secretStore.oldB2Token;
            this.oldB2Security = secretStore.oldB2Security;
        }
    }



    public SecretStore(@NonNull final Account account, final int appId, final int sourceId) {
        this.account = account;
        this.sourceId = sourceId;
        this.appId = appId;
        loadFromStore();
    }

    /**
     * Missing keys load as empty strings, so after loading no field is null.
     */
    public final void loadFromStore() {
        final SharedPreferences mmkv = KVStores.get(sourceId);
        if (account instanceof UserAccount) {
            userId = mmkv.getString("user_id", "");
            serviceToken = mmkv.getString("service_token", "");
            sSecurity = mmkv.getString("s_security", "");

            b2Token = mmkv.getString("b2_token", "");
            b2Security = mmkv.getString("b2_security", "");
            oldB2Token = mmkv.getString("old_b2_token", "");
            oldB2Security = mmkv.getString("old_b2_security", "");
        } else {
            userId = mmkv.getString("channel_user_id", "");
            serviceToken = mmkv.getString("channel_service_token", "");
            sSecurity = mmkv.getString("channel_s_security", "");
            b2Token = mmkv.getString("channel_b2_token", "");
            b2Security = mmkv.getString("channel_b2_security", "");
            oldB2Token = mmkv.getString("channel_old_b2_token", "");
            oldB2Security = mmkv.getString("channel_old_b2_security", "");
        }
    }


    /**
     * Keeps the current B2 pair as the old one, stores the new pair and persists all login keys.
     */
    public synchronized void saveB2Tokens(final byte[] b2Token, final byte[] b2Security) {
        // Null or empty input logs an error and returns, leaving both memory and storage
        // unchanged.
        if (b2Token == null || b2Token.length == 0 || b2Security == null || b2Security.length == 0) {
            MiLinkLog.get(this.sourceId).e(SecretStore.class.getSimpleName(),
                    "login error:b2Token or b2Security is invalidate.");
            return;
        }

        // Rotation: if the store held pair A and pair B arrives, afterwards b2Token and b2Security
        // hold B and the old fields hold A; a second call with C drops A.
        oldB2Token = this.b2Token;
        oldB2Security = this.b2Security;
        // The bytes are decoded as UTF-8 text.
        this.b2Token = new String(b2Token, StandardCharsets.UTF_8);
        this.b2Security = new String(b2Security, StandardCharsets.UTF_8);

        final MiLinkKVStore mmkv = KVStores.get(this.sourceId);
        if (account instanceof UserAccount) {
            // All seven values are written in one edit so the stored login state matches memory;
            // null identity fields are stored as empty strings.
            mmkv.edit()
                    .putString("user_id", userId == null ? "" : userId)
                    .putString("service_token", serviceToken == null ? "" : serviceToken)
                    .putString("s_security", sSecurity == null ? "" : sSecurity)
                    .putString("b2_token", this.b2Token)
                    .putString("b2_security", this.b2Security)
                    .putString("old_b2_token", this.oldB2Token)
                    .putString("old_b2_security", this.oldB2Security)
                    .apply();
        } else {
            mmkv.edit()
                    .putString("channel_user_id", userId == null ? "" : userId)
                    .putString("channel_service_token", serviceToken == null ? "" : serviceToken)
                    .putString("channel_s_security", sSecurity == null ? "" : sSecurity)
                    .putString("channel_b2_token", this.b2Token)
                    .putString("channel_b2_security", this.b2Security)
                    .putString("channel_old_b2_token", this.oldB2Token)
                    .putString("channel_old_b2_security", this.oldB2Security)
                    .apply();
        }
    }

    /**
     * Blanks every value in memory, queues removal of the user id, token and security keys, then
     * hands the same editor to removeB2Keys.
     */
    public synchronized void clearLoginKeys() {
        userId = "";
        serviceToken = "";
        sSecurity = "";
        b2Token = "";
        b2Security = "";
        oldB2Token = "";
        oldB2Security = "";

        final MiLinkKVStore mmkv = KVStores.get(this.sourceId);
        final MiLinkKVStore.Editor editor = mmkv.edit();
        if (account instanceof UserAccount) {
            editor.remove("user_id")
                    .remove("service_token")
                    .remove("s_security");
        } else {
            editor.remove("channel_user_id")
                    .remove("channel_service_token")
                    .remove("channel_s_security");
        }

        // removeB2Keys calls apply(), which also commits the three removals queued above; without
        // this call they would stay unapplied.
        removeB2Keys(editor);
    }

    /**
     * Clears only the B2 pairs; the user id, service token and sSecurity stay in memory and in
     * storage.
     */
    public synchronized void clearB2Keys() {
        b2Token = "";
        b2Security = "";
        oldB2Token = "";
        oldB2Security = "";

        final MiLinkKVStore mmkv = KVStores.get(this.sourceId);
        final MiLinkKVStore.Editor editor = mmkv.edit();


        removeB2Keys(editor);
    }

    /**
     * Queues removal of the four B2 keys for this account's prefix and applies the editor,
     * committing anything the caller already queued on it.
     */
    public final void removeB2Keys(@NonNull final MiLinkKVStore.Editor editor) {
        if (account instanceof UserAccount) {
            editor.remove("b2_token")
                    .remove("b2_security")
                    .remove("old_b2_token")
                    .remove("old_b2_security")
                    .apply();
        } else {
            editor.remove("channel_b2_token")
                    .remove("channel_b2_security")
                    .remove("channel_old_b2_token")
                    .remove("channel_old_b2_security")
                    .apply();
        }
    }

    public int getAppId() {
        return appId;
    }

    public int getSourceId() {
        return sourceId;
    }
}
