/*
 * Connects BankAccountVerificationActivity to Dagger Hilt on top of BaseActivity. A listener added
 * in the constructor calls inject() once a context exists, and that call casts the manager's
 * component to BankAccountVerificationActivityInjector and injects the activity exactly once.
 * After BaseActivity's onCreate, the SavedStateHandleHolder taken from the component manager is
 * given view-model creation extras when it lacks them, and onDestroy clears it. A double-checked,
 * lock-guarded ActivityComponentManager is the single source used by injection, the holder and
 * generatedComponent().
 */
package com.fenretia.wallet.risk.ui.bav;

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

/**
 * Base of {@link BankAccountVerificationActivity} that has it injected once a context is available.
 */
public abstract class BaseBankAccountVerificationActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Only assigned when the application implements GeneratedComponentManager; otherwise null for the whole lifecycle.
     */
    private SavedStateHandleHolder component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile because getComponentManager reads it without the lock, and only a volatile write
     * guarantees that the reading thread sees a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Makes inject() idempotent: the listener and any subclass call share this one flag.
     */
    private boolean injected = false;

    /**
     * Package-private constructor, so only classes in this package can extend it, and inject()
     * casts the subclass to BankAccountVerificationActivity.
     */
    BaseBankAccountVerificationActivity() {
        super();
        addContextListener();
    }

    /**
     * androidx calls context-available listeners from ComponentActivity.onCreate, so registering
     * here makes injection happen before this class's onCreate continues.
     */
    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.component = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives extras, and a holder that is already valid keeps the
            // ones it has.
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
                    // Runs at most once, because the null check is repeated while holding
                    // componentManagerLock.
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
            // Flipped before the injector is called, so a call that arrives during injection
            // returns immediately.
            injected = true;
            // Requires generatedComponent() to return a BankAccountVerificationActivityInjector, otherwise the
            // cast throws.
            BankAccountVerificationActivityInjector injector = ((BankAccountVerificationActivityInjector) generatedComponent());
            // After unsafeCast, the cast to BankAccountVerificationActivity is still checked at
            // runtime and throws for any other subclass.
            BankAccountVerificationActivity self = (BankAccountVerificationActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the holder is set up once BaseActivity has completed its
        // own creation.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        // The superclass tears down first, and the holder is cleared afterwards.
        super.onDestroy();
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use, so this also works from inject(), which runs before
        // onCreate's body.
        return getComponentManager().generatedComponent();
    }
}
