package com.fenretia.wallet.activation.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.h_2;

import tr.b_2;

import app.auth3.ProgressErrorView;

import tr.d;

/**
 * Base activity that injects {@link PinSetupActivity} through the generated component.
 */
public abstract class PinSetupBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;

    private h_2 componentHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can subclass it.
     */
    PinSetupBaseActivity() {
        super();
        // This must run in the constructor. AndroidX fires context-available listeners at the
        // start of onCreate, before subclass onCreate code executes.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectActivity();
                }
            }
        );
    }

    private void initializeComponentHolder() {
        // Without an application implementing b_2, componentHolder remains null for the activity's
        // lifetime.
        if (getApplication() instanceof b_2) {
            h_2 holder = getComponentManager().b();
            componentHolder = holder;
            if (holder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final qr.a_2 getComponentManager() {
        // The first caller creates the manager under the lock. The volatile field lets later calls
        // return without locking.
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
     * Creates the component manager for this activity.
     */
    protected qr.a_2 createComponentManager() {
        return new qr.a_2(this);
    }

    protected void injectActivity() {
        // The flag is set before injecting, so a second context-available dispatch is ignored.
        if (!injected) {
            this.injected = true;
            ((PinSetupInjector) this.yM()).inject(
                (PinSetupActivity) d.a(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This follows super.onCreate, by which point injection has already run.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // The holder is null if the application does not implement b_2.
            componentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
