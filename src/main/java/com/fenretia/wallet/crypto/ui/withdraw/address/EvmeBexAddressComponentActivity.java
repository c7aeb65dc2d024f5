/*
 * Injects EvmeBexAddressActivity once the activity's context becomes available. It uses the
 * generated component held by a lazily created ActivityComponentManager, cast to
 * EvmeBexAddressInjector. After super.onCreate, and only when the application is a
 * GeneratedComponentManager, it takes the manager's SavedStateHandleHolder and supplies default
 * view-model creation extras if the holder is invalid. onDestroy clears that holder. The same
 * manager instance serves getComponentManager, generatedComponent and the holder lookup.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EvmeBexAddressComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Null whenever the application does not implement GeneratedComponentManager; onDestroy guards against that.
     */
    private SavedStateHandleHolder componentHolder;

    // Created lazily in getComponentManager()
    private volatile ActivityComponentManager componentManager;

    /**
     * Monitor used only in getComponentManager, so the lock is not exposed to callers.
     */
    private final Object lock = new Object();

    /**
     * Guards injectActivity so the injector runs at most once per instance.
     */
    private boolean injected = false;

    EvmeBexAddressComponentActivity() {
        // Done in the constructor so the listener exists before onCreate dispatches the
        // context-available callback.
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

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet. Without them, SavedStateHandle-based view
            // models in this activity's component could not be created.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // Fast path: after the first assignment, the volatile read avoids locking. The inner check
        // handles two threads that both saw null.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        } return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        // Called only from getComponentManager, under the lock, at most once.
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Flag set first, so a repeated listener call or an explicit subclass call returns
            // without injecting again.
            injected = true;
            ((EvmeBexAddressInjector) generatedComponent())
                    .injectAddressActivity((EvmeBexAddressActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates view-model creation to Hilt for component-provided view models, and falls back
        // to super's factory otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // By this point super.onCreate has fired the context listener, so fields are already
        // injected.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = componentHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // May create the manager if nothing has requested it before.
        return getComponentManager().generatedComponent();
    }
}
