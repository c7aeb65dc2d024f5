/*
 * Connects the KYC in-review screen to Hilt. Field injection happens once, from a listener that
 * runs when the activity's context becomes available. The saved-state holder is taken in onCreate
 * and cleared in onDestroy. Every path goes through one lazily created component manager, so
 * injection, the holder and generatedComponent use the same component.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseKycInReviewActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Left null if the application is not a GeneratedComponentManager, and onDestroy guards
     * against that case.
     */
    private SavedStateHandleHolder kycInReviewLifecycleHandle;
    /**
     * Volatile so that readers outside the synchronized block never see a half-built manager.
     */
    private volatile ActivityComponentManager kycInReviewComponentManager;
    private final Object kycInReviewComponentLock = new Object();
    /**
     * Ensures the listener injects at most once per instance.
     */
    private boolean kycInReviewInjected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseKycInReviewActivity() {
        registerKycInReviewListener();
    }

    private void registerKycInReviewListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectKycInReviewActivityBase();
                    }
                });
    }

    private void setupKycInReviewHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            kycInReviewLifecycleHandle = getKycInReviewComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras before view models that need
            // saved state are requested.
            if (kycInReviewLifecycleHandle.isInvalid()) {
                kycInReviewLifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getKycInReviewComponentManager() {
        if (kycInReviewComponentManager == null) {
            synchronized (kycInReviewComponentLock) {
                // The repeated check under the lock stops two racing threads from each creating a
                // manager.
                if (kycInReviewComponentManager == null) {
                    kycInReviewComponentManager = createKycInReviewComponentManager();
                }
            }
        }
        return kycInReviewComponentManager;
    }

    protected ActivityComponentManager createKycInReviewComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectKycInReviewActivityBase() {
        if (!kycInReviewInjected) {
            // The flag is set before the call. Injection throws a cast error unless the component
            // implements KycInReviewActivityInjector and this object is a KycInReviewActivity.
            kycInReviewInjected = true;
            ((KycInReviewActivityInjector) generatedComponent()).injectKycInReviewActivity((KycInReviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created through the wrapper, and other view models come from the
        // inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupKycInReviewHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder only if onCreate obtained one.
        if (kycInReviewLifecycleHandle != null) {
            kycInReviewLifecycleHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getKycInReviewComponentManager().generatedComponent();
    }
}
