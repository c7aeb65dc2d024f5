/*
 * Base for MessageUsFragment that performs injection through a FragmentComponentManager created on
 * first use, and replaces the fragment's context with a wrapper. ensureContext wraps
 * super.getContext() once and records the FragmentGetContextFix flag; onAttach calls it and then
 * injectOnce, which casts generatedComponent() to MessageUsFragmentInjector and injects this
 * fragment. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return wrapped
 * forms of what the superclass gives.
 */
package com.fenretia.wallet.helpcenter.ui.mycases;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMessageUsFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so unlocked reads in getComponentManager see a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Null until the first attach; once set it is kept, and onAttach(Activity) checks later
     * attaches against its activity.
     */
    private ContextWrapper contextWrapper;
    private boolean hasHostContext;

    private void ensureContext() {
        // Guarded so the wrapper and the flag are captured only once, from the first context seen.
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((MessageUsFragmentInjector) generatedComponent()).injectMessageUsFragment((MessageUsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag read in ensureContext() is set.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
            DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    @Override
    @CallSuper
    public void onAttach(Context context) {
        // androidx's onAttach(Context) forwards to onAttach(Activity) when a host activity exists,
        // so that overload may already have wrapped and injected; the calls below then do nothing.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper around the inflater is made on each call; contextWrapper is not reused
        // here.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater with the context from the component manager.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    private boolean injected = false;

    /**
     * Hilt Fragments are only attached once so ensure both onAttach variants (Activity &amp; Context)
     * are guarded to perform injection only once.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper; // Use local var for nullness checking below.
        // Throws when an earlier attach built a wrapper whose activity differs from this one; a
        // first attach passes because wrapper is null.
        Preconditions.checkState(
            wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
