/*
 * Ties ObroViaDeepLinkDispatcherActivity to a Hilt activity component through one lazily created,
 * lock-guarded component manager. Field injection is triggered by a context listener added in the
 * constructor and happens at most once per instance. onCreate passes default view-model creation
 * extras to the manager's saved-state holder when the holder is invalid. onDestroy clears that
 * holder after the superclass teardown.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink;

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
 * Base for ObroViaDeepLinkDispatcherActivity. injectActivity casts this to that class
 * unchecked, so only that activity should extend it.
 */
public abstract class ObroViaDeepLinkBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Remains null unless onCreate ran with an application that implements
     * GeneratedComponentManager; onDestroy skips clearing in that case.
     */
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Never reset, so a second context-available event on the same instance does not inject again.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so subclasses must live in this package.
     */
    ObroViaDeepLinkBaseActivity() {
        super();
        this.registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ObroViaDeepLinkBaseActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already valid keeps its current state.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check inside the lock
        // stops two racing threads from each creating a manager.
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
    /**
     * Runs once. Throws ClassCastException unless the generated component implements
     * ObroViaDeepLinkComponent.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ObroViaDeepLinkComponent)generatedComponent()).inject(UnsafeCasts.<ObroViaDeepLinkDispatcherActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the fallback that Hilt's activity factory delegates
        // to for view models it does not supply itself.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
