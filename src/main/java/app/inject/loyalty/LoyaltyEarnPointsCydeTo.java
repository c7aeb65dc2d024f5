/*
 * Prepares a LoyaltyEarnPointsFragment for Hilt injection. Whichever onAttach overload runs first
 * wraps the host context. It then asks getComponentManager for the component, which is built
 * lazily under a lock, casts that component to LoyaltyEarnPointsInjector and injects the fragment.
 * From then on the wrapped context is what getContext returns and what inflated views receive, and
 * ViewModel factories come from DefaultViewModelFactories.
 */
package app.inject.loyalty;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoyaltyEarnPointsCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    @Override
    public Context getContext() {
        // Returns null only while there is no host context and fallbackContext is false; otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // ensureContext runs before inject on both attach paths, and the injected flag keeps a
        // repeated attach from injecting again.
        this.ensureContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of its own context plus this fragment, so
        // layouts inflated by this fragment see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Final, so every caller reaches the same lazily built manager; inject casts this result
        // to LoyaltyEarnPointsInjector.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, when the wrapper is null, or when the wrapper's
        // activity is the one now attaching; otherwise it throws with the message shown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContext();
        this.inject();
    }

    /**
     * Once the wrapper exists, this returns without touching fallbackContext, so both fields
     * reflect the first host context.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the second null test inside the lock lets only one thread
        // create the manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable; getComponentManager calls it inside the lock, at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the component call, so a throwing inject is not retried on a later
            // attach.
            this.injected = true;
            ((LoyaltyEarnPointsInjector)this.generatedComponent()).inject((LoyaltyEarnPointsFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    private ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper; true lets getContext return the wrapper after the host
     * context becomes null.
     */
    private boolean fallbackContext;
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
}
