package com.fenretia.wallet.activation.ui.challenge;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * The constructor is package-private, so subclasses must be declared in this package.
 */
public abstract class ChallengeActivityBase<V extends ChallengeView, P extends ChallengePresenter2<V>>
        extends MvpActivity<V, P> implements b_2 {
    private final Object componentLock = new Object();
    private h_2 lifecycleDelegate;

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    private volatile a_2 componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, before onCreate, so injection runs as soon as
     * a context exists.
     */
    ChallengeActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    /**
     * If the application does not implement b_2, the delegate stays null and onDestroy skips it.
     */
    private void initComponentLifecycle() {
        if (getApplication() instanceof b_2) {
            lifecycleDelegate = getComponentManager().b();
            if (lifecycleDelegate.b()) {
                lifecycleDelegate.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of this activity, creating it once on first use.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created at most once per activity. An override of createComponentManager
                    // that calls getComponentManager recurses, since the field is still null.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity. Subclasses can override this method.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /**
     * Injects this activity the first time its context becomes available.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injection call, so a failed injection is not retried.
            // yM() must return a ChallengeComponent or the cast throws.
            injected = true;
            ((ChallengeComponent) yM()).injectSecurityTokenActivity((SecurityTokenActivity) d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delegate is null when initComponentLifecycle found no b_2 application.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.a();
        }
    }

    @Override public final Object yM() {
        return getComponentManager().yM();
    }
}
