/*
 * Provides ComplianceFormActivity with Dagger Hilt injection on top of BaseActivity. A listener
 * registered during construction runs inject() once a context is available, and that call casts
 * generatedComponent() to ComplianceFormActivityInjector and injects the activity, at most once
 * per instance. onCreate calls BaseActivity first and then supplies view-model creation extras to
 * the SavedStateHandleHolder when it is invalid, and onDestroy clears that holder. Injection, the
 * holder and generatedComponent() all go through a single ActivityComponentManager that is created
 * on first use.
 */
package com.fenretia.wallet.risk.ui.complianceform;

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
 * Base of {@link ComplianceFormActivity} that has it injected once a context is available.
 */
public abstract class BaseComplianceFormActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Assigned only when the application implements GeneratedComponentManager, so it may be null in onDestroy.
     */
    private SavedStateHandleHolder component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the first, unlocked read in getComponentManager cannot return a half-built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Guards against repeat injection, because nothing ever resets it to false.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so subclasses must share this package, and inject()
     * requires the instance to be a ComplianceFormActivity.
     */
    BaseComplianceFormActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        // androidx dispatches this listener from ComponentActivity.onCreate, so injection happens
        // before this class's onCreate continues.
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
            // Extras are added only to an invalid holder; a valid one keeps the extras it already
            // has.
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
                    // Checking again inside the lock means racing first calls produce only one
                    // manager.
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
            // Marked done before the injector runs, so re-entrant calls made during injection
            // return immediately.
            injected = true;
            // generatedComponent() must return a ComplianceFormActivityInjector, or this cast throws.
            ComplianceFormActivityInjector injector = ((ComplianceFormActivityInjector) generatedComponent());
            // The explicit cast to ComplianceFormActivity is verified at runtime and throws for
            // any other subclass.
            ComplianceFormActivity self = (ComplianceFormActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's activity factory with the superclass factory passed in as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is primed once BaseActivity has finished
        // creating.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs before the holder is cleared.
        super.onDestroy();
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on demand, which lets inject() call this before onCreate.
        return getComponentManager().generatedComponent();
    }
}
