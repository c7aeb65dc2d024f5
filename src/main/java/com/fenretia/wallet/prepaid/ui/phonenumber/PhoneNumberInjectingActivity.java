/*
 * Abstract base activity that connects Hilt's generated activity component to the phone-number
 * screen. The constructor registers a context-available listener that calls inject(). inject()
 * casts the component to PhoneNumberInjector and injects the PrepaidCardPhoneNumberActivity once.
 * onCreate then takes the SavedStateHandleHolder from the same lazily built
 * ActivityComponentManager, and onDestroy clears it.
 */
package com.fenretia.wallet.prepaid.ui.phonenumber;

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
 * A subclass must be PrepaidCardPhoneNumberActivity, because inject() casts this to that type
 * without a check. The package-private constructor keeps subclasses inside this package.
 */
public abstract class PhoneNumberInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager written inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering the listener before onCreate lets it fire when ComponentActivity dispatches
     * context availability during onCreate. The fields are therefore filled before subclass code
     * that runs after super.onCreate.
     */
    PhoneNumberInjectingActivity() {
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
     * Runs only when the Application also implements GeneratedComponentManager; otherwise componentHandle stays null.
     */
    private void injectWhenReady() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid holder
            // keeps what it has.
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
            // The flag is set before the component call, so a repeat dispatch of the listener
            // cannot inject twice.
            injected = true;
            ((PhoneNumberInjector) generatedComponent())
                    .inject(
                            (PrepaidCardPhoneNumberActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited factory, so Hilt view models are built
        // through Hilt and others fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overrides must call super, or the saved-state holder is never set up and onDestroy finds it
     * null.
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
