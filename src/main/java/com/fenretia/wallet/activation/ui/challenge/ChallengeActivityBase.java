package com.fenretia.wallet.activation.ui.challenge;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The constructor is package-private, so subclasses must be declared in this package.
 */
public abstract class ChallengeActivityBase<V extends ChallengeView, P extends ChallengePresenter<V>>
        extends ChallengeBaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleDelegate;

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, before onCreate, so injection runs as soon as
     * a context exists.
     */
    ChallengeActivityBase() {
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
     * If the application does not implement GeneratedComponentManager, the delegate stays null and onDestroy skips it.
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
                    // Created at most once per activity. An override of createComponentManager
                    // that calls getComponentManager recurses, since the field is still null.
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
            // The flag is set before the injection call, so a failed injection is not retried.
            // generatedComponent() must return a ChallengeComponent or the cast throws.
            injected = true;
            ((ChallengeComponent) generatedComponent()).injectSecurityTokenActivity((SecurityTokenActivity) UnsafeCasts.unsafeCast(this));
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
        // The delegate is null when initComponentLifecycle found no GeneratedComponentManager application.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clear();
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
