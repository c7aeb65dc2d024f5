/*
 * Adds dependency injection to the upload-funds redirection activity on top of BaseActivity. A
 * context-available listener registered in the constructor calls injectMembers. That method gets
 * the component from a lazily built ActivityComponentManager and injects the concrete
 * UploadFundsRedirectionActivity once. onCreate then takes the saved-state holder from that same
 * manager and primes it, and onDestroy clears it.
 */
package com.fenretia.wallet.deposit.ui.redirect;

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

public abstract class UploadFundsRedirectionBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread seeing a non-null value outside the lock also sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder componentHolder = null;

    UploadFundsRedirectionBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                UploadFundsRedirectionBaseActivity.this.injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a GeneratedComponentManager, componentHolder stays null and onDestroy skips it.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHolder = getActivityComponent().getSavedStateHandleHolder()).isInvalid()) {
            // The assignment in the condition keeps the holder even when it is valid. Only an
            // invalid holder receives this activity's default view-model creation extras.
            this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager getActivityComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createActivityComponent();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before the call, so a second context-available callback injects nothing. If
            // inject throws, the flag stays true and there is no retry.
            this.injected = true;
            ((UploadFundsRedirectionInjector) generatedComponent()).inject((UploadFundsRedirectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without their own factory go through DefaultViewModelFactories,
        // which wraps BaseActivity's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once into a local, and the holder, if any, is cleared only after super.onDestroy
        // has run.
        SavedStateHandleHolder holder = this.componentHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
