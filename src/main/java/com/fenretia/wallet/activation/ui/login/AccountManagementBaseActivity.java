/*
 * Handles injection and view-model setup for the account management screen, built on the shared
 * BaseActivity with a ProgressErrorView. A context-available listener registered in the
 * constructor calls injectActivity. That method asks the lazily created ActivityComponentManager
 * for its component and injects the AccountManagementActivity fields once. onCreate then takes the
 * SavedStateHandleHolder from the same manager, filling it with creation extras when it is
 * invalid, and onDestroy clears it. The view-model factory wraps the superclass factory through
 * DefaultViewModelFactories.
 */
package com.fenretia.wallet.activation.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that injects {@link AccountManagementActivity} through the generated component.
 */
public abstract class AccountManagementBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Read outside the lock in getComponentManager; volatile makes a reference published by one
     * thread visible and complete to others.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Guards injectActivity against running twice for the same activity instance. It is flipped
     * before inject so a nested call also sees it set.
     */
    private boolean injected = false;

    AccountManagementBaseActivity() {
        super();
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        // The listener fires inside ComponentActivity.onCreate, before any code that follows
        // super.onCreate in subclasses, so injected fields are usable there.
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectActivity();
                }
            }
        );
    }

    private void initializeComponentHolder() {
        // The holder is created only when the application implements GeneratedComponentManager. Otherwise the field
        // stays null for the whole lifecycle.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            // Only an invalid holder receives extras. One that is already valid is left untouched.
            if (holder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Second check under componentLock: only the first thread to enter builds the
                    // manager, and later threads return that instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        // Overriding this changes which manager is built, but getComponentManager still calls it
        // at most once.
        return new ActivityComponentManager(this);
    }

    /**
     * The result of generatedComponent must implement AccountManagementInjector, and this object
     * must be an AccountManagementActivity, or the casts throw ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            this.injected = true;
            ((AccountManagementInjector) this.generatedComponent()).inject(
                (AccountManagementActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the returned factory.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where injection has already created the component manager, so
        // the holder comes from that same manager.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application does not implement GeneratedComponentManager, so this is skipped.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
