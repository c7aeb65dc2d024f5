/*
 * Field-injects its concrete subclass through a Hilt activity component that is built lazily and
 * then shared. The constructor registers a context-available listener that runs injectActivity.
 * After super.onCreate, onCreate takes the saved-state handle holder from the same component
 * manager, and onDestroy clears it after super.onDestroy. Because getComponentManager is the only
 * builder of the manager, injection, saved state and generatedComponent share one instance.
 */
package com.fenretia.wallet.loyalty.ui.redeem.details;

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
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection happens at most once per instance. generatedComponent() must return a RedeemDetailsInjector and
 * UnsafeCasts.unsafeCast(this) a LoyaltyRedeemDetailsActivity, or the casts throw ClassCastException.
 */
public abstract class RedeemDetailsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentState;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * created by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so if a cast in injectActivity throws, any later call
     * still does nothing.
     */
    private boolean injected = false;

    RedeemDetailsBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RedeemDetailsBaseActivity.this.injectActivity();
            }
        });
    }

    /**
     * An invalid holder is given this activity's default view-model creation extras; a valid
     * holder is left untouched.
     */
    private void setupComponentState() {
        // If the application does not implement GeneratedComponentManager, componentState stays null, which onDestroy
        // checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentState = getComponentManager().getSavedStateHandleHolder();
            if (this.componentState.isInvalid()) {
                componentState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The second null check under the lock keeps two threads that both saw null from each creating
     * a manager.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            RedeemDetailsInjector activityComponent = (RedeemDetailsInjector) generatedComponent();
            activityComponent.injectRedeemDetailsActivity((LoyaltyRedeemDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Subclass overrides must call super, or setupComponentState is skipped and componentState
     * stays null.
     */
    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponentState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (componentState != null) {
            componentState.clear();
        }
    }

    /**
     * Final, so the component whose type the casts in injectActivity depend on always comes from
     * the one shared manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
