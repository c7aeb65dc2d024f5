package com.fenretia.wallet.prepaid.ui.personalinfo;

import androidx.annotation.CallSuper;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

public abstract class InjectablePersonalInfoActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 componentHolder;

    private volatile qr.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The package-private constructor limits subclasses to this package.
     */
    InjectablePersonalInfoActivity() {
        super();
        // Registered before onCreate, so the listener fires when ComponentActivity makes the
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
        // The flag is set first, so an injection that throws is not retried. The cast throws if
        // yM() does not return a PersonalInfoActivityInjector.
        if (!injected) {
            injected = true;
            ((PersonalInfoActivityInjector) yM()).injectPersonalInfoActivity((com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoActivity) tr.d.a(this));
        }
    }

    private void injectOnCreate() {
        if (this.getApplication() instanceof b_2) {
            // Only reached when the application implements b_2. Otherwise componentHolder stays
            // null and onDestroy skips it.
            this.componentHolder = componentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final qr.a_2 componentManager() {
        if (componentManager == null) {
            // The volatile field and the private lock build the manager at most once per activity.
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
