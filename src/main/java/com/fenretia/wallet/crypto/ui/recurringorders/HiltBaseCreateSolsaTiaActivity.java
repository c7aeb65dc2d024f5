/*
 * Adds Hilt injection to CryptoCreateSolsaTiaActivity. A lazily built ActivityComponentManager
 * supplies the generated component, which is cast to CreateSolsaTiaActivityInjector to inject the
 * activity's fields. The constructor registers a context-available listener that triggers
 * injection, and a flag keeps that injection to one run. onCreate then prepares the saved-state
 * holder that view models use, and onDestroy clears it. The default view model factory is routed
 * through Hilt's DefaultViewModelFactories.
 */
package com.fenretia.wallet.crypto.ui.recurringorders;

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

public abstract class HiltBaseCreateSolsaTiaActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by getComponentManager. It is volatile so a thread that skips the lock
     * still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so neither a repeated callback nor an injection that throws
     * leads to a second attempt.
     */
    private boolean injectedEditProfile = false;
    private SavedStateHandleHolder retainedHolder;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener has to be
     * registered here, before the activity has any context.
     */
    HiltBaseCreateSolsaTiaActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires when the activity first gets a context during onCreate, so fields are set
                // before initViewModelComponent and before subclass code that follows
                // super.onCreate.
                injectMembers();
            }
        });
    }

    /**
     * Runs only when the application implements GeneratedComponentManager; otherwise retainedHolder stays null and
     * onDestroy skips it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHolder = getComponentManager().getSavedStateHandleHolder();
            // Supplies the default creation extras only when the holder reports itself invalid; a
            // holder that is already valid is left unchanged.
            if (retainedHolder.isInvalid()) {
                retainedHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is a protected hook that subclasses can override. The
                    // double check means it runs at most once per instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (injectedEditProfile) return;
        // After the flag is set, the component is cast to CreateSolsaTiaActivityInjector and this
        // activity to CryptoCreateSolsaTiaActivity; either cast throws ClassCastException on a
        // mismatch.
        injectedEditProfile = true;
        ((CreateSolsaTiaActivityInjector) generatedComponent())
                .injectCreateActivity((CryptoCreateSolsaTiaActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, passed in as the delegate, so view models requested here
        // go through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context-available listener has already
        // injected the fields.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and only then is the holder from onCreate cleared.
        if (retainedHolder != null) {
            retainedHolder.clear();
        }
    }
}
