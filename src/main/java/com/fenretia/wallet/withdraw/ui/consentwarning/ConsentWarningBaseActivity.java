package com.fenretia.wallet.withdraw.ui.consentwarning;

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
 * Base for ConsentWarningActivity. Injection happens once, from the context-available callback
 * fired during super.onCreate.
 */
public abstract class ConsentWarningBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 viewModelComponent;

    private boolean injected = false;

    /**
     * The listener must exist before onCreate dispatches the context, so it is registered in the
     * constructor.
     */
    ConsentWarningBaseActivity() {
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
        // With a non-b_2 application this step is skipped, and viewModelComponent remains null.
        if (getApplication() instanceof b_2) {
            viewModelComponent = componentManager().b();
            if (viewModelComponent.b()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.c(creationExtras);
            }
        }
    }

    public final a_2 componentManager() {
        // Double-checked locking. The volatile field safely publishes the lazily built instance.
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
        // Setting the flag before injecting stops a second callback from repeating it.
        if (!injected) {
            injected = true;
            // yM() must return an object that implements ConsentWarningInjector, or this cast
            // throws.
            ConsentWarningInjector consentWarningInjector = (ConsentWarningInjector) yM();
            consentWarningInjector.inject((ConsentWarningActivity) d.a(this));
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
        // Runs after super.onCreate, when the context listener has already injected the fields.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped the b_2 branch.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    public final Object yM() {
        return componentManager().yM();
    }
}
