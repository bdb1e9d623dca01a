/*
 * Channel account with copying: copy() snapshots the SecretStore into a new one and reuses the
 * privacy key, so the copy skips key selection and keeps the same token pair.
 */
package com.mi.milink.sdk.account;

import androidx.annotation.NonNull;

public class ChannelAccount extends AccountBase {

    public ChannelAccount(@NonNull final SecretStore helper, final String key) {
        super(helper, key);
    }

    public ChannelAccount(final int appId, final int sourceId) {
        super(appId, sourceId);
    }

    @NonNull
    @Override
    public Account copy() {
        final SecretStore store = new SecretStore(this.helper);
        final String key;
        synchronized (this) {
            key = privacyKey;
        }
        return new ChannelAccount(store, key);
    }
}
