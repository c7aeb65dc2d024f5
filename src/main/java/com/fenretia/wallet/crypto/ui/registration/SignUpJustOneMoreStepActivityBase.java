/*
 * Connects SignUpJustOneMoreStepActivity to dependency injection. The constructor registers a
 * context listener that calls injectActivity. onCreate then binds the component manager's
 * SavedStateHandleHolder, and onDestroy clears that holder again. getComponentManager creates one
 * ActivityComponentManager on first use, and generatedComponent, injectActivity and injectIfNeeded
 * all reach it through that method. The default ViewModel factory comes from
 * DefaultViewModelFactories, built around the inherited factory.
 */
package com.fenretia.wallet.crypto.ui.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SignUpJustOneMoreStepActivity. Its fields are injected once, from the first
 * context-available callback, through whatever generatedComponent() returns.
 */
public abstract class SignUpJustOneMoreStepActivityBase<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Assigned at most once, under componentLock; volatile, so a thread that skips the lock on the
     * fast path still sees a fully assigned manager.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentLock = new Object();

    /**
     * Set before the component is called, so later context callbacks skip injection, and it stays
     * true even if that call throws.
     */
    private boolean injected = false;

    SignUpJustOneMoreStepActivityBase() {
        // Registering in the constructor puts the listener in place before any context-available
        // dispatch can happen.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @androidx.annotation.CallSuper
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // If the application is not a GeneratedComponentManager, savedStateHandleHolder stays null. onDestroy guards
        // against that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a holder that is
            // already valid keeps the extras it has.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            // Clearing runs after super.onDestroy, so parent teardown code still sees a bound
            // holder.
            this.savedStateHandleHolder.clear();
        }
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null check, made inside the lock, stops two concurrent first
                    // callers from each calling createComponentManager.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component
     * manager if necessary.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void injectActivity() {
        if (!injected) {
            // Both casts must hold: the component must implement SignUpJustOneMoreStepInjector and
            // this must be a SignUpJustOneMoreStepActivity, or the call throws ClassCastException.
            injected = true;
            ((SignUpJustOneMoreStepInjector) generatedComponent())
                    .injectJustOneMoreStepActivity(
                            (SignUpJustOneMoreStepActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activities use DefaultViewModelFactories.getActivityFactory. The fragment bases use DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
