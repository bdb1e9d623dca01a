package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;

import java.util.List;

/**
 * {@link BaseSingleTypeAdapter} under the name its list screens use.
 */
public abstract class DataListAdapter<T> extends BaseSingleTypeAdapter<T> {

    public DataListAdapter(Context context) {
        super(context);
    }
}
