package com.fenretia.wallet.prepaid.ui.deposit.success;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import qr.a_2;
import qr.h_2;
import tr.b_2;
import tr.d;

/**
 * Package-private constructor, so only classes in this package can subclass this one.
 */
public abstract class DepositSuccessBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    /**
     * Volatile so the double-checked read in getComponentManager never sees a half-built manager.
     */
    private volatile a_2 componentManager;

    private final Object componentLock = new Object();

    private h_2 componentHolder;

    private boolean injected = false;

    DepositSuccessBaseActivity() {
        super();

        // Injection runs when ComponentActivity's onCreate dispatches context availability, before
        // any subclass code after super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();

            }
        });
    }

    /** Sets up the component holder when the application owns a generated component. */
    private void injectIfNeeded() {
        Application application = getApplication();
        if (application instanceof b_2) {
            componentHolder = getComponentManager().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Returns the component manager, creating it on first use. */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /** Injects the activity. */
    protected void injectActivity() {
        // Guards against the listener firing twice; yM() must return a DepositSuccessInjector or
        // the cast throws.
        if (!injected) {
            // Set before inject, so a throwing inject is never retried.
            injected = true;
            ((DepositSuccessInjector) yM()).inject((PrepaidCardDepositSuccessActivity) d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null unless the application implements b_2.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        // Final, so injectActivity always casts what the component manager returns.
        return getComponentManager().yM();
    }
}
