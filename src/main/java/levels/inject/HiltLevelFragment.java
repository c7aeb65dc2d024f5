package levels.inject;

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

import com.fenretia.wallet.levels.ui.levelbase.BaseLevelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the level fragment. On first attach it wraps the host context and injects fields
 * exactly once.
 */
public abstract class HiltLevelFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V,P,VB> implements
        GeneratedComponentManager<Object> {
    // Wrapped host context, created lazily by ensureContext().
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext() keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    private boolean contextReady;

    private void ensureContext() {
        // Only the first call builds the wrapper. Later attaches reuse it and keep the first
        // contextReady value.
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

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets reads skip the lock once the manager
        // exists.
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
            // Set before injecting, so a nested inject() call during injection returns without
            // injecting twice.
            injected = true;
            ((LevelFragmentInjector) generatedComponent()).injectLevelFragment((BaseLevelFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext(), so a repeat attach is compared against the wrapper built on
        // the first attach.
        ContextWrapper wrapper = contextWrapper;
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
        // The clone leaves the host's inflater unchanged. Only views inflated through this
        // fragment get the new context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment= */this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
