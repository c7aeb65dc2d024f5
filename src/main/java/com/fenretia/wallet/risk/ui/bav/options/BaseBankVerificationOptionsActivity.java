package com.fenretia.wallet.risk.ui.bav.options;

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
 * Base of {@link BankVerificationOptionsActivity} that has it injected once a context is available.
 */
public abstract class BaseBankVerificationOptionsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    /**
     * Stays null unless the application implements b_2; onDestroy checks for that.
     */
    private h_2 component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the manager built under the lock is visible to threads reading without it.
     */
    private volatile a_2 componentManager;

    /**
     * Once true, later inject() calls do nothing, so fields are never replaced.
     */
    private boolean injected = false;

    BaseBankVerificationOptionsActivity() {
        super();
        // The listener must exist before onCreate, which is when the context-available callback
        // fires.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof b_2) {
            this.component = getComponentManager().b();
            if (this.component.b()) {
                this.component.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of the activity, creating it once on first use.
     */
    public final a_2 getComponentManager() {
        // Double-checked locking: only one manager is ever created, even with concurrent first
        // calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager returned by {@link #getComponentManager()}.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // A ClassCastException here means yM() does not return a
            // BankVerificationOptionsActivityInjector.
            BankVerificationOptionsActivityInjector injector = ((BankVerificationOptionsActivityInjector) yM());
            BankVerificationOptionsActivity self = (BankVerificationOptionsActivity) d.a(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate; by then injection has run and the creation extras exist.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (component != null) {
            // Skipped when component was never set in initViewModelComponent.
            component.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
