/*
 * Hooks a PrepaidCardEducationFragment into Hilt. An onAttach call creates a context wrapper tied
 * to this fragment and then injects through the component. The component is fetched from a lazily
 * created manager and cast to PrepaidCardEducationInjector. After injection, getContext and layout
 * inflation use wrapped contexts, and the ViewModel factory is wrapped by
 * DefaultViewModelFactories. A second attach to another activity fails the state check, because
 * the wrapper and injected state are kept per instance.
 */
package app.inject.prepaid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PrepaidCardEducationCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    @Override
    public Context getContext() {
        // With no host context and fallbackContext false this returns null; in every other case it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
        // the factory that the library builds from it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // Repeated attaches reach inject again, but the injected flag stops them at the first
        // check.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper built from the inflater's context and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An activity mismatch can only be detected when a wrapper already exists; on first attach
        // the null wrapper lets the check pass.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContext();
        this.inject();
    }

    /**
     * The first call fixes both the wrapper and fallbackContext; later calls do nothing, even if
     * the host context changed.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // The first null test avoids locking once the manager exists; the second one, inside the
        // lock, keeps creation to a single manager.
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
     * getComponentManager calls this under componentLock; a subclass may override it to supply its
     * own manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Marked before the component call, so an exception from inject leaves the fragment
            // marked and it is never injected again.
            this.injected = true;
            ((PrepaidCardEducationInjector)this.generatedComponent()).inject((PrepaidCardEducationFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    private ContextWrapper contextWrapper;
    private boolean fallbackContext;
    /**
     * Read without the lock on the fast path, which is why it is volatile.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
}
