package com.ixleno.original.aiui.fragment;

import android.os.Bundle;

/**
 * Page 0 of LongTextWriteActivity: the long-text write page (topic, length range, streamed
 * catalog, layout fragment_long_text_catalog). The page itself is LongTextCatalogFragment; this
 * class adds the reset the activity calls when it goes back to an empty page.
 */
public class LongTextWriteFragment extends LongTextCatalogFragment {

    public static LongTextWriteFragment newInstance() {
        LongTextWriteFragment fragment = new LongTextWriteFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Stops a running stream and shows the input layout again with nothing filled in.
     */
    public void reset() {
        releaseStreamAndReset();
    }
}
