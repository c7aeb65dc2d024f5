/*
 * Base fragment that gives Hilt a component manager for field injection and replaces the
 * fragment's context and layout inflater with wrappers tied to that component. Both onAttach
 * overloads first set up the context wrapper and then inject once; injection goes through
 * generatedComponent(), which lazily builds one FragmentComponentManager under a lock.
 * getContext() returns the wrapper instead of the raw host context, and
 * getDefaultViewModelProviderFactory passes the superclass factory through
 * DefaultViewModelFactories.
 */
package app.hilt;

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

import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Created on first need from the host context and reused afterwards; it is never reset in this
     * class.
     */
    private ContextWrapper contextWrapper;
    /**
     * Result of the FragmentGetContextFix check taken when the wrapper is made; when true,
     * getContext() keeps returning the stored wrapper even if the superclass reports no context.
     */
    private boolean getContextFix;
    /**
     * volatile so the unlocked null check in componentManager() sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps the component's inject from
     * running twice.
     */
    private boolean injected = false;

    /**
     * Reads super.getContext() rather than the overridden getContext(), which itself calls
     * ensureContext and would recurse.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager() calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a second attach, or a retry after inject
            // throws, does not inject again.
            injected = true;
            ((RafDashboardInjector) generatedComponent()).inject((RafDashboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapper when the superclass has a context or the flag is true; otherwise
        // null.
        if (super.getContext() != null || getContextFix) {
            ensureContext();
            return contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is available before ensureContext reads
        // it.
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the context from FragmentComponentManager.createContextWrapper instead of the
        // original one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager; injectIfNeeded casts this result to
        // RafDashboardInjector before calling inject.
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is captured before ensureContext, so this sees an earlier attach: a repeat
        // attach passes only if that wrapper resolves to the same activity, otherwise checkState
        // throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
