package com.fenretia.wallet.crypto.ui.breakdown.fees;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;
import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;
import tr.b_2;

/**
 * Fees breakdown base activity
 */
public abstract class CryptoFeesBreakdownBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 viewModelComponentHolder;
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    CryptoFeesBreakdownBaseActivity() {
        // Package-private, so only subclasses in this package. The listener is hooked up in the
        // constructor, ahead of every lifecycle callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CryptoFeesBreakdownBaseActivity.this.inject();
            }
        });
    }

    private void initViewModelComponent() {
        // The holder exists only for a b_2 application. Otherwise it stays null, which onDestroy
        // allows for.
        if (this.getApplication() instanceof b_2) {
            this.viewModelComponentHolder = this.getComponentManager().b();
            if (this.viewModelComponentHolder.b()) {
                this.viewModelComponentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    // Rechecked inside the lock so racing threads cannot both create a manager.
                    // The volatile field publishes the finished reference.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag goes up before injecting, so only the first call does any work, even if
            // that call throws.
            this.injected = true;
            ((CryptoFeesBreakdownInjector) this.yM()).inject((CryptoFeesBreakdownActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        // @CallSuper: skipping super.onCreate in a subclass means initViewModelComponent never
        // runs.
        super.onCreate(savedInstanceState);
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever the application is not a b_2, since the holder is assigned only in that
        // case.
        if (this.viewModelComponentHolder != null) {
            this.viewModelComponentHolder.a();
        }

    }

    @Override
    public final Object yM() {
        return this.getComponentManager().yM();
    }
}
