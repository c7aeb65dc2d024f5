package com.fenretia.wallet.activation.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Base activity that injects {@link PinExchangeActivity} through the generated component.
 */
public abstract class PinExchangeBaseActivity<V extends PinView, P extends PinPresenter<V>>
        extends ScaPinVerificationView<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;

    private h_2 componentHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The constructor is package-private, limiting subclasses to this package.
     */
    PinExchangeBaseActivity() {
        super();
        // The listener is added in the constructor so injection precedes onCreate bodies. AndroidX
        // dispatches context-available callbacks at the start of onCreate.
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
        // The holder is set only for applications implementing b_2. Otherwise onDestroy has
        // nothing to act on.
        if (getApplication() instanceof b_2) {
            h_2 holder = getComponentManager().b();
            componentHolder = holder;
            if (holder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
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
        // This is called after super.onCreate, so injection has already completed.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // The holder is null when the application does not implement b_2.
            componentHolder.a();
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final qr.a_2 getComponentManager() {
        // This uses double-checked locking. The volatile field guarantees the manager is published
        // fully constructed.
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
        // The flag is set first, so repeat callbacks or re-entry never inject twice.
        if (!injected) {
            this.injected = true;
            ((PinExchangeInjector) this.yM()).inject(
                (PinExchangeActivity) d.a(this)
            );
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
