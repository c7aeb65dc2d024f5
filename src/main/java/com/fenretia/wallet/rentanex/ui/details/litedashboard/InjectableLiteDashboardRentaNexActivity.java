/*
 * Sets up Hilt injection for LiteDashboardRentaNexDetailsActivity. Injection runs once from a
 * context-available listener registered in the constructor, casting the component to
 * LiteDashboardRentaNexInjector. A lazily built ActivityComponentManager supplies that component
 * and the SavedStateHandleHolder that onCreate stores and onDestroy clears. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.fenretia.wallet.rentanex.ui.details.litedashboard;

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

public abstract class InjectableLiteDashboardRentaNexActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Assigned once under componentLock; volatile so the unlocked null check in
     * getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected;
    /**
     * Non-null only after onCreate ran with a GeneratedComponentManager application, and only then
     * is it cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableLiteDashboardRentaNexActivity.this.injectOnContextAvailable();
            }
        });
    }

    private void injectViewModelComponent() {
        // If the application is not a GeneratedComponentManager, viewModelComponent stays null and onDestroy skips the
        // release call.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.viewModelComponent = holder;
            // When the holder reports itself invalid, it receives this activity's default creation
            // extras; otherwise this method leaves it as it is.
            if (holder.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // one stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        // Flag flips before the inject call, so repeated context callbacks, or a failed inject, do
        // not cause a second injection.
        if (!this.injected) {
            this.injected = true;
            ((LiteDashboardRentaNexInjector) generatedComponent()).inject((LiteDashboardRentaNexDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    InjectableLiteDashboardRentaNexActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the base activity's creation has completed before the
        // holder is fetched.
        injectViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.viewModelComponent;
        if (activityComponentHolder != null) {
            // Released only after super.onDestroy has returned.
            activityComponentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
