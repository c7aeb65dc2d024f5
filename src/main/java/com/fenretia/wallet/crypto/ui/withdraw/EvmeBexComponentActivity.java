package com.fenretia.wallet.crypto.ui.withdraw;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;

import app.auth3.ProgressErrorView;

public abstract class EvmeBexComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements b_2 {
    /**
     * Left null when the application does not implement b_2; onDestroy checks for this.
     */
    private h_2 componentHolder;

    /**
     * Volatile, so the unlocked read in getComponentManager sees a fully created manager.
     */
    private volatile a_2 componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so subclasses must live here; the listener is registered before any context
     * is available.
     */
    EvmeBexComponentActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            componentHolder = getComponentManager().b();

            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Second check under the lock stops two threads from each creating a manager.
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

    protected void injectActivity() {
        if (!injected) {
            // Flag set first, so another context dispatch cannot inject twice; mismatched types
            // make the casts throw.
            injected = true;
            ((EvmeBexActivityInjector) yM())
                    .injectWithdrawActivity((EvmeBexActivity) tr.d.a(this));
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

        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
