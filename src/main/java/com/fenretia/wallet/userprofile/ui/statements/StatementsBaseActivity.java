/*
 * Gives ReportsAndStatementsActivity a lazily built ActivityComponentManager and injects it once
 * from the manager's generated component. A context-available listener registered in the
 * constructor does the injection when androidx dispatches it in onCreate. After super.onCreate,
 * injectIfNeeded picks up the SavedStateHandleHolder, which onDestroy later clears. The manager is
 * shared state, created the first time getComponentManager is called and guarded by componentLock.
 */
package com.fenretia.wallet.userprofile.ui.statements;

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

public abstract class StatementsBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    /**
     * Held only while the first manager is being created; later calls never enter it.
     */
    private final Object componentLock = new Object();

    /**
     * volatile so that the unlocked null check sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;

    private boolean injected = false;

    /**
     * Package-private constructor, so subclasses must be in this package; the listener is
     * registered here so that it exists before creation dispatches it.
     */
    StatementsBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a GeneratedComponentManager, componentHolder stays null and onDestroy skips calling
        // a() on it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The first call to getComponentManager, if nothing earlier made one, creates the
            // manager.
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            if (componentHolder.isInvalid()) {
                // A holder that is already valid keeps its extras; they are set only while it
                // reports invalid.
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // createComponentManager runs at most once per instance; if it throws, the field stays
        // null and a later call retries.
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

    protected void injectMembers() {
        // Injects only once, however often a context becomes available.
        if (!injected) {
            // Setting the flag first means a failing inject is never repeated; the cast that
            // follows assumes the runtime class is ReportsAndStatementsActivity.
            injected = true;
            ((StatementsActivityInjector) generatedComponent()).inject(UnsafeCasts.<ReportsAndStatementsActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays as the fallback for view models that Hilt's activity
        // factory does not build.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate; the context listener has already performed member injection.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when injectIfNeeded found no GeneratedComponentManager application.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
