/*
 * Base class for the limits fragment that adds Hilt field injection. Attaching builds a context
 * wrapper around the host context once, then calls inject(). inject() hands this fragment, cast to
 * MoneyTransferLimitFragment, to the lazily created fragment component. getContext() returns that
 * wrapper, and onGetLayoutInflater() wraps the inflater in the same way. One attach can run both
 * onAttach overloads, and the injected flag keeps injection to a single pass.
 */
package com.fenretia.wallet.moneytransfer.ui.limits;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.moneytransfer.base.MoneyTransferFragment;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MoneyTransferLimitCydeTo<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>, VB extends ViewBinding> extends MoneyTransferFragment<V, P, VB> implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Built on the first attach and never reset, so it keeps wrapping the first host's context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context only when the wrapper is built. It is false until then.
     */
    private boolean fallbackContextEnabled;
    private boolean injected = false;

    private void initComponentContext() {
        // This null check turns later calls into no-ops, so a reattach does not rebuild the
        // wrapper or reread the flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, so racing callers still end up sharing one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Without an attached context, only hand out the wrapper when the fallback is enabled
        if (super.getContext() == null && !fallbackContextEnabled) {
            // Before the first attach the flag is still false, so this branch returns null. After
            // a detach it returns the old wrapper only if isFragmentGetContextFixDisabled was true
            // when the wrapper was built.
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment factory from DefaultViewModelFactories wraps the superclass factory as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The androidx Fragment calls onAttach(Activity) from here when the host is an activity.
        // On a first attach, the check there sees componentContext still null, injection happens
        // there, and the two calls below do nothing.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first makes the second onAttach path a no-op.
            injected = true;
            ((LimitFragmentComponent) generatedComponent()).injectLimitFragment(
                    (MoneyTransferLimitFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On a later attach the wrapper already exists, so this passes only if the activity behind
        // it is the same instance as the new one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built from the default inflater, and cloneInContext returns a new
        // inflater, so the default one is left unchanged.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
