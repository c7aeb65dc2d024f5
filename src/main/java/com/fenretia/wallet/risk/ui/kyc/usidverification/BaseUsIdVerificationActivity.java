/*
 * Connects the US ID verification screen to Hilt. The constructor registers a context-available
 * listener that injects fields once through the activity component. onCreate links that
 * component's saved-state holder, and onDestroy clears it. One lazily created component manager
 * serves injection, the holder and generatedComponent, so all three see the same component.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.risk.ui.kyc.id.BaseKycActivity;
import com.fenretia.wallet.risk.ui.kyc.id.KycBasePresenter;
import com.fenretia.wallet.risk.ui.kyc.id.KycView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseUsIdVerificationActivity<V extends KycView, P extends KycBasePresenter<V>>
        extends BaseKycActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it.
     */
    private SavedStateHandleHolder usIdLifecycleHandle;
    /**
     * Volatile so that a thread skipping the lock still observes a fully built manager.
     */
    private volatile ActivityComponentManager usIdComponentManager;
    private final Object usIdComponentLock = new Object();
    /**
     * Blocks repeated injection if the context-available callback fires again.
     */
    private boolean usIdInjected = false;

    /**
     * Package-private, so every subclass must be declared in this package.
     */
    BaseUsIdVerificationActivity() {
        registerUsIdListener();
    }

    private void registerUsIdListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectUsIdVerificationActivityBase();
                    }
                });
    }

    private void setupUsIdHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            usIdLifecycleHandle = getUsIdComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras so that
            // saved-state view models can be built.
            if (usIdLifecycleHandle.isInvalid()) {
                usIdLifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getUsIdComponentManager() {
        if (usIdComponentManager == null) {
            synchronized (usIdComponentLock) {
                if (usIdComponentManager == null) {
                    // Reached only while the field is still null under the lock, so at most one
                    // manager is created.
                    usIdComponentManager = createUsIdComponentManager();
                }
            }
        }
        return usIdComponentManager;
    }

    protected ActivityComponentManager createUsIdComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectUsIdVerificationActivityBase() {
        if (!usIdInjected) {
            // The flag is set before injecting. The casts throw unless the component implements
            // UsIdVerificationActivityInjector and this object is a UsIdVerificationActivity.
            usIdInjected = true;
            ((UsIdVerificationActivityInjector) generatedComponent()).injectUsIdVerificationActivity((UsIdVerificationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the wrapping factory, and other view models from the super
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUsIdHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never obtained a holder.
        if (usIdLifecycleHandle != null) {
            usIdLifecycleHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getUsIdComponentManager().generatedComponent();
    }
}
