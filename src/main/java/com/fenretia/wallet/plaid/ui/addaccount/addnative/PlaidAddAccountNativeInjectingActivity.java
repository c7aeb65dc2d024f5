package com.fenretia.wallet.plaid.ui.addaccount.addnative;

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
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject() casts UnsafeCasts.unsafeCast(this) to PlaidAddAccountNativeActivity, so only that activity may extend this
 * class; subclasses must share this package.
 */
public abstract class PlaidAddAccountNativeInjectingActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder lifecycleHandle;

    /** Created lazily in {@link #getComponentManager()}. */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    PlaidAddAccountNativeInjectingActivity() {
        // The context-available callback fires inside ComponentActivity.onCreate, so fields are
        // injected before code after super.onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponentHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHandle.isInvalid()){
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Returns the component manager, creating it once under {@link #componentLock}. */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field keeps the unlocked read from seeing a
        // half-built manager, and the lock limits creation to once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this activity. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects this activity once, when its context becomes available. */
    protected void inject() {
        if (!injected) {
            // Set first, so repeated callbacks are ignored and a failed injection is not retried.
            injected = true;
            ((PlaidAddAccountNativeInjector) generatedComponent())
                    .injectActivity((PlaidAddAccountNativeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, when injection is done. It is skipped unless the application
        // implements GeneratedComponentManager.
        initComponentHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager.
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }

    /** Returns the component held by the component manager. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
