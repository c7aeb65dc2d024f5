/*
 * Abstract base activity that hooks Hilt's generated activity component into the set-PIN screen.
 * The constructor installs a context-available listener that calls inject(). inject() casts the
 * component to PinSetInjector and injects PrepaidCardSetPinActivity once. onCreate then reads the
 * SavedStateHandleHolder from the same lazily created ActivityComponentManager, and onDestroy
 * clears that holder.
 */
package com.fenretia.wallet.prepaid.ui.pin.set;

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
 * The concrete subclass must be PrepaidCardSetPinActivity, because inject() casts this to it
 * without checking. The package-private constructor keeps subclasses in this package.
 */
public abstract class PinSetInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager written inside the lock is seen complete by threads reading it
     * outside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Adding the listener before onCreate lets it run when ComponentActivity dispatches context
     * availability in onCreate. Fields are then injected before subclass code that follows
     * super.onCreate.
     */
    PinSetInjectingActivity() {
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
     * Only when the Application implements GeneratedComponentManager; otherwise componentHandle is left null.
     */
    private void injectWhenReady() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // New extras are given only while the holder is invalid; a valid holder keeps its
            // current ones.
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
            // Setting the flag before calling the component stops a repeated dispatch from
            // injecting twice.
            injected = true;
            ((PinSetInjector) generatedComponent())
                    .inject(
                            (PrepaidCardSetPinActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited one, so Hilt view models are created by Hilt
        // and all others by the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides must call super, or the holder is never set up and onDestroy finds it null.
     */
    @CallSuper
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectWhenReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever the Application is not a GeneratedComponentManager.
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
