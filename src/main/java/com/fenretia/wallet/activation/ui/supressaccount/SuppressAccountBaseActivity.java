/*
 * Provides Hilt component access for DynamicSuppressAccountActivity. A context listener injects
 * the activity once, through the component cast to SuppressAccountComponent. onCreate gives the
 * manager's saved-state holder the default view-model extras if the holder is invalid, and
 * onDestroy clears that holder. All component access goes through one lazily built, lock-guarded
 * manager.
 */
package com.fenretia.wallet.activation.ui.supressaccount;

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

public abstract class SuppressAccountBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Null until onCreate runs with a GeneratedComponentManager application; onDestroy clears it
     * only when it is set.
     */
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so that repeated context events do not inject twice.
     */
    private boolean injected = false;

    /**
     * Package-private constructor, so only classes in this package can subclass it.
     */
    SuppressAccountBaseActivity() {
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
        // The holder is fetched only when the application itself exposes a generated component.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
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
        // The flag flips before injection, so a failed inject is not attempted again.
        if (!injected) {
            injected = true;
            ((SuppressAccountComponent) generatedComponent()).inject(UnsafeCasts.<DynamicSuppressAccountActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback for view models that Hilt's activity factory
        // does not provide.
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
        // Guards against the case where onCreate never stored a holder.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
