/*
 * Adds one-time dependency injection and saved-state setup to an activity base whose concrete
 * object must be a MyCasesContainerActivity. The constructor's context listener calls inject,
 * which gets the component from a component manager built lazily once under a lock. onCreate
 * fetches the saved-state holder from that same manager, and onDestroy clears it.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.container;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyCasesContainerActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();

    /**
     * Volatile so that a manager assigned under the lock is seen fully built by threads that read
     * it in the unlocked first check.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * Stays null when the application is not a GeneratedComponentManager, so onDestroy checks it
     * before clearing.
     */
    private SavedStateHandleHolder retainedHolder;

    MyCasesContainerActivityBase() {
        // Registered here so the listener exists before the context becomes available, and
        // injection cannot be missed.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder is only set up when the application owns a generated component.
        } else {
            return;
        }
        retainedHolder = getComponentManager().getSavedStateHandleHolder();
        // Extras are supplied only to an invalid holder; a valid one keeps what it already has.
        if (retainedHolder.isInvalid()) {
            retainedHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // Creates the component manager lazily, at most once.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two threads which both passed the unlocked
                // check create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Subclasses may override this to supply their own component manager.
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects this activity only once, however often the context becomes available.
    protected void inject() {
        if (!injected) {
            // Set before the call, so a second invocation does nothing, including one that follows
            // an injection that threw.
            injected = true;
            MyCasesContainerInjector injector =
                ((MyCasesContainerInjector) generatedComponent());
            // Throws ClassCastException unless the concrete object is a MyCasesContainerActivity.
            MyCasesContainerActivity unsafeActivity = (MyCasesContainerActivity) UnsafeCasts.unsafeCast(this);
            injector.injectMyCasesContainerActivity(unsafeActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedHolder != null) {
            retainedHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
