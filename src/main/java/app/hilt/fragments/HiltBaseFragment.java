/*
 * Adds dependency injection to a fragment base class. Both onAttach overloads first wrap the host
 * context through ensureContext, then call inject, which takes the component from a lazily built
 * FragmentComponentManager and passes the fragment to FragmentInjector.injectFragment. getContext
 * and onGetLayoutInflater hand out the wrapped context, and the view-model factory is wrapped in
 * the same way. The wrapper, the manager and the injected flag are each set once and never reset.
 */
package app.hilt.fragments;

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

import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.JalraTraNewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract base fragment that builds its component context once and runs field injection once on
 * attach, with the injection target cast to JalraTraNewFragment.
 */
public abstract class HiltBaseFragment
      <V extends ProgressErrorView,
      P,
      VB extends ViewBinding>

      extends BaseBindingFragment<V,P,VB>
      implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    /**
     * Set only inside ensureContext; when true, getContext keeps returning the wrapper even after
     * the host context has gone null.
     */
    private boolean contextAvailable;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily created once, guarded by double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets later calls skip the lock, and the second check inside the lock
        // keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a second attach callback or a re-entrant call
            // skips injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((JalraTraNewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, rather than wrapping a null host context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the clone gives new views the component wrapper as their context, not
        // the plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never reset, so attaching this instance to a different activity fails
        // here with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
