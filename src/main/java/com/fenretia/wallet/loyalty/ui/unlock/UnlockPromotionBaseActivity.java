package com.fenretia.wallet.loyalty.ui.unlock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

public abstract class UnlockPromotionBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    private h_2 lifecycleHolder;

    private boolean injected = false;

    /**
     * Registered in the constructor because androidx dispatches context-available listeners during
     * super.onCreate. Fields are therefore set before onCreate code that follows it.
     */
    UnlockPromotionBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                UnlockPromotionBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // The holder is only assigned here. If the application is not a b_2, it stays null for the
        // whole lifetime.
        if (getApplication() instanceof b_2) {
            lifecycleHolder = getComponentManager().b();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 getComponentManager() {
        // This is double-checked locking. volatile publishes the finished object to threads that
        // never enter the lock.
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
        // Guards against a second injection. A wrong injector or activity type fails here with
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((UnlockPromotionInjector) yM()).injectActivity(((UnlockPromotionActivity) tr.d.a(this)));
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
