package com.fenretia.wallet.moneytransfer.ui.calculator;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity2;
import app.moneytransfer.base.MoneyTransferPresenter2;
import app.moneytransfer.base.MoneyTransferView;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Subclasses in this package get injected when the context attaches and get their view-model setup
 * in onCreate.
 */
public abstract class RecipientCountryListBaseActivity<
                V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>>
        extends MoneyTransferActivity2<V, P> implements b_2 {

    /**
     * Volatile so a thread that reads a non-null value also sees the fully built manager.
     */
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private h_2 retainedLifecycle;

    /**
     * Registered in the constructor so injection runs when the context attaches, before any
     * subclass onCreate body.
     */
    RecipientCountryListBaseActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof b_2) {
            retainedLifecycle = getComponentManager().b();
            if (retainedLifecycle.b()) {
                retainedLifecycle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two racing callers never create two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /**
     * Inject the Activity if it has not already been injected.
     *
     * <p>This method is a no-op if it has already been called.
     */
    protected void injectOnce() {
        if (!injected) {
            // Set before the call so a re-entrant call returns at once; the object from yM() must
            // implement RecipientCountryListActivityComponent or the cast throws.
            injected = true;
            ((RecipientCountryListActivityComponent) yM())
                    .injectRecipientCountryListActivity(d.a(this));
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
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a b_2, leaving nothing to release.
        if (retainedLifecycle != null) {
            retainedLifecycle.a();
        }
    }

    @Override
    public final Object yM() {
        // The manager is built on first use, so this also works from the context listener.
        return getComponentManager().yM();
    }
}
