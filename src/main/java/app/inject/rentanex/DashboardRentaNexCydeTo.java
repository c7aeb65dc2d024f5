/*
 * Gives a DashboardRentaNexFragment its Hilt setup. When it attaches, it wraps the host context
 * with this fragment, obtains the component from a manager created on first use, and injects
 * through DashboardRentaNexInjector once. The wrapped context then backs getContext and layout
 * inflation, and ViewModels are created through DefaultViewModelFactories. Because the wrapper and
 * injected flag are kept per instance, attaching the same instance to a different activity fails
 * the state check.
 */
package app.inject.rentanex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.rentanex.ui.widget.dashboard.DashboardRentaNexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DashboardRentaNexCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    @Override
    public Context getContext() {
        // Null is returned only when there is no host context and fallbackContext is false;
        // otherwise the kept wrapper is returned.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories, which returns the factory
        // this fragment's ViewModels are built with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // When both attach overloads run, only the first inject reaches the component, because of
        // the injected flag.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds the returned inflater to a wrapper of its own context and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Final, so the component always comes from the manager built once by getComponentManager.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects an attach whose activity differs from the one the existing wrapper belongs to;
        // on a first attach the wrapper is null and the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContext();
        this.inject();
    }

    private void ensureContext() {
        // The wrapper is built at most once, so fallbackContext records the flag for the first
        // host context only.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the locked re-check stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // getComponentManager calls this at most once, inside the lock.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set first, so an exception from the component still counts as injected and is not
            // retried.
            this.injected = true;
            ((DashboardRentaNexInjector)this.generatedComponent()).inject((DashboardRentaNexFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    private ContextWrapper contextWrapper;
    private boolean fallbackContext;
    /**
     * Volatile so the unlocked read sees a manager that was fully built inside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
}
