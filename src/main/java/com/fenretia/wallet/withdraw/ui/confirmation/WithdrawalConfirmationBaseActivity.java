/*
 * Abstract base that hooks Hilt injection into BaseActivity for WithdrawalConfirmationActivity.
 * Once a Context is available, the listener registered in the constructor runs
 * injectOnContextAvailable, which injects the activity through WithdrawalConfirmationInjector a
 * single time. onCreate fetches the SavedStateHandleHolder from the same lazily created
 * ActivityComponentManager and supplies creation extras when it is invalid; onDestroy clears it.
 * generatedComponent() and the view-model factory draw on that one manager.
 */
package com.fenretia.wallet.withdraw.ui.confirmation;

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

public abstract class WithdrawalConfirmationBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile to make the double-checked locking in componentManager() publish a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Holder taken in onCreate and cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Prevents a second injection for the same instance.
     */
    private boolean injected = false;

    /**
     * Package-private constructor limits subclasses to this package and registers the listener
     * before any lifecycle callback.
     */
    WithdrawalConfirmationBaseActivity() {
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
        // Skipped when the application is not a GeneratedComponentManager. viewModelComponent then stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets new extras.
            if (viewModelComponent.isInvalid()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.setExtras(creationExtras);
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Unlocked check for speed, locked recheck so two racing first callers cannot create two
        // managers.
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
     * Override hook for another manager; runs at most once, while the lock is held.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        if (!injected) {
            // Set before inject, so repeated dispatches never inject again, even after a failure.
            injected = true;
            // Throws ClassCastException if generatedComponent() returns an object that does not implement
            // WithdrawalConfirmationInjector.
            WithdrawalConfirmationInjector withdrawalConfirmationInjector = (WithdrawalConfirmationInjector) generatedComponent();
            withdrawalConfirmationInjector.inject((WithdrawalConfirmationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Unlike the other bases this is public; overrides must still call super so injectIfNeeded
     * runs.
     */
    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the holder is null when onCreate skipped the GeneratedComponentManager
        // branch.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // First access creates the component manager.
        return componentManager().generatedComponent();
    }
}
