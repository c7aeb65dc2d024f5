package com.fenretia.wallet.prepaid.ui.oob.accepted;

import androidx.annotation.CallSuper;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

public abstract class InjectableCard3dsAcceptedActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 componentHolder;

    private volatile qr.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The package-private constructor limits subclasses to this package.
     */
    InjectableCard3dsAcceptedActivity() {
        super();
        // Registered before onCreate, so the listener runs once ComponentActivity makes the
        // context available during onCreate.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new  androidx.activity.contextaware.OnContextAvailableListener() {
            @java.lang.Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    // Runs the member injection for the concrete activity only once.
    protected void inject() {
        // The flag is set before injecting, so an exception is not retried. The cast throws if
        // yM() does not return a Card3dsAcceptedActivityInjector.
        if (!injected) {
            injected = true;
            ((Card3dsAcceptedActivityInjector) yM()).injectAcceptedActivity((com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedActivity) tr.d.a(this));
        }
    }

    private void injectOnCreate() {
        if (this.getApplication() instanceof b_2) {
            // Runs only when the application implements b_2. Otherwise componentHolder stays null,
            // and onDestroy's null check depends on that.
            this.componentHolder = componentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 componentManager() {
        if (componentManager == null) {
            // The double-checked lock on a volatile field builds the manager at most once.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected qr.a_2 createComponentManager() {
        return new qr.a_2(this);
    }

    @java.lang.Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    @CallSuper
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @java.lang.Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @java.lang.Override
    public final Object yM() {
        return componentManager().yM();
    }
}
