/*
 * Abstract base that wires Hilt injection into BaseActivity for AdditionalDetailsActivity. A
 * listener registered in the constructor calls injectOnContextAvailable once a Context exists,
 * which injects the activity through the AdditionalDetailsInjector component a single time.
 * onCreate takes the SavedStateHandleHolder from the same lazily created ActivityComponentManager
 * and gives it creation extras when needed, and onDestroy clears it. generatedComponent() and the
 * view-model factory both rely on this one manager.
 */
package com.fenretia.wallet.withdraw.ui.additionaldetails;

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

public abstract class AdditionalDetailsBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile field read outside the lock by componentManager(), so a published manager is always
     * fully constructed.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Obtained in onCreate and released in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Keeps injection to a single run per activity instance.
     */
    private boolean injected = false;

    /**
     * Package-private constructor: only same-package subclasses can extend this class, and the
     * listener is registered before any lifecycle callback can fire.
     */
    AdditionalDetailsBaseActivity() {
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
        // If the application is not a GeneratedComponentManager, nothing happens here and viewModelComponent remains
        // null until onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives extras; a valid one is left as it is.
            if (viewModelComponent.isInvalid()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.setExtras(creationExtras);
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner one
        // ensures only one manager is ever created.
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
     * Hook for a different manager; invoked at most once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        if (!injected) {
            // Marked before the inject call, so a second dispatch does nothing, even when inject
            // fails.
            injected = true;
            // The object from generatedComponent() must implement AdditionalDetailsInjector, or this cast throws.
            AdditionalDetailsInjector additionalDetailsInjector = (AdditionalDetailsInjector) generatedComponent();
            // UnsafeCasts.unsafeCast(this) must yield an AdditionalDetailsActivity, or the cast throws.
            additionalDetailsInjector.inject((AdditionalDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the Hilt factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Subclasses overriding onCreate must call super, or injectIfNeeded never runs.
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
        // Clearing happens only after the superclass finished its own onDestroy.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first caller triggers creation of the manager.
        return componentManager().generatedComponent();
    }
}
