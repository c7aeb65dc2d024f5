package com.fenretia.wallet.crypto.ui.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SignUpCryptoNotSupportedActivity. Its fields are injected once, from the first
 * context-available callback, through whatever generatedComponent() returns.
 */
public abstract class SignUpCryptoNotSupportedActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P>
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that it fires inside
     * ComponentActivity.onCreate. Injected fields are then set before subclass code after
     * super.onCreate reads them.
     */
    SignUpCryptoNotSupportedActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @androidx.annotation.CallSuper
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected.
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // When the application is not a GeneratedComponentManager this is skipped and savedStateHandleHolder stays
        // null. onDestroy relies on that null check.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded skipped the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final ActivityComponentManager getComponentManager() {
        // The second check under the lock keeps racing threads from creating two managers.
        // volatile publishes the one that was built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component
     * manager if necessary.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void injectActivity() {
        // The flag is set before the injector call, so injection runs at most once and is not
        // retried if it throws.
        if (!injected) {
            injected = true;
            ((SignUpCryptoNotSupportedInjector) generatedComponent())
                    .injectCryptoNotSupportedActivity(
                            (SignUpCryptoNotSupportedActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activities pass the super factory to DefaultViewModelFactories.getActivityFactory. The fragment bases use DefaultViewModelFactories.getFragmentFactory instead.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
