/*
 * Connects this activity to a Hilt activity component. A context listener registered in the
 * constructor injects the concrete ObroViaFaqActivity once. onCreate hands the component manager's
 * saved-state holder the default view-model extras, and onDestroy clears that holder. The
 * component manager is built lazily under a lock, and injection, generatedComponent and the
 * saved-state step all use that one cached manager.
 */
package com.fenretia.wallet.activation.ui.obrovia;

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
 * Base for ObroViaFaqActivity. injectActivity casts this to that class unchecked, so only it
 * should subclass this.
 */
public abstract class ObroViaBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Taken from the component manager in onCreate. It stays null when the application is not a
     * GeneratedComponentManager, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder componentManager;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a manager that another
     * thread has fully built.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here puts the
     * listener in place before the activity receives its context.
     */
    ObroViaBaseActivity() {
        super();
        this.registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ObroViaBaseActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: two threads that both see null take turns on componentLock. The
        // first creates the manager, and the second finds it set and returns the same instance.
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
     * At most once. The cast throws if generatedComponent() is not a ObroViaFaqComponent.
     */
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject runs, so if inject throws, later calls do not try
            // again.
            injected = true;
            ((ObroViaFaqComponent)generatedComponent()).inject(UnsafeCasts.<ObroViaFaqActivity>unsafeCast(this));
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
