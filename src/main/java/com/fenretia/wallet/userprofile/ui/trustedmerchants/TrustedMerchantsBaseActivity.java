package com.fenretia.wallet.userprofile.ui.trustedmerchants;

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

/**
 * Abstract base for TrustedMerchantsActivity. Members are injected once, when a context first
 * becomes available.
 */
public abstract class TrustedMerchantsBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {
    private final Object componentLock = new Object();

    /**
     * Volatile, so the unlocked read in getComponentManager sees a fully assigned reference.
     */
    private volatile a_2 componentManager;

    private h_2 componentHolder;

    private boolean injected = false;

    TrustedMerchantsBaseActivity() {
        // Registering in the constructor ties injection to the first context callback instead of a
        // later lifecycle step.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a b_2, componentHolder stays null and onDestroy skips calling
        // a() on it.
        if (getApplication() instanceof b_2) {
            componentHolder = getComponentManager().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    public final a_2 getComponentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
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
     * Subclasses may override this. getComponentManager calls it at most once per instance, inside
     * the lock.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectMembers() {
        // Injects only once, however often a context becomes available.
        if (!injected) {
            // The flag is set before inject runs, so a re-entrant call during injection does not
            // inject twice.
            injected = true;
            ((TrustedMerchantsActivityInjector) yM()).inject(d.<TrustedMerchantsActivity>a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate (CallSuper), or this step never runs.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when injectIfNeeded found no b_2 application.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }
}
