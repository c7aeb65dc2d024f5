package com.fenretia.wallet.levels.ui.congrats;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link LevelsCongratsActivity} that creates its component and injects the activity
 * as soon as a context is available.
 *
 * @param <V> Base view
 * @param <P> Base presenter
 */
public abstract class InjectableCongratsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    /**
     * Set once under componentLock; volatile so a thread that skips the lock sees a fully built
     * manager, never a half-built one.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder viewModelHandle;

    /**
     * Set before the injector call, so a repeated context callback cannot inject a second time.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener is added
     * here so injection runs on the first context callback.
     */
    InjectableCongratsActivity() {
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

    /**
     * Does nothing when the application is not a GeneratedComponentManager. viewModelHandle then stays null, which
     * onDestroy checks for.
     */
    private void initViewModelComponent() {
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        this.viewModelHandle = getComponentManager().getSavedStateHandleHolder();

        if (this.viewModelHandle.isInvalid()) {
            // hand the current creation extras to the holder
            this.viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: at most one manager is created per activity, even on concurrent
     * first calls.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(InjectableCongratsActivity.this);
    }

    /**
     * The cast throws ClassCastException if generatedComponent() returns an object that does not implement
     * CongratsActivityInjector.
     */
    protected void injectActivity() {
        if(!injected) {
            injected = true;
            ((CongratsActivityInjector) generatedComponent()).injectCongratsActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories.getActivityFactory, and its result becomes the default.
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
        // Null when onCreate never ran or initViewModelComponent returned early.
        if (this.viewModelHandle != null) {
            this.viewModelHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
