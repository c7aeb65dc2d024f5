/*
 * Hooks dependency injection into an abstract base for PrepaidCardDepositSuccessActivity via
 * Hilt's ActivityComponentManager. The constructor adds a context listener whose callback runs
 * injectActivity, casting the activity component to DepositSuccessInjector and injecting the
 * concrete activity. Following super.onCreate, onCreate binds the SavedStateHandleHolder when the
 * application is a GeneratedComponentManager, and onDestroy clears it. Injection, holder setup and
 * generatedComponent all share one lazily created component manager.
 */
package com.fenretia.wallet.prepaid.ui.deposit.success;

import android.app.Application;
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

public abstract class DepositSuccessBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile because the first null check in getComponentManager runs unlocked; this makes a
     * manager written under the lock visible fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Assigned from the component manager in onCreate and cleared in onDestroy, matching this
     * activity instance's lifetime.
     */
    private SavedStateHandleHolder componentHolder;

    private boolean injected = false;

    /**
     * Package-private, limiting subclasses to this package; the listener is added here so it
     * exists before any lifecycle callback.
     */
    DepositSuccessBaseActivity() {
        super();

        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // androidx dispatches context-available during the super.onCreate chain, so
                // injected fields are set before onCreate below runs injectIfNeeded.
                injectActivity();

            }
        });
    }

    /** Sets up the component holder when the application owns a generated component. */
    private void injectIfNeeded() {
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras; giving it this activity's defaults lets
            // view models made afterwards use them.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Returns the component manager, creating it on first use. */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids locking once a manager exists, and the
        // inner check keeps two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects the activity. */
    protected void injectActivity() {
        // Guards against the listener firing twice; generatedComponent() must return a DepositSuccessInjector or
        // the cast throws.
        if (!injected) {
            injected = true;
            ((DepositSuccessInjector) generatedComponent()).inject((PrepaidCardDepositSuccessActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models Hilt knows about are created from the
        // activity component, while the rest use the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        // Called first so the context listener has already injected the activity before the holder
        // is set up.
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null unless the application implements GeneratedComponentManager.
        if (componentHolder != null) {
            // Clears the holder on teardown, so it does not carry this instance's state forward.
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Uses getComponentManager, so the first call builds the manager; injectActivity casts
        // what this returns.
        return getComponentManager().generatedComponent();
    }
}
