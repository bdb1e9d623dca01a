/*
 * Channel-type account whose service token and sSecurity fall back to one of a fixed set of key
 * strings when none were stored. The constructor loads persisted values through a SecretStore and
 * seeds the key set under "channel_public_key" in the source's KV store if it is absent. It then
 * picks a random entry if either the token or the security is empty, and finally draws a random
 * privacy key. The second constructor skips all of that and reuses a given store and privacy key.
 * Getters read the shared SecretStore fields, and clearB2 delegates to it.
 */
package com.mi.milink.sdk.account;

import android.text.TextUtils;

import com.mi.milink.kv.MiLinkKVStore;
import com.mi.milink.sdk.data.PublicKey;
import com.mi.milink.sdk.data.PublicKeySet;
import com.mi.milink.sdk.kvstore.KVStores;

import java.security.SecureRandom;
import java.util.Random;

import androidx.annotation.NonNull;

/**
 * Account whose service token and sSecurity are taken from a built-in channel public key.
 */
public abstract class AccountBase implements Account {
    /**
     * Built-in fallback entries; an entry's index, as a decimal string, becomes its id and thus
     * the service token (index 2 gives token "2").
     */
    public static final String[] PUBLIC_KEYS = {
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyyJogBGwLOXYp71IhCQuS0dqkrT0B62qat/P2kB/vdIC+eS0egYcGIvh73VQB6nyc4/jb5pdLeMyImf64EIwIfMqa6iWl0MBI9oXwjs9Dct70PE8FvtcwjUz/1ts0nBF/0vkll8f2W5XlcciEHuXBvBjOcshL866/w3f+Bg5woQIDAQAB",
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDH6Tvnsh5NM6WBzRqkHS5pyijmQ/W5LaL41CS7UGFNZlsl7/dke9Rt8tErcjzydbQ+fbXMD8dw36yIV64Q7CSkWr/qmy69/wBuijWWX4evFe557y5xm8GjhAPu4Yjz8TidqbI2H2EzSEjFltmSx2gpxEts//ifjLcMKhR43HSIKwIDAQAB",
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDp9WJz0gTAQP5oneVMs+ubmBDn7uFbNJOetNH19Ze+4EyYxyg7zPr9rGlWuNmiQzd7KeHB6uOOBTOIYtRl0J/z4fx5aPejleHfJEd8urjkMCEReDTLKrFa0IeBHRqy8FyGjMtVQJUw9V30Jvy7WFFB07rTw1Lt2mJsQOpPt4CjPwIDAQAB",
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD+qNU/W2iWBi5APoJ9nOSgD1IFCI18OQ6ksWDqjWK0GIpOU0wapEa9cVKbbhDkGwpX5I5JEuHygPsAEMWLRF6zr9h5RqdOjISlaeAU4nwsd4dJRNHeHON5COkGo38Eu9PJSGzOed7sjCC7XxCI+E2N7hiaFRQlF2obHQch6Cnb9wIDAQAB"
    };

    /**
     * Sixteen random lowercase letters made once for each newly constructed account; copies carry
     * the same value.
     */
    public final String privacyKey;
    public SecretStore helper;

    public AccountBase(final int appId, final int sourceId) {
        // The store is created with this account, which is not a UserAccount, so it reads the
        // channel_-prefixed keys.
        helper = new SecretStore(this, appId, sourceId);

        // Seeding runs before ensurePublicKey so that pickPublicKey finds the stored set rather
        // than falling back to the array.
        initPublicKeys();

        ensurePublicKey();

        this.privacyKey = randomPrivacyKey();
    }

    public AccountBase(@NonNull final SecretStore helper, final String privacyKey) {
        this.helper = helper;
        this.privacyKey = privacyKey;
    }

    public final void ensurePublicKey() {
        final String serviceToken = helper.serviceToken;
        final String ssecurity = helper.sSecurity;

        if (TextUtils.isEmpty(serviceToken)
                || TextUtils.isEmpty(ssecurity)) {
            // Replaces both values even if only one was empty, so token and security stay a
            // matching pair.
            pickPublicKey();
        }
    }

    public final String randomPrivacyKey() {
        final StringBuilder key = new StringBuilder(16);
        final Random random = new SecureRandom();
        for (int i = 0; i < 16; ++i) {
            // nextInt(25) yields 0 to 24, so each character lies between 'a' and 'y'.
            key.append((char) ('a' + random.nextInt(25)));
        }
        return key.toString();
    }

    /**
     * Picks a random public key (stored set first, built-in keys otherwise) and uses its id as
     * service token and its key as sSecurity.
     */
    public final void pickPublicKey() {
        final PublicKey key;

        final MiLinkKVStore mmkv = KVStores.get(helper.sourceId);
        final PublicKeySet keys = mmkv.getParcelable("channel_public_key", PublicKeySet.CREATOR, null);
        // An absent or empty stored set falls back to a random built-in entry; with four entries
        // the index is 0 to 3.
        if (keys == null || keys.isEmpty()) {
            final Random random = new Random();
            final int i = random.nextInt(PUBLIC_KEYS.length);
            int j = i;
            key = new PublicKey(String.valueOf(j), PUBLIC_KEYS[j]);
        } else {
            final Random random = new Random();
            final int i = random.nextInt(keys.size());
            key = keys.get(i);
        }

        // If the chosen entry is null, the store is left unchanged.
        if (key == null) {
            return;
        }

        final String serviceToken = key.getId();
        final String ssecurity = key.getKey();
        // Both fields are set under the store's lock, so SecretStore's synchronized methods and
        // its copy constructor never see one new value beside one old one.
        synchronized (helper) {
            helper.serviceToken = serviceToken;
            helper.sSecurity = ssecurity;
        }
    }

    /**
     * Writes the built-in entries as a PublicKeySet only when the stored set is missing or empty;
     * an existing non-empty set is left as it is, even if it differs from PUBLIC_KEYS.
     */
    public final void initPublicKeys() {
        final MiLinkKVStore mmkv = KVStores.get(helper.sourceId);
        final PublicKeySet keys = mmkv.getParcelable("channel_public_key", PublicKeySet.CREATOR, null);
        if (keys != null && !keys.isEmpty()) {
            return;
        }

        final PublicKeySet newKeys = new PublicKeySet(PUBLIC_KEYS.length);
        for (int i = 0; i < PUBLIC_KEYS.length; i++) {
            newKeys.add(new PublicKey(String.valueOf(i), PUBLIC_KEYS[i]));
        }
        mmkv.edit().putParcelable("channel_public_key", newKeys).apply();
    }

    @Override
    public void clearB2() {
        helper.clearB2Keys();
    }

    @Override
    public int getType() {
        // 2 marks a channel account; UserAccount reports 1.
        return 2;
    }

    @Override
    public String getUserId() {
        return helper.userId;
    }

    @Override
    public synchronized String getServiceToken() {
        return helper.serviceToken;
    }

    @Override
    public synchronized String getSSecurity() {
        return helper.sSecurity;
    }

    @Override
    public String getB2Token() {
        return helper.b2Token;
    }

    @Override
    public String getB2Security() {
        return helper.b2Security;
    }

    @Override
    public String getOldB2Token() {
        return helper.oldB2Token;
    }

    @Override
    public String getOldB2Security() {
        return helper.oldB2Security;
    }
}
