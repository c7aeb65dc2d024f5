package com.fenretia.wallet.crypto.ui.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for SignUpJustOneMoreStepActivity. Its fields are injected once, from the first
 * context-available callback, through whatever yM() returns.
 */
public abstract class SignUpJustOneMoreStepActivityBase<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements tr.b_2 {
    private volatile qr.a_2 componentManager;

    private qr.h_2 savedStateHandleHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered here so that it fires inside ComponentActivity.onCreate. Fields
     * are injected before subclass onCreate code after the super call.
     */
    SignUpJustOneMoreStepActivityBase() {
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
        // Injection has already happened by this point, during super.onCreate.
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // If the application is not a tr.b_2, savedStateHandleHolder stays null. onDestroy guards
        // against that.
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
        // The re-check inside the lock means only one manager is created under a race. volatile
        // makes it visible to other threads.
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
        // Marked before injecting, so a repeat callback or a throwing injector never causes a
        // second attempt.
        if (!injected) {
            injected = true;
            ((SignUpJustOneMoreStepInjector) yM())
                    .injectJustOneMoreStepActivity(
                            (SignUpJustOneMoreStepActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activities use pr.a_2.a. The fragment bases use pr.a_2.b.
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
