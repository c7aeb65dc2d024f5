/*
 * Abstract base activity that wires Hilt's generated activity component into the set-PIN info
 * screen. A listener added in the constructor calls inject(). inject() casts the component to
 * PinInfoInjector and injects PrepaidCardSetPinInfoActivity, only on the first call. onCreate
 * later fetches the SavedStateHandleHolder from the shared, lazily created
 * ActivityComponentManager, and onDestroy clears it.
 */
package com.fenretia.wallet.prepaid.ui.pin.info;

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
 * Subclasses must be PrepaidCardSetPinInfoActivity, since inject() casts this to it unchecked. The
 * package-private constructor limits subclasses to this package.
 */
public abstract class PinInfoInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager assigned under the lock is visible fully constructed to readers that
     * skip the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is added before onCreate, so it fires when ComponentActivity reports the
     * context during onCreate. Injected fields are then ready for subclass code after
     * super.onCreate.
     */
    PinInfoInjectingActivity() {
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
     * Does nothing unless the Application implements GeneratedComponentManager; componentHandle then remains null.
     */
    private void injectWhenReady() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid; otherwise the existing
            // ones stay.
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
            // The flag flips before the component is called, so a repeated listener dispatch
            // cannot inject a second time.
            injected = true;
            ((PinInfoInjector) generatedComponent())
                    .inject(
                            (PrepaidCardSetPinInfoActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory, so Hilt view models come from
        // Hilt and others use the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides have to call super; otherwise the holder is never fetched and onDestroy sees null.
     */
    @CallSuper
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectWhenReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if the Application is not a GeneratedComponentManager.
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
