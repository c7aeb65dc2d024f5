/*
 * Wires a searchable cryptocurrency picker for the bonus flow into Hilt, on top of SearchActivity
 * with item type T. A context-available listener added in the constructor calls inject, which
 * fetches the component from the ActivityComponentManager and injects the concrete
 * CryptoBonusCryptocurrencyPickerActivity, guarded so it happens once. onCreate pulls the
 * SavedStateHandleHolder from the same manager, onDestroy clears it, and the default view model
 * factory is wrapped for Hilt.
 */
package com.fenretia.wallet.crypto.ui.bonus;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;

import app.search.SearchView;
import com.fenretia.wallet.base.ui.search.SearchPresenter;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Bonus currency picker base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 * @param <T> item type
 */
public abstract class CryptoBonusCryptocurrencyPickerBaseActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder viewModelComponentHolder;

    /**
     * Read without the lock first; volatile makes the value written under componentLock visible to
     * that read.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops a second listener call from injecting the same instance again.
     */
    private boolean injected = false;

    CryptoBonusCryptocurrencyPickerBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // Only an application implementing GeneratedComponentManager gets a holder. Otherwise it stays null, which
        // onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so any extras it
            // already holds are left in place.
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Runs at most once per activity, since the second null check happens under
                    // componentLock.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so an exception below leaves the flag set and no retry
            // follows.
            injected = true;
            // The cast fails with ClassCastException unless the object from generatedComponent() implements this
            // picker's injector.
            CryptoBonusCryptocurrencyPickerInjector injector = (CryptoBonusCryptocurrencyPickerInjector) generatedComponent();
            injector.inject((CryptoBonusCryptocurrencyPickerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory keeps the inherited factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, so the holder is taken from the manager only once injection
        // has run.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
