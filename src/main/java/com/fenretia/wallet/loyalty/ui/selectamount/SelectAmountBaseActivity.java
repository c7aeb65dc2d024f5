package com.fenretia.wallet.loyalty.ui.selectamount;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

public abstract class SelectAmountBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    private h_2 lifecycleHolder;

    private boolean injected = false;

    /**
     * Registered in the constructor so it exists before onCreate. androidx runs context-available
     * listeners inside super.onCreate, so injection finishes before injectIfNeeded runs.
     */
    SelectAmountBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SelectAmountBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // Without a b_2 application, lifecycleHolder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof b_2) {
            lifecycleHolder = getComponentManager().b();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 getComponentManager() {
        // The field is volatile so a thread that skips the lock still sees a fully built object.
        // The second check keeps creation to one.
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
        // The flag is set before injecting, so injection runs at most once per instance.
        if (!injected) {
            injected = true;
            ((SelectAmountActivityInjector) yM()).injectActivity(((LoyaltySelectAmountActivity) tr.d.a(this)));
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
