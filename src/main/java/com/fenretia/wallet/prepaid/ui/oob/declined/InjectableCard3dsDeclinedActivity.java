/*
 * Supplies Hilt injection for a PrepaidCard3dsDeclinedActivity. A context listener set in the
 * constructor triggers inject(), which looks up the component through generatedComponent(), casts
 * it to Card3dsDeclinedActivityInjector and injects this object as a
 * PrepaidCard3dsDeclinedActivity. onCreate follows the superclass with saved-state holder setup,
 * and onDestroy clears the holder. The component manager is shared state, built on demand by
 * componentManager() under a private lock and reused for the life of the activity.
 */
package com.fenretia.wallet.prepaid.ui.oob.declined;

import androidx.annotation.CallSuper;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableCard3dsDeclinedActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;

    private volatile ActivityComponentManager componentManager;

    /**
     * Dedicated monitor, so code that synchronizes on the activity itself cannot block manager
     * creation.
     */
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; registration happens before
     * any lifecycle method runs.
     */
    InjectableCard3dsDeclinedActivity() {
        super();
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new  androidx.activity.contextaware.OnContextAvailableListener() {
            @java.lang.Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    // Runs the member injection for the concrete activity only once.
    protected void inject() {
        // The flag is set first, so a failing injection is never retried. The cast throws if generatedComponent()
        // does not return a Card3dsDeclinedActivityInjector.
        if (!injected) {
            injected = true;
            ((Card3dsDeclinedActivityInjector) generatedComponent()).injectDeclinedActivity((com.fenretia.wallet.prepaid.ui.oob.declined.PrepaidCard3dsDeclinedActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectOnCreate() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // Only reached when the application implements GeneratedComponentManager. Otherwise componentHolder stays
            // null, which onDestroy checks for.
            this.componentHolder = componentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Two null checks: the first skips locking once the manager exists, and the second stops a
     * thread that waited on the lock from creating a second manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected hook invoked only by componentManager(), inside the lock, at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @java.lang.Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    @CallSuper
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // The superclass's onCreate runs before the holder is set up, so a subclass overriding
        // this must call it, as @CallSuper requires.
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @java.lang.Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @java.lang.Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
