package com.ixleno.original.manager;

import android.content.Context;

import app.callback.ToastMessages;

/** What the coin and membership services share: a context, and toasts. */
public interface CoinContract {

    interface ContextProvider {
        Context getContext();
    }

    interface CoinService extends ToastMessages {
    }
}
