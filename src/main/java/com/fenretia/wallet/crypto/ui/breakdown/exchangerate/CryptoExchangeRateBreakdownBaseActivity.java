/*
 * Sets up Hilt injection and view model creation for the exchange rate breakdown screen. A
 * listener registered in the constructor calls inject when context becomes available. inject,
 * guarded by the injected flag, casts the component from getComponentManager to
 * CryptoExchangeRateBreakdownInjector and injects the concrete
 * CryptoExchangeRateBreakdownActivity. The same manager supplies the SavedStateHandleHolder read
 * in onCreate and cleared in onDestroy.
 */
package com.fenretia.wallet.crypto.ui.breakdown.exchangerate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;
import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Exchange rate breakdown base activity
 */
public abstract class CryptoExchangeRateBreakdownBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder viewModelComponentHolder;
    /**
     * Volatile so that the unlocked read in getComponentManager sees a manager stored under
     * componentLock by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    CryptoExchangeRateBreakdownBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Any call after the first does nothing because of the injected flag.
                CryptoExchangeRateBreakdownBaseActivity.this.inject();
            }
        });
    }

    private void initViewModelComponent() {
        // Only a GeneratedComponentManager application yields a holder. For any other application it stays null, and
        // onDestroy guards against that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelComponentHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid one keeps its
            // own.
            if (this.viewModelComponentHolder.isInvalid()) {
                this.viewModelComponentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    // Reached at most once per activity because the null test is repeated under
                    // the lock.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the cast and injection, so a ClassCastException ends injection without a
            // retry; the component must implement CryptoExchangeRateBreakdownInjector, and this
            // must be a CryptoExchangeRateBreakdownActivity.
            this.injected = true;
            ((CryptoExchangeRateBreakdownInjector) this.generatedComponent()).inject((CryptoExchangeRateBreakdownActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the inherited factory as the delegate for Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where injection has already happened; @CallSuper obliges
        // subclasses to call through.
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because only then is the holder skipped.
        if (this.viewModelComponentHolder != null) {
            this.viewModelComponentHolder.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
