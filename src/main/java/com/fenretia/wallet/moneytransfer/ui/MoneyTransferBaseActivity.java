/*
 * Injects MoneyTransferDetailsActivity through Hilt while keeping MoneyTransferActivity as the
 * superclass. A context listener added in the constructor calls inject() once. inject() gets the
 * component from an ActivityComponentManager that getComponentManager creates lazily, then passes
 * the activity to it. After super.onCreate, injectIfNeeded hands the manager's
 * SavedStateHandleHolder the default view-model creation extras, and onDestroy clears that holder
 * once the superclass has torn down.
 */
package com.fenretia.wallet.moneytransfer.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * This extends MoneyTransferActivity rather than BaseActivity, so V and P carry that class's view
 * and presenter bounds.
 */
public abstract class MoneyTransferBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>> extends MoneyTransferActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile because getComponentManager reads it outside the lock before deciding whether to
     * build it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHolder;

    private boolean injected = false;

    /**
     * Package-private: only classes in com.fenretia.wallet.moneytransfer.ui can subclass this.
     */
    MoneyTransferBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires from ComponentActivity.onCreate, so the injected fields are set before
                // super.onCreate returns.
                MoneyTransferBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // Without a GeneratedComponentManager application, lifecycleHolder is never assigned, and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHolder.isInvalid()) {
                // Extras are set only while the holder reports itself invalid.
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The null check repeats under the lock, so two racing threads still create
                    // one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // This runs once per instance. UnsafeCasts.unsafeCast(this) must be a MoneyTransferDetailsActivity, or the
        // cast throws ClassCastException.
        if (!injected) {
            // Set first, so if the injector throws, a later call will not retry.
            injected = true;
            ((MoneyTransferDetailsInjector) generatedComponent()).injectActivity(((MoneyTransferDetailsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it can build and delegates the others to the
        // factory from MoneyTransferActivity's chain.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Cleared after super.onDestroy, and skipped when injectIfNeeded never assigned the
        // holder.
        if (lifecycleHolder != null) lifecycleHolder.clear();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
