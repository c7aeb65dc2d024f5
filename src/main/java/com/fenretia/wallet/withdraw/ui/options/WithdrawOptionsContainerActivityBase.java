/*
 * Adds Hilt injection to the abstract base of the withdraw options container activity. A
 * context-available listener, registered in the constructor, triggers a single injection through
 * WithdrawOptionsContainerInjector. That injection uses the component from an
 * ActivityComponentManager created on first request. onCreate prepares the SavedStateHandleHolder
 * with the default creation extras, and onDestroy releases it. The default view-model factory is
 * wrapped so that Hilt-provided view models come from this activity.
 */
package com.fenretia.wallet.withdraw.ui.options;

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

public abstract class WithdrawOptionsContainerActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * Marked volatile so that the double-checked creation below publishes a complete manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting the same instance twice.
     */
    private boolean injected = false;
    /**
     * Set only in onCreate, and only when the application implements GeneratedComponentManager.
     * Otherwise it remains null.
     */
    private SavedStateHandleHolder retainedComponentManager;

    /**
     * Package-private constructor, which keeps subclasses inside this package.
     */
    WithdrawOptionsContainerActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectWithdrawOptionsContainerActivity();
            }
        });
    }

    private void initInjection() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // The holder receives this activity's default view-model extras only when it reports
            // isInvalid.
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
     * Overridable, so a subclass can supply its own manager instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectWithdrawOptionsContainerActivity() {
        if (!injected) {
            // Flipped before the injector call, so any second call is a no-op. A component that
            // does not implement WithdrawOptionsContainerInjector makes the cast fail.
            injected = true;
            ((WithdrawOptionsContainerInjector) this.generatedComponent()).injectWithdrawOptionsContainerActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates unknown view models to the inherited factory and routes Hilt ones through the
        // activity component.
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
        // The holder is cleared only if onCreate actually created it.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here builds the component manager if no other caller has yet.
        return getComponentManager().generatedComponent();
    }
}
