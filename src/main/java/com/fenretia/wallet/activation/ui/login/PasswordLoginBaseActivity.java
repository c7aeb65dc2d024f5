/*
 * Sets up injection and view-model creation for the password login screen on top of BaseActivity.
 * Constructing the activity registers a context-available listener that invokes injectActivity.
 * injectActivity reaches the component through the lazily built ActivityComponentManager and
 * injects PasswordLoginActivity exactly once. After super.onCreate, the manager's
 * SavedStateHandleHolder is stored and, if invalid, given default creation extras; it is cleared
 * in onDestroy. View models are created through a factory that wraps the superclass's default.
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
 * Base activity that injects {@link PasswordLoginActivity} through the generated component.
 */
public abstract class PasswordLoginBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile is required by the double-checked locking in getComponentManager so a reference set
     * under the lock is seen fully constructed without locking.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Checked and set by injectActivity; because it is set before inject, a re-entrant call during
     * injection returns without injecting again.
     */
    private boolean injected = false;

    PasswordLoginBaseActivity() {
        super();
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        // androidx calls context-available listeners from ComponentActivity.onCreate, so injection
        // happens inside super.onCreate of this class.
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
        // The component holder exists only when the application implements GeneratedComponentManager, and stays null
        // otherwise.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            if (holder.isInvalid()) {
                // Passes this activity's default creation extras, which include the intent's
                // extras as default arguments, only when the holder reports itself invalid.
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
                    // Repeating the null check under componentLock keeps creation to a single
                    // manager even if two threads pass the first check.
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
     * Throws ClassCastException if the component does not implement PasswordLoginInjector or this
     * is not a PasswordLoginActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            this.injected = true;
            ((PasswordLoginInjector) this.generatedComponent()).inject(
                (PasswordLoginActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory is built around the superclass factory, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Safe to ask for the component manager here, since injection during super.onCreate
        // already created it.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application does not implement GeneratedComponentManager.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager if it does not exist yet; later calls reuse
        // it.
        return getComponentManager().generatedComponent();
    }
}
