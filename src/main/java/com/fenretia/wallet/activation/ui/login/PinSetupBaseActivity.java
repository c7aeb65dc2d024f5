/*
 * Provides injection and view-model setup for the PIN setup screen on BaseActivity with a
 * ProgressErrorView. A listener added in the constructor runs injectActivity once a context is
 * available, injecting PinSetupActivity once through the component of the lazily created
 * ActivityComponentManager. onCreate fetches the manager's SavedStateHandleHolder and gives it
 * creation extras if it is invalid. This class does not override onDestroy: the holder is cleared
 * only through releaseComponent. View models use a factory wrapped around the superclass default.
 */
package com.fenretia.wallet.activation.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that injects {@link PinSetupActivity} through the generated component.
 */
public abstract class PinSetupBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unsynchronized null check in getComponentManager cannot observe a partially
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Once true, injectActivity does nothing. It is assigned before inject, so a re-entrant call
     * during injection is skipped.
     */
    private boolean injected = false;

    PinSetupBaseActivity() {
        super();
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        // The callback runs from ComponentActivity.onCreate, so PinSetupActivity fields are
        // injected before code after super.onCreate executes.
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectActivity();
                }
            }
        );
    }

    private void initializeComponentHolder() {
        // Without an application implementing GeneratedComponentManager, componentHolder remains null for the activity's
        // lifetime.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            if (holder.isInvalid()) {
                // Extras are supplied only when the holder is invalid; they are the activity's
                // defaults, including intent extras as default arguments.
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Inner check under the lock guarantees a single manager when several threads
                    // arrive with componentManager still null.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * ClassCastException results if the component is not a PinSetupInjector or this activity is
     * not a PinSetupActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            this.injected = true;
            ((PinSetupInjector) this.generatedComponent()).inject(
                (PinSetupActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate inside the returned factory.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has already created the manager during super.onCreate, so the holder belongs
        // to that same manager.
        initializeComponentHolder();
    }

    /**
     * Called by the screen from its onDestroy, after super.onDestroy.
     */
    protected void releaseComponent() {
        // Until this method is called, the holder obtained in onCreate is not cleared.
        if (componentHolder != null) {
            // The holder is null if the application does not implement GeneratedComponentManager.
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use; injectActivity depends on this during
        // onCreate.
        return getComponentManager().generatedComponent();
    }
}
