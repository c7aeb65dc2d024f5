/*
 * Activity base that injects a CryptoSearchActivity through Hilt. The constructor registers a
 * context-available listener that injects once via SearchActivityInjector, using a lazily built
 * ActivityComponentManager. In onCreate, when the application is a GeneratedComponentManager, it
 * fetches the component's SavedStateHandleHolder and gives it the view-model creation extras if
 * the holder reports itself invalid. onDestroy clears that holder when one was fetched, and view
 * models are created through a Hilt-wrapped factory.
 */
package com.fenretia.wallet.crypto.ui.search;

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

public abstract class HiltSearchActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in componentManager sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    /**
     * The SavedStateHandleHolder taken from the component manager in onCreate; cleared in
     * onDestroy.
     */
    private SavedStateHandleHolder componentManager;

    private final Object componentLock = new Object();

    /**
     * Prevents a second injection if the context-available callback fires more than once.
     */
    private boolean injected = false;

    HiltSearchActivityBase() {
        // Registering in the constructor makes injection depend on the context-available callback,
        // not on onCreate here.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                HiltSearchActivityBase.this.inject();
            }
        });
    }

    private void injectIfNecessary() {
        // Only hand over the creation extras when the holder reports that it needs them
        if (this.getApplication() instanceof GeneratedComponentManager && (this.componentManager = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking around createComponentManager, which this method calls at most once
     * per activity.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Fails with ClassCastException unless the generated component implements
     * SearchActivityInjector and this object is a CryptoSearchActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SearchActivityInjector)this.generatedComponent()).injectSearchActivity(UnsafeCasts.<CryptoSearchActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can provide view models for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The superclass runs first; the holder step comes after it, within the same onCreate.
        super.onCreate(savedInstanceState);
        this.injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because injectIfNecessary then assigns nothing.
        if (this.componentManager != null) {
            // Clears the holder stored in onCreate once the activity is destroyed.
            this.componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager if nothing has created it yet.
        return this.componentManager().generatedComponent();
    }
}
