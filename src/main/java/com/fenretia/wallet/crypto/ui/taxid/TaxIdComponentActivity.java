/*
 * Builds the dependency graph for TaxIdActivity and fills its fields. The constructor registers a
 * listener that calls injectActivity once the context exists. injectActivity asks the lazily
 * created ActivityComponentManager for the generated component and passes it the activity.
 * onCreate then gets the SavedStateHandleHolder, but only when the application is a
 * GeneratedComponentManager, and gives it view-model creation extras. onDestroy clears that
 * holder. The component manager is shared by injection, the holder lookup and generatedComponent.
 */
package com.fenretia.wallet.crypto.ui.taxid;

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
 * Base activity that injects {@link TaxIdActivity} once a context is available.
 */
public abstract class TaxIdComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null unless the application implements GeneratedComponentManager, so onDestroy must check it first.
     */
    private SavedStateHandleHolder componentHolder;

    // Created lazily in getComponentManager()
    private volatile ActivityComponentManager componentManager;

    /**
     * Private monitor used only by getComponentManager, so no outside code can hold it.
     */
    private final Object lock = new Object();

    /**
     * Plain field, not volatile, checked and set only in injectActivity.
     */
    private boolean injected = false;

    TaxIdComponentActivity() {
        // The listener must be registered before onCreate, because the context becomes available
        // during super.onCreate and a later registration would miss injection.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet. Filling it from the activity's
            // defaults lets a SavedStateHandle be built for view models in this component.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     *
     * @return activity component manager
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: once the field is set, the volatile read skips the lock. The
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        } return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before the injector call, so a repeated context callback or a direct call from a
            // subclass does nothing.
            injected = true;
            ((TaxIdActivityInjector) generatedComponent())
                    .injectTaxIdActivity((TaxIdActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models known to the activity component are created
        // through it, and other view models fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the context listener has already injected the fields by
        // the time the holder is set up.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so whichever of injection or injectIfNeeded calls
        // first creates the manager.
        return getComponentManager().generatedComponent();
    }
}
