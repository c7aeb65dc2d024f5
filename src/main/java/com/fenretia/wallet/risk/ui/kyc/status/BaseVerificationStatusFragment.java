/*
 * Connects the verification status fragment to Hilt. On attach it wraps the host context in a
 * component-aware wrapper, then injects fields once through a lazily created fragment component
 * manager. getContext and the layout inflater both hand out wrapped contexts, so code and views
 * inside the fragment resolve dependencies from this fragment's component. The Activity attach
 * overload rejects a second attach to a different activity.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseVerificationStatusFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and never reset, which is why attaching to a different activity
     * later is rejected.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context together with the wrapper. When true, getContext keeps returning
     * the wrapper even after super.getContext() is null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object fragmentComponentLock = new Object();
    /**
     * Set before injecting, so attaching through both onAttach overloads injects only once.
     */
    private boolean fragmentInjected = false;

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper, and later calls keep it even if the base context
        // has changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (fragmentComponentLock) {
                if (fragmentComponentManager == null) {
                    // The second check under the lock keeps the manager a single instance when
                    // threads race.
                    fragmentComponentManager = createFragmentComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    protected FragmentComponentManager createFragmentComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectVerificationStatusFragmentBase() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((VerificationStatusFragmentInjector) generatedComponent()).injectVerificationStatusFragment((VerificationStatusFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // A detached fragment has no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are resolved through the fragment's component, and others use the
        // inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag turns this into a no-op if the Activity overload has already injected.
        injectVerificationStatusFragmentBase();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so that views inflated for this fragment can
        // reach its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, while the wrapper is still null, or when the wrapper's
        // activity is this same activity. Otherwise it fails with the given message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectVerificationStatusFragmentBase();
    }
}
