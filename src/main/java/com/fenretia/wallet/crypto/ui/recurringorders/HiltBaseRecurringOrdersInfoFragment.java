/*
 * Adds Hilt injection to CryptoRecurringOrdersInfoPageFragment. A lazily built
 * FragmentComponentManager supplies the generated component, which is cast to
 * RecurringOrdersInfoFragmentInjector and used from onAttach. getContext and onGetLayoutInflater
 * hand out context wrappers tied to this fragment, so lookups made through them reach the
 * fragment's component. Both onAttach overloads run the same wrapper-then-inject steps, and the
 * hasInjected flag keeps a second injection from happening.
 */
package com.fenretia.wallet.crypto.ui.recurringorders;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseRecurringOrdersInfoFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by ensureContextWrapper and never reassigned afterwards in this class, so it
     * keeps wrapping the first context it saw.
     */
    private ContextWrapper contextWrapper;

    private final Object componentLock = new Object();

    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private boolean hasInjected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper, from FragmentGetContextFix. getContext
            // uses it to decide whether to return the wrapper when the fragment has no base
            // context.
            fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Gets the component manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment once.
     */
    protected void injectFragment() {
        // Both onAttach overloads call this, and the flag turns the second call into a no-op. A
        // type mismatch in either cast below throws ClassCastException.
        if (hasInjected) return;
        hasInjected = true;
        ((RecurringOrdersInfoFragmentInjector) generatedComponent())
                .injectInfoPageFragment((CryptoRecurringOrdersInfoPageFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Check if there is some context or there will never be one
        if (super.getContext() == null && !fallbackContextEnabled) {
            // Returns null rather than building a wrapper around a missing base context.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Assigned only in ensureContextWrapper. It starts false, so before the first attach
     * getContext returns null whenever super.getContext() does.
     */
    private boolean fallbackContextEnabled = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) may itself call the Activity overload below, so these two calls
        // can find the wrapper already built and injection already done.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around itself, so views inflated for this fragment
        // see a context tied to the fragment rather than only to the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper still leads to this activity. For
        // example, after a first attach to activity A, a second attach to A passes, but an attach
        // to B throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
