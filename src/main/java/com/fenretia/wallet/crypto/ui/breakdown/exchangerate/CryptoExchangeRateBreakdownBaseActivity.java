package com.fenretia.wallet.crypto.ui.breakdown.exchangerate;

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
 * Exchange rate breakdown base activity
 */
public abstract class CryptoExchangeRateBreakdownBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 viewModelComponentHolder;
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    CryptoExchangeRateBreakdownBaseActivity() {
        // Package-private constructor, so subclasses must be in this package. The listener is
        // registered before any lifecycle callback is delivered.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CryptoExchangeRateBreakdownBaseActivity.this.inject();
            }
        });
    }

    private void initViewModelComponent() {
        // Only a b_2 application yields a holder. For any other application it stays null, and
        // onDestroy guards against that.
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
                    // Double-checked locking: the check under the lock stops a second manager
                    // being created, and volatile makes the published reference complete.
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
            // Set ahead of the injector call, so injection runs at most once; an exception is not
            // followed by a retry.
            this.injected = true;
            ((CryptoExchangeRateBreakdownInjector) this.yM()).inject((CryptoExchangeRateBreakdownActivity) tr.d.a(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        // @CallSuper: an override that omits super.onCreate skips initViewModelComponent, and the
        // holder stays null.
        super.onCreate(savedInstanceState);
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a b_2, because only then is the holder skipped.
        if (this.viewModelComponentHolder != null) {
            this.viewModelComponentHolder.a();
        }

    }

    @Override
    public final Object yM() {
        return this.getComponentManager().yM();
    }
}
