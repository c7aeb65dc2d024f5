/*
 * Provides the risk statement screen of the bonus flow with Hilt injection and Hilt-aware view
 * models. The constructor adds a context-available listener, and its callback runs inject once,
 * taking the component from a lazily created ActivityComponentManager and injecting the concrete
 * CryptoBonusRiskStatementActivity. onCreate then reads the SavedStateHandleHolder from that
 * manager, and onDestroy clears it after super.onDestroy.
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
 * Bonus risk statement base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class CryptoBonusRiskStatementBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder viewModelComponentHolder;

    private volatile ActivityComponentManager componentManager;

    /**
     * Dedicated monitor for creating the component manager, so the activity itself is not used as
     * a lock.
     */
    private final Object componentLock = new Object();

    private boolean injected = false;

    CryptoBonusRiskStatementBaseActivity() {
        // Adding the listener here means injection happens during ComponentActivity's onCreate,
        // before any subclass code after super.onCreate.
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
        // The holder is created only for a GeneratedComponentManager application. In every other case it remains null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponentHolder.isInvalid()) {
                // Filled only while invalid, so extras the holder already carries are not
                // replaced.
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check under the lock stops two threads from each creating a
                    // manager.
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
            // Set first, so a thrown exception below is not followed by another attempt.
            injected = true;
            // A ClassCastException results if generatedComponent() returns something that does not implement
            // CryptoBonusRiskStatementInjector.
            CryptoBonusRiskStatementInjector injector = (CryptoBonusRiskStatementInjector) generatedComponent();
            // The checked cast of the unsafeCast result fails unless this activity is a
            // CryptoBonusRiskStatementActivity.
            injector.inject((CryptoBonusRiskStatementActivity) UnsafeCasts.unsafeCast(this));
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
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentHolder != null) {
            // Drops the holder's state when the activity is destroyed; reached only if onCreate
            // assigned a holder.
            viewModelComponentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
