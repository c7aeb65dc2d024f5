package com.fenretia.wallet.elsato.ui.team;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TeamActivity. Injection runs once, from the context-available callback, and generatedComponent() must
 * return a TeamActivityInjector.
 */
public abstract class TeamInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked read in componentManager() never sees a half-built
     * manager from another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder retainedHandle;

    /**
     * Flag indicating whether injection has occurred on this activity.
     */
    private boolean injected = false;

    /**
     * The listener is registered here, before any lifecycle call. ComponentActivity fires it from
     * onCreate, so fields are injected before super.onCreate returns.
     */
    TeamInjectActivity() {
        super();
        // Calls #injectActivity when the Activity's Context is ready.
        registerContextListener();
    }

    /**
     * Registers a listener that injects this activity once its Context is available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Takes the retained handle from the component manager and hands it the view model
     * creation extras when it asks for them.
     */
    private void injectIfNeeded() {
        // Only an application implementing GeneratedComponentManager gives a handle. Otherwise retainedHandle stays null
        // and onDestroy releases nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHandle = componentManager().getSavedStateHandleHolder();
            if (retainedHandle.isInvalid()) {
                retainedHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point. It is called at most once per instance, while componentLock is held.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Manually inject this activity
     */
    protected void injectActivity() {
        if (!injected) {
            // Set before inject so that a repeated or re-entrant callback cannot inject twice.
            injected = true;
            ((TeamActivityInjector) this.generatedComponent()).inject((TeamActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the default view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the retained handle once the activity is created.
     */
    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already happened by this point.
        injectIfNeeded();
    }

    /**
     * Releases the retained handle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not GeneratedComponentManager, or when onCreate never reached injectIfNeeded.
        if (retainedHandle != null) {
            retainedHandle.clear();
        }
    }

    /**
     * Returns the generated component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        // Final. The first call creates the manager if needed.
        return componentManager().generatedComponent();
    }
}
