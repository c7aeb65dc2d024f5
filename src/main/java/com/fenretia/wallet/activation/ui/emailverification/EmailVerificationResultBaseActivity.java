package com.fenretia.wallet.activation.ui.emailverification;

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
 * The package-private constructor keeps subclasses within this package.
 */
public abstract class EmailVerificationResultBaseActivity
        <V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private final Object componentLock = new Object();
    private h_2 lifecycleDelegate;

    /**
     * Volatile makes the unlocked read in getComponentManager see a fully constructed manager.
     */
    private volatile a_2 componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * Registering in the constructor makes injection happen when the context first appears, ahead
     * of onCreate.
     */
    EmailVerificationResultBaseActivity() {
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
     * When the application does not implement b_2, this is skipped and the delegate stays null.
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
                    // Two racing first callers still get one manager, because of the locked
                    // recheck. An override that calls getComponentManager recurses.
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
            // Set before the injection call, so a throwing injection is not repeated. The object
            // returned by yM() must implement EmailVerificationResultComponent.
            injected = true;
            ((EmailVerificationResultComponent) yM()).injectEmailVerificationResultActivity((EmailVerificationResultActivity) d.a(this));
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
        // The delegate exists only when initComponentLifecycle saw a b_2 application.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.a();
        }
    }

    @Override public final Object yM() {
        return getComponentManager().yM();
    }
}
