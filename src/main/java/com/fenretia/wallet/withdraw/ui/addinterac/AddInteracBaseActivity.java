/*
 * Abstract base that adds Hilt dependency injection to BaseActivity for AddInteracActivity. The
 * constructor registers a context-available listener, and when it fires, injectOnContextAvailable
 * casts the lazily built component to AddInteracInjector and injects the concrete activity once.
 * In onCreate the same ActivityComponentManager hands over its SavedStateHandleHolder, which
 * onDestroy later clears. The view-model factory and generatedComponent() share that single
 * manager.
 */
package com.fenretia.wallet.withdraw.ui.addinterac;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddInteracBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in componentManager() never exposes a half-built
     * manager to another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder viewModelComponent;

    /**
     * One-shot flag: later context-available dispatches skip injection.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; registering here puts the
     * listener in place before any lifecycle callback.
     */
    AddInteracBaseActivity() {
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
        // When the application does not implement GeneratedComponentManager, this step is skipped and viewModelComponent
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; otherwise its
            // current state is kept.
            if (viewModelComponent.isInvalid()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.setExtras(creationExtras);
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check avoids locking once the manager exists; the locked recheck stops two
        // threads that both saw null from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        if (!injected) {
            // Set before injecting, so a repeated dispatch cannot inject again, even if inject
            // throws.
            injected = true;
            // Throws ClassCastException if generatedComponent() returns an object that does not implement
            // AddInteracInjector.
            AddInteracInjector addInteracInjector = (AddInteracInjector) generatedComponent();
            addInteracInjector.inject((AddInteracActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory keeps the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * An override that omits super.onCreate also skips injectIfNeeded.
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when onCreate skipped the GeneratedComponentManager branch, and the guard prevents a
        // NullPointerException.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on the first call if none exists yet.
        return componentManager().generatedComponent();
    }
}
