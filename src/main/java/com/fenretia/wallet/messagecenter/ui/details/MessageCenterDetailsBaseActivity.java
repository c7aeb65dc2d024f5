package com.fenretia.wallet.messagecenter.ui.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

public abstract class MessageCenterDetailsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    private h_2 lifecycleHolder;

    private boolean injected = false;

    /**
     * Set up in the constructor since androidx calls context-available listeners within
     * super.onCreate. This is before injectIfNeeded and any subclass onCreate code.
     */
    MessageCenterDetailsBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageCenterDetailsBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // lifecycleHolder is set only on this path, so it can be null in onDestroy.
        if (getApplication() instanceof b_2) {
            lifecycleHolder = getComponentManager().b();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 getComponentManager() {
        // volatile plus the re-check inside the lock means one object is created and every thread
        // sees it complete.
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
        // Injection runs once per instance. tr.d.a(this) must yield a
        // MessageCenterDetailsActivity, or the cast throws.
        if (!injected) {
            injected = true;
            ((MessageCenterDetailsInjector) yM()).injectActivity(((MessageCenterDetailsActivity) tr.d.a(this)));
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
