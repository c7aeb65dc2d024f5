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
 * Base activity that injects {@link AccountManagementActivity} through the generated component.
 */
public abstract class AccountManagementBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements b_2 {
    private volatile qr.a_2 componentManager;

    private h_2 componentHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The constructor is package-private, so only subclasses in this package can extend it.
     */
    AccountManagementBaseActivity() {
        super();
        // This is registered here so injection happens in onCreate before subclass code runs.
        // Registering later would miss the first context-available dispatch.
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
        // The holder is created only when the application implements b_2. Otherwise the field
        // stays null for the whole lifecycle.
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
        // The lock is taken only on first access. The volatile read keeps later calls lock-free
        // and still sees the finished instance.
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
        // The flag is set before calling inject, so a re-entrant callback during injection cannot
        // inject again.
        if (!injected) {
            this.injected = true;
            ((AccountManagementInjector) this.yM()).inject(
                (AccountManagementActivity) d.a(this)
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
        // This must follow super.onCreate, which is where the context-available listener has
        // already run.
        initializeComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application does not implement b_2, so this is skipped.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
