/*
 * Injects MessageCenterActivity through Hilt. Constructing the activity registers a context
 * listener. When androidx dispatches it during onCreate, inject() casts the component from
 * generatedComponent() to MessageCenterInjector and hands it the activity. The component comes
 * from an ActivityComponentManager created on first use, whose SavedStateHandleHolder receives
 * view-model creation extras after super.onCreate and is cleared in onDestroy.
 */
package com.fenretia.wallet.messagecenter.ui;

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

public abstract class MessageCenterBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Created on first use rather than in the constructor. Being volatile lets the unlocked null
     * check in getComponentManager see a complete object.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private lock, so no outside code can hold it and stall manager creation.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHolder;

    private boolean injected = false;

    MessageCenterBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageCenterBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // When the application is not a GeneratedComponentManager, nothing is stored. onDestroy relies on that null.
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

    protected ActivityComponentManager createComponentManager() {
        // Called only from getComponentManager, under its lock.
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first and the injection runs after it, so a second call, even one
            // from inside the injector, does nothing.
            injected = true;
            ((MessageCenterInjector) generatedComponent()).injectActivity(((MessageCenterActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory serves this activity's view models. Those Hilt does not know fall
        // back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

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
        // Final, so every caller, including inject(), gets the component of the one manager.
        return getComponentManager().generatedComponent();
    }
}
