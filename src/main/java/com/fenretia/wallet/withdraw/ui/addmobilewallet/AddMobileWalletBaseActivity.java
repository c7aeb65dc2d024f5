/*
 * Abstract base that connects BaseActivity to Hilt for AddMobileWalletActivity. The constructor's
 * context listener triggers injectOnContextAvailable, which casts the component from the shared
 * ActivityComponentManager to AddMobileWalletInjector and injects the concrete activity once.
 * During onCreate the manager's SavedStateHandleHolder is fetched and, if invalid, given the
 * default creation extras; onDestroy clears it. The manager is created lazily under a lock and
 * serves both generatedComponent() and the view-model factory.
 */
package com.fenretia.wallet.withdraw.ui.addmobilewallet;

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

public abstract class AddMobileWalletBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so other threads that see this non-null also see a completely built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Guards injectOnContextAvailable so injection happens at most once.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package; the listener is attached before
     * the activity receives a Context.
     */
    AddMobileWalletBaseActivity() {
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
        // Only runs when the application implements GeneratedComponentManager. Otherwise viewModelComponent remains
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid.
            if (viewModelComponent.isInvalid()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.setExtras(creationExtras);
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Fast path without locking; the recheck inside the lock means concurrent first callers
        // still end up with one shared manager.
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
     * Subclasses may return another manager; called at most once, inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        if (!injected) {
            // Flag flips first, so a later dispatch cannot repeat injection even if inject throws.
            injected = true;
            // A ClassCastException is thrown here if generatedComponent() returns an object that does not
            // implement AddMobileWalletInjector.
            AddMobileWalletInjector addMobileWalletInjector = (AddMobileWalletInjector) generatedComponent();
            // Requires this instance to be an AddMobileWalletActivity at runtime, otherwise the
            // cast throws.
            addMobileWalletInjector.inject((AddMobileWalletActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which Hilt's factory keeps as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides that skip super.onCreate also skip injectIfNeeded.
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
        // Null when onCreate skipped the GeneratedComponentManager branch, so the check avoids a NullPointerException.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager on first use.
        return componentManager().generatedComponent();
    }
}
