/*
 * Base fragment that inflates a ViewBinding from its generic type argument and runs a one-time
 * lazyLoad hook once the view exists and the fragment is visible or resumed. Three sources share
 * the resumed flag: setUserVisibleHint, onResume/onPause and a view-lifecycle observer, and each
 * source that sets it to true calls tryLazyLoad. onViewCreated marks the view ready and calls
 * initView, which calls setupListeners, before it tries the load, so listeners are in place before
 * lazyLoad runs.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixleno.original.utils.GravityEngineHelper;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.callback.ActivityCallback;

import com.ixleno.original.LogPrinter.Logger;

import androidx.viewbinding.ViewBinding;

/**
 * 基类Fragment
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment implements ActivityCallback {
    protected VB binding;
    /**
     * Neither viewCreated2 nor lazyLoaded is ever reset, so lazyLoad runs at most once per
     * fragment instance, even if the view is destroyed and recreated.
     */
    private boolean viewCreated2 = false;
    private boolean lazyLoaded = false;
    private boolean resumed = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resumed = true;
            tryLazyLoad();
        } else {
            resumed = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All three conditions must hold. For example, if the visible hint arrives before
        // onViewCreated, it sets resumed but the load waits; the call at the end of onViewCreated
        // then performs it.
        if (viewCreated2 && resumed && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        // hook for subclass
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflation throws, the error is logged and the superclass view is returned, which
        // leaves binding null, so getBinding can return null.
        try {
            binding = com.dylanc.viewbinding.base.ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
            return binding.getRoot();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated2 = true;
        initView();

        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    resumed = true;
                    tryLazyLoad();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    resumed = false;
                }
            }
        });

        tryLazyLoad();
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackViewScreen(this);
    }

    abstract protected void setupListeners();

    protected void initView() {
        setupListeners();
    }
}
