package com.fenretia.wallet.crypto.ui.regulatory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import qr.g;

import tr.c_2;

/**
 * Base for CryptoAssessmentCompletedConfirmationFragment. It hands out a context built from the
 * first attached one and injects fields once on attach.
 */
public abstract class CryptoAssessmentConfirmationFragmentBase<
                V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB> implements tr.b_2 {
    private ContextWrapper contextWrapper;

    private boolean hasOriginalContext;

    private volatile g componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // Created on the first attach only. Reattaching reuses it, so onAttach(Activity) verifies
        // the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            hasOriginalContext = mr.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with no original context recorded. Otherwise the cached
        // wrapper is returned, even after detach.
        if (super.getContext() == null && !hasOriginalContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @androidx.annotation.CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper so the check sees any wrapper from a previous
        // attach. Null means a first attach, which always passes.
        ContextWrapper wrapper = contextWrapper;
        c_2.d(
                wrapper == null || g.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host has an activity, super.onAttach(context) may already have run
        // onAttach(Activity). The repeat calls do nothing.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries g.c's context, so inflated views do not see the plain host
        // context.
        return inflater.cloneInContext(
                g.c(inflater, this));
    }

    @Override
    public final Object yM() {
        return this.getComponentManager().yM();
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final g getComponentManager() {
        // The re-check inside the lock keeps creation to one manager, and volatile publishes it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void injectFragment() {
        // Flagged before injecting, so the two onAttach overloads inject once between them. A
        // throwing injector is not retried.
        if (!injected) {
            injected = true;
            ((AssessmentConfirmationInjector) yM())
                    .injectConfirmationFragment(
                            ((CryptoAssessmentCompletedConfirmationFragment)
                                    tr.d.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
