/*
 * Adds Hilt injection to the abstract base of the withdraw options fragment. Both onAttach
 * overloads wrap the host context once and inject once through WithdrawOptionsFragmentInjector.
 * That injection uses the component from a lazily built FragmentComponentManager. getContext and
 * the layout inflater hand out wrapped contexts, so that views created by the fragment can reach
 * its component. The view-model factory is wrapped so that Hilt view models resolve from this
 * fragment.
 */
package com.fenretia.wallet.withdraw.ui.options;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WithdrawOptionsFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, and kept afterwards for getContext to return.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds whether the get-context fix is disabled, read from the context at the time the wrapper
     * is first created.
     */
    private boolean contextFlag;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injection, so this flag keeps it to one run.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        // Created once, so later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createFragmentComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    protected FragmentComponentManager createFragmentComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectWithdrawOptionsFragment() {
        if (!injected) {
            injected = true;
            ((WithdrawOptionsFragmentInjector) this.generatedComponent()).injectWithdrawOptionsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment has no context of its own, null is returned unless the fix is
        // disabled. With the fix disabled and a prior attach, the earlier wrapper is returned
        // instead.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models known to Hilt come from the fragment component, and others come from the
        // inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectWithdrawOptionsFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so that inflated views see this fragment's
        // component rather than only the activity's.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach must come from the same activity that the existing wrapper belongs to. A
        // fragment carried over to a new activity fails this check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectWithdrawOptionsFragment();
    }
}
