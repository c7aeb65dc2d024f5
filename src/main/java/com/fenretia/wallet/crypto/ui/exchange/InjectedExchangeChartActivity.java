/*
 * Base activity that injects ExchangeChartActivity from a Hilt activity component. Injection is
 * driven by a context-available listener, added in the constructor, which runs injectMembers once.
 * onCreate afterwards attaches the SavedStateHandleHolder when the application is a component
 * manager, and onDestroy clears it. ViewModel creation goes through Hilt's activity factory.
 */
package com.fenretia.wallet.crypto.ui.exchange;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedExchangeChartActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private boolean injected;
    private final Object lock;
    private SavedStateHandleHolder componentLifecycle;
    private volatile ActivityComponentManager componentManager;

    // Members are injected as soon as a context is attached.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectedExchangeChartActivity.this.injectMembers();
            }
        });
    }

    InjectedExchangeChartActivity() {
        lock = new Object();
        injected = false;
        registerContextListener();
    }

    /**
     * Reuses the single manager from getComponentManager; a holder that reports itself invalid is
     * given the activity's default ViewModel creation extras.
     */
    private void injectIfNeeded() {
        if ((getApplication() instanceof GeneratedComponentManager)) {
            componentLifecycle = getComponentManager().getSavedStateHandleHolder();
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The first null test avoids locking once the manager exists, and the re-test inside the lock
     * keeps two racing threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point for a different manager; getComponentManager calls it at most once per
     * instance, while holding the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The injected flag makes repeat calls do nothing; a cast fails with ClassCastException if the
     * component lacks ExchangeChartActivityInjector or this is not an ExchangeChartActivity.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ExchangeChartActivityInjector) this.generatedComponent()).injectExchangeChartActivity((ExchangeChartActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels Hilt knows about are built from the
        // component, while other ViewModels still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left null if the application is not a GeneratedComponentManager, as injectIfNeeded then assigns nothing.
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
