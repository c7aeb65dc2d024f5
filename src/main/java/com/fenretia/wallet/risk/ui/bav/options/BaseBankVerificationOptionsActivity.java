/*
 * Attaches Dagger Hilt injection to BankVerificationOptionsActivity on top of BaseActivity.
 * Construction registers a context-available listener, and its inject() call, limited to one run
 * per instance, casts generatedComponent() to BankVerificationOptionsActivityInjector and injects
 * the activity. onCreate lets BaseActivity run, then gives the component manager's
 * SavedStateHandleHolder its view-model creation extras if it has none, and onDestroy clears the
 * holder. Everything goes through a single ActivityComponentManager that is built lazily under
 * componentManagerLock.
 */
package com.fenretia.wallet.risk.ui.bav.options;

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
 * Base of {@link BankVerificationOptionsActivity} that has it injected once a context is available.
 */
public abstract class BaseBankVerificationOptionsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Stays null unless the application implements GeneratedComponentManager; onDestroy checks for that.
     */
    private SavedStateHandleHolder component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unsynchronised first null check in getComponentManager is backed by a
     * safely published reference.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Once set, it blocks any further injection for this instance.
     */
    private boolean injected = false;

    /**
     * Package-private, which limits subclasses to this package, and inject() only accepts a
     * BankVerificationOptionsActivity.
     */
    BaseBankVerificationOptionsActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        // This listener fires during ComponentActivity.onCreate, so fields are injected before
        // initViewModelComponent runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.component = getComponentManager().getSavedStateHandleHolder();
            // Extras are written only while the holder is invalid; a valid holder is left as it
            // is.
            if (this.component.isInvalid()) {
                this.component.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of the activity, creating it once on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Re-checked under the lock, so when two threads race on the first call only
                    // one of them builds the manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager returned by {@link #getComponentManager()}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a recursive call made from inside injector.inject returns
            // at once.
            injected = true;
            // A ClassCastException here means generatedComponent() does not return a
            // BankVerificationOptionsActivityInjector.
            BankVerificationOptionsActivityInjector injector = ((BankVerificationOptionsActivityInjector) generatedComponent());
            // This runtime cast throws ClassCastException if the instance is not a
            // BankVerificationOptionsActivity.
            BankVerificationOptionsActivity self = (BankVerificationOptionsActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, and the result becomes this
        // activity's default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, so the holder setup follows BaseActivity's own creation.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only once super.onDestroy has finished.
        super.onDestroy();
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Reaches the component through the lazily created manager, so it can be used before
        // onCreate, as inject() does.
        return getComponentManager().generatedComponent();
    }
}
