/*
 * Connects a binding fragment to dependency injection. Each onAttach overload builds a context
 * wrapper around the host context, then injects the fragment once through a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts, not the
 * raw host context. The default ViewModel factory comes from DefaultViewModelFactories, built
 * around the inherited factory. contextWrapper, hasOriginalContext and injected are set on the
 * first attach and never reset, so any later attach reuses them.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CryptoQuestionnaireFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    /**
     * False until the wrapper is built; it becomes true only when the context fix is reported
     * disabled for the attach context.
     */
    private boolean hasOriginalContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is made once, from the first attach context; onAttach(Activity) later
            // checks that it still resolves to the new activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasOriginalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null, so with hasOriginalContext false this
        // returns null, and with it true it returns the wrapper from the first attach.
        if (super.getContext() == null && !hasOriginalContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @androidx.annotation.CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A stored wrapper must lead back to the activity being attached, so reattaching to a
        // different activity fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // When both overloads run for one attach, the injected flag stops a second injection.
        injectFragment();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on every call, rather than reusing the
        // contextWrapper that getContext returns.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The inner null check makes createComponentManager run once per fragment,
                    // even when first calls race.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before the component call, so an injection that throws is not retried. The
            // component must implement CryptoQuestionnaireInjector and this must be a
            // CryptoQuestionnaireFragment, or the cast throws ClassCastException.
            injected = true;
            ((CryptoQuestionnaireInjector) generatedComponent())
                    .injectCryptoQuestionnaireFragment(
                            ((CryptoQuestionnaireFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
