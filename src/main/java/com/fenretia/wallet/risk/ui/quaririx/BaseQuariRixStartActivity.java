/*
 * Sets up Hilt injection for an abstract base of the QuariRix start screen. A listener added in
 * the constructor calls injectActivity when the context arrives. injectActivity casts
 * generatedComponent() to QuariRixStartInjector and passes this activity to injectQuariRixStart.
 * The activity keeps a single ActivityComponentManager, made lazily under a lock and shared by
 * injection and the saved-state holder. onCreate reads the holder and onDestroy clears it.
 */
package com.fenretia.wallet.risk.ui.quaririx;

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

/**
 * V is bounded by ProgressErrorView, and V and P are forwarded to BaseActivity.
 */
public abstract class BaseQuariRixStartActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    /**
     * This is volatile so double-checked locking in getComponentManager publishes a complete
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * This is set true before injection, so the injector is called at most once per instance.
     */
    private boolean injected = false;
    /**
     * The constructor is package-private, so only subclasses in the same package can exist. It
     * registers the listener before any context is attached.
     */
    BaseQuariRixStartActivity() {
        super();
        this.registerContextListener();
    }
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
    // Hands the default view model creation extras to the holder when it asks for them.
    private void injectIfNeeded() {
        // Skipping this branch leaves componentHolder null, which onDestroy allows for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is still null, and the second check inside
            // it prevents a duplicate manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    /**
     * Creates the component manager of this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        // This is called at most once per instance, under componentLock, from getComponentManager.
        return new ActivityComponentManager(this);
    }
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so an injection that throws is not retried. The casts
        // throw unless generatedComponent() returns the injector type.
        this.injected = true;
        ((QuariRixStartInjector) this.generatedComponent()).injectQuariRixStart((QuariRixStartActivity) UnsafeCasts.unsafeCast(this));
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory is returned, with the superclass factory passed in as its
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // This runs only after super.onCreate has finished.
        this.injectIfNeeded();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is set only when the application is a GeneratedComponentManager, so it can be null here.
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }
    @Override
    public final Object generatedComponent() {
        // This call creates the manager if it does not exist yet.
        return this.getComponentManager().generatedComponent();
    }
}
