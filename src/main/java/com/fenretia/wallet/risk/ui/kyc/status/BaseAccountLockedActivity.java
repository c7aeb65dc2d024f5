/*
 * Connects the account locked screen to Hilt. A context-available listener registered in the
 * constructor injects the activity once through its component. onCreate attaches the component
 * manager's saved-state holder, and onDestroy releases it. A single lazily built
 * ActivityComponentManager backs injection, the holder and generatedComponent, so these three
 * share one component.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAccountLockedActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Remains null when the application does not implement GeneratedComponentManager, and
     * onDestroy then skips clearing.
     */
    private SavedStateHandleHolder accountLockedLifecycleHandle;
    /**
     * Volatile so that the unlocked first null check sees a completely constructed manager.
     */
    private volatile ActivityComponentManager accountLockedComponentManager;
    private final Object accountLockedComponentLock = new Object();
    /**
     * Prevents a second injection if the listener runs again.
     */
    private boolean accountLockedInjected = false;

    /**
     * Package-private, so subclasses have to sit in this package.
     */
    BaseAccountLockedActivity() {
        registerAccountLockedListener();
    }

    private void registerAccountLockedListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectAccountLockedActivityBase();
                    }
                });
    }

    private void setupAccountLockedHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            accountLockedLifecycleHandle = getAccountLockedComponentManager().getSavedStateHandleHolder();
            // When the holder is invalid, it receives the default view model creation extras so
            // that saved-state view models can be created.
            if (accountLockedLifecycleHandle.isInvalid()) {
                accountLockedLifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getAccountLockedComponentManager() {
        if (accountLockedComponentManager == null) {
            synchronized (accountLockedComponentLock) {
                // Second null check under the lock: concurrent callers still end up with one
                // manager.
                if (accountLockedComponentManager == null) {
                    accountLockedComponentManager = createAccountLockedComponentManager();
                }
            }
        }
        return accountLockedComponentManager;
    }

    protected ActivityComponentManager createAccountLockedComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectAccountLockedActivityBase() {
        if (!accountLockedInjected) {
            // The flag is set first. The casts throw unless the component implements
            // AccountLockedActivityInjector and this object is an AccountLockedActivity.
            accountLockedInjected = true;
            ((AccountLockedActivityInjector) generatedComponent()).injectAccountLockedActivity((AccountLockedActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt view models resolve through the component,
        // while others use the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAccountLockedHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null here means setup never ran its branch, so there is nothing to clear.
        if (accountLockedLifecycleHandle != null) {
            accountLockedLifecycleHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getAccountLockedComponentManager().generatedComponent();
    }
}
