/*
 * Makes a BaseBindingFragment subclass injectable with Dagger Hilt. Both onAttach overloads wrap
 * the host context, then inject members once through GeolocationFailFragmentInjector, which
 * generatedComponent must implement and whose cast needs this object to be a
 * GeolocationFailFragment. One lazily built component manager serves both injection and
 * generatedComponent. getContext, onGetLayoutInflater and the default ViewModel factory all route
 * through Hilt.
 */
package com.fenretia.wallet.risk.ui.kyc.address;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseGeolocationFailFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends
        BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    // Wrapped context handed out by getContext()
    private ContextWrapper contextWrapper;
    // When set, getContext() does not return null just because the base context is null
    private boolean contextFixApplied;

    /**
     * Volatile so the unlocked read in getComponentManager never sees a half-built manager that
     * another thread has just published.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Per-instance guard. Both onAttach overloads call injectFragment, and the framework can run
     * both of them for a single attach.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once. Later calls keep it even if the base context changes, which is
     * why onAttach(Activity) checks the activity first.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the outer check keeps the common path lock-free, and the inner one
     * stops two threads that both saw null from building two managers.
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
     * Creates the component manager associated with this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it hasn't been injected yet.
     */
    protected void injectFragment() {
        // The flag is set before inject runs, so a call that throws is not retried by the next
        // attach.
        if (!injected) {
            injected = true;
            ((GeolocationFailFragmentInjector) generatedComponent()).inject(
                    (GeolocationFailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Reattaching to the same activity passes checkState. A different activity makes it throw
     * IllegalStateException, because contextWrapper still wraps the first host.
     */
    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Inject as soon as possible, but ensuring the fragment is not retained.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Example: before attach the base context is null and the flag is false, so null is
        // returned. After detach with the flag set, the old wrapper is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Clones the inflater into the context supplied by the component manager
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fragment once it is attached to a {@link Context}.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
