package com.fenretia.wallet.exchange.ui;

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
 * The package-private constructor limits subclasses to this package. The concrete subclass must be
 * an ExchangeActivity, or the cast in injectMembers throws.
 */
public abstract class ExchangeBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    /**
     * Volatile so readers outside the lock see a fully built object.
     */
    private volatile a_2 componentManager;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();
    private h_2 componentHolder = null;

    ExchangeBaseActivity() {
        // Injection waits for a context because none exists while the constructor runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ExchangeBaseActivity.this.injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a b_2, componentHolder stays null and onDestroy skips it.
        if ((getApplication() instanceof b_2) && (this.componentHolder = getActivityComponent().b()).b()) {
            this.componentHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    // Created lazily with double-checked locking.
    public final a_2 getActivityComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createActivityComponent();
                }
            }
        }
        return this.componentManager;
    }

    protected a_2 createActivityComponent() {
        return new a_2(this);
    }

    protected void injectMembers() {
        // Keeps injection to once per instance, even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((ExchangeInjector) yM()).inject((ExchangeActivity) d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public final Object yM() {
        return getActivityComponent().yM();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        h_2 holder = this.componentHolder;
        if (holder != null) {
            holder.a();
        }
    }
}
