package com.fenretia.wallet.risk.ui.quaririx.occupation.search;

import app.search.SearchView;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import qr.h_2;

/**
 * Activity base that injects itself once its context is available and keeps one component manager
 * per instance.
 */
public abstract class BaseOccupationSearchActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T>
        implements tr.b_2 {
    private h_2 componentHandle;
    private volatile qr.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before onCreate runs.
     */
    BaseOccupationSearchActivity() {
        // Register a listener to inject the activity as soon as its context becomes available
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void setupViewModel() {
        // Hand the default creation extras to the holder taken from the component manager
        if (getApplication() instanceof tr.b_2) {
            componentHandle = getComponentManager().b();
            if (componentHandle.b())
                componentHandle.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: volatile makes a manager built on one thread visible to others, and
     * the lock keeps createComponentManager to one call.
     */
    public final qr.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager associated with this activity.
     */
    protected qr.a_2 createComponentManager() {
        return new qr.a_2(this);
    }

    /**
     * Injects the activity. Calling this method more than once will have no effect.
     */
    protected void injectActivity() {
        // The flag is set before injecting, so a repeat call, even one made while inject is still
        // running, returns at once.
        if (!injected) {
            injected = true;
            ((OccupationSearchInjector) yM())
                    .inject((OccupationSearchActivity) tr.d.a(this));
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

        setupViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached setupViewModel or the application is not a tr.b_2.
        if (componentHandle != null)
            componentHandle.a();
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
