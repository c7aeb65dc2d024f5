/*
 * Abstract activity base that adds Hilt field injection and Hilt ViewModel support on top of
 * MoneyTransferActivity. The constructor registers a context listener whose callback runs
 * injectOnce. injectOnce gets the component through generatedComponent() and passes this activity
 * to it as a MoneyTransferRalviLorActivity, so the object at runtime must be of that type. Both
 * generatedComponent() and onCreate go through one ActivityComponentManager, which
 * getComponentManager() builds lazily. After super.onCreate, a SavedStateHandleHolder is taken
 * from that manager when the application is a GeneratedComponentManager, and onDestroy clears it.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RalviLorBaseActivity<
                V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
        extends MoneyTransferActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked read in getComponentManager() sees a fully built manager
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder retainedLifecycle;

    /**
     * The constructor is package-private, so only classes in this package can extend this base.
     */
    RalviLorBaseActivity() {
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
        // Outside such an application no holder is fetched and the ViewModel creation extras are
        // never handed over.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedLifecycle = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a holder that is
            // already valid keeps the extras it holds.
            if (retainedLifecycle.isInvalid()) {
                retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids synchronizing once the manager exists,
        // and the inner check under the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Inject the Activity if it has not already been injected.
     *
     * <p>This method is a no-op if it has already been called.
     */
    protected void injectOnce() {
        if (!injected) {
            // Set before the call so a re-entrant call returns at once; the object from generatedComponent() must
            // implement RalviLorActivityComponent or the cast throws.
            injected = true;
            ((RalviLorActivityComponent) generatedComponent())
                    .injectRalviLorActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which gets the default factory
        // as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Stays null when the application is not a GeneratedComponentManager, leaving nothing to release.
        if (retainedLifecycle != null) {
            retainedLifecycle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
