/*
 * Abstract base activity that links Hilt's generated activity component to the PIN setup screen. A
 * listener registered in the constructor calls inject(). inject() casts the component to
 * PinSetupInjector and injects PrepaidCardPinSetupActivity, once only. onCreate then pulls the
 * SavedStateHandleHolder from the shared, lazily built ActivityComponentManager, and onDestroy
 * clears it.
 */
package com.fenretia.wallet.prepaid.ui.pin.setup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclasses must be PrepaidCardPinSetupActivity, since inject() casts this to that type
 * unchecked. The package-private constructor restricts subclasses to this package.
 */
public abstract class PinSetupInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager created under the lock is seen fully built by readers that do not
     * take the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener exists before onCreate, so it fires when ComponentActivity dispatches context
     * availability during onCreate. Subclass code after super.onCreate then sees injected fields.
     */
    PinSetupInjectingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private SavedStateHandleHolder componentHandle;

    /**
     * Skipped unless the Application implements GeneratedComponentManager; componentHandle then stays null.
     */
    private void injectWhenReady() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid one keeps
            // its existing extras.
            if (componentHandle.isInvalid()) {
                componentHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method must return a new object
     * on each call.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Has the generated component inject this activity, once. Called from
     * within the {@link OnContextAvailableListener}.
     */
    protected void inject() {
        if (!injected) {
            // Flag set first, so if the listener is dispatched again the component is not asked to
            // inject twice.
            injected = true;
            ((PinSetupInjector) generatedComponent())
                    .inject(
                            (PrepaidCardPinSetupActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory: Hilt view models go through
        // Hilt, others through the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides must call super, or the holder is never fetched and onDestroy finds it null.
     */
    @CallSuper
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectWhenReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the Application does not implement GeneratedComponentManager.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
