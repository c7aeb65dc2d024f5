/*
 * Runs Hilt field injection for the activity that extends this abstract base. The constructor
 * registers a listener that injects once the activity's context is available. Injection asks the
 * activity component, reached through a lazily built ActivityComponentManager, to fill the
 * subclass through WithdrawOptionActivityInjector. After super.onCreate, the
 * SavedStateHandleHolder is fetched and given view-model creation extras, and onDestroy clears it.
 * The view-model factory is wrapped so that Hilt view models resolve from this activity's
 * component.
 */
package com.fenretia.wallet.withdraw.ui.option;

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

public abstract class WithdrawOptionActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Limits injection to one run per instance, even if the listener fires again.
     */
    private boolean injected = false;
    /**
     * Stays null when the application is not a component manager, which is why onDestroy checks
     * it.
     */
    private SavedStateHandleHolder retainedComponentManager;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    WithdrawOptionActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectWithdrawOptionActivity();
            }
        });
    }

    private void initInjection() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectWithdrawOptionActivity() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call returns at once.
            // The component must implement WithdrawOptionActivityInjector, or the cast throws.
            injected = true;
            ((WithdrawOptionActivityInjector) this.generatedComponent()).injectWithdrawOptionActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models known to Hilt come from the activity component, and all others fall through
        // to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on subclasses calling super.onCreate, which @CallSuper asks for. Skipping that
        // call leaves the holder null and unconfigured.
        initInjection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which is built on first use.
        return getComponentManager().generatedComponent();
    }
}
