/*
 * Runs onLazyLoad2 once per view, the first time the view exists and the fragment is both resumed
 * and added. tryLoad is checked from onViewCreated and from onResume because either one may come
 * last. onDestroyView resets the flags so that a recreated view loads again.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public abstract class LazyVBFragment<VB extends ViewBinding> extends BaseVBFragment<VB> {

    private boolean viewCreated3 = false;
    private boolean resumed2 = false;
    private boolean loaded = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated3 = true;
        destroyed2 = false;
        tryLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
        tryLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed2 = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated3 = false;
        resumed2 = false;
        loaded = false;
        // destroyed2 is cleared in onViewCreated, so shouldSkipVisibility stays true only until a
        // new view is created.
        destroyed2 = true;
    }

    boolean destroyed2;

    private void tryLoad() {
        if (viewCreated3 && resumed2 && !loaded && isAdded()) {
            onLazyLoad2();
            loaded = true;
        }
    }

    protected abstract void onLazyLoad2();

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike refresh, reload ignores whether the fragment is resumed and loads at once if the view
     * exists; refresh waits for the next onResume when paused.
     */
    public void reload() {
        loaded = false;
        if (viewCreated3 && isAdded()) {
            onLazyLoad2();
            loaded = true;
        }
    }

    @Override
    public boolean shouldSkipVisibility() {
        return isDetached() || destroyed2;
    }

    public void refresh() {

        loaded = false;
        tryLoad();
    }
}
