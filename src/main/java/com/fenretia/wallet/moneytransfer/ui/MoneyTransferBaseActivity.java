package com.fenretia.wallet.moneytransfer.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity2;
import app.moneytransfer.base.MoneyTransferPresenter2;
import app.moneytransfer.base.MoneyTransferView;

import qr.h_2;

import tr.b_2;

/**
 * This extends MoneyTransferActivity2 rather than BaseActivity, so V and P carry that class's view
 * and presenter bounds.
 */
public abstract class MoneyTransferBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>> extends MoneyTransferActivity2<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    private h_2 lifecycleHolder;

    private boolean injected = false;

    /**
     * The listener is added at construction because androidx fires it from super.onCreate. Fields
     * are then injected before injectIfNeeded runs.
     */
    MoneyTransferBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MoneyTransferBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // Without a b_2 application, lifecycleHolder is never assigned, and onDestroy skips it.
        if (getApplication() instanceof b_2) {
            lifecycleHolder = getComponentManager().b();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 getComponentManager() {
        // volatile makes the unlocked first read see a fully constructed object. The locked
        // re-check ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected qr.a_2 createComponentManager() {
        return new qr.a_2(this);
    }

    protected void inject() {
        // This runs once per instance. tr.d.a(this) must be a MoneyTransferDetailsActivity, or the
        // cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((MoneyTransferDetailsInjector) yM()).injectActivity(((MoneyTransferDetailsActivity) tr.d.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHolder != null) lifecycleHolder.a();
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
