/*
 * Adds Hilt component wiring on top of SearchActivity for SignUpCurrencySearchActivity. The
 * constructor registers a listener that injects the activity once, as soon as a context exists.
 * onCreate then prepares the component manager's saved-state holder, and onDestroy clears it. One
 * cached component manager, created under a lock, backs injection, generatedComponent and the
 * saved-state holder.
 */
package com.fenretia.wallet.activation.ui.signup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import app.search.SearchView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * View and presenter share the item type T, so the presenter works with the view it is given.
 * injectActivity casts this to SignUpCurrencySearchActivity, so that class is the subclass this
 * cast fits.
 */
public abstract class SignUpBaseActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements GeneratedComponentManager<Object> {
    /**
     * Set only by injectIfNeeded; null when the application is not a GeneratedComponentManager or
     * onCreate has not run.
     */
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Makes injectActivity run at most once per activity instance.
     */
    private boolean injected = false;

    SignUpBaseActivity() {
        super();
        this.registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SignUpBaseActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // When the application is not a GeneratedComponentManager, the holder is never fetched and
        // no extras are set.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Lazy double-checked creation; the volatile field makes the unlocked read see a fully
        // constructed manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    protected void injectActivity() {
        // Setting the flag first means an exception thrown by inject is not retried on a later
        // call.
        if (!injected) {
            injected = true;
            ((SignUpCurrencySearchComponent)generatedComponent()).inject(UnsafeCasts.<SignUpCurrencySearchActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder that onCreate fetched. Skipped when onCreate took no holder.
        if (componentManager != null) {
            componentManager.clear();
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
