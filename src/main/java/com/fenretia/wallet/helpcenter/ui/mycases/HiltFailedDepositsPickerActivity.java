/*
 * Base for FailedDepositsPickerActivity that injects dependencies through a lazily built
 * ActivityComponentManager. The constructor's context-available listener triggers injectOnce,
 * which casts generatedComponent() to FailedDepositsPickerActivityInjector and calls
 * injectActivity with this activity. onCreate then takes the component manager's
 * SavedStateHandleHolder and sets default view-model creation extras on it when it is invalid, and
 * onDestroy clears it after super.onDestroy.
 */
package com.fenretia.wallet.helpcenter.ui.mycases;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFailedDepositsPickerActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in getComponentManager never sees a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager manager;
    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedHolder;

    HiltFailedDepositsPickerActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener( new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectOnce();
                }
            }
        );
    }

    private void inject() {
        // retainedHolder is assigned only when the application implements GeneratedComponentManager. Otherwise it stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // If the listener has already injected, the manager exists because injectOnce went
            // through getComponentManager; otherwise it is created here.
            retainedHolder = getComponentManager().getSavedStateHandleHolder();
            if (retainedHolder.isInvalid()) {
                retainedHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final ActivityComponentManager getComponentManager() {
        // Fast path without locking; when two threads both see null, the inner check lets only the
        // first one create the manager.
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager( this );
    }

    protected void injectOnce() {
        if (!injected) {
            // Setting the flag first makes the method idempotent: a second call sees true and does
            // nothing.
            injected = true;
            ((FailedDepositsPickerActivityInjector) generatedComponent()).injectActivity((FailedDepositsPickerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps, rather than replaces, the superclass factory with Hilt's activity factory.
        return
            DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // retainedHolder stays null if onCreate never reached the assignment, so the check avoids
        // a NullPointerException.
        if (retainedHolder != null) {
            retainedHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Read and written only in injectOnce; the initializer runs before the constructor body
     * registers the listener.
     */
    private boolean injected = false;
}
