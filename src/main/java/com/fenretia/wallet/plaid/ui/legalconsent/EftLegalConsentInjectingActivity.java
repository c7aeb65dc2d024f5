package com.fenretia.wallet.plaid.ui.legalconsent;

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
 * inject() casts d.a(this) to EftLegalConsentActivity, so only that activity may extend this
 * class; subclasses must share this package.
 */
public abstract class EftLegalConsentInjectingActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

    private h_2 lifecycleHandle;

    /** Created lazily in {@link #getComponentManager()}. */
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    EftLegalConsentInjectingActivity() {
        // The context-available callback fires inside ComponentActivity.onCreate, so fields are
        // injected before code after super.onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponentHandle() {
        if (getApplication() instanceof b_2) {
            lifecycleHandle = getComponentManager().b();
            if (lifecycleHandle.b()){
                lifecycleHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Returns the component manager, creating it once under {@link #componentLock}. */
    public final a_2 getComponentManager() {
        // Double-checked locking. The volatile field keeps the unlocked read from seeing a
        // half-built manager, and the lock limits creation to once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this activity. */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /** Injects this activity once, when its context becomes available. */
    protected void inject() {
        if (!injected) {
            // Set first, so repeated callbacks are ignored and a failed injection is not retried.
            injected = true;
            ((EftLegalConsentInjector) yM())
                    .injectActivity((EftLegalConsentActivity) d.a(this));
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
        // Runs after super.onCreate, when injection is done. It is skipped unless the application
        // implements b_2.
        initComponentHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a b_2.
        if (lifecycleHandle != null) {
            lifecycleHandle.a();
        }
    }

    /** Returns the component held by the component manager. */
    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
