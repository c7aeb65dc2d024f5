/*
 * Base class for the bank details screen that adds Hilt field injection. A context-available
 * listener set up in the constructor calls inject(), which takes the lazily created activity
 * component and injects this object as MoneyTransferBankDetailsActivity. After the superclass
 * onCreate, the saved-state holder is taken from that same component manager and gets creation
 * extras if needed. onDestroy releases the holder.
 */
package com.fenretia.wallet.moneytransfer.ui.details;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MoneyTransferBankDetailsHiltActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>> extends MoneyTransferActivity<V, P> implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder componentHolder;
    /**
     * Guards inject() so that only the first call reaches the component.
     */
    private boolean injected = false;

    /**
     * Only subclasses in this package can call this constructor. The listener has to exist before
     * the context is attached, or the injection callback would never fire.
     */
    MoneyTransferBankDetailsHiltActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectOnCreate() {
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            // This shares the component manager that inject() already used, so no second manager
            // is created here.
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // In androidx, ComponentActivity sends context-available callbacks inside its own
        // onCreate, so inject() has already run when injectOnCreate starts.
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared after the superclass teardown, and only when injectOnCreate
        // assigned it.
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager runs at most once per instance, because this is its
                    // only caller and it sits behind both null checks.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected, so a subclass can supply a different manager; getComponentManager caches whatever
     * this returns.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((BankDetailsActivityComponent) generatedComponent()).injectBankDetailsActivity(
                    (MoneyTransferBankDetailsActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the activity factory from DefaultViewModelFactories, built around the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
