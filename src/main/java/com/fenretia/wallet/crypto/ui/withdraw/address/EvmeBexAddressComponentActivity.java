package com.fenretia.wallet.crypto.ui.withdraw.address;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;

import app.auth3.ProgressErrorView;

public abstract class EvmeBexAddressComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements b_2 {
    /**
     * Null whenever the application does not implement b_2; onDestroy guards against that.
     */
    private h_2 componentHolder;

    // Created lazily in getComponentManager()
    private volatile a_2 componentManager;

    /**
     * Private monitor, so locking on the activity elsewhere cannot block manager creation.
     */
    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so subclasses must share this package; the listener exists before any
     * context does.
     */
    EvmeBexAddressComponentActivity() {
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
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so concurrent callers create only one manager.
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
            // Set before the call, so a later dispatch is ignored; wrong types make both casts
            // throw ClassCastException.
            injected = true;
            ((EvmeBexAddressInjector) yM())
                    .injectAddressActivity((EvmeBexAddressActivity) tr.d.a(this));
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
        // Read once, so the null check and the call see the same value.
        h_2 holder = componentHolder;
        if (holder != null) {
            holder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
