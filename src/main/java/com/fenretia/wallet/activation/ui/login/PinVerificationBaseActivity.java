/*
 * Handles dependency injection and view-model setup for the PIN verification screen, built on
 * BaseActivity with a ProgressErrorView. The constructor hooks a context-available listener to
 * injectActivity. That method obtains the component from a lazily built ActivityComponentManager
 * and injects the PinVerificationActivity fields once. After super.onCreate, the activity keeps
 * the manager's SavedStateHandleHolder, seeding it with creation extras when it is invalid, and
 * clears it in onDestroy. The default view-model factory is wrapped by DefaultViewModelFactories.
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
 * Base activity that injects {@link PinVerificationActivity} through the generated component.
 */
public abstract class PinVerificationBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so a manager assigned inside the lock is visible and fully constructed to
     * threads taking the lock-free path.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Makes injection one-shot per instance; it is set first so a call made during inject does not
     * repeat it.
     */
    private boolean injected = false;

    PinVerificationBaseActivity() {
        super();
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        // androidx invokes this listener from ComponentActivity.onCreate, so injection is complete
        // before any code after super.onCreate.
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
        // The holder is obtained only when the application implements GeneratedComponentManager. Otherwise it stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            if (holder.isInvalid()) {
                // When the holder is invalid, it gets this activity's default creation extras,
                // which include the intent's extras as default arguments.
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
                    // Rechecked under componentLock so concurrent first calls create just one
                    // manager.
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
     * Requires the component to implement PinVerificationInjector and this to be a
     * PinVerificationActivity; otherwise ClassCastException is thrown.
     */
    protected void injectActivity() {
        if (!injected) {
            this.injected = true;
            ((PinVerificationInjector) this.generatedComponent()).inject(
                (PinVerificationActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory takes the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager was created during super.onCreate by injection, so this reuses it.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        // Clearing follows the superclass teardown, so the holder is released only after
        // super.onDestroy completes.
        super.onDestroy();
        if (componentHolder != null) {
            // The holder is null when the application does not implement GeneratedComponentManager.
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
