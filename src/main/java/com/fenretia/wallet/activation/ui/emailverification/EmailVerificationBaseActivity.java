package com.fenretia.wallet.activation.ui.emailverification;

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
 * Because the constructor is package-private, subclasses must live in this package.
 */
public abstract class EmailVerificationBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleDelegate;

    /**
     * Volatile is needed so readers outside the lock never see a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * This registers before onCreate, so injection runs once a context is available.
     */
    EmailVerificationBaseActivity() {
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
     * Runs only for an application implementing GeneratedComponentManager; otherwise lifecycleDelegate stays null.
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
                    // Guarded by the private lock, so this runs at most once per activity. An
                    // override calling getComponentManager would recurse while the field is null.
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
            // The flag is set before injection, so a failure is never retried. generatedComponent() must return an
            // EmailVerificationComponent or the cast throws.
            injected = true;
            ((EmailVerificationComponent) generatedComponent()).injectEmailVerificationActivity((EmailVerificationActivity) UnsafeCasts.unsafeCast(this));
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
        // Null if the application is not a GeneratedComponentManager.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clear();
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
