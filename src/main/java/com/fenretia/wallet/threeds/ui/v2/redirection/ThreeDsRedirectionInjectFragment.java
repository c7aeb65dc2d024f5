package com.fenretia.wallet.threeds.ui.v2.redirection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import injection.fragment.ThreeDsRedirectionFragmentInjector;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ThreeDsRedirectionFragment. Injection happens on attach, and getContext returns the
 * wrapper instead of the host context.
 */
abstract class ThreeDsRedirectionInjectFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Built once and then kept. A later attach reuses it, which is why onAttach(Activity) checks
     * the activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Computed only once, together with the wrapper, from the base context at that moment.
     */
    private boolean hasCachedContext;

    /**
     * Flag indicating whether injection has occurred on this fragment.
     */
    private boolean injected = false;

    /**
     * Ensure this Fragment's {@link ContextWrapper} has been initialized.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The null check makes repeated calls from both onAttach overloads and getContext
            // build the wrapper only once.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again under the lock so that two racing threads create only one
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Manually inject this fragment
     */
    protected void injectFragment() {
        if (!injected) {
            // Both onAttach overloads can run during the same attach. Setting the flag first means
            // only the first one injects.
            injected = true;
            ((ThreeDsRedirectionFragmentInjector) this.generatedComponent()).inject((ThreeDsRedirectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the context wrapper, or null when there is no base context and the flag is not set.
     */
    @Override
    public Context getContext() {
        // Before attach, the base context is null. Null is returned unless the cached flag was set
        // earlier.
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Wraps the default view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the context wrapper and injects this fragment when it is attached.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Clones the inflater into the context supplied by the component manager.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated for this fragment use the context from g.c instead of the
        // original inflater's.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    /**
     * Returns the generated component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Checks that the fragment is not attached to a different activity, then sets up the
     * context wrapper and injects this fragment.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked only when a wrapper exists from an earlier attach. Attaching to a different
        // activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
