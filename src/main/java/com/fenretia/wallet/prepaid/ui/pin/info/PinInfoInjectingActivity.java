package com.fenretia.wallet.prepaid.ui.pin.info;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import tr.b_2;

import app.auth3.ProgressErrorView;

/**
 * Base for PrepaidCardSetPinInfoActivity. inject() casts to that class, so only an instance
 * matching that cast can use it.
 */
public abstract class PinInfoInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    /**
     * Volatile so the double-checked read in getComponentManager never sees a half-constructed
     * manager from another thread.
     */
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting: a second or nested call is a no-op, and a failed injection is not
     * attempted again.
     */
    private boolean injected = false;

    PinInfoInjectingActivity() {
        // Registering here, in the constructor, makes inject() run during
        // ComponentActivity.onCreate, ahead of subclass onCreate code.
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

    private qr.h_2 componentHandle;

    /**
     * Does nothing unless the Application implements b_2; componentHandle then remains null.
     */
    private void injectWhenReady() {
        if (getApplication() instanceof b_2) {
            componentHandle = getComponentManager().b();
            if (componentHandle.b()) {
                componentHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final qr.a_2 getComponentManager() {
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
    protected qr.a_2 createComponentManager() {
        // Reached at most once per activity, from the locked section of getComponentManager.
        return new qr.a_2(this);
    }

    /**
     * Has the generated component inject this activity, once. Called from
     * within the {@link OnContextAvailableListener}.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PinInfoInjector) yM())
                    .inject(
                            (PrepaidCardSetPinInfoActivity) tr.d.a(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * An override that skips super leaves injectWhenReady uncalled.
     */
    @CallSuper
    @Override protected void onCreate(Bundle savedInstanceState) {
        // inject() has already run by the time this returns, since the context listener fires
        // inside it.
        super.onCreate(savedInstanceState);
        injectWhenReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if the Application is not a b_2.
        if (componentHandle != null) {
            componentHandle.a();
        }
    }

    /** Returns the generated component. */
    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
