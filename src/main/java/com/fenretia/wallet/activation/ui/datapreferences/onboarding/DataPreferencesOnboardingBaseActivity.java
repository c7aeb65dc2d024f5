package com.fenretia.wallet.activation.ui.datapreferences.onboarding;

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
 * Subclasses must share this package because the constructor is package-private.
 */
public abstract class DataPreferencesOnboardingBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements b_2 {
    private final Object componentLock = new Object();
    private h_2 lifecycleDelegate;

    /**
     * Volatile lets the unlocked null check in getComponentManager see a fully constructed
     * manager.
     */
    private volatile a_2 componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * Registered in the constructor so injection happens when the context first becomes available,
     * before onCreate.
     */
    DataPreferencesOnboardingBaseActivity() {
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
     * If the application is not a b_2, no delegate is created and onDestroy has nothing to
     * release.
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
                    // A second check under the lock keeps concurrent callers from creating two
                    // managers. An override that calls getComponentManager recurses.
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
            // Marked before injecting, so an exception is not followed by a retry. yM() must
            // return a DataPreferencesOnboardingComponent or a ClassCastException follows.
            injected = true;
            ((DataPreferencesOnboardingComponent) yM()).injectDataPreferencesOnboardingV2Activity((DataPreferencesOnboardingV2Activity) d.a(this));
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
        // Stays null when the application does not implement b_2.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.a();
        }
    }

    @Override public final Object yM() {
        return getComponentManager().yM();
    }
}
