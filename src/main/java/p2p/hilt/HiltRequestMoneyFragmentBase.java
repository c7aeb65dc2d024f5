/*
 * Hilt integration base for a BaseBindingFragment subclass whose injection lands in an
 * IxvaDexFragment via IxvaDexFragmentInjector. On attach, it builds a context wrapper once and
 * injects this instance at most once. The component manager is created lazily under a lock.
 * getContext, the layout inflater and the ViewModel factory are routed through Hilt so dependency
 * lookups resolve against this fragment's component. Attaching to a different activity than the
 * first one fails a precondition.
 */
package p2p.hilt;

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

import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** An Hilt Fragment base class to subclass for Inject integration */
public abstract class HiltRequestMoneyFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V,P,VB> implements GeneratedComponentManager {
    /**
     * Built on first need and never replaced, so it stays bound to the first host context.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext still returns the wrapper after the fragment's own context becomes
     * null.
     */
    private boolean hasParentContext;

    /**
     * Volatile so the unlocked check in getComponentManager never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to one time per instance, however many onAttach calls arrive.
     */
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists; the inner check stops two
        // threads that both saw null from creating two managers.
        if (componentManager == null) {
    synchronized(componentLock) {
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

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured only once, when the wrapper is first built.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting so that a nested onAttach during injection cannot inject a
            // second time.
            injected = true;
            ((IxvaDexFragmentInjector) generatedComponent()).injectIxvaDexFragment((IxvaDexFragment) UnsafeCasts.<IxvaDexFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Detached with the flag off, this returns null rather than a wrapper around a context
        // that is gone.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone bound to a Hilt wrapper gives this fragment's views a context
        // that reaches its component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity, since
        // the wrapper is never rebuilt for a new host.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
