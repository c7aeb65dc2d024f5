package com.fenretia.wallet.withdraw.ui.addmobilewallet;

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
 * Base for AddMobileWalletActivity. Injection happens exactly once, from the context-available
 * callback dispatched during super.onCreate.
 */
public abstract class AddMobileWalletBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 viewModelComponent;

    private boolean injected = false;

    /**
     * The constructor registers the listener so it is in place before onCreate dispatches the
     * context.
     */
    AddMobileWalletBaseActivity() {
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
        // Only runs when the application implements b_2. Otherwise viewModelComponent remains
        // null.
        if (getApplication() instanceof b_2) {
            viewModelComponent = componentManager().b();
            if (viewModelComponent.b()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.c(creationExtras);
            }
        }
    }

    public final a_2 componentManager() {
        // Lazy creation with double-checked locking. Without volatile, another thread could see a
        // partly built object.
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
        // The injected flag makes repeated context callbacks a no-op.
        if (!injected) {
            injected = true;
            // A ClassCastException is thrown here if yM() returns an object that does not
            // implement AddMobileWalletInjector.
            AddMobileWalletInjector addMobileWalletInjector = (AddMobileWalletInjector) yM();
            addMobileWalletInjector.inject((AddMobileWalletActivity) d.a(this));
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
        // Called after super.onCreate, by which point field injection has already run.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the b_2 branch, so the check avoids a NullPointerException.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    public final Object yM() {
        return componentManager().yM();
    }
}
