/*
 * Base activity that places ExchangeCalculatorActivity under a Hilt activity component. A listener
 * registered in the constructor calls injectMembers when the context becomes available. That call
 * takes the component from a lazily built ActivityComponentManager and passes it the concrete
 * activity. In onCreate the SavedStateHandleHolder is linked only if the application is itself a
 * component manager, and onDestroy clears it.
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

public abstract class InjectedExchangeCalculatorActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Guards injectMembers; it is set before the injector call, so a second context-available
     * dispatch on this instance injects nothing.
     */
    private boolean injected;
    private final Object lock;
    private SavedStateHandleHolder componentLifecycle;
    /**
     * volatile, so the unlocked null check in getComponentManager never sees a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    // Members are injected as soon as a context is attached.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectedExchangeCalculatorActivity.this.injectMembers();
            }
        });
    }

    /**
     * Package-private, so only classes in this package can subclass it; registering the listener
     * here puts it in place before the context is dispatched.
     */
    InjectedExchangeCalculatorActivity() {
        lock = new Object();
        injected = false;
        registerContextListener();
    }

    private void injectIfNeeded() {
        if ((getApplication() instanceof GeneratedComponentManager)) {
            componentLifecycle = getComponentManager().getSavedStateHandleHolder();
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: after creation the manager is returned without locking, and the
     * re-check inside the lock stops two threads that both saw null from building two managers.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Throws ClassCastException if the component does not implement
     * ExchangeCalculatorActivityInjector or this instance is not an ExchangeCalculatorActivity.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ExchangeCalculatorActivityInjector) this.generatedComponent()).injectExchangeCalculatorActivity((ExchangeCalculatorActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Null whenever the application is not a GeneratedComponentManager, because injectIfNeeded then skips the
        // assignment.
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
