/*
 * Drives injection and view-model plumbing for the PIN exchange screen, which extends
 * BaseLoginActivity2 with a PinView and PinPresenter. The constructor's context-available listener
 * calls injectActivity, and injectActivity injects the PinExchangeActivity fields once, using the
 * component from the lazily created ActivityComponentManager. onCreate stores that manager's
 * SavedStateHandleHolder, supplying creation extras if it is invalid, and onDestroy clears it
 * after the superclass teardown. The default view-model factory is wrapped with
 * DefaultViewModelFactories.
 */
package com.fenretia.wallet.activation.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that injects {@link PinExchangeActivity} through the generated component.
 */
public abstract class PinExchangeBaseActivity<V extends PinView, P extends PinPresenter<V>>
        extends BaseLoginActivity2<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile lets getComponentManager's lock-free fast path see a completely constructed manager
     * after another thread assigns it.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Prevents a second injection; assigning it before inject means even a nested injectActivity
     * call returns without acting.
     */
    private boolean injected = false;

    PinExchangeBaseActivity() {
        super();
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Because androidx dispatches this from ComponentActivity.onCreate, fields are set before
        // subclass code after super.onCreate.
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
        // The holder is set only for applications implementing GeneratedComponentManager. Otherwise onDestroy has
        // nothing to act on.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            if (holder.isInvalid()) {
                // An invalid holder gets this activity's default creation extras, which carry the
                // intent's extras as default arguments.
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory in as the delegate of the returned factory.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager already exists here because injection ran within super.onCreate.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // The holder is null when the application does not implement GeneratedComponentManager.
            componentHolder.clear();
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again under componentLock, so racing threads still produce only one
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
     * Both casts must hold: the component must be a PinExchangeInjector and this a
     * PinExchangeActivity, otherwise ClassCastException is thrown.
     */
    protected void injectActivity() {
        if (!injected) {
            this.injected = true;
            ((PinExchangeInjector) this.generatedComponent()).inject(
                (PinExchangeActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
