/*
 * Injects MessageCenterDetailsActivity through Hilt. The constructor registers a listener that
 * calls inject() once the context is available. inject() obtains the component from an
 * ActivityComponentManager that getComponentManager builds on first use, then passes the activity
 * to it. After super.onCreate, injectIfNeeded hands the manager's SavedStateHandleHolder the
 * view-model creation extras, and onDestroy clears the holder.
 */
package com.fenretia.wallet.messagecenter.ui.details;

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

public abstract class MessageCenterDetailsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHolder;

    private boolean injected = false;

    MessageCenterDetailsBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageCenterDetailsBaseActivity.this.inject();
            }
        });
    }

    // Passes the view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // The holder is requested only when the application implements GeneratedComponentManager.
        // Otherwise this does nothing and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid. A holder that is not
            // invalid is left unchanged.
            if (lifecycleHolder.isInvalid()) {
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Only the first caller to find it null builds the manager. Later callers wait here
            // and then see it set.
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
        // Injection runs once per instance. UnsafeCasts.unsafeCast(this) must yield a
        // MessageCenterDetailsActivity, or the cast throws.
        if (!injected) {
            // Marked before the injector is called, so a nested call back into inject() returns at
            // once.
            injected = true;
            ((MessageCenterDetailsInjector) generatedComponent()).injectActivity(((MessageCenterDetailsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models Hilt cannot provide are still created by
        // that factory.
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
        // Delegates to the manager, so the first call also creates the manager.
        return getComponentManager().generatedComponent();
    }
}
