/*
 * Supplies the Dagger Hilt plumbing for RafActivity on top of BaseActivity. Construction registers
 * a context-available listener, and its single inject() pass hands the activity to the
 * RafActivityInjector obtained from generatedComponent(). onCreate first lets BaseActivity run,
 * then primes the SavedStateHandleHolder with view-model creation extras, and onDestroy releases
 * the holder again. Injection, the holder and generatedComponent() all go through one lazily
 * created ActivityComponentManager.
 */
package com.fenretia.wallet.referafriend.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRafActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder component;

    private final Object componentManagerLock = new Object();
    /**
     * Declared volatile so the lock-free read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Not reset anywhere, so once true, later inject() calls do nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so a subclass outside this package cannot call it, and inject() assumes the
     * subclass is RafActivity.
     */
    BaseRafActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        // Injection is tied to context availability rather than to onCreate, so dependencies are
        // set before this class's onCreate body runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // component is only set here, so it stays null when the application is not GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.component = getComponentManager().getSavedStateHandleHolder();
            // A holder that is already valid is left untouched, so its extras are not overwritten.
            if (this.component.isInvalid()) {
                this.component.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of the activity, creating it once on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The lock plus the repeated null check mean concurrent first calls still
                    // yield exactly one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager returned by {@link #getComponentManager()}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set ahead of the injector call, so re-entering inject() while injection is in
            // progress is a no-op.
            injected = true;
            // The cast fails with ClassCastException if generatedComponent() returns another type.
            RafActivityInjector injector = ((RafActivityInjector) generatedComponent());
            // The explicit RafActivity cast is checked at runtime and fails for any other
            // subclass.
            RafActivity self = (RafActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory, which produces the factory this
        // activity reports as its default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ordered after super.onCreate so BaseActivity finishes its own setup before the holder is
        // primed.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing happens only after super.onDestroy has returned.
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, which is why inject() can call this before
        // onCreate.
        return getComponentManager().generatedComponent();
    }
}
