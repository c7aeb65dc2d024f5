package com.fenretia.wallet.loyalty.ui.enrollsuccess;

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
 * Field injection runs at most once per instance. yM() must return an EnrollmentSuccessInjector
 * and d.a(this) a LoyaltyEnrollmentSuccessActivity, or the casts throw ClassCastException.
 */
public abstract class LoyaltyEnrollSuccessBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 componentState;
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    LoyaltyEnrollSuccessBaseActivity() {
        // Registered here so injection runs when ComponentActivity dispatches context availability
        // inside onCreate, before subclass code that follows super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LoyaltyEnrollSuccessBaseActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentState() {
        // If the application does not implement b_2, componentState stays null, which is why
        // onDestroy checks it.
        if (getApplication() instanceof b_2) {
            this.componentState = getComponentManager().b();
            if (this.componentState.b()) {
                componentState.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        // Double-checked locking: volatile publishes the built instance to other threads, so it is
        // created at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            EnrollmentSuccessInjector activityComponent = (EnrollmentSuccessInjector) yM();
            activityComponent.injectEnrollmentSuccessActivity((LoyaltyEnrollmentSuccessActivity) d.a(this));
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
        setupComponentState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (componentState != null) {
            componentState.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
