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
 * The package-private constructor keeps subclasses within this package.
 */
public abstract class EmailVerificationResultBaseActivity
        <V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleDelegate;

    /**
     * Volatile makes the unlocked read in getComponentManager see a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * Registering in the constructor makes injection happen when the context first appears, ahead
     * of onCreate.
     */
    EmailVerificationResultBaseActivity() {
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
     * When the application does not implement GeneratedComponentManager, this is skipped and the delegate stays null.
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
                    // Two racing first callers still get one manager, because of the locked
                    // recheck. An override that calls getComponentManager recurses.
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
            // Set before the injection call, so a throwing injection is not repeated. The object
            // returned by generatedComponent() must implement EmailVerificationResultComponent.
            injected = true;
            ((EmailVerificationResultComponent) generatedComponent()).injectEmailVerificationResultActivity((EmailVerificationResultActivity) UnsafeCasts.unsafeCast(this));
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
        // The delegate exists only when initComponentLifecycle saw a GeneratedComponentManager application.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clear();
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
