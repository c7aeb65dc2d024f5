package com.fenretia.wallet.crypto.ui.taxid;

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
 * Base activity that injects {@link TaxIdActivity} once a context is available.
 */
public abstract class TaxIdComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements b_2 {
    /**
     * Stays null unless the application implements b_2, so onDestroy must check it first.
     */
    private h_2 componentHolder;

    // Created lazily in getComponentManager()
    private volatile a_2 componentManager;

    /**
     * Private monitor, so outside code locking on the activity cannot stall manager creation.
     */
    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so subclasses must share this package; registering here installs the
     * listener before any context exists.
     */
    TaxIdComponentActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            componentHolder = getComponentManager().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     *
     * @return activity component manager
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checking again under the lock keeps two threads from both creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        } return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated dispatch does nothing; the casts throw
            // ClassCastException on other types.
            injected = true;
            ((TaxIdActivityInjector) yM())
                    .injectTaxIdActivity((TaxIdActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        h_2 holder = this.componentHolder;
        if (holder != null) {
            holder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
