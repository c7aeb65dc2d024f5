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

import qr.g;

import tr.b_2;
import tr.c_2;

/**
 * Base for ThreeDsRedirectionFragment. Injection happens on attach, and getContext returns the
 * wrapper instead of the host context.
 */
abstract class ThreeDsRedirectionInjectFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements b_2 {

    private volatile g componentManager;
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
            contextWrapper = g.b(super.getContext(), this);
            hasCachedContext = mr.a_2.a(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final g componentManager() {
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

    protected g createComponentManager() {
        return new g(this);
    }

    /**
     * Manually inject this fragment
     */
    protected void injectFragment() {
        if (!injected) {
            // Both onAttach overloads can run during the same attach. Setting the flag first means
            // only the first one injects.
            injected = true;
            ((ThreeDsRedirectionFragmentInjector) this.yM()).inject((ThreeDsRedirectionFragment) tr.d.a(this));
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
        return pr.a_2.b(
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
        return original.cloneInContext(g.c(original, this));
    }

    /**
     * Returns the generated component held by the component manager.
     */
    @Override
    public final Object yM() {
        return componentManager().yM();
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
        c_2.d(contextWrapper == null || g.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
