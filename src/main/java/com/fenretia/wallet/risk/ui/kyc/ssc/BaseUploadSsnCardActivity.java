/*
 * Connects the SSN card upload screen to Hilt dependency injection. The constructor registers a
 * context-available listener, and that listener injects the activity's fields once through the
 * activity component. onCreate then takes the saved-state holder from the same component manager,
 * and onDestroy clears it. The component manager is created lazily and shared by injection, the
 * holder setup and generatedComponent, so all three work against one component instance.
 */
package com.fenretia.wallet.risk.ui.kyc.ssc;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsActivity;

import app.kyc.ui2.IxrerexPresenter;
import app.kyc.ui2.KycView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseUploadSsnCardActivity<V extends KycView, P extends IxrerexPresenter<V>> extends BaseIxrerexDocumentsActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null when the application is not a Hilt component manager, so onDestroy checks it
     * before clearing.
     */
    private SavedStateHandleHolder lifecycleHandle;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one run even if the context-available callback fires more than once.
     */
    private boolean injected = false;

    /**
     * Package-private, so every subclass must be declared in this package.
     */
    BaseUploadSsnCardActivity() {
        registerUploadSsnCardListener();
    }

    private void registerUploadSsnCardListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectUploadSsnCardActivityBase();
                    }
                });
    }

    private void setupLifecycleHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = getUploadSsnCardComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is given the activity's default
            // ones before any saved-state view model is built.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getUploadSsnCardComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that two threads that both saw null still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = createUploadSsnCardComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createUploadSsnCardComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectUploadSsnCardActivityBase() {
        if (!injected) {
            // The flag is set before injecting. The casts fail at runtime unless this object is an
            // UploadSsnCardActivity and the component implements UploadSsnCardActivityInjector.
            injected = true;
            ((UploadSsnCardActivityInjector) generatedComponent()).injectUploadSsnCardActivity((UploadSsnCardActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built by the wrapping factory, and other view models fall back to
        // the super factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder comes from the same lazily created manager that injection used.
        setupLifecycleHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getUploadSsnCardComponentManager().generatedComponent();
    }
}
