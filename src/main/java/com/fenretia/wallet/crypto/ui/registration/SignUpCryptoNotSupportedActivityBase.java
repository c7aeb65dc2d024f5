package com.fenretia.wallet.crypto.ui.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for SignUpCryptoNotSupportedActivity. Its fields are injected once, from the first
 * context-available callback, through whatever yM() returns.
 */
public abstract class SignUpCryptoNotSupportedActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements tr.b_2 {
    private volatile qr.a_2 componentManager;

    private qr.h_2 savedStateHandleHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that it fires inside
     * ComponentActivity.onCreate. Injected fields are then set before subclass code after
     * super.onCreate reads them.
     */
    SignUpCryptoNotSupportedActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @androidx.annotation.CallSuper
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected.
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // When the application is not a tr.b_2 this is skipped and savedStateHandleHolder stays
        // null. onDestroy relies on that null check.
        if (this.getApplication() instanceof tr.b_2) {
            this.savedStateHandleHolder = this.getComponentManager().b();
            if (this.savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded skipped the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.a();
        }
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final qr.a_2 getComponentManager() {
        // The second check under the lock keeps racing threads from creating two managers.
        // volatile publishes the one that was built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component
     * manager if necessary.
     */
    protected qr.a_2 createComponentManager() {
        return new qr.a_2(this);
    }

    @Override
    public final Object yM() {
        return this.getComponentManager().yM();
    }

    protected void injectActivity() {
        // The flag is set before the injector call, so injection runs at most once and is not
        // retried if it throws.
        if (!injected) {
            injected = true;
            ((SignUpCryptoNotSupportedInjector) yM())
                    .injectCryptoNotSupportedActivity(
                            (SignUpCryptoNotSupportedActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activities pass the super factory to pr.a_2.a. The fragment bases use pr.a_2.b instead.
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
