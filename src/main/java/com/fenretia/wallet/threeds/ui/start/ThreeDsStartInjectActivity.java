package com.fenretia.wallet.threeds.ui.start;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.a_2;
import qr.h_2;

import tr.b_2;

/**
 * Base for ThreeDsFingerprintActivity. Injection runs once, from the context-available callback,
 * and yM() must return a ThreeDsStartInjector.
 */
public abstract class ThreeDsStartInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

    /**
     * Volatile so that the double-checked read in componentManager() never sees a half-built
     * manager from another thread.
     */
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private h_2 retainedHandle;

    /**
     * Flag indicating whether injection has occurred on this activity.
     */
    private boolean injected = false;

    /**
     * The listener is registered here, before any lifecycle call. ComponentActivity fires it from
     * onCreate, so fields are injected before super.onCreate returns.
     */
    ThreeDsStartInjectActivity() {
        super();
        // Calls #injectActivity when the Activity's Context is ready.
        registerContextListener();
    }

    /**
     * Registers a listener that injects this activity once its Context is available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Takes the retained handle from the component manager and hands it the view model
     * creation extras when it asks for them.
     */
    private void injectIfNeeded() {
        // Only an application implementing b_2 gives a handle. Otherwise retainedHandle stays null
        // and onDestroy releases nothing.
        if (getApplication() instanceof b_2) {
            retainedHandle = componentManager().b();
            if (retainedHandle.b()) {
                retainedHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point. It is called at most once per instance, while componentLock is held.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /**
     * Manually inject this activity
     */
    protected void injectActivity() {
        if (!injected) {
            // Set before inject so that a repeated or re-entrant callback cannot inject twice.
            injected = true;
            ((ThreeDsStartInjector) this.yM()).inject((ThreeDsFingerprintActivity) tr.d.a(this));
        }
    }

    /**
     * Wraps the default view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the retained handle once the activity is created.
     */
    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already happened by this point.
        injectIfNeeded();
    }

    /**
     * Releases the retained handle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not b_2, or when onCreate never reached injectIfNeeded.
        if (retainedHandle != null) {
            retainedHandle.a();
        }
    }

    /**
     * Returns the generated component held by the component manager.
     */
    @Override
    public final Object yM() {
        // Final. The first call creates the manager if needed.
        return componentManager().yM();
    }
}
