/*
 * Hooks Hilt injection into the abstract base of the processing-time selection activity. A
 * listener registered in the constructor injects once, as soon as the context is available,
 * through SelectProcessingTimesActivityInjector. The component it uses comes from a lazily created
 * ActivityComponentManager. onCreate obtains the SavedStateHandleHolder and supplies the default
 * view-model extras, and onDestroy clears the holder. The view-model factory is wrapped so that
 * Hilt view models come from this activity's component.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SelectProcessingTimesActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * The volatile write lets the double-checked creation hand a complete manager to every thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second listener dispatch from injecting again.
     */
    private boolean injected = false;
    /**
     * Assigned only when the application is a GeneratedComponentManager, and otherwise left null.
     */
    private SavedStateHandleHolder retainedComponentManager;

    /**
     * The package-private constructor limits subclassing to this package.
     */
    SelectProcessingTimesActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectSelectProcessingTimesActivity();
            }
        });
    }

    private void initInjection() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder says it is invalid.
            if (retainedComponentManager.isInvalid()) {
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected, so a subclass may return a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectSelectProcessingTimesActivity() {
        if (!injected) {
            injected = true;
            ((SelectProcessingTimesActivityInjector) this.generatedComponent()).injectSelectProcessingTimesActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view models fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponentManager != null) {
            // The null check covers the case where onCreate never set up a holder.
            retainedComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first access if it does not yet exist.
        return getComponentManager().generatedComponent();
    }
}
