/*
 * Abstract base activity that attaches Hilt's generated activity component to the show-PIN screen.
 * The constructor adds a context-available listener that calls inject(). inject() casts the
 * component to PinShowInjector and injects PrepaidCardShowPinActivity a single time. onCreate then
 * takes the SavedStateHandleHolder from the same lazily created ActivityComponentManager, and
 * onDestroy clears it.
 */
package com.fenretia.wallet.prepaid.ui.pin.show;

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
 * The subclass must be PrepaidCardShowPinActivity, because inject() casts this to it without a
 * check. The package-private constructor keeps subclasses in this package.
 */
public abstract class PinShowInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager assigned inside the lock is visible fully built to threads reading it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registered before onCreate, the listener fires when ComponentActivity dispatches context
     * availability during onCreate. Fields are therefore injected before subclass code after
     * super.onCreate.
     */
    PinShowInjectingActivity() {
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
     * Only acts when the Application implements GeneratedComponentManager; otherwise componentHandle remains null.
     */
    private void injectWhenReady() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid; otherwise its existing extras
            // remain.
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
            // The flag is raised before the component call, so a second listener dispatch cannot
            // repeat the injection.
            injected = true;
            ((PinShowInjector) generatedComponent())
                    .inject(
                            (PrepaidCardShowPinActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited factory, so Hilt view models are built by
        // Hilt and the rest by the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides must call super, or the holder is never set up and onDestroy sees null.
     */
    @CallSuper
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectWhenReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the Application does not implement GeneratedComponentManager.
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
