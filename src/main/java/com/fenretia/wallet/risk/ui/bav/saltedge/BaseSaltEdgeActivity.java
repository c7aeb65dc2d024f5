/*
 * Hooks SaltEdgeActivity into Dagger Hilt on top of BaseActivity. The constructor adds a
 * context-available listener that calls inject() once; that call casts generatedComponent() to
 * SaltEdgeActivityInjector and passes it the activity. After BaseActivity's onCreate, the
 * SavedStateHandleHolder from the component manager is primed with view-model creation extras when
 * it is invalid, and onDestroy clears it. One lazily created ActivityComponentManager, guarded by
 * a lock, feeds injection, the holder and generatedComponent().
 */
package com.fenretia.wallet.risk.ui.bav.saltedge;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSaltEdgeActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the lock-free fast path in getComponentManager only ever observes a null or a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Prevents the injector from running twice on the same instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must be in this package, and inject() assumes the instance is
     * a SaltEdgeActivity.
     */
    BaseSaltEdgeActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        // Context-available listeners run from ComponentActivity.onCreate, so the dependencies are
        // set before this class's onCreate body runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // Without GeneratedComponentManager on the application, component stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.component = getComponentManager().getSavedStateHandleHolder();
            // A holder that is already valid keeps its existing extras, and only an invalid one
            // gets new ones.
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
                    // The null check is repeated under the lock so concurrent first callers end up
                    // sharing one manager.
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
            // Set first, so a second call that arrives while injection is still running does
            // nothing.
            injected = true;
            // Throws ClassCastException if generatedComponent() is not a SaltEdgeActivityInjector.
            SaltEdgeActivityInjector injector = ((SaltEdgeActivityInjector) generatedComponent());
            // The cast is checked at runtime and fails for any subclass other than
            // SaltEdgeActivity.
            SaltEdgeActivity self = (SaltEdgeActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, and the wrapped factory is
        // returned as the default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so BaseActivity completes its setup before the holder is
        // touched.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // component is null if the application is not GeneratedComponentManager.
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Uses the lazily built manager, so the call works even before onCreate, as it does from
        // inject().
        return getComponentManager().generatedComponent();
    }
}
