package com.fenretia.wallet.helpcenter.ui.help;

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

import qr.g;

import tr.b_2;

/**
 * Base for HelpWebFragment. Both onAttach overloads funnel into ensureContext and injectOnce, so
 * whichever runs first injects.
 */
public abstract class HiltHelpWebFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements b_2 {
    private volatile g componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasHostContext;

    private void ensureContext() {
        // The wrapper is built once from the first attached context and kept. Later calls reuse
        // it, and hasHostContext is recorded at the same time.
        if (contextWrapper == null) {
            contextWrapper =
                g.b(super.getContext(), this);
            hasHostContext = mr.a_2.a(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final g getComponentManager() {
        // Double-checked locking. The volatile read avoids the lock once the manager exists, and
        // the second check prevents a duplicate.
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
     * Creates the component manager.
     */
    protected g createComponentManager() {
        return new g(this);
    }

    protected void injectOnce() {
        // Guards against injecting twice when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((HelpWebFragmentInjector) yM()).injectHelpWebFragment((HelpWebFragment) tr.d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag read in ensureContext() is set.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
            pr.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }


    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before injecting. Any getContext call made during injection then
        // returns it.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater with the context from the component manager.
        return inflater.cloneInContext(
            g.c(inflater, this));
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
    private boolean injected = false;

    /**
     * Hilt Fragments are only attached once so ensure both onAttach variants (Activity &amp; Context)
     * are guarded to perform injection only once.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach always passes because the wrapper is null. A later attach fails unless
        // the wrapper's base is the same activity, so a fragment instance cannot move to another
        // host.
        tr.c_2.d(
            wrapper == null
                || g.d(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
