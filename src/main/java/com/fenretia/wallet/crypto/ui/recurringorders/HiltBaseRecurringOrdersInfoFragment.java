package com.fenretia.wallet.crypto.ui.recurringorders;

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
import tr.c_2;
import tr.d;

public abstract class HiltBaseRecurringOrdersInfoFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements b_2 {
    private ContextWrapper contextWrapper;

    private final Object componentLock = new Object();

    private volatile g fragmentComponentManager;
    private boolean hasInjected = false;

    /**
     * The wrapper is built once and never reset. fallbackContextEnabled is read from the same
     * context at the same moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            // This is the only place that can set the flag to true, so the flag being true implies
            // contextWrapper already exists.
            fallbackContextEnabled = mr.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    /**
     * Gets the component manager.
     */
    public final g getComponentManager() {
        // Double-checked creation under componentLock: at most one manager per fragment; later
        // calls skip the lock.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the component manager.
     */
    protected g createComponentManager() {
        return new g(this);
    }

    /**
     * Injects the Fragment once.
     */
    protected void injectFragment() {
        // Both onAttach overloads call this, so the flag keeps injection to once per instance.
        if (hasInjected) return;
        hasInjected = true;
        ((RecurringOrdersInfoFragmentInjector) yM())
                .injectInfoPageFragment((CryptoRecurringOrdersInfoPageFragment) d.a(this));
    }

    @Override
    public Context getContext() {
        // Check if there is some context or there will never be one
        if (super.getContext() == null && !fallbackContextEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The initializer runs at construction, so the flag is false until the first
     * ensureContextWrapper call.
     */
    private boolean fallbackContextEnabled = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) can also reach onAttach(Activity), which is why both
        // overloads repeat these calls safely.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated by this fragment use the context returned by g.c rather
        // than the original one.
        return inflater.cloneInContext(g.c(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on a first attach, when there is no wrapper yet. It also passes when
        // g.d of the existing wrapper is this same activity. The message describes every other
        // case.
        c_2.d(
                contextWrapper == null
                        || g.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
