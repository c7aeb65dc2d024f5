/*
 * Injects UnlockPromotionActivity through Hilt. A listener registered in the constructor calls
 * inject() when the context becomes available, and inject() passes the activity once to the
 * component held by a lazily created ActivityComponentManager. injectIfNeeded then runs after
 * super.onCreate and gives the manager's SavedStateHandleHolder the view-model creation extras.
 * onDestroy clears that holder after the superclass has finished.
 */
package com.fenretia.wallet.loyalty.ui.unlock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnlockPromotionBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in getComponentManager only sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHolder;

    /**
     * Guards inject(). Once true, it stays true for the life of the instance.
     */
    private boolean injected = false;

    UnlockPromotionBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // androidx dispatches this from ComponentActivity.onCreate, so the fields are set
                // by the time super.onCreate returns.
                UnlockPromotionBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // The holder is only assigned here. If the application is not a GeneratedComponentManager, it stays null for the
        // whole lifetime.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHolder.isInvalid()) {
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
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

    /**
     * Protected hook for subclasses. The lock in getComponentManager makes it run at most once per
     * instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an exception thrown by the injector still leaves
            // the instance marked as injected.
            injected = true;
            ((UnlockPromotionInjector) generatedComponent()).injectActivity(((UnlockPromotionActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * CallSuper: an override that skips super.onCreate also skips injectIfNeeded, so the holder
     * never receives the extras.
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHolder != null) lifecycleHolder.clear();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
