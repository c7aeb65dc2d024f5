/*
 * Adds Hilt injection to a binding-based fragment. It lazily creates one FragmentComponentManager
 * per instance and wraps the fragment's context and layout inflater so that lookups go through it.
 * On attach, both onAttach overloads build the wrapper and then inject, and a flag limits
 * injection to one call. getContext, the inflater and the view-model factory read the shared
 * wrapper or manager, so they need the fragment to be attached first.
 */
package app.faq3;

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

import com.fenretia.wallet.helpcenter.ui.faq.browse.BrowseTopicsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBindingFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base context on the first attach and reused after that.
     * onAttach(Activity) also reads it to detect an attach to a different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stores the result of isFragmentGetContextFixDisabled. It can only become true inside
     * initContextWrapper, so whenever it is true the wrapper already exists.
     */
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check runs under the lock and works with the volatile field, so
                // callers that race create only one manager; the first check avoids locking once
                // the manager is set.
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

    // Injects the fragment's dependencies only once.
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the injector call, so a repeat attach or the other onAttach
            // overload skips injection. The casts throw ClassCastException if the component does
            // not implement BrowseTopicsInjector or this is not a BrowseTopicsFragment.
            injected = true;
            ((BrowseTopicsInjector) generatedComponent()).injectBrowseTopicsFragment((BrowseTopicsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context this returns null, unless the stored flag is true, in which case
        // the cached wrapper is still returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-backed wrapper, so views inflated here receive
        // the Hilt context instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper from an earlier attach belongs to another
        // activity; on the first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
