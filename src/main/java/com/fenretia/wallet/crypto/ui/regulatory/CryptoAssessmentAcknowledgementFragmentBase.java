/*
 * Connects a binding fragment to dependency injection. Each onAttach overload builds a context
 * wrapper around the host context, then injects the fragment once through a
 * FragmentComponentManager created on first use. getContext and onGetLayoutInflater return wrapped
 * contexts instead of the host context itself. The default ViewModel factory is the one
 * DefaultViewModelFactories builds around the inherited factory. contextWrapper,
 * hasOriginalContext and injected are set during the first attach and never reset.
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

public abstract class CryptoAssessmentAcknowledgementFragmentBase<
                V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    /**
     * Stays false until ensureContextWrapper runs; it is true only when the context fix is
     * reported disabled for the attach context.
     */
    private boolean hasOriginalContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // Built once, from the context present at the first attach; a later attach keeps it, and
        // onAttach(Activity) verifies it still belongs to the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasOriginalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null. If hasOriginalContext is false this
        // returns null; if true, it returns the wrapper built at the first attach.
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
        // Reattaching to another activity fails here, because a stored wrapper must resolve to the
        // activity now being attached.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // When both overloads run for one attach, only the first one injects, because of the
        // injected flag.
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
        // Makes a new wrapper around the inflater on each call, so inflated views see a wrapped
        // context; getContext's wrapper is not reused here.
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
                    // The second check inside the lock means createComponentManager runs once per
                    // fragment, even if first calls race.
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
            // Set before calling the component, so an injection that throws is not attempted
            // again. The component must implement AssessmentAcknowledgementInjector and this must
            // be a CryptoAssessmentCompletedAcknowledgementFragment, or a ClassCastException
            // follows.
            injected = true;
            ((AssessmentAcknowledgementInjector) generatedComponent())
                    .injectAcknowledgementFragment(
                            ((CryptoAssessmentCompletedAcknowledgementFragment)
                                    UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
