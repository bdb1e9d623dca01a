package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * Gives an adapter its context and the resources read through it.
 */
public interface ContextHolder {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
