package com.fenretia.wallet.messagecenter.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

public abstract class MessageCenterBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    private h_2 lifecycleHolder;

    private boolean injected = false;

    /**
     * The listener is added in the constructor, ahead of onCreate. androidx invokes it from
     * super.onCreate, so injection precedes injectIfNeeded.
     */
    MessageCenterBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageCenterBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // When the application is not a b_2, nothing is stored. onDestroy relies on that null.
        if (getApplication() instanceof b_2) {
            lifecycleHolder = getComponentManager().b();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 getComponentManager() {
        // The volatile read outside the lock is safe only because the field is assigned once,
        // fully built, under componentLock.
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
        // Injection happens at most once per instance. The casts throw ClassCastException if the
        // types do not match.
        if (!injected) {
            injected = true;
            ((MessageCenterInjector) yM()).injectActivity(((MessageCenterActivity) tr.d.a(this)));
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
