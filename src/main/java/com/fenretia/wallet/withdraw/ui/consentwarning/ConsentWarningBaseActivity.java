/*
 * Abstract base that adds Hilt injection to BaseActivity for ConsentWarningActivity. A
 * context-available listener registered in the constructor calls injectOnContextAvailable, which
 * casts the component to ConsentWarningInjector and injects the concrete activity once. onCreate
 * obtains the SavedStateHandleHolder from the same ActivityComponentManager and fills in creation
 * extras if it is invalid, and onDestroy clears it. The manager is built lazily under a lock and
 * backs both generatedComponent() and the view-model factory.
 */
package com.fenretia.wallet.withdraw.ui.consentwarning;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ConsentWarningBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager read without the lock is always fully constructed.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Assigned in onCreate, cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Makes injection a one-time step.
     */
    private boolean injected = false;

    /**
     * Package-private, restricting subclasses to this package; the listener is registered before
     * the activity has a Context.
     */
    ConsentWarningBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnContextAvailable();
            }
        });
    }

    // Passes the default view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // With a non-GeneratedComponentManager application this step is skipped, and viewModelComponent remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Extras go only to a holder that reports itself invalid.
            if (viewModelComponent.isInvalid()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.setExtras(creationExtras);
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids the lock after creation; the second, under the lock, keeps
        // concurrent first calls from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Override point for a different manager; called at most once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        if (!injected) {
            // Set first, so a later dispatch is ignored even if inject throws.
            injected = true;
            // generatedComponent() must return an object that implements ConsentWarningInjector, or this cast
            // throws.
            ConsentWarningInjector consentWarningInjector = (ConsentWarningInjector) generatedComponent();
            // This instance must be a ConsentWarningActivity at runtime or the cast fails.
            consentWarningInjector.inject((ConsentWarningActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides must call super.onCreate, or injectIfNeeded is skipped.
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped the GeneratedComponentManager branch.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on the first call.
        return componentManager().generatedComponent();
    }
}
