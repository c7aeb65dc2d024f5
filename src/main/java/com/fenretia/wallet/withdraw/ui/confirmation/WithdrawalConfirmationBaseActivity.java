package com.fenretia.wallet.withdraw.ui.confirmation;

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
 * Base for WithdrawalConfirmationActivity. Fields are filled once, when the context-available
 * callback fires inside super.onCreate.
 */
public abstract class WithdrawalConfirmationBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 viewModelComponent;

    private boolean injected = false;

    /**
     * Registering in the constructor guarantees the listener precedes the first context dispatch.
     */
    WithdrawalConfirmationBaseActivity() {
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
        // Skipped when the application is not a b_2. viewModelComponent then stays null.
        if (getApplication() instanceof b_2) {
            viewModelComponent = componentManager().b();
            if (viewModelComponent.b()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.c(creationExtras);
            }
        }
    }

    public final a_2 componentManager() {
        // Double-checked locking on a volatile field yields a single instance across threads.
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
        // The flag limits injection to one run per activity instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if yM() returns an object that does not implement
            // WithdrawalConfirmationInjector.
            WithdrawalConfirmationInjector withdrawalConfirmationInjector = (WithdrawalConfirmationInjector) yM();
            withdrawalConfirmationInjector.inject((WithdrawalConfirmationActivity) d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where onCreate left the component unassigned.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    public final Object yM() {
        return componentManager().yM();
    }
}
