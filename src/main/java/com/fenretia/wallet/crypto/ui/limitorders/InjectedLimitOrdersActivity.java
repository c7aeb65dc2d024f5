package com.fenretia.wallet.crypto.ui.limitorders;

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
 * Injects the subclass's fields once, when a context attaches, and ties componentLifecycle to
 * onCreate and onDestroy.
 */
public abstract class InjectedLimitOrdersActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private boolean injected;
    private final Object lock;
    private h_2 componentLifecycle;
    private volatile a_2 componentManager;

    // Members are injected as soon as a context is attached.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectedLimitOrdersActivity.this.injectMembers();
            }
        });
    }

    InjectedLimitOrdersActivity() {
        lock = new Object();
        injected = false;
        registerContextListener();
    }

    private void injectIfNeeded() {
        if ((getApplication() instanceof b_2)) {
            componentLifecycle = getComponentManager().b();
            if (componentLifecycle.b()) {
                componentLifecycle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: volatile ensures a non-null read sees a complete manager, created
     * once per instance.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectMembers() {
        if (!injected) {
            // Raised before injecting, so repeated context callbacks do nothing.
            injected = true;
            ((LimitOrdersActivityInjector) this.yM()).injectLimitOrdersActivity(
                    (CryptoLimitOrdersActivity) d.a(this));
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
        // Called after super.onCreate, where the context callbacks fire, so injectMembers has
        // already run.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left null if the application is not a b_2, as injectIfNeeded then assigns nothing.
        if (componentLifecycle != null) {
            componentLifecycle.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
