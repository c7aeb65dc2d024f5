/*
 * Base for FaqArticleActivity that injects its dependencies through a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener whose callback
 * runs injectOnce, which casts generatedComponent() to FaqArticleActivityInjector and passes in
 * this activity. onCreate fetches the SavedStateHandleHolder and gives it default creation extras
 * when it is invalid; onDestroy clears it.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFaqArticleActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>  implements GeneratedComponentManager<Object> {
    /**
     * Volatile so threads that read it outside the lock see the manager fully built.
     */
    private volatile ActivityComponentManager manager;
    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedHolder;

    HiltFaqArticleActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener( new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        }
        );
    }

    private void inject() {
        // Only runs when the application implements GeneratedComponentManager. Otherwise retainedHolder stays null, and
        // onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHolder = getComponentManager().getSavedStateHandleHolder();
            if (retainedHolder.isInvalid()) {
                retainedHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager( this );
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so any later call, including one made while injection is still
            // running, returns without injecting again.
            injected = true;
            ((FaqArticleActivityInjector) generatedComponent()).injectActivity((FaqArticleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory rather than replacing it.
        return
                DefaultViewModelFactories.getActivityFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, leaving nothing to clear.
        if (retainedHolder != null) {
            retainedHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Field initializers run after super() and before the constructor body, so this is already
     * false when registerContextListener adds the listener.
     */
    private boolean injected = false;
}
