package com.fenretia.wallet.prepaid.ui.pin.show;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import tr.b_2;

import app.auth3.ProgressErrorView;

/**
 * Base for PrepaidCardShowPinActivity. inject() casts to that class, so only instances matching
 * that cast are supported.
 */
public abstract class PinShowInjectingActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    /**
     * Volatile makes the double-checked locking correct; without it a thread could see a partly
     * constructed manager.
     */
    private volatile qr.a_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so repeats and reentrant calls are ignored and a thrown exception is
     * not retried.
     */
    private boolean injected = false;

    PinShowInjectingActivity() {
        // Registered in the constructor so injection runs during ComponentActivity.onCreate,
        // before subclass onCreate bodies.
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
     * Only acts when the Application implements b_2; otherwise componentHandle remains null.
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
        // Called at most once per instance, from the locked block in getComponentManager.
        return new qr.a_2(this);
    }

    /**
     * Has the generated component inject this activity, once. Called from
     * within the {@link OnContextAvailableListener}.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PinShowInjector) yM())
                    .inject(
                            (PrepaidCardShowPinActivity) tr.d.a(this)
                    );
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Skipping super in an override means injectWhenReady never runs.
     */
    @CallSuper
    @Override protected void onCreate(Bundle savedInstanceState) {
        // The context listener runs inject() during this call, ahead of injectWhenReady.
        super.onCreate(savedInstanceState);
        injectWhenReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the Application does not implement b_2.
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
