package com.fenretia.wallet.activation.ui.litedashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Subclasses must be in this package, since the constructor is package-private.
 */
public abstract class LiteOnboardingBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements b_2 {
    private final Object componentLock = new Object();
    private h_2 lifecycleDelegate;

    /**
     * Volatile so the unlocked first check cannot observe a partly constructed manager.
     */
    private volatile a_2 componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * The listener is registered at construction, so injectOnce fires when the context becomes
     * available, before onCreate.
     */
    LiteOnboardingBaseActivity() {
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
     * For an application that is not a b_2, no delegate is set and onDestroy skips release.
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
                    // The locked recheck keeps creation to one per activity. An override that
                    // calls getComponentManager would recurse infinitely.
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
            // Set first, so an injection that throws is not retried. yM() must return a
            // LiteOnboardingComponent or the cast fails.
            injected = true;
            ((LiteOnboardingComponent) yM()).injectLiteOnboardingActivity((LiteOnboardingActivity) d.a(this));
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
        // Null when no b_2 application was found in onCreate.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.a();
        }
    }

    @Override public final Object yM() {
        return getComponentManager().yM();
    }
}
