/*
 * Sets up dependency injection for the virtual card application screen. It lazily builds one
 * component manager per activity, injects the activity once when its context becomes available,
 * and wraps the view model factory with Hilt's. The constructor registers the context listener,
 * and the listener calls injectActivity. injectActivity reaches the generated component through
 * getComponentManager and passes this activity as PrepaidCardApplyVirtualActivity. onCreate stores
 * the saved-state holder and onDestroy clears that same holder.
 */
package com.fenretia.wallet.prepaid.ui.apply.virtual;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.auth3.ProgressErrorView;

public abstract class ApplyVirtualCardActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once by getComponentManager; volatile so a thread that skips the lock still
     * sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component call, so a repeated or re-entrant context callback skips injection;
     * if that call throws, the flag stays set and no retry happens.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; registering here puts the
     * listener in place before any context is attached.
     */
    ApplyVirtualCardActivityBase() {
        registerContextListener();
    }

    // Injects the activity once a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ApplyVirtualCardActivityBase.this.injectActivity();
            }
        });
    }

    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedComponentHolder;

    // Passes the default view model creation extras to the component holder when it needs them.
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedComponentHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedComponentHolder.isInvalid()) {
                savedComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read keeps the common path cheap, and the second
        // check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, reached at most once per instance from inside the lock in
     * getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The explicit cast of this throws ClassCastException unless the instance really is a
     * PrepaidCardApplyVirtualActivity.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((ApplyVirtualActivityInjector) generatedComponent()).injectApplyVirtualActivity((PrepaidCardApplyVirtualActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited one, so view models that need injection are
        // built through the component and others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only the holder that onCreate stored; nothing happens when onCreate skipped the
        // lookup.
        SavedStateHandleHolder activityComponentHolder = this.savedComponentHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    /**
     * Goes through getComponentManager, so the first call here also builds the manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
