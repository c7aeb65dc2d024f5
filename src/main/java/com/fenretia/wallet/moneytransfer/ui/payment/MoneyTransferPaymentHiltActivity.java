package com.fenretia.wallet.moneytransfer.ui.payment;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity2;
import app.moneytransfer.base.MoneyTransferPresenter2;
import app.moneytransfer.base.MoneyTransferView;

/**
 * Abstract base for MoneyTransferPaymentActivity; inject() casts to that type, so any other
 * subclass fails there.
 */
public abstract class MoneyTransferPaymentHiltActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>> extends MoneyTransferActivity2<V, P> implements tr.b_2 {

    private final Object componentLock = new Object();
    private volatile qr.a_2 componentManager;
    private qr.h_2 componentHolder;
    private boolean injected = false;

    /**
     * Registered before onCreate so inject() runs once the activity reports a context, before code
     * after super.onCreate in subclasses.
     */
    MoneyTransferPaymentHiltActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectOnCreate() {
        Application application = getApplication();
        // The holder is set only for an application of this type; otherwise it stays null and
        // onDestroy skips it.
        if (application instanceof tr.b_2) {
            componentHolder = getComponentManager().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    public final qr.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, with the volatile field, keeps creation to one
                // instance across threads.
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
        if (!injected) {
            // Set before the call, so an injection that throws is never retried.
            injected = true;
            ((PaymentActivityComponent) yM()).injectPaymentActivity(
                    (MoneyTransferPaymentActivity) tr.d.a(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
