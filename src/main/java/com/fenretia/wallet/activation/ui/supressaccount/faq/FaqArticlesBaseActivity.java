/*
 * Supplies Hilt component wiring for FaqArticlesActivity on top of BaseActivity. The constructor
 * adds a listener that injects the activity when its context becomes available, guarded so this
 * happens once. onCreate prepares the component manager's saved-state holder with default
 * view-model extras, and onDestroy clears it. A single component manager, created on first use
 * under componentLock, serves every call.
 */
package com.fenretia.wallet.activation.ui.supressaccount.faq;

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

/**
 * injectActivity casts this to FaqArticlesActivity and the generated component to
 * FaqArticlesComponent, so those two types must match this base.
 */
public abstract class FaqArticlesBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * A plain boolean checked and set in injectActivity; once true it stays true for the instance.
     */
    private boolean injected = false;

    FaqArticlesBaseActivity() {
        super();
        registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped entirely when the application is not a GeneratedComponentManager, and
        // componentManager then stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation: the unlocked check handles the common case, and the locked
        // check ensures that only one manager is ever stored.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the cast and inject, so an exception here leaves the activity
            // uninjected with no retry.
            injected = true;
            ((FaqArticlesComponent) generatedComponent()).inject(UnsafeCasts.<FaqArticlesActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the superclass's onCreate work is done before the holder
        // is prepared.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentManager is null if onCreate skipped the holder step.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
