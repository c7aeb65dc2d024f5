/*
 * Injects the add-account fragment and gives it a context bound to its own component. Each
 * onAttach overload first makes sure componentContext exists. inject() then gets the component
 * from the lazily built FragmentComponentManager, casts it to PlaidAddAccountFragmentInjector and
 * injects this fragment once. getContext returns componentContext, onGetLayoutInflater wraps the
 * inflater in a new context, and the view-model factory goes through the fragment factory of
 * DefaultViewModelFactories.
 */
package app.plaid.link;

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
import com.fenretia.wallet.plaid.ui.addaccount.PlaidAddAccountFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-shaped base of the add-account step: injects through {@link PlaidAddAccountFragmentInjector}.
 */
public abstract class HiltInjectedFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in componentManager() never hands out a manager
     * that is only partly built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Holds FragmentGetContextFix's disabled flag for the first base context. When it is true,
     * getContext keeps returning componentContext even after the base context is gone.
     */
    private boolean baseContextAvailable;
    private ContextWrapper componentContext;
    /**
     * Set before the injector runs, so inject() does nothing the second time, whichever onAttach
     * overload gets there first.
     */
    private boolean injected = false;



    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check runs under the lock, so two threads racing past the first check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Only the first call builds the wrapper. Callers reach it only once a base context exists or
     * the flag is already set.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if(!injected) {
            // The component must implement PlaidAddAccountFragmentInjector and this object must be
            // a PlaidAddAccountFragment, or the casts throw ClassCastException.
            injected = true;
            ((PlaidAddAccountFragmentInjector)this.generatedComponent()).injectPlaidAddAccountFragment((PlaidAddAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When there is no base context and the flag is false, null is returned rather than a
        // wrapper built around a null context.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        } else {
            ensureComponentContext();

            return componentContext;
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
        ensureComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captured before ensureComponentContext runs: null means this is the first attach, and
        // otherwise the wrapper's activity must match the new one.
        final ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context rather than reusing componentContext.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
