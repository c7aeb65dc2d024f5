package com.fenretia.wallet.activation.ui.litedashboard;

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
 * Subclasses must be in this package, since the constructor is package-private.
 */
public abstract class LiteOnboardingBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleDelegate;

    /**
     * Volatile so the unlocked first check cannot observe a partly constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * The listener is registered at construction, so injectOnce fires when the context becomes
     * available, before onCreate.
     */
    LiteOnboardingBaseActivity() {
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
     * For an application that is not a GeneratedComponentManager, no delegate is set and onDestroy skips release.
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
                    // The locked recheck keeps creation to one per activity. An override that
                    // calls getComponentManager would recurse infinitely.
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
            // Set first, so an injection that throws is not retried. generatedComponent() must return a
            // LiteOnboardingComponent or the cast fails.
            injected = true;
            ((LiteOnboardingComponent) generatedComponent()).injectLiteOnboardingActivity((LiteOnboardingActivity) UnsafeCasts.unsafeCast(this));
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
        // Null when no GeneratedComponentManager application was found in onCreate.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clear();
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
