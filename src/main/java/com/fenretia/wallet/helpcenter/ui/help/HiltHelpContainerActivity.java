/*
 * Base for HelpContainerActivity that performs injection through an ActivityComponentManager
 * created on first use. A listener added in the constructor calls injectOnce once a context is
 * available; injectOnce casts generatedComponent() to HelpContainerActivityInjector and calls
 * injectHelpContainer with this activity. After super.onCreate, inject() obtains the
 * SavedStateHandleHolder and gives it default creation extras if it is invalid, and onDestroy
 * clears that holder.
 */
package com.fenretia.wallet.helpcenter.ui.help;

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

public abstract class HiltHelpContainerActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, paired with componentLock, so a manager published under the lock is fully visible
     * to readers that skip the lock.
     */
    private volatile ActivityComponentManager manager;
    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedHolder;

    HiltHelpContainerActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener( new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        }
        );
    }

    private void inject() {
        // When the application does not implement GeneratedComponentManager, retainedHolder remains null and onDestroy
        // does nothing with it.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHolder = getComponentManager().getSavedStateHandleHolder();
            if (retainedHolder.isInvalid()) {
                retainedHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final ActivityComponentManager getComponentManager() {
        // Re-checked inside the lock because another thread may have created the manager between
        // the first check and acquiring componentLock.
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        // Overridable; getComponentManager calls it at most once per instance.
        return new ActivityComponentManager( this );
    }

    protected void injectOnce() {
        if (!injected) {
            // Flipped before the inject call, so repeated context-available callbacks inject only
            // once.
            injected = true;
            ((HelpContainerActivityInjector) generatedComponent()).injectHelpContainer((HelpContainerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory instead of replacing it.
        return
            DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when inject() found an application that is not a GeneratedComponentManager.
        if (retainedHolder != null) {
            retainedHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Initialized before the constructor body runs, so it is already false when the listener is
     * registered.
     */
    private boolean injected = false;
}
