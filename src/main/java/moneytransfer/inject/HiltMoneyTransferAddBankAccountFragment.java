package moneytransfer.inject;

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

import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddBankAccountFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the add-bank-account fragment. It wraps the host context on first attach and injects
 * its fields exactly once.
 */
public abstract class HiltMoneyTransferAddBankAccountFragment<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>, VB extends ViewBinding> extends MoneyTransferFragment<V,P,VB> implements
        GeneratedComponentManager<Object> {
    // Wrapped host context, created lazily by ensureContext().
    private ContextWrapper contextWrapper;
    /**
     * If true, getContext() still returns the wrapper after super.getContext() has gone null.
     */
    private boolean contextReady;

    private void ensureContext() {
        // Only the first call builds the wrapper. A later attach keeps it and the first
        // contextReady result.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    // Holds a reference to the component manager to avoid creating a new component manager multiple
    // times in #componentManager().
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation in #componentManager().
    private final Object componentLock = new Object();

    // Flag that indicates whether or not the fragment is injected. Set from #inject().
    private boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContext(), so a repeat attach is checked against the first wrapper
        // rather than a new one.
        ContextWrapper wrapper = contextWrapper;
        // Fails when the same instance is attached again to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context, return null unless the getContext fix is disabled.
        if (super.getContext() != null || contextReady) {
            ensureContext();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater. The host's own inflater keeps its original
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment= */this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile read avoids taking the lock after the manager has
        // been created.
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
     * Create and return the component manager for this. Subclasses can override this to create
     * custom component managers.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject this object, only once.
     */
    protected void inject() {
        if (!injected) {
            // Flag set first, so a re-entrant inject() during injection does nothing. A failed
            // injection is not retried.
            injected = true;
            ((MoneyTransferAddBankAccountFragmentInjector) generatedComponent()).injectMoneyTransferAddBankAccountFragment((MoneyTransferAddBankAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Final, so subclasses cannot change which object inject() casts to the injector
        // interface.
        return componentManager().generatedComponent();
    }
}
