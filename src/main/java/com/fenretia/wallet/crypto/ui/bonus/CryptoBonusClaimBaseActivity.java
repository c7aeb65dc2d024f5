/*
 * Supplies the bonus claim screen with its Hilt activity component, field injection and view model
 * factory. The constructor registers a context-available listener whose first call runs inject,
 * injecting the concrete CryptoBonusClaimActivity from the component of a lazily built
 * ActivityComponentManager. After super.onCreate, the SavedStateHandleHolder comes from that same
 * manager, and onDestroy clears it.
 */
package com.fenretia.wallet.crypto.ui.bonus;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;
import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Bonus claim base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class CryptoBonusClaimBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder viewModelComponentHolder;

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * once another thread has stored it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to one run per activity instance, however many times the context listener
     * fires.
     */
    private boolean injected = false;

    CryptoBonusClaimBaseActivity() {
        // ComponentActivity dispatches context availability inside its onCreate, so fields are
        // injected before any subclass code that follows super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // When the application does not implement GeneratedComponentManager, the holder stays null and onDestroy skips
        // its cleanup.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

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

    protected void inject() {
        if (!injected) {
            // Set before the cast, so a failed cast or injection is not retried by a later call.
            injected = true;
            // Throws ClassCastException if generatedComponent() returns an object that does not implement this
            // injector.
            CryptoBonusClaimInjector injector = (CryptoBonusClaimInjector) generatedComponent();
            // The unsafeCast result still meets a checked cast, so the runtime class must be
            // CryptoBonusClaimActivity.
            injector.inject((CryptoBonusClaimActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once injection is done; @CallSuper keeps subclasses from skipping it, which would
        // leave the holder without extras or cleanup.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
