/*
 * Injects CryptoBalanceWithdrawAmountActivity through a generated component once its context is
 * ready. The constructor registers the listener that calls injectActivity, which casts the
 * component to CryptoBalanceWithdrawAmountActivityInjector. The component comes from an
 * ActivityComponentManager created on first request under a lock. onCreate, when the application
 * is a GeneratedComponentManager, obtains the SavedStateHandleHolder and gives it creation extras
 * when invalid. onDestroy clears the holder.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CryptoBalanceWithdrawAmountComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Remains null if the application does not implement GeneratedComponentManager; onDestroy checks before use.
     */
    private SavedStateHandleHolder componentHolder;

    private volatile ActivityComponentManager componentManager;

    /**
     * Private lock so only this class synchronizes on it when building the manager.
     */
    private final Object lock = new Object();

    /**
     * Non-volatile flag read and written only inside injectActivity.
     */
    private boolean injected = false;

    CryptoBalanceWithdrawAmountComponentActivity() {
        // The listener has to exist before super.onCreate runs, since that is when the
        // context-available callback is dispatched.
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
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();

            // Supplying default creation extras to an invalid holder allows SavedStateHandles for
            // this component's view models.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field: one manager per activity, and no locking
        // after creation.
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
        // Invoked once, inside the lock, the first time getComponentManager finds the field null.
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Marking injected before the call keeps repeat invocations from injecting a second
            // time.
            injected = true;
            ((CryptoBalanceWithdrawAmountActivityInjector) generatedComponent())
                    .injectAmountActivity((CryptoBalanceWithdrawAmountActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes component-known view models through Hilt and leaves the rest to super's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate, which already triggered injection through the context
        // listener.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Each call reuses the single manager from getComponentManager.
        return getComponentManager().generatedComponent();
    }
}
