package com.fenretia.wallet.crypto.ui.search;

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
import tr.d;

public abstract class HiltSearchActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private volatile a_2 componentManagerInstance;

    private h_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package. The listener is registered here so
     * it exists before the context becomes available.
     */
    HiltSearchActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                // Fires once the activity context is available; inject ignores any repeat call.
                HiltSearchActivityBase.this.inject();
            }
        });
    }

    private void injectIfNecessary() {
        // Only hand over the creation extras when the holder reports that it needs them
        if (this.getApplication() instanceof b_2 && (this.componentManager = this.componentManager().b()).b()) {
            this.componentManager.c(this.getDefaultViewModelCreationExtras());
        }
    }

    public final a_2 componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        // This flag limits injection to at most once per activity instance.
        if (!this.injected) {
            this.injected = true;
            ((SearchActivityInjector)this.yM()).injectSearchActivity(d.<CryptoSearchActivity>a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a b_2, because injectIfNecessary then assigns nothing.
        if (this.componentManager != null) {
            this.componentManager.a();
        }
    }

    @Override
    public final Object yM() {
        return this.componentManager().yM();
    }
}
