/*
 * Wires RalviLorCurrencySearchActivity into Dagger Hilt on top of the generic SearchActivity. The
 * constructor registers a context-available listener whose inject() casts the object from
 * generatedComponent() to RalviLorCurrencySearchActivityInjector and passes it the activity, at
 * most once per instance. After super.onCreate, the SavedStateHandleHolder from the component
 * manager receives view-model creation extras, and onDestroy clears it. A single
 * ActivityComponentManager, built lazily under a lock, backs generatedComponent(), inject() and
 * that holder.
 */
package com.fenretia.wallet.ralvilor.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRalviLorCurrencySearchActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built manager, which the
     * unlocked first check in getComponentManager relies on.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Keeps inject() to one run per instance, however often the listener or a subclass calls it.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package, and inject() also requires the
     * instance to be a RalviLorCurrencySearchActivity.
     */
    BaseRalviLorCurrencySearchActivity() {
        super();
        // Registered in the constructor so the listener already exists when androidx dispatches
        // context-available listeners from ComponentActivity.onCreate.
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
        // If the application does not implement GeneratedComponentManager, component stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.component = getComponentManager().getSavedStateHandleHolder();
            // Extras are copied in only while the holder reports itself invalid, so a holder that
            // already has extras keeps them.
            if (this.component.isInvalid()) {
                this.component.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of the activity, creating it once on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager returned by {@link #getComponentManager()}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested call made during injection
            // returns at once.
            injected = true;
            // Throws ClassCastException unless generatedComponent() returns this injector type.
            RalviLorCurrencySearchActivityInjector injector = ((RalviLorCurrencySearchActivityInjector) generatedComponent());
            // unsafeCast only satisfies the generic signature; the explicit cast still throws
            // ClassCastException if this is some other subclass.
            RalviLorCurrencySearchActivity self = (RalviLorCurrencySearchActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already performed
        // injection.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so calling this before onCreate, as inject() does,
        // still creates the manager first.
        return getComponentManager().generatedComponent();
    }
}
