package com.fenretia.wallet.activation.ui.datapreferences.edit;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The package-private constructor limits subclasses to this package.
 */
public abstract class DataPreferencesEditBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleDelegate;

    /**
     * Volatile is required by the double-checked creation in getComponentManager; without it a
     * partly built manager could be seen.
     */
    private volatile ActivityComponentManager componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * The listener is registered here, before onCreate, so injectOnce runs as soon as the context
     * becomes available.
     */
    DataPreferencesEditBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    /**
     * This does nothing unless the application implements GeneratedComponentManager, so lifecycleDelegate may remain
     * null.
     */
    private void initComponentLifecycle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleDelegate = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleDelegate.isInvalid()) {
                lifecycleDelegate.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of this activity, creating it once on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // This runs under a private lock, so concurrent first calls create one
                    // manager. An override calling getComponentManager would recurse.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity. Subclasses can override this method.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity the first time its context becomes available.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set first, so a throwing injection is not attempted twice. The object
            // returned by generatedComponent() must implement DataPreferencesEditComponent.
            injected = true;
            ((DataPreferencesEditComponent) generatedComponent()).injectDataPreferencesEditV2Activity(
                    (DataPreferencesEditV2Activity) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clear();
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
