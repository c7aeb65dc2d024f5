/*
 * Wires dependency injection and view-model creation for the account login screen through Hilt's
 * ActivityComponentManager. The constructor registers a context-available listener, and that
 * listener calls injectActivity. injectActivity gets the component lazily through
 * getComponentManager and injects this activity's fields at most once per instance. After
 * super.onCreate, the activity takes the component's SavedStateHandleHolder and, if it is invalid,
 * gives it creation extras; onDestroy clears it. View models come from a factory that wraps the
 * superclass's default factory.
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
 * Base activity that injects {@link AccountLoginActivity} through the generated component.
 */
public abstract class AccountLoginBaseActivity<V extends PinView, P extends PinPresenter<V>>
        extends BaseLoginActivity2<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first read in getComponentManager sees either null or a fully built
     * manager, never a half-published reference from another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Set before inject runs, so a repeated context-available callback or a re-entrant call skips
     * injection instead of assigning the fields a second time.
     */
    private boolean injected = false;

    AccountLoginBaseActivity() {
        super();
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        // androidx dispatches these listeners from within ComponentActivity.onCreate, so fields
        // are already injected when code after super.onCreate runs.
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
        // Only an application implementing GeneratedComponentManager yields a holder. Otherwise componentHolder stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            // An invalid holder lacks creation extras; it receives this activity's defaults, which
            // carry the intent's extras as default arguments.
            if (holder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so the returned factory sits in
        // front of it rather than discarding it.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point the context listener has already run, so the component manager exists and
        // getComponentManager returns the same instance.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null if the application does not implement GeneratedComponentManager.
        if (componentHolder != null) {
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
                    // The null check is repeated inside the lock, so two threads racing past the
                    // first check still create only one manager.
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
     * The cast to AccountLoginActivity throws ClassCastException unless this object is that
     * subclass; UnsafeCasts only bypasses the generic type check.
     */
    protected void injectActivity() {
        if (!injected) {
            this.injected = true;
            ((AccountLoginInjector) this.generatedComponent()).inject(
                (AccountLoginActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager if needed; injectActivity relies on this to get the
        // component during onCreate.
        return getComponentManager().generatedComponent();
    }
}
