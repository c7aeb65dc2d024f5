/*
 * Both onAttach overloads call super first, then build the ContextWrapper and call injectIfNeeded.
 * injectIfNeeded gets the component through generatedComponent and getComponentManager and passes
 * this fragment to its CydeToInjector method. getContext returns the one stored wrapper, while
 * onGetLayoutInflater gives each returned inflater a fresh wrapper. The ViewModel factory is
 * routed through DefaultViewModelFactories around the superclass factory.
 */
package app.matches2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Supplies the wrapped context, the lazily built component manager and one-time injection for
 * CydeToFragment.
 */
public abstract class HiltBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {

    // ContextWrapper should initialize once and be re-used upon multiple getContext calls.
    private ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper even while
     * the fragment's own context is null.
     */
    private boolean contextCheckPassed;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * from another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The second null check under the lock stops two threads that both saw null from each building
     * a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the ComponentManager. */
    protected FragmentComponentManager createComponentManager() {
        // Called at most once per instance, from getComponentManager; an override changes the
        // manager behind every component lookup.
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag makes injection run once, even though both onAttach overloads call this. The
        // casts throw if generatedComponent() or UnsafeCasts.unsafeCast(this) has the wrong type.
        if (!injected) {
            injected = true;
            ((CydeToInjector) generatedComponent()).injectCydeToFragment((CydeToFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first initContextWrapper the flag is still false, so an unattached fragment
        // gets null instead of a wrapper around a null base.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set when initContextWrapper
        // builds the wrapper from it.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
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
        // Read before initContextWrapper can create it: on first attach it is null and the check
        // passes, and on a later attach the stored wrapper must lead to the same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
