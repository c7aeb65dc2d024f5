package com.fenretia.wallet.risk.ui.bav;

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
 * Base of {@link BankAccountVerificationActivity} that has it injected once a context is available.
 */
public abstract class BaseBankAccountVerificationActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    /**
     * Only assigned when the application implements b_2; otherwise null for the whole lifecycle.
     */
    private h_2 component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile is required for the double-checked locking in getComponentManager to publish the
     * manager safely.
     */
    private volatile a_2 componentManager;

    /**
     * Plain field; set before injecting so a repeated call returns early.
     */
    private boolean injected = false;

    BaseBankAccountVerificationActivity() {
        super();
        // Registered before onCreate so injection runs when super.onCreate dispatches the
        // context-available callbacks.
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
        // The unlocked check skips the lock once the manager exists; the second check inside stops
        // a racing thread from creating another.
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
            // Requires yM() to return a BankAccountVerificationActivityInjector, otherwise the
            // cast throws.
            BankAccountVerificationActivityInjector injector = ((BankAccountVerificationActivityInjector) yM());
            BankAccountVerificationActivity self = (BankAccountVerificationActivity) d.a(this);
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
        // Needs the view-model creation extras, so it must come after super.onCreate.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (component != null) {
            component.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
