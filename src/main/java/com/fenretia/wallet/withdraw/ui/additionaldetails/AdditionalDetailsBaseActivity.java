package com.fenretia.wallet.withdraw.ui.additionaldetails;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Base for AdditionalDetailsActivity. Fields are injected once, from the context-available
 * callback that fires inside super.onCreate.
 */
public abstract class AdditionalDetailsBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 viewModelComponent;

    private boolean injected = false;

    /**
     * Registering in the constructor ensures the listener is present before any context dispatch.
     */
    AdditionalDetailsBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnContextAvailable();
            }
        });
    }

    // Passes the default view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // If the application is not a b_2, nothing happens here and viewModelComponent remains
        // null until onDestroy.
        if (getApplication() instanceof b_2) {
            viewModelComponent = componentManager().b();
            if (viewModelComponent.b()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.c(creationExtras);
            }
        }
    }

    public final a_2 componentManager() {
        // Double-checked locking on a volatile field, so concurrent callers share one instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void injectOnContextAvailable() {
        // Setting the flag first keeps a second callback from injecting again.
        if (!injected) {
            injected = true;
            // The object from yM() must implement AdditionalDetailsInjector, or this cast throws.
            AdditionalDetailsInjector additionalDetailsInjector = (AdditionalDetailsInjector) yM();
            // d.a(this) must yield an AdditionalDetailsActivity, or the cast throws.
            additionalDetailsInjector.inject((AdditionalDetailsActivity) d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned the component.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    public final Object yM() {
        return componentManager().yM();
    }
}
