/*
 * Makes an activity subclass injectable with Dagger Hilt. The constructor registers a
 * context-available listener that injects members once through KycAddressActivityInjector, whose
 * cast needs this object to be a KycAddressActivity. onCreate then hands default ViewModel
 * creation extras to the component manager's SavedStateHandleHolder, and onDestroy clears that
 * holder. The component manager is built lazily and backs both steps as well as
 * generatedComponent.
 */
package com.fenretia.wallet.risk.ui.kyc.address;

import app.kyc.ui2.IxrerexPresenter;
import app.kyc.ui2.KycView;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseKycAddressActivity<V extends KycView, P extends IxrerexPresenter<V>> extends
        BaseIxrerexDocumentsActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Holder fetched in setupViewModel and cleared in onDestroy.
     */
    private SavedStateHandleHolder componentHandle;
    /**
     * Volatile so the unlocked read in getComponentManager sees only a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Per instance, so an activity recreated as a new object is injected again.
     */
    private boolean injected = false;

    /**
     * Package-private constructor, so only classes in this package can extend this type directly.
     */
    BaseKycAddressActivity() {
        // Register a listener to inject the activity as soon as its context becomes available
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

    private void setupViewModel() {
        // Hand the default creation extras to the holder taken from the component manager
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives extras; a valid one is left unchanged.
            if (componentHandle.isInvalid())
                componentHandle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager is built, and the
     * inner one stops two racing threads from creating two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager associated with this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity. Calling this method more than once will have no effect.
     */
    protected void injectActivity() {
        // Set before inject runs, so an inject call that throws is not retried.
        if (!injected) {
            injected = true;
            ((KycAddressActivityInjector) generatedComponent())
                    .inject((KycAddressActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate that Hilt's activity factory falls back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached setupViewModel or the application is not a GeneratedComponentManager.
        if (componentHandle != null)
            componentHandle.clear();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
