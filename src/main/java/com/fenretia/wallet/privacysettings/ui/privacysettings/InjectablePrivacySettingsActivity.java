package com.fenretia.wallet.privacysettings.ui.privacysettings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;

/**
 * The constructor registers the injection hook, so subclasses get their fields set when the
 * context becomes available.
 */
public abstract class InjectablePrivacySettingsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built instance.
     */
    private volatile a_2 componentManager;
    /**
     * Set once. A later context-available callback must not inject again.
     */
    private boolean injected;
    private h_2 viewModelComponent;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectablePrivacySettingsActivity.this.injectOnContextAvailable();
            }
        });
    }

    private void injectViewModelComponent() {
        // If the application is not a b_2, viewModelComponent stays null and onDestroy skips it.
        if (getApplication() instanceof b_2) {
            h_2 holder = getComponentManager().b();
            this.viewModelComponent = holder;
            if (holder.b()) {
                this.viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: createComponentManager runs at most once per activity.
     */
    public final a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectOnContextAvailable() {
        // The flag is set before inject, so a re-entrant call cannot inject twice.
        if (!this.injected) {
            this.injected = true;
            ((PrivacySettingsInjector) yM()).inject((PrivacySettingsActivity) tr.d.a(this));
        }
    }

    InjectablePrivacySettingsActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        h_2 activityComponentHolder = this.viewModelComponent;
        if (activityComponentHolder != null) {
            activityComponentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
