/*
 * Gives a fragment base class Hilt member injection. Either onAttach overload first builds a
 * component-aware ContextWrapper around the host context and then injects the fragment once
 * through ManualVerificationFragmentInjector. The component comes from a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through that wrapper or manager. Because the wrapper and the injected flag persist after
 * detach, attaching again to a different activity fails a precondition.
 */
package com.fenretia.wallet.plaid.ui.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManualVerificationCydeTo extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach or getContext call and never reset, so every later call returns
     * the same wrapper.
     */
    private ContextWrapper baseContext;
    /**
     * True when FragmentGetContextFix is disabled, in which case getContext keeps returning the
     * cached wrapper even after the superclass context becomes null.
     */
    private boolean contextReady;

    ManualVerificationCydeTo() {}

    private void initializeContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Uses double-checked locking. The volatile field lets the unlocked read see a fully built
     * manager, and the lock keeps two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
    }
    private boolean injected = false;
    protected void inject() {
            if (!injected) {
                // The flag is raised before the injector call, so when the second onAttach
                // overload also calls inject, it does nothing.
                injected = true;
                ((ManualVerificationFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<TorteBexFragment>unsafeCast(this));
            }

    }
    
    @Override
    public Context getContext() {
        // When the fix is enabled, a detached fragment returns null here instead of the cached
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is built before injection, and inject runs only once across both
        // onAttach overloads.
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper, so views inflated for this fragment
        // resolve against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // baseContext is never cleared, so on a second attach it still wraps the first activity,
        // and comparing the two catches a retained fragment.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onPause() {
        com.appdynamics.eumagent.runtime.c_2.k(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        com.appdynamics.eumagent.runtime.c_2.n(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        com.appdynamics.eumagent.runtime.c_2.q(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        com.appdynamics.eumagent.runtime.c_2.t(this);
        super.onStop();
    }
}
