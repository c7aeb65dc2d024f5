/*
 * Base for ItemSelectorActivity that connects it to Dagger Hilt. One ActivityComponentManager per
 * instance is created lazily, and the component it yields injects the activity's fields once.
 * Default view models are routed through Hilt's factory. The constructor registers the context
 * listener that triggers injection, onCreate stores the manager's SavedStateHandleHolder and gives
 * it creation extras when it asks for them, and onDestroy clears that holder, so the manager, the
 * injected flag and the holder are the state these steps share.
 */
package com.fenretia.wallet.userprofile.ui.itemselector;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableItemSelectorActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Package-private, so only classes in this package can extend it; registering in the
     * constructor puts the listener in place before any context becomes available.
     */
    InjectableItemSelectorActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableItemSelectorActivity.this.injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // Runs only when the application implements GeneratedComponentManager. Otherwise viewModelHelper stays null and
        // onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Uses the same cached manager that injection goes through, so the holder belongs to
            // this activity's single component manager.
            this.viewModelHelper = getComponentManager().getSavedStateHandleHolder();
            // Hands the default view-model creation extras to the holder when it asks for them
            if (this.viewModelHelper.isInvalid()) {
                this.viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private SavedStateHandleHolder viewModelHelper;

    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the
     * re-check under the lock stops two racing threads from both creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that supplies the manager; reached only through getComponentManager, so it
     * runs at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before the call, so a repeated or re-entrant callback does nothing. The cast
            // throws ClassCastException unless generatedComponent() returns an ItemSelectorInjector.
            this.injected = true;
            ((ItemSelectorInjector) generatedComponent()).inject((ItemSelectorActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Declared after injectMembers, but as an instance field it is initialised to false before the
     * constructor body registers the listener.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for view models Hilt's factory does
        // not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reads the field once; it is null when the application does not implement GeneratedComponentManager.
        SavedStateHandleHolder activityComponentHolder = this.viewModelHelper;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
