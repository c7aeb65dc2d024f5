/*
 * Fragment base that wires a Hilt component into a CryptoRiskWarningWidgetFragment. Either
 * onAttach overload wraps the host context in a fragment-bound ContextWrapper and then injects
 * once through RiskWarningWidgetInjector, using a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default view-model factory
 * is routed through Hilt. super.onAttach must run before the wrapper is built, because the wrapper
 * is made from super.getContext().
 */
package com.fenretia.wallet.crypto.ui.regulatory;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRiskWarningWidgetBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager once
     * another thread has stored it.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector call, so when both onAttach overloads run during one attach, the
     * fragment is injected only once.
     */
    private boolean injected = false;

    /**
     * Captured when the wrapper is first built; getContext consults it only while
     * super.getContext() is null.
     */
    private boolean componentContextReady;

    /**
     * Built once and kept after that, which is why onAttach(Activity) checks that a later attach
     * comes from the same activity.
     */
    private ContextWrapper componentContext;

    /**
     * Only the first call with a null wrapper does any work: it wraps the current host context,
     * bound to this fragment, and records the Hilt flag. Later calls keep the first wrapper.
     */
    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check stops two racing threads from both creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
     * The cast fails with ClassCastException if the component does not implement
     * RiskWarningWidgetInjector, and unsafeCast assumes this object really is a
     * CryptoRiskWarningWidgetFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RiskWarningWidgetInjector)this.generatedComponent()).injectRiskWarningWidget(UnsafeCasts.<CryptoRiskWarningWidgetFragment>unsafeCast(this));
        }
    }

    /**
     * Before the first attach, componentContextReady is false and super.getContext() is null, so
     * this returns null. After a detach it returns the cached wrapper only when the flag was
     * captured as true.
     */
    @Override
    public Context getContext() {
        // Not attached yet: expose no context unless the legacy behaviour is enabled
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        this.injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's, so Hilt-injected view models can be
        // created from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(final Context context) {
        // Must come first: injectIfNecessary wraps super.getContext(), which is only set once the
        // superclass has attached.
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning into a fragment-bound wrapper means views inflated through this inflater resolve
        // their context to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // When a wrapper already exists from an earlier attach and belongs to a different
        // activity, checkState fails. A first attach, with a null wrapper, always passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }
}
