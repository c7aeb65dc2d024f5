/*
 * Sets up Hilt injection for the activity that extends this abstract base for adding a Pix entry.
 * The constructor hooks a context-available listener that injects once through
 * AddPixActivityInjector. The component for that injection comes from an ActivityComponentManager
 * built on first use. onCreate fetches the SavedStateHandleHolder and hands it creation extras,
 * and onDestroy clears it. The default view-model factory is wrapped so that Hilt view models
 * resolve from this activity.
 */
package com.fenretia.wallet.withdraw.ui.pix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddPixActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked read in getComponentManager never observes a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection from running more than once per instance.
     */
    private boolean injected = false;
    /**
     * Null unless onCreate ran with an application that implements GeneratedComponentManager.
     */
    private SavedStateHandleHolder retainedComponentManager;

    /**
     * Package-private, so only this package can subclass the base.
     */
    AddPixActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectAddPixActivity();
            }
        });
    }

    private void initInjection() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are given to the holder only while it reports itself invalid.
            if (retainedComponentManager.isInvalid()) {
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectAddPixActivity() {
        if (!injected) {
            injected = true;
            ((AddPixActivityInjector) this.generatedComponent()).injectAddPixActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are served by the activity component, and the rest are served by the
        // inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only if subclasses keep calling super.onCreate, as @CallSuper asks.
        initInjection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when no holder was obtained in onCreate.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager on the first call.
        return getComponentManager().generatedComponent();
    }
}
