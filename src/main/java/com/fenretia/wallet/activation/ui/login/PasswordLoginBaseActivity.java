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
 * Base activity that injects {@link PasswordLoginActivity} through the generated component.
 */
public abstract class PasswordLoginBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;

    private h_2 componentHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The constructor is package-private, so subclasses must live in this package.
     */
    PasswordLoginBaseActivity() {
        super();
        // This must be registered in the constructor, because the context-available event is
        // dispatched at the start of onCreate. Registering any later would skip injection.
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
        // The component holder exists only when the application implements b_2, and stays null
        // otherwise.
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
        // This is double-checked locking. Without volatile, another thread could observe a partly
        // constructed manager.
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
        // This is a one-time guard. A repeated context-available callback must not inject the
        // fields twice.
        if (!injected) {
            this.injected = true;
            ((PasswordLoginInjector) this.yM()).inject(
                (PasswordLoginActivity) d.a(this)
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
        // This runs after super.onCreate, so it sees fields already injected.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application does not implement b_2.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
