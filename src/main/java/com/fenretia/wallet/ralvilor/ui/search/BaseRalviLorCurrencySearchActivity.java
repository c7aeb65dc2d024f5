package com.fenretia.wallet.ralvilor.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Subclasses receive their dependencies from inject() before their own code after super.onCreate
 * runs. The package-private constructor limits subclassing to this package.
 */
public abstract class BaseRalviLorCurrencySearchActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements b_2 {
    private h_2 component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile a_2 componentManager;

    /**
     * Makes inject() set the fields at most once per instance.
     */
    private boolean injected = false;

    BaseRalviLorCurrencySearchActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // If the application does not implement b_2, component stays null and onDestroy skips it.
        if (getApplication() instanceof b_2) {
            this.component = getComponentManager().b();
            if (this.component.b()) {
                this.component.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of the activity, creating it once on first use.
     */
    public final a_2 getComponentManager() {
        // Double-checked locking: createComponentManager() runs at most once per activity.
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
     * Creates the component manager returned by {@link #getComponentManager()}.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless yM() returns this injector type.
            RalviLorCurrencySearchActivityInjector injector = ((RalviLorCurrencySearchActivityInjector) yM());
            RalviLorCurrencySearchActivity self = (RalviLorCurrencySearchActivity) d.a(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already happened.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (component != null) {
            component.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
