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
 * Base activity that injects {@link AccountLoginActivity} through the generated component.
 */
public abstract class AccountLoginBaseActivity<V extends PinView, P extends PinPresenter<V>>
        extends ScaPinVerificationView<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;

    private h_2 componentHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The constructor is package-private, so only subclasses in this package can extend this
     * activity.
     */
    AccountLoginBaseActivity() {
        super();
        // This must be registered in the constructor. AndroidX fires context-available listeners
        // at the start of onCreate, so fields are set before any subclass onCreate code.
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
        // Only an application implementing b_2 yields a holder. Otherwise componentHolder stays
        // null and onDestroy skips it.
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
        // This runs after super.onCreate, so injection has already happened by this point.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null if the application does not implement b_2.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final qr.a_2 getComponentManager() {
        // This is double-checked locking. The volatile field makes a fully built manager visible
        // to other threads.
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
        // This guards against injecting a second time if the context-available callback fires
        // again.
        if (!injected) {
            this.injected = true;
            ((AccountLoginInjector) this.yM()).inject(
                (AccountLoginActivity) d.a(this)
            );
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
