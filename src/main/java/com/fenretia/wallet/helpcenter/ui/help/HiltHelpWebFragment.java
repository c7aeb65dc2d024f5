/*
 * Base for HelpWebFragment that injects dependencies through a lazily created
 * FragmentComponentManager and hands out wrapped contexts. On attach, ensureContext wraps the host
 * context once and reads the FragmentGetContextFix flag, then injectOnce casts
 * generatedComponent() to HelpWebFragmentInjector and calls injectHelpWebFragment with this
 * fragment. getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a
 * fresh wrapper. Both onAttach overloads share one injected flag.
 */
package com.fenretia.wallet.helpcenter.ui.help;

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

public abstract class HiltHelpWebFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Built once and never reset here, so a later attach reuses the first wrapper;
     * onAttach(Activity) compares its activity against this one.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the flag reports the fix disabled; getContext then keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    private boolean hasHostContext;

    private void ensureContext() {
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
            ((HelpWebFragmentInjector) generatedComponent()).injectHelpWebFragment((HelpWebFragment) UnsafeCasts.unsafeCast(this));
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
        // In androidx Fragment, onAttach(Context) calls onAttach(Activity) when there is a host
        // activity, so ensureContext and injectOnce may already have run before the next line;
        // both are guarded to do nothing the second time.
        super.onAttach(context);
        // The wrapper is built before injectOnce, so getContext already returns it while members
        // are injected.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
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
        ContextWrapper wrapper = contextWrapper;
        // The first attach always passes because wrapper is null; a later attach fails unless the
        // wrapper's activity is the same instance as the one passed in.
        Preconditions.checkState(
            wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
