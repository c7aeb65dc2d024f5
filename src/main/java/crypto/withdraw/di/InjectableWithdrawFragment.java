/*
 * Base fragment that adds Hilt member injection to BaseBindingFragment subclasses. On attach it
 * wraps the host context through FragmentComponentManager. Then, once per instance, it casts the
 * generated component to WithdrawWidgetInjector and injects this fragment as an
 * EvmeBexWidgetFragment. getContext and onGetLayoutInflater hand out the wrapped context, so views
 * inflated here and context lookups see the fragment's component. The default ViewModel factory is
 * also routed through Hilt.
 */
package crypto.withdraw.di;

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

import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableWithdrawFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
     * Activity, so both overrides here can run during one attach; this flag stops the second
     * injection.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private boolean injectedContextAvailable;

    private void ensureContext() {
        // The wrapper is built only once, so later attaches keep the first one; onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager to be used by this {@link InjectableWithdrawFragment}.
     */
    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips locking once the manager exists; the check inside the lock
        // stops two threads from each creating one.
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
     * Creates the component manager. Override this to return a custom component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so if that call throws, a later attach
            // does not try to inject again.
            injected = true;
            ((WithdrawWidgetInjector) generatedComponent()).injectWithdrawWidget(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, super.getContext() is null, and null is returned unless
        // the fix flag keeps the wrapper available.
        if (super.getContext() == null && !injectedContextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested from this fragment can be created
        // by Hilt, with the default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before inject, so injected members that read getContext see the
        // component-backed wrapper.
        ensureContext();
        inject();
    }

    @Override // Overridden to send a clone of the inflater with the component manager's context
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the inflater from super is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager lazily; inject reaches the generated
        // component through this.
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext: a non-null value means an earlier attach, whose activity must
        // match this one.
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException if the existing wrapper belongs to a different activity,
        // for example when a retained fragment is attached again elsewhere.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }
}
