/*
 * Attaches the fees breakdown screen to its Hilt activity component. Injection starts from a
 * context-available listener added in the constructor: inject runs once, casting the component
 * from the lazily built ActivityComponentManager to CryptoFeesBreakdownInjector and injecting the
 * concrete CryptoFeesBreakdownActivity. onCreate fetches the SavedStateHandleHolder from that
 * manager after super.onCreate, onDestroy clears it, and the view model factory is wrapped by
 * Hilt.
 */
package com.fenretia.wallet.crypto.ui.breakdown.fees;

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
 * Fees breakdown base activity
 */
public abstract class CryptoFeesBreakdownBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder viewModelComponentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject against running twice on one activity instance.
     */
    private boolean injected = false;

    CryptoFeesBreakdownBaseActivity() {
        // Injection is tied to context availability, which ComponentActivity dispatches in
        // onCreate before any subclass code past super.onCreate.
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
        // The holder exists only for a GeneratedComponentManager application. Otherwise it stays null, which onDestroy
        // allows for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelComponentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.viewModelComponentHolder.isInvalid()) {
                // Extras are supplied only to a holder that reports itself invalid.
                this.viewModelComponentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    // Overridable through createComponentManager; the stored result is reused by
                    // every later call.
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
            // Set ahead of the cast, so a wrong component or activity type throws once and
            // injection is not retried.
            this.injected = true;
            ((CryptoFeesBreakdownInjector) this.generatedComponent()).inject((CryptoFeesBreakdownActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, so the manager already built during injection is reused.
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever the application is not a GeneratedComponentManager, since the holder is assigned only in that
        // case.
        if (this.viewModelComponentHolder != null) {
            this.viewModelComponentHolder.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        // The first call through here creates the manager if inject has not already done so.
        return this.getComponentManager().generatedComponent();
    }
}
