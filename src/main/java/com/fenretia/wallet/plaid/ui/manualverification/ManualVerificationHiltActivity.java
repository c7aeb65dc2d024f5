/*
 * Gives an activity base class built on BaseActivity Hilt member injection and ViewModel wiring.
 * The constructor registers a context-available listener that injects the activity once through
 * ManualVerificationActivityInjector, using the component from a lazily created
 * ActivityComponentManager. When the application is itself a GeneratedComponentManager, onCreate
 * fetches the manager's SavedStateHandleHolder, and onDestroy clears it.
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's activity factory.
 */
package com.fenretia.wallet.plaid.ui.manualverification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManualVerificationHiltActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Stays null unless the application implements GeneratedComponentManager. It is set in
     * onCreate and cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;

    ManualVerificationHiltActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so a holder that
            // already has them keeps them.
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Uses double-checked locking. The volatile field publishes the built manager to the unlocked
     * read, and the lock allows only one createComponentManager call.
     */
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
    private boolean injected = false;
    protected void inject() {
            if (!injected) {
                // The flag is set before the injector call, so repeated context callbacks inject
                // only once. The unchecked cast requires this object to be a
                // PlaidManualVerificationActivity.
                injected = true;
                ((ManualVerificationActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<PlaidManualVerificationActivity>unsafeCast(this));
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
        // Called after super.onCreate, so the holder is set up once the base activity has been
        // created.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            // Releases the holder's state only after the base class has finished its own teardown.
            viewModelComponent.clear();
        }
    }

    // Generated component implementation.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
