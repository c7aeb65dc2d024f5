package com.fenretia.wallet.risk.ui.quaririx.occupation;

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

/**
 * Injects this activity's fields once its context is available and creates the component manager
 * lazily, at most once.
 */
public abstract class BaseQuariRixAttestFullSsnActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 componentHolder;
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Package-private constructor. Registering the listener here makes injection run inside
     * super.onCreate, before subclass code reads the injected fields.
     */
    BaseQuariRixAttestFullSsnActivity() {
        super();
        this.registerContextListener();
    }
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
    // Hands the default view model creation extras to the holder when it asks for them.
    private void injectIfNeeded() {
        if (this.getApplication() instanceof b_2) {
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    public final a_2 getComponentManager() {
        // The volatile field plus a second check under the lock mean createComponentManager is
        // called only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    /**
     * Creates the component manager of this activity.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so an injection that throws is not retried. The casts
        // throw unless yM() returns the injector type.
        this.injected = true;
        ((QuariRixAttestFullSsnInjector) this.yM()).injectAttestFullSsn((QuariRixAttestFullSsnActivity) tr.d.a(this));
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        this.injectIfNeeded();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is set only when the application is a b_2, so it can be null here.
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }
    }
    @Override
    public final Object yM() {
        return this.getComponentManager().yM();
    }
}
