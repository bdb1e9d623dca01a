package com.ixleno.original.callback;

import android.content.Context;

/**
 * Gives the context a class works in.
 */
public interface ContextProvider {
    Context getContext();
}
